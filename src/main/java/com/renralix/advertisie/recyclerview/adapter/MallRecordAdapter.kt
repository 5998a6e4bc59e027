/*
 * Shows one MallRecordHolder row for each MallOrderItem in datas. Each row is bound to the item at
 * the same position, with no callback.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.bean.MallOrderItem
import com.renralix.advertisie.recyclerview.holder.MallRecordHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

class MallRecordAdapter (
    var context: Context,
    var datas: List<MallOrderItem>
) : RecyclerView.Adapter<BaseHolder>(){


    protected var mContext: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return MallRecordHolder(mContext,parent)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // No callback is passed, so the holder gets only the order item and its index.
        holder.bindDataByPos(datas[position],position,null)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * A single view type lets any recycled MallRecordHolder be rebound to any order.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

}
