/*
 * Shows a list of SimpleBean items, creating a SimpleHolder for each row and binding it to the
 * bean at that row's position.
 */
package com.renralix.advertisie.recyclerview.adapter.base

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.bean.SimpleBean
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.recyclerview.holder.base.SimpleHolder

/**
 * Count and binding both read datas directly. If a new list is assigned, the caller must notify
 * the adapter before the rows change.
 */
class SimpleAdapter(private val mContext: Context,
                    var datas: List<SimpleBean>)
    : RecyclerView.Adapter<BaseNewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : BaseNewHolder {

        return SimpleHolder(mContext, parent)

    }

    override fun onBindViewHolder(holder: BaseNewHolder, position: Int) {

        // The callback argument is null, so this adapter gives callers no way to hear row events.
        holder.bindDataByPos(datas[position],position,null)

    }

    override fun getItemViewType(position: Int): Int {
        // Every row shares view type 0, which is why onCreateViewHolder can ignore viewType.
        return 0
    }

    override fun getItemCount(): Int {
        return datas.size
    }
}
