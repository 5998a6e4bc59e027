/*
 * Shows one recently played game (name, star text and icon) in the holder_recently_play layout.
 * Unlike the float variant, it opens nothing itself: a tap on the row reports the adapter position
 * to the callback passed to bindDataByPos.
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

class RecentlyPlayHolder(context: Context, parent: ViewGroup) :
    BaseHolder(context, parent, R.layout.holder_recently_play) {

    private val mContext = context

    private var tvGameName: TextView? = null
    private var tvStarNum: TextView? = null
    private var ivIcon: ImageView? = null
    private var llRoot: LinearLayout? = null

    init {
        initView()
    }

    /**
     * Runs from init, so the views are cached before the first bind.
     */
    override fun initView() {
        tvGameName = itemView.findViewById(R.id.tvGameName)
        tvStarNum = itemView.findViewById(R.id.tvStarNum)
        ivIcon = itemView.findViewById(R.id.ivIcon)
        llRoot = itemView.findViewById(R.id.llRoot)
    }

    override fun bindData(data: Any) {

    }

    private fun toWebapp(data: GameInfoItem?) {

    }

    override fun bindDataByPos(
        data: Any,
        pos: Int,
        callback: VCRecyclerViewCallback?
    ) {
        // Other data types are ignored and leave the row as it was.
        if (data is GameInfoItem) {
            tvGameName?.text = (data as GameInfoItem)?.name
            tvStarNum?.text = (data as GameInfoItem)?.star
            GlideNetUtil.loadUrl(mContext, (data as GameInfoItem)?.icon, ivIcon)
            // The listener captures pos from this bind, and with a null callback the tap does
            // nothing. Replacing the listener on every bind keeps the reported position current
            // for recycled holders.
            llRoot?.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(view: View?) {
                    callback?.onClick(pos)
                }
            })
        }
    }

}
