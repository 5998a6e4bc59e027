/*
 * Feeds a RecyclerView from a list of GameInfoItem. It creates one MinePlayHolder per recycled row
 * and hands each holder its item, its position and the optional callback. RecyclerView asks
 * getItemCount first, then creates and binds holders only for positions below that count.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.MinePlayHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

class MinePlayAdapter(
    var context: Context,
    var datas: List<GameInfoItem>,
    callback: VCRecyclerViewCallback?
) :
    RecyclerView.Adapter<BaseHolder>() {

    /**
     * Copied from context once, at construction, so reassigning context later does not change what
     * new holders receive.
     */
    protected var mContext: Context = context
    protected val mCallback: VCRecyclerViewCallback? = callback

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return MinePlayHolder(mContext, parent)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // The callback may be null here; it is passed through unchanged to every bind.
        holder.bindDataByPos(datas.get(position), position, mCallback)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

}
