/*
 * Lists GameInfoItem entries in a RecyclerView through RankPlayHolder rows. No callback is kept,
 * so every bind passes null along with the item and its position.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.recyclerview.holder.RankPlayHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

class RankPlayAdapter(var context: Context, var datas: List<GameInfoItem>) :
    RecyclerView.Adapter<BaseHolder>() {

    /**
     * Set once from context; later changes to context do not reach this field.
     */
    protected var mContext: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return RankPlayHolder(mContext, parent)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // Relies on datas still having the size last reported to RecyclerView through
        // getItemCount.
        holder.bindDataByPos(datas.get(position), position, null)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

}
