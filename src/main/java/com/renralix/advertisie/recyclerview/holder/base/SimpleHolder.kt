/*
 * Holder for the holder_simple layout, reached through its generated view binding. bindDataByPos
 * ignores anything but a SimpleBean and leaves the inflated views as they are; initView is empty
 * and is not invoked from this class.
 */
package com.renralix.advertisie.recyclerview.holder.base

import android.content.Context
import android.view.ViewGroup
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.SimpleBean
import com.renralix.advertisie.databinding.HolderSimpleBinding
import com.renralix.advertisie.recyclerview.helper.VcEventCallback

class SimpleHolder(
    context: Context, parent: ViewGroup
) : BaseNewHolder(context, parent, R.layout.holder_simple) {

    private val mContext = context
    private var mBinding= HolderSimpleBinding.bind(itemView)

    override fun initView() {}

    override fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        if (data !is SimpleBean) return

    }

}
