/*
 * Lists the GameTypeBean entries of datas as GameTypeHolder rows. Every row is bound with the same
 * VcEventCallback passed in by the owner.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.bean.GameTypeBean
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.recyclerview.holder.game.GameTypeHolder

class GameTypeAdapter (
    context: Context,
    var datas: List<GameTypeBean>,
    var callback: VcEventCallback
) : RecyclerView.Adapter<BaseNewHolder>() {

    private val mContext = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseNewHolder {
        return GameTypeHolder(mContext,parent)
    }

    override fun onBindViewHolder(holder: BaseNewHolder, position: Int) {
        // Each holder gets the item at its position, its index and the shared callback. The count
        // equals datas.size, so an empty list shows no rows.
        holder.bindDataByPos(datas[position],position,callback)
    }

    override fun getItemCount(): Int {
        return datas.size
    }


    /**
     * There is a single view type, so any recycled holder can be rebound to any position.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
