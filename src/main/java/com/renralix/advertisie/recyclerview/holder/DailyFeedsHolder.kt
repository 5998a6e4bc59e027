/*
 * Fills one ranked feed row through view binding. The row number is the adapter position plus one,
 * so position 0 shows 1, and the title is the item's words.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.ViewGroup

import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.databinding.HolderDailyFeedsBinding
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder

class DailyFeedsHolder(private val mContext: Context, parent: ViewGroup):BaseNewHolder(mContext, parent, R.layout.holder_daily_feeds){
    private var mBinding: HolderDailyFeedsBinding = HolderDailyFeedsBinding.bind(itemView)
    override fun initView() {
    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        // Data of any other type returns early and leaves the row's earlier text in place.
        if(data !is FeedListItem){
            return
        }
        mBinding.tvRank.text = (pos+1).toString()
        mBinding.tvTitle.text = data.words
    }
}
