/*
 * Binds one ranked game row from a GameInfoBean into the holder_rank_play layout. initView, run
 * from init, caches the views in nullable fields. bindDataByPos then styles the rank badge by
 * position, fills the texts and icon, and installs a click listener. A click converts the bean to
 * a GameInfoItem and hands it to toWebapp, which opens the game page with the rank source.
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
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.tool.DtoConverterUtil
import com.renralix.advertisie.util.tool.PageUtil
import com.renralix.advertisie.view.common.RenraLixTextView

class RankHotHolder(context: Context, parent: ViewGroup) :
    BaseHolder(context, parent, R.layout.holder_rank_play) {

    /**
     * Kept for drawable, colour and image lookups and for the page launch in toWebapp.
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
     * Runs from init, so the fields are set before any bind. A missing id leaves its field null,
     * and every later use of that field is skipped by the safe calls.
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
     * Does nothing; rows are filled only through bindDataByPos.
     */
    override fun bindData(data: Any) {
    }

    override fun bindDataByPos(
        data: Any,
        pos: Int,
        callback: VCRecyclerViewCallback?
    ) {
        // Only GameInfoBean data is bound. Any other type leaves the recycled row showing whatever
        // it held before.
        when (data) {
            is GameInfoBean -> {

                // Every branch sets both background and text colour, because a recycled holder
                // keeps its last style. For example, pos 0 gets app_rank1 with white text, and pos
                // 5 gets grey text and no background.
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
                // The rank is one-based: pos 0 shows "1" and pos 9 shows "10".
                tvRank?.text = (pos + 1).toString()
                GlideNetUtil.loadUrl(mContext, data.icon, ivGamePic)
                tvGameName?.text = data.name
                tvGameIntro?.text = data.intro
                tvStarNum?.text = data.star

                // A new listener replaces the old one on each bind, so a click always refers to
                // the bean bound last.
                zztvOpenGame?.setOnClickListener(object : IntervalOnClickListener() {
                    override fun intervalOnClick(view: View?) {
                        // The bean is converted to a GameInfoItem only when clicked, not at bind
                        // time.
                        toWebapp(DtoConverterUtil.obtainGameInfoItem(data as GameInfoBean))
                    }
                })
                // Only the row at pos 3 hides its divider. INVISIBLE keeps the divider's space, so
                // the row height stays the same. The else branch sets VISIBLE again on recycled
                // holders.
                if (pos == 3) {
                    viewDivider?.visibility = View.INVISIBLE
                } else {
                    viewDivider?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Falls back to an empty URL and screen mode "1" when those fields are null. A null item
     * reaches data!! and throws a NullPointerException.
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
