/*
 * Shows one game-name row for each GameInfoBean. Each row is built as a GameNameHolder and bound
 * to the item at its position, with no callback.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.recyclerview.holder.GameNameHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder

class GameNameAdapter (
    context: Context,
    datas: List<GameInfoBean>
) : RecyclerView.Adapter<BaseNewHolder>(){

    /**
     * Filled by copying the constructor list's elements in init. Later additions or removals on
     * the caller's list do not change what this adapter shows.
     */
    private val mList by lazy { mutableListOf<GameInfoBean>() }
    private val mContext = context
    init{
        mList.addAll(datas)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseNewHolder {
        return GameNameHolder(mContext,parent)
    }

    override fun onBindViewHolder(holder: BaseNewHolder, position: Int) {
        holder.bindDataByPos(mList[position],position,null)
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
