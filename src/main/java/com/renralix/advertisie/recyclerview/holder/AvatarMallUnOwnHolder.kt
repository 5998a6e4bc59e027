/*
 * Binds a MallInfoItem avatar that the user does not own: the cover shows as a grey circle, and
 * clicks report the position with an empty event name. The grey comes from a colour filter set on
 * the ImageView before the load, so the filter stays on that view for later loads too.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.ViewGroup

import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.MallInfoItem
import com.renralix.advertisie.databinding.HolderAvatarMallUnownBinding
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.util.helper.IntervalOnClickListener

class AvatarMallUnOwnHolder(private val mContext:Context,parent: ViewGroup)
    : BaseNewHolder(mContext,parent, R.layout.holder_avatar_mall_unown){

    private var mBinding = HolderAvatarMallUnownBinding.bind(itemView)

    override fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {

        if(data is MallInfoItem){

            val matrix =  ColorMatrix()// 创建颜色变换矩阵
            // Saturation 0 removes all colour, so each pixel shows only its grey level.
            matrix.setSaturation(0f) // 将饱和度设置为0

            val filter = ColorMatrixColorFilter(matrix)

            mBinding.ivAvatar.colorFilter = filter

            GlideNetUtil.loadUrlCircleAvatar(mContext,data.cover,mBinding.ivAvatar)

            mBinding.llAvatar.setOnClickListener(object : IntervalOnClickListener(){
                override fun intervalOnClick(v: View?) {

                    callback?.onClick(pos,"")

                }
            })

        }

    }

    override fun initView() {


    }

}
