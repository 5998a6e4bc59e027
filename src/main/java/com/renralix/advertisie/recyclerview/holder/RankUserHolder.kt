/*
 * Binds one row of a user ranking from a UserInfoBean. Its views are reached through a
 * HolderRankUserBinding created from itemView at construction. bindDataByPos styles the rank badge
 * by position, loads a circular avatar, and shows the name chosen by UserUtil and the score. It
 * also gives the first three rows a different item background. No click handling is set.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.databinding.HolderRankUserBinding
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.util.tool.UserUtil

class RankUserHolder(context: Context, parent: ViewGroup) :
    BaseNewHolder(context, parent, R.layout.holder_rank_user) {


    private val mContext = context
    /**
     * Bound once per holder and reused on every bind, so initView needs no view lookups.
     */
    private val mBinding = HolderRankUserBinding.bind(itemView)

    /**
     * Empty because the binding already holds the views.
     */
    override fun initView() {
    }

    override fun bindDataByPos(
        data: Any,
        pos: Int,
        callback: VcEventCallback?
    ) {
        // Only UserInfoBean data changes the row.
        when (data) {
            is UserInfoBean -> {

                // Uses the same top-three badge scheme as the game rankings, but ranks from 4 on
                // get black text. Every branch sets both colour and background, so recycled
                // holders are reset.
                when (pos) {
                    0 -> {
                        mBinding.tvRank?.background =
                            ContextCompat.getDrawable(mContext, R.drawable.app_rank1)
                        mBinding.tvRank?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.c_white_ffffff
                            )
                        );
                    }
                    1 -> {
                        mBinding.tvRank?.background =
                            ContextCompat.getDrawable(mContext, R.drawable.app_rank2)
                        mBinding.tvRank?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.c_white_ffffff
                            )
                        );
                    }
                    2 -> {
                        mBinding.tvRank?.background =
                            ContextCompat.getDrawable(mContext, R.drawable.app_rank3)
                        mBinding.tvRank?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.c_white_ffffff
                            )
                        );
                    }
                    else -> {
                        mBinding.tvRank?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.c_black_000000
                            )
                        );
                        mBinding.tvRank?.background = null
                    }
                }
                mBinding.tvRank?.text = (pos + 1).toString()
                GlideNetUtil.loadUrlCircleAvatar(mContext, data.head, mBinding.ivHead)
                // Both visitorname and nickname are passed, and UserUtil.getUserName decides which
                // one is shown.
                mBinding.tvUserName?.text = UserUtil.getUserName(data.visitorname, data.nickname)
                // Converts the score with toString and appends a fixed suffix, so a score of 120
                // gives "120分".
                mBinding.tvScore?.text = data.score.toString() + "分"

                // pos 0, 1 and 2 get the gd_game_user_rank drawable. Every later row gets a flat
                // grey colour, which also replaces that drawable on a recycled holder.
                if (pos <= 2) {
                    mBinding.zzflItem?.background = ContextCompat.getDrawable(mContext, R.drawable.gd_game_user_rank)
                } else {
                    mBinding.zzflItem?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_grey_dbdbdb))
                }
            }
        }
    }

}
