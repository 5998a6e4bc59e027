/*
 * Binds one ranked game row from a GameInfoItem into the same holder_rank_play layout that
 * RankHotHolder uses. initView, run from init, caches the views. bindDataByPos styles the rank
 * badge by position and fills the name, intro, star text and icon. It also sets a click listener
 * that passes the bound item straight to toWebapp, which opens the game page with the rank source.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.tool.PageUtil
import com.renralix.advertisie.view.common.RenraLixTextView

class RankPlayHolder(context: Context, parent: ViewGroup) :
    BaseHolder(context, parent, R.layout.holder_rank_play) {

    /**
     * Used for resource lookups, image loading and launching the game page.
     */
    private val mContext = context

    private var tvRank: TextView? = null
    private var tvGameName: TextView? = null
    private var tvGameIntro: TextView? = null
    private var tvStarNum: TextView? = null
    private var ivGamePic: ImageView? = null
    private var zztvOpenGame: RenraLixTextView? = null
    private var viewDivider: View? = null

    init {
        initView()
    }

    /**
     * Called from init, so the cached views exist before the first bind. Each field stays null if
     * its id is absent, and later safe calls on it then do nothing.
     */
    override fun initView() {
        tvRank = itemView.findViewById(R.id.tvRank)
        tvGameName = itemView.findViewById(R.id.tvGameName)
        tvGameIntro = itemView.findViewById(R.id.tvGameIntro)
        tvStarNum = itemView.findViewById(R.id.tvStarNum)
        ivGamePic = itemView.findViewById(R.id.ivGamePic)
        zztvOpenGame = itemView.findViewById(R.id.zztvOpenGame)
        viewDivider = itemView.findViewById(R.id.viewDivider)
    }

    /**
     * Empty; this holder is filled only through bindDataByPos.
     */
    override fun bindData(data: Any) {
    }

    override fun bindDataByPos(
        data: Any,
        pos: Int,
        callback: VCRecyclerViewCallback?
    ) {
        // Data that is not a GameInfoItem is ignored, and the row stays unchanged.
        when (data) {
            is GameInfoItem -> {

                // Positions 0 to 2 each get their own badge drawable and white text; other
                // positions get grey text and a cleared background. Each branch sets both
                // properties, so a recycled holder does not keep the top-three styling.
                when (pos) {
                    0 -> {
                        tvRank?.background =
                            ContextCompat.getDrawable(mContext, R.drawable.app_rank1)
                        tvRank?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.c_white_ffffff
                            )
                        );
                    }
                    1 -> {
                        tvRank?.background =
                            ContextCompat.getDrawable(mContext, R.drawable.app_rank2)
                        tvRank?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.c_white_ffffff
                            )
                        );
                    }
                    2 -> {
                        tvRank?.background =
                            ContextCompat.getDrawable(mContext, R.drawable.app_rank3)
                        tvRank?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.c_white_ffffff
                            )
                        );
                    }
                    else -> {
                        tvRank?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.c_grey_757575
                            )
                        );
                        tvRank?.background = null
                    }
                }

                // Shows a one-based rank, so pos 2 displays "3".
                tvRank?.text = (pos + 1).toString()
                GlideNetUtil.loadUrl(mContext, data.icon, ivGamePic)
                tvGameName?.text = data.name
                tvGameIntro?.text = data.intro
                tvStarNum?.text = data.star

                // The listener is rebound on each call, so it captures the current item rather
                // than one from an earlier position.
                zztvOpenGame?.setOnClickListener(object : IntervalOnClickListener() {
                    override fun intervalOnClick(view: View?) {
                        toWebapp(data as GameInfoItem)
                    }
                })
                // Here the divider is hidden on the first row rather than the fourth, and
                // INVISIBLE keeps its space. The else branch restores it on reused holders.
                if (pos == 0) {
                    viewDivider?.visibility = View.INVISIBLE
                } else {
                    viewDivider?.visibility = View.VISIBLE
                }

            }
        }

    }

    /**
     * A null gameUrl becomes an empty string and a null screenMode becomes "1". A null item throws
     * at data!!.
     */
    private fun toWebapp(data: GameInfoItem?) {
        ZZL.d("====intervalOnClick====")
        PageUtil.toGameWebView(
            mContext,
            data?.gameUrl ?: "",
            data!!.screenMode ?: "1",
            PageUtil.GameSource.TYPE_RANK,
            data
        )
    }

}
