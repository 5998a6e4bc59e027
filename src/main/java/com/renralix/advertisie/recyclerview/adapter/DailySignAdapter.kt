/*
 * Feeds a RecyclerView with WeekSignListItem rows, each built as a DailySignHolder under a single
 * view type. Every row is bound by handing its item, its position and the shared callback to the
 * holder, so any reaction to taps lives in the holder and callback rather than here.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.bean.WeekSignListItem
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.DailySignHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

class DailySignAdapter(
    var context: Context,
    var datas: List<WeekSignListItem>,
    callback: VCRecyclerViewCallback) : RecyclerView.Adapter<BaseHolder>() {
    /**
     * Handed to every holder on bind, so the same instance serves all rows.
     */
    protected val mCallback: VCRecyclerViewCallback
    protected var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return DailySignHolder(mContext, parent)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.bindDataByPos(datas[position], position, mCallback)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    init {
        mContext = context
        mCallback = callback
    }
}
