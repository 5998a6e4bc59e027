/*
 * Shows one ranking row for each GameInfoBean in datas. Each GameRankHolder is bound to the item
 * at the same position, with no callback.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.recyclerview.holder.GameRankHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder

class GameRankAdapter (
    var context: Context,
    var datas: List<GameInfoBean>
) : RecyclerView.Adapter<BaseNewHolder>() {

    protected var mContext: Context = context


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseNewHolder {
        return GameRankHolder(mContext,parent)
    }

    /**
     * datas is a var read at bind time, so a newly assigned list shows only after the adapter is
     * notified of the change.
     */
    override fun onBindViewHolder(holder: BaseNewHolder, position: Int) {
        holder.bindDataByPos(datas[position],position,null)
    }

    override fun getItemCount(): Int {
        return datas.size
    }


    /**
     * Every row has type 0, which matches the single holder type built in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
