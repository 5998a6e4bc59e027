/*
 * Drives a RecyclerView over GameInfoItem entries, using RecentlyPlayFloatHolder for every row.
 * The non-null callback given at construction reaches each bind together with the item and its
 * position.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.RecentlyPlayFloatHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

class RecentlyPlayFloatAdapter(
    var context: Context,
    var datas: List<GameInfoItem>,
    callback: VCRecyclerViewCallback
) :
    RecyclerView.Adapter<BaseHolder>() {

    protected var mContext: Context = context
    /**
     * Unlike the nullable callback fields in the other adapters here, this one cannot be null, so
     * every holder bound by this adapter gets a callback.
     */
    protected val mCallback: VCRecyclerViewCallback = callback

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return RecentlyPlayFloatHolder(mContext, parent)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.bindDataByPos(datas.get(position), position, mCallback)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

}
