/*
 * Shows one recently played game (name, star text and icon) in the holder_recently_play_float
 * layout. Tapping the row opens the game with the float source through PageUtil. It then finishes
 * the activity that the holder's context belongs to.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.tool.PageUtil

class RecentlyPlayFloatHolder(context: Context, parent: ViewGroup) :
    BaseHolder(context, parent, R.layout.holder_recently_play_float) {

    private val mContext = context

    private var tvGameName: TextView? = null
    private var tvStarNum: TextView? = null
    private var ivIcon: ImageView? = null
    private var llRoot: LinearLayout? = null

    init {
        initView()
    }

    /**
     * Called from init. Fields stay null for absent ids, and later safe calls skip them.
     */
    override fun initView() {
        tvGameName = itemView.findViewById(R.id.tvGameName)
        tvStarNum = itemView.findViewById(R.id.tvStarNum)
        ivIcon = itemView.findViewById(R.id.ivIcon)
        llRoot = itemView.findViewById(R.id.llRoot)
    }

    override fun bindData(data: Any) {
    }

    override fun bindDataByPos(
        data: Any,
        pos: Int,
        callback: VCRecyclerViewCallback?
    ) {
        // Data that is not a GameInfoItem leaves the row untouched. The listener is replaced on
        // each bind, so it opens the item bound last.
        if (data is GameInfoItem) {
            tvGameName?.text = (data as GameInfoItem)?.name
            tvStarNum?.text = (data as GameInfoItem)?.star
            GlideNetUtil.loadUrl(mContext, (data as GameInfoItem)?.icon, ivIcon)
            llRoot?.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(view: View?) {
                    toWebapp(data as GameInfoItem)
                }
            })
        }
    }

    /**
     * A null gameUrl falls back to an empty string and a null screenMode to "1", while a null item
     * throws at data!!. After the launch call, the holder's context is cast to BaseActivity and
     * finished. That context must therefore be a BaseActivity, or the cast throws
     * ClassCastException.
     */
    private fun toWebapp(data: GameInfoItem?) {
        ZZL.d("====intervalOnClick====")
        PageUtil.toGameWebView(
            mContext,
            data?.gameUrl ?: "",
            data!!.screenMode ?: "1",
            PageUtil.GameSource.TYPE_FLOAT,
            data
        )
        (mContext as BaseActivity).finish()
    }

}
