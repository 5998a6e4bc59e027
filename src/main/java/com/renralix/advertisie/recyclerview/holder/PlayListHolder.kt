/*
 * Shows one entry of the user's played games: icon, name and a played-duration line, with a
 * divider hidden on the first row. Views are looked up once in initView, called from the
 * constructor. Each positional bind fills them from a GameInfoBean and wires the open button to
 * toWebapp, which starts the game web view with the my-game source.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.tool.DateUtil
import com.renralix.advertisie.util.tool.DtoConverterUtil
import com.renralix.advertisie.util.tool.PageUtil
import com.renralix.advertisie.view.common.RenraLixTextView

/**
 * 我的游戏
 */
class PlayListHolder(
        context: Context,
        parent: ViewGroup,
) : BaseHolder(context, parent, R.layout.holder_mine_play) {

    private val mContext: Context = context

    private var tvGameName: TextView? = null
    private var tvInstr: TextView? = null
    private var ivPlayIcon: ImageView? = null
    private var viewDivider: View? = null
    private var zztvToWebApp: RenraLixTextView? = null

    init {
        initView()
    }

    override fun initView() {
        zztvToWebApp = itemView?.findViewById(R.id.zztvToWebApp)
        tvGameName = itemView?.findViewById(R.id.tvGameName)
        tvInstr = itemView?.findViewById(R.id.tvInstr)
        ivPlayIcon = itemView?.findViewById(R.id.ivPlayIcon)
        viewDivider = itemView?.findViewById(R.id.viewDivider)
    }

    override fun bindData(data: Any) {

    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {
        if (data is GameInfoBean) {
            // Example: pos 0 hides the divider, while pos 1 and every later position show it.
            viewDivider?.visibility = if (pos == 0) View.GONE else View.VISIBLE
            // 游戏图标
            GlideNetUtil.loadUrl(mContext, data.icon, ivPlayIcon)

            tvGameName?.text = data.name
            // The suffix is appended directly, with no space, to DateUtil's duration string for
            // data.seconds.
            tvInstr?.text = DateUtil.getGameDuration(data.seconds) + "游玩过"
            // Replaced on each bind, so the click opens the game bound last.
            zztvToWebApp?.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(view: View?) {
                    toWebapp(data)
                }

            })
        }
    }

    /**
     * 跳webAPP
     */
    private fun toWebapp(data: GameInfoBean) {
        ZZL.d("====intervalOnClick====")
        // A null gameUrl becomes an empty string and a null screenMode becomes "1"; the bean is
        // converted to a GameInfoItem for the web view.
        PageUtil.toGameWebView(
            mContext,
            data.gameUrl ?: "",
            data.screenMode ?: "1",
            PageUtil.GameSource.TYPE_ACCOUNT_MYGAME,
            DtoConverterUtil.obtainGameInfoItem(data)
        )
    }
}
