/*
 * Lists VipLogsItem entries in a RecyclerView with a single row kind: every position gets a
 * VipLogsHolder, bound from datas at the same index along with the non-null callback.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.bean.VipLogsItem
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.VipLogsHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

class VipLogsAdapter(
    var context: Context, var datas: List<VipLogsItem>, callback: VCRecyclerViewCallback
) : RecyclerView.Adapter<BaseHolder>() {

    protected lateinit var mContext: Context

    init {
        mContext = context
    }

    protected val mCallback: VCRecyclerViewCallback = callback

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return VipLogsHolder(mContext, parent)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // No holder type check is needed here because onCreateViewHolder only ever creates
        // VipLogsHolder.
        holder.bindDataByPos(datas[position], position, mCallback)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        // Always 0, matching onCreateViewHolder, which ignores viewType.
        return 0
    }
}
