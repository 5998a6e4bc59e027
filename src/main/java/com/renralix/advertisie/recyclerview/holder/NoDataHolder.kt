/*
 * Shows the fixed empty-list row from holder_no_data. Every binding method is empty, so the row
 * looks the same at every position and for any data passed in.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.ViewGroup

import com.renralix.advertisie.R
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

class NoDataHolder(context: Context, parent: ViewGroup) : BaseHolder(context,parent, R.layout.holder_no_data) {

    private val mContext = context

    init {
        initView()
    }
    override fun initView() {
    }

    override fun bindData(data: Any) {
    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {
    }
}
