/*
 * Lists ReportTypeListItem choices in a RecyclerView, one FeedReportHolder per item under a single
 * view type. Each bind passes the item, its position and the callback to the holder.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.bean.ReportTypeListItem
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.FeedReportHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder

class FeedReportAdapter(
    context: Context,
    var datas: List<ReportTypeListItem>,
    var callback: VcEventCallback?
) :
    RecyclerView.Adapter<BaseNewHolder>() {
    private var mContext: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseNewHolder {
        return FeedReportHolder(mContext, parent)
    }

    override fun onBindViewHolder(holder: BaseNewHolder, position: Int) {
        // The callback is nullable and reaches the holder as given, null included.
        holder.bindDataByPos(datas[position], position, callback)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    init {
        mContext = context
    }
}
