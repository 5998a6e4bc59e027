/*
 * Binds a list of PkRandBean to PkRevengeHolder rows in a RecyclerView. This adapter keeps no
 * callback and passes null on every bind. The row count equals the list size, so an empty list
 * shows nothing.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.jbean.pk.PkRandBean
import com.renralix.advertisie.recyclerview.holder.PkRevengeHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

class PkRevengeAdapter(
    var context: Context,
    var datas: List<PkRandBean>
) :
    RecyclerView.Adapter<BaseHolder>() {

    /**
     * Set once from context at construction.
     */
    protected var mContext: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return PkRevengeHolder(mContext, parent)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.bindDataByPos(datas.get(position), position, null)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

}
