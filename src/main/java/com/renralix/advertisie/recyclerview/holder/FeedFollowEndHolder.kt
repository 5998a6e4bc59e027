/*
 * Shows a fixed end-of-feed row from the holder_feed_follow_end layout. Its binding to itemView is
 * made when the object is constructed, and it does not change the views per position.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.ViewGroup
import com.renralix.advertisie.R
import com.renralix.advertisie.databinding.HolderFeedFollowEndBinding
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder

class FeedFollowEndHolder(context: Context, parent: ViewGroup) : BaseNewHolder(context, parent, R.layout.holder_feed_follow_end ) {

    private val mContext = context
    /**
     * The binding is made from itemView during property initialization, which runs after the
     * BaseNewHolder constructor, so it depends on that constructor having set itemView.
     */
    private var mBinding: HolderFeedFollowEndBinding = HolderFeedFollowEndBinding.bind( itemView )

    override fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        var  isBottom =  data is String
    }

    override fun initView() {

    }
}
