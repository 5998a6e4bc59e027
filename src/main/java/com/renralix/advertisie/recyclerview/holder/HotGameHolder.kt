/*
 * Shows a hot game as a circular icon and a name, and opens the game web view when the root layout
 * is tapped. Views are looked up once through initView during construction. bindDataByPos rebinds
 * the text, image and click listener each time, and ignores data that is not a GameInfoItem.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.tool.PageUtil

class HotGameHolder(context: Context, parent: ViewGroup) : BaseHolder(
        context,
        parent,
        R.layout.holder_hot_game
) {

    private val mContext: Context
    private var ivGameIcon: ImageView? = null
    private var tvGameName: TextView? = null
    private var llRoot: LinearLayout? = null

    init {
        this.mContext = context
        // The property declarations above run before this block, so their null initializers cannot
        // overwrite what initView assigns.
        initView()
    }

    override fun initView() {
        this.ivGameIcon = itemView.findViewById(R.id.ivGameIcon)
        this.tvGameName = itemView.findViewById(R.id.tvGameName)
        this.llRoot = itemView.findViewById(R.id.llRoot)
    }

    override fun bindData(data: Any) {

    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {
        if (data is GameInfoItem) {
            GlideNetUtil.loadUrlCircle(mContext, data.icon, ivGameIcon)
            tvGameName?.text = data.name

            llRoot?.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(view: View?) {
                    // The GameInfoItem is passed as it is; a missing gameUrl becomes "" and a
                    // missing screenMode becomes "1".
                    PageUtil.toGameWebView(mContext, data.gameUrl ?: "", data.screenMode?:"1",
                            PageUtil.GameSource.TYPE_ACCOUNT_RANK, data)
                }
            })
        }
    }
}
