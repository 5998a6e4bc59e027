/*
 * Binds a MallInfoItem avatar that the user owns and reports each click with the position and an
 * empty event name. When the item is in use, the cover loads as a checked circle and tvUse is
 * shown; otherwise it loads as a plain circle. Views are reached through a binding made from
 * itemView at construction, so initView has nothing to do.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.MallInfoItem
import com.renralix.advertisie.databinding.HolderAvatarMallOwnBinding
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.util.helper.IntervalOnClickListener

class AvatarMallOwnHolder(private val mContext:Context,parent: ViewGroup)
    : BaseNewHolder(mContext,parent, R.layout.holder_avatar_mall_own){

    private var mBinding = HolderAvatarMallOwnBinding.bind(itemView)

    override fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {

        if(data is MallInfoItem){

            val bean = data

            // Only the exact string "1" counts as in use. Null, "0" or any other value hides the
            // label and loads the plain circle avatar.
            if(bean.isUse == "1"){

                mBinding.tvUse.visibility = View.VISIBLE

                GlideNetUtil.loadUrlCircleChecked(mContext,bean.cover,mBinding.ivAvatar)

            }else{

                mBinding.tvUse.visibility = View.GONE

                GlideNetUtil.loadUrlCircleAvatar(mContext,bean.cover,mBinding.ivAvatar)

            }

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
