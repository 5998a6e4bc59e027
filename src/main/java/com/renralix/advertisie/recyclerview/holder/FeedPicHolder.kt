/*
 * Shows one picture URL from a list of strings and reports taps on it to the callback with the
 * holder's position and an empty string; data that is not a String is ignored.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.renralix.advertisie.R
import com.renralix.advertisie.databinding.HolderFeedPicBinding
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.util.helper.IntervalOnClickListener

class FeedPicHolder(context: Context, parent: ViewGroup)
	: BaseNewHolder(context, parent, R.layout.holder_feed_pic) {

	private val mContext:Context = context
	private var mBinding:HolderFeedPicBinding = HolderFeedPicBinding.bind(itemView)

	override fun initView() {
	}

	override fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
		if(data !is String){
			return
		}
		GlideNetUtil.loadUrl(mContext,data,mBinding.ivPic)
		// The click reports pos as it was at bind time, and nothing happens when callback is null.
		mBinding.ivPic.setOnClickListener(object : IntervalOnClickListener(1000){
			override fun intervalOnClick(view: View?) {
				callback?.run {
					onClick(pos,"")
				}
			}
		})

	}

}
