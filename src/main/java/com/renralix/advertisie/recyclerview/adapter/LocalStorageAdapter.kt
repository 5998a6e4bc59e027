/*
 * Lists GameLocalStorageItem entries as LocalStorageHolder rows. Each row is bound to the item at
 * its position together with the shared, possibly null, VCRecyclerViewCallback.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.jbean.GameLocalStorageItem
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.LocalStorageHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

class LocalStorageAdapter (
    var context: Context,
    var datas: List<GameLocalStorageItem>,
    protected val mCallback: VCRecyclerViewCallback?
) : RecyclerView.Adapter<BaseHolder>() {

    protected var mContext: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return LocalStorageHolder(mContext,parent)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // The position maps straight to datas. getItemViewType is not overridden, so
        // RecyclerView's default type 0 covers every row.
        holder.bindDataByPos(datas[position],position,mCallback)
    }

    override fun getItemCount(): Int {
        // Read on each layout pass, so a reassigned datas changes the count once the adapter is
        // notified.
        return datas.size
    }

}
