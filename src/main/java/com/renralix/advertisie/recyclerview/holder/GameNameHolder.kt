/*
 * Shows a game's logo in a list row: the view binding is created once from the item view, and each
 * bind loads GameInfoBean.icon into ivGameLogo through GlideNetUtil.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.ViewGroup

import com.renralix.advertisie.R
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.databinding.HolderGameNameBinding
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder

class GameNameHolder(context: Context, parent: ViewGroup) :
    BaseNewHolder(context, parent, R.layout.holder_game_name) {

    private var mBinding: HolderGameNameBinding

    private val mContext: Context = context

    override fun initView() {

    }

    init {
        // The binding is made in init because initView is empty.
        mBinding = HolderGameNameBinding.bind(itemView)
    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        // Data of any other type leaves the previous logo in place.
        if (data !is GameInfoBean) return

        GlideNetUtil.loadUrl(mContext, data.icon, mBinding.ivGameLogo)
    }
}
