/*
 * Renders one game search result row from a GameInfoBean and opens the game's web view when its
 * open button is tapped. The constructor binds HolderSearchGameBinding to itemView. The two
 * inherited bind methods are empty, so a row only gets data through the bindDataByPos overload
 * that takes a VcEventCallback. That overload fills the icon and texts, sets the click listener
 * and sets the divider's visibility from the position. A tap converts the bean with
 * DtoConverterUtil and hands the result to toWebapp.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.databinding.HolderSearchGameBinding
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.tool.DtoConverterUtil
import com.renralix.advertisie.util.tool.PageUtil

/**
 * 搜索 game
 */
public class SearchGameHolder: BaseHolder {

    private val mContext: Context
    private val mBinding: HolderSearchGameBinding

    constructor(context: Context, parent: ViewGroup): super(context, parent, R.layout.holder_search_game) {
        this.mContext = context
        mBinding = HolderSearchGameBinding.bind(itemView)
        initView()
    }

    override fun bindData(data: Any) {
    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {
    }

    fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        if (data is GameInfoBean) {

            GlideNetUtil.loadUrl(mContext, data.icon, mBinding.ivGamePic)
            mBinding.tvGameName.text = data.name
            mBinding.tvGameIntro.text = data.intro
            mBinding.tvStarNum.text = data.star
            mBinding.zztvOpenGame.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(v: View?) {
                    toWebapp(DtoConverterUtil.obtainGameInfoItem(data))
                }
            })

            // Only position 3 hides the divider. INVISIBLE keeps its space, so the row height
            // stays the same. Both branches set visibility, so a holder bound at pos 3 and later
            // at pos 1 shows the divider again.
            if (pos == 3) {
                mBinding.viewDivider.visibility = View.INVISIBLE
            } else {
                mBinding.viewDivider.visibility = View.VISIBLE
            }
        }
    }


    /**
     * A null gameUrl or screenMode falls back to a default before the call, with "1" used for the
     * mode. The converted item itself is passed along with GameSource.TYPE_RANK.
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

    override fun initView() {
    }
}
