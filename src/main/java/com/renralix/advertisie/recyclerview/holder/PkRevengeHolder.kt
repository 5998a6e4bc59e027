/*
 * Fills one row of a revenge list from a PkRandBean: avatar, nickname, game name, score and a
 * feed-style time, plus a status icon and one of two buttons chosen by the bean's status. When the
 * row is still open for revenge, its button marks the bean, stores it through PkManager, records
 * an event and opens the game web view for the bean's game. Views come from a view binding over
 * itemView, so initView needs no lookups.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.jbean.pk.PkRandBean
import com.renralix.advertisie.databinding.HolderPkRevengeBinding
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.PkManager
import com.renralix.advertisie.util.tool.DateUtil
import com.renralix.advertisie.util.tool.PageUtil

/**
 * 复仇 dialog
 */
class PkRevengeHolder(
        context: Context,
        parent: ViewGroup,
) : BaseHolder(context, parent, R.layout.holder_pk_revenge) {
    val mContext = context

    private val mBinding: HolderPkRevengeBinding = HolderPkRevengeBinding.bind(itemView)

    override fun bindData(data: Any) {
    }

    override fun initView() {
    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {
        // Data of any other type leaves the row exactly as it was.
        if (data is PkRandBean) {
            val bean = data
            // 头像
            GlideNetUtil.loadUrlCircleAvatar(mContext, bean.userInfo.head, mBinding.ivAvator)
            // 用户名
            mBinding.tvName.text = bean.userInfo.nickname
            // 游戏名
            mBinding.tvGameName.text = bean.gameInfo.name
            // 状态
            showRevengeView(bean.getpStatus() == "1", data)

            // 分数
            val score = "挑战分数：${bean.score}"
            mBinding.tvScore.text = score
            // 时间
            val time = DateUtil.getFeedTimeStr(bean.createAt)
            mBinding.tvDate.text = time
        }
    }

    private fun showRevengeView(hasRevenged: Boolean, data: PkRandBean) {
        // Both branches set the visibility of both buttons, so a recycled row never keeps the
        // button pair from an earlier item.
        if (hasRevenged) {
            // 已复仇
            mBinding.ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_pk_succ))
            mBinding.zztvRevenge.visibility = View.GONE
            mBinding.zztvHasRevenged.visibility = View.VISIBLE
            mBinding.zztvHasRevenged.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(view: View?) {
                }
            })
        } else {
            mBinding.zztvRevenge.visibility = View.VISIBLE
            mBinding.zztvHasRevenged.visibility = View.GONE
            // 可复仇
            mBinding.ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_defend_fail))
            // The listener is replaced on every bind, so a click always acts on the bean bound
            // last.
            mBinding.zztvRevenge.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(view: View?) {
                    // Set before addData so the stored bean already carries "0".
                    data.isPositive = "0"
                    // 数据到暂存
                    PkManager.INSTANCE.addData(mContext, data)
                    // 埋点
                    RenraLixEventManager.INSTANCE.pkRevenge(data.gameInfo?.gid, data.gameInfo?.name)

                    // 跳转游戏
                    PageUtil.toGameWebView(mContext, data.gameInfo?.gameUrl!!, "1",
                        PageUtil.GameSource.TYPE_PK_DIALOG, data.gameInfo)
                }
            })
        }
    }
}
