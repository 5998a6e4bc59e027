/*
 * Fills one challenge-ranking row from a UserInfoBean: a circular avatar, a display name built by
 * UserUtil.getUserName from visitorname and nickname, and the challenge count taken from score.
 * The adapter position then decides which of three rank badges is visible. Badge handling is
 * defined only for positions 0 to 2.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.renralix.advertisie.R
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.databinding.HolderDailyReportPkBinding
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.tool.UserUtil

class DailyReportPkHolder(private val mContext: Context, parent: ViewGroup):BaseNewHolder(mContext, parent, R.layout.holder_daily_report_pk){
    private var mBinding: HolderDailyReportPkBinding = HolderDailyReportPkBinding.bind(itemView)
    override fun initView() {
    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        if(data !is UserInfoBean){
            return
        }

        val bean = data as UserInfoBean
        GlideNetUtil.loadUrlCircleAvatar(mContext, bean.head, mBinding.ivAvatar)
        mBinding.tvName.text = UserUtil.getUserName(bean.visitorname, bean.nickname)
        // A null score shows "???" in place of the count.
        mBinding.tvPkCount.text = "挑战次数：${bean.score?:"???"}"

        // Position 0 shows zztvRank2, position 1 shows flRank1 and position 2 shows zztvRank3, and
        // each of these hides the other two. Any other position calls ErrLoggerUtil and leaves the
        // badge visibility as the last bind set it.
        when(pos){
            0->{
                mBinding.flRank1.visibility = View.GONE
                mBinding.zztvRank2.visibility = View.VISIBLE
                mBinding.zztvRank3.visibility = View.GONE
            }
            1->{
                mBinding.flRank1.visibility = View.VISIBLE
                mBinding.zztvRank2.visibility = View.GONE
                mBinding.zztvRank3.visibility = View.GONE
            }
            2->{
                mBinding.flRank1.visibility = View.GONE
                mBinding.zztvRank2.visibility = View.GONE
                mBinding.zztvRank3.visibility = View.VISIBLE
            }
            else->{
                ErrLoggerUtil.showErrLogger(mContext, "DailyReportPkHolder：数据异常")
            }
        }
    }
}
