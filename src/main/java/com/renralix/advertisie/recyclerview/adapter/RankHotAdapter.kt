package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.recyclerview.holder.RankHotAdvancedHolder
import com.renralix.advertisie.recyclerview.holder.RankHotHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

/**
 * 热点适配器
 */
class RankHotAdapter(var context: Context, var datas: List<GameInfoBean>) :
    RecyclerView.Adapter<BaseHolder>() {

    protected var mContext: Context = context

    /**
     * Any viewType other than 0 falls through to the plain RankHotHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        if (viewType == 0) {
            return RankHotAdvancedHolder(mContext, parent)
        }
        return RankHotHolder(mContext, parent)
    }

    // at least the three top slots are always shown
    override fun getItemCount(): Int {
        // For example, 10 items give 10 rows: positions 0 to 2 are advanced and positions 3 to 9
        // are plain.
        return if (datas.size <= 3) 3 else datas.size
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // No callback exists in this adapter, so every bind passes null. The podium puts rank 2
        // left (pos 0) and rank 1 in the middle (pos 1).
        val index = when (position) { 0 -> 1; 1 -> 0; else -> position }
        if (index >= datas.size) return
        holder.bindDataByPos(datas.get(index), position, null)
    }

    // the first three positions use the advanced layout
    override fun getItemViewType(position: Int): Int = if (position > 2) 1 else 0

}
