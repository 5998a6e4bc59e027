/*
 * Shows one card of a three-card hot-game podium from a GameInfoBean: rank number, icon, name,
 * star text and an open button. The bind position, not the bean, decides the displayed rank and
 * the card's corner radius, rank margin, button color and backgrounds, so whatever item sits at
 * position 1 is labeled rank 1. Views are looked up once in initView, called from the constructor.
 * Tapping open converts the bean to a GameInfoItem and passes it to toWebapp, which starts the
 * game web view with the rank source.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.tool.DtoConverterUtil
import com.renralix.advertisie.util.tool.PageUtil
import com.renralix.advertisie.view.common.RenraLixLinearLayout
import com.renralix.advertisie.view.common.RenraLixTextView

/**
 * 游戏排行
 */
class RankHotAdvancedHolder(
        context: Context,
        parent: ViewGroup,
) : BaseHolder(context, parent, R.layout.holder_rank_hot_advanced) {

    private val mContext: Context = context

    private var zzll: RenraLixLinearLayout? = null
    private var tvRank: TextView? = null
    private var tvGameName: TextView? = null
    private var zzllRank: RenraLixLinearLayout? = null
    private var ivGameIcon: ImageView? = null
    private var tvStarNum: TextView? = null
    private var zztvOpen: RenraLixTextView? = null

    init {
        initView()
    }

    override fun initView() {
        zzll = itemView?.findViewById(R.id.zzll)
        tvRank = itemView?.findViewById(R.id.tvRank)
        tvGameName = itemView?.findViewById(R.id.tvGameName)
        tvStarNum = itemView?.findViewById(R.id.tvStarNum)
        zzllRank = itemView?.findViewById(R.id.zzllRank)
        ivGameIcon = itemView?.findViewById(R.id.ivGameIcon)
        zztvOpen = itemView?.findViewById(R.id.zztvOpen)
    }

    override fun bindData(data: Any) {

    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {
        if (data is GameInfoBean) {
            // Ranks are 1-based; the podium puts rank 2 at pos 0 and rank 1 at pos 1.
            tvRank?.text = (when (pos) { 0 -> 2; 1 -> 1; else -> pos + 1 }).toString()
            // Read once and changed in place in the position branch below; only LinearLayout
            // params get a top margin.
            val tvRankLayoutParams = tvRank?.layoutParams
            // Only positions 0, 1 and 2 have a branch; for any other position none of radius,
            // margin, color or backgrounds is set here.
            when (pos) {
                // Position 0 uses the rank-2 drawables and position 1 the rank-1 drawables, matching
                // the rank shown in tvRank. The top margins differ per position: size_33,
                // size_13, size_44.
                0 -> {
                    // Positions 0 and 2 put 10f into opposite pairs of arguments, while position 1
                    // passes all zeros.
                    zzll?.setRadius(10f,0f,10f,0f)
                    if (tvRankLayoutParams is LinearLayout.LayoutParams ){
                        // getDimension returns pixels as a float and toInt truncates it, so 33.75
                        // becomes 33.
                        tvRankLayoutParams.topMargin = mContext.resources.getDimension(R.dimen.size_33).toInt()
                    }
                    zztvOpen?.setTextColor(ContextCompat.getColor(mContext, R.color.c_8b90c4))
                    tvRank?.background =
                        ContextCompat.getDrawable(mContext, R.drawable.app_rank2)
                    zzllRank?.background =
                        ContextCompat.getDrawable(mContext, R.drawable.app_rank_hot_bg_2)
                }
                1 -> {
                    zzll?.setRadius(0f,0f,0f,0f)
                    if (tvRankLayoutParams is LinearLayout.LayoutParams ){
                        tvRankLayoutParams.topMargin = mContext.resources.getDimension(R.dimen.size_13).toInt()
                    }
                    zztvOpen?.setTextColor(ContextCompat.getColor(mContext, R.color.c_ffc12e))
                    tvRank?.background = ContextCompat.getDrawable(mContext, R.drawable.app_rank1)
                    zzllRank?.background =
                        ContextCompat.getDrawable(mContext, R.drawable.app_rank_hot_bg_1)
                }
                2 -> {
                    zzll?.setRadius(0f,10f,0f,10f)
                    if (tvRankLayoutParams is LinearLayout.LayoutParams ){
                        tvRankLayoutParams.topMargin = mContext.resources.getDimension(R.dimen.size_44).toInt()
                    }
                    zztvOpen?.setTextColor(ContextCompat.getColor(mContext, R.color.c_c3aeae))
                    tvRank?.background = ContextCompat.getDrawable(mContext, R.drawable.app_rank3)
                    zzllRank?.background =
                        ContextCompat.getDrawable(mContext, R.drawable.app_rank_hot_bg_3)
                }
            }
            // 游戏图标
            GlideNetUtil.loadUrl(mContext, data.icon, ivGameIcon)

            tvGameName?.text = data.name
            tvStarNum?.text = data.star
            // Replaced on each bind, so the conversion runs at click time against the bean bound
            // last.
            zztvOpen?.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(view: View?) {
                    toWebapp(DtoConverterUtil.obtainGameInfoItem(data))
                }

            })
        }
    }

    /**
     * 跳webAPP
     */
    private fun toWebapp(data: GameInfoItem) {
        ZZL.d("====intervalOnClick====")
        // A null gameUrl becomes an empty string and a null screenMode becomes "1"; the converted
        // item itself is passed along as the game info.
        PageUtil.toGameWebView(
            mContext, data.gameUrl ?: "",
            data.screenMode ?: "1",
            PageUtil.GameSource.TYPE_RANK,
            data,
        )
    }
}
