/*
 * Shows one row of the user's own game list: icon, name and intro, with a divider above each row
 * except the first. Only bindDataByPos does the work, and only when given a GameInfoItem. Tapping
 * the play button opens the game's web page with the my-games source; this row has no
 * installed-app or APK path.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.tool.PageUtil
import com.renralix.advertisie.view.common.RenraLixTextView

class MinePlayHolder(
    context: Context,
    parent: ViewGroup
) : BaseHolder(context, parent, R.layout.holder_mine_play) {

    private val mContext = context

    private var zztvToWebApp: RenraLixTextView? = null
    private var tvGameName: TextView? = null
    private var tvInstr: TextView? = null
    private var ivPlayIcon: ImageView? = null
    private var viewDivider:View?=null

    init {
        initView()
    }

    override fun initView() {
        zztvToWebApp = itemView.findViewById(R.id.zztvToWebApp)
        tvGameName = itemView.findViewById(R.id.tvGameName)
        tvInstr = itemView.findViewById(R.id.tvInstr)
        ivPlayIcon = itemView.findViewById(R.id.ivPlayIcon)
        viewDivider = itemView.findViewById(R.id.viewDivider)
    }

    override fun bindData(data: Any) {
    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {
        when (data) {
            is GameInfoItem -> {
                // Hides the divider on the first row only; for example, position 0 gets GONE and
                // position 1 gets VISIBLE. Both cases are set every time, because recycled views
                // keep their last visibility.
                viewDivider?.visibility = if(pos == 0)View.GONE else View.VISIBLE
                GlideNetUtil.loadUrl(mContext, data.icon, ivPlayIcon)
                tvGameName?.text = data.name
                tvInstr?.text = data.intro
                // The listener is attached to the button rather than the whole row, and is
                // replaced on each bind so it captures the item currently bound.
                zztvToWebApp?.setOnClickListener(object : IntervalOnClickListener() {
                    override fun intervalOnClick(view: View?) {
                        toWebapp(data)
                    }
                })
            }
        }
    }

    /**
     * When gameUrl or screenMode is null, an empty URL and screen mode "1" are passed instead, so
     * the call itself always gets non-null strings.
     */
    private fun toWebapp(data: GameInfoItem) {

        ZZL.d("====intervalOnClick====")

        PageUtil.toGameWebView(
            mContext,
            data?.gameUrl ?: "",
            data.screenMode ?: "1",
            PageUtil.GameSource.TYPE_ACCOUNT_MYGAME,
            data
        )
    }
}
