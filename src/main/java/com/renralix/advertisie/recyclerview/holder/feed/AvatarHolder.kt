/*
 * Shows a user's head image in a feed list and opens that user's profile when it is tapped.
 * bindDataByPos does nothing unless the item is a UserInfoBean; initView is empty, and the view
 * binding created at construction supplies the ImageView.
 */
package com.renralix.advertisie.recyclerview.holder.feed

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.mine.UserDetailActivity
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.databinding.HolderFeedAvatarBinding
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.util.helper.IntervalOnClickListener

class AvatarHolder(
    context: Context, parent: ViewGroup
) : BaseNewHolder(context, parent, R.layout.holder_feed_avatar) {

    private val mContext = context
    private var mBinding= HolderFeedAvatarBinding.bind(itemView)

    override fun initView() {}

    override fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        if (data !is UserInfoBean) return

        GlideNetUtil.loadUrl(mContext, data.head, mBinding.ivAvatar)
        // Each bind replaces the listener, so a recycled holder opens the user from its latest
        // bind. Unlike SubCommentHolder, no uid check is made before UserDetailActivity is
        // launched with the userId extra.
        mBinding.ivAvatar.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                val intent = Intent(mContext, UserDetailActivity::class.java)
                intent.putExtra("userId", data.uid)
                mContext.startActivity(intent)
            }

        })
    }

}
