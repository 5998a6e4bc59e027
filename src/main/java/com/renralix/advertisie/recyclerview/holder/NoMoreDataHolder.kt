/*
 * Shows the list-end footer row. bindData puts a String into the layout's tv view; any other type
 * leaves the view's previous text in place, and bindDataByPos does nothing.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.ViewGroup

import com.renralix.advertisie.R
import com.renralix.advertisie.databinding.HolderNoMoreDataBinding
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

class NoMoreDataHolder(context: Context, parent: ViewGroup) : BaseHolder(context,parent,R.layout.holder_no_more_data) {

    private val mContext = context
    private val mBinding = HolderNoMoreDataBinding.bind(itemView)

    init {
        initView()
    }

    override fun initView() {
    }

    override fun bindData(data: Any) {
        when(data){
            is String -> {
                // Only this branch changes the view, so callers must pass the footer text as a
                // String.
                mBinding.tv.text = data
            }
        }
    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {
    }
}
