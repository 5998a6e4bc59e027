/*
 * Adapts a list of GameInfoBean to a RecyclerView. It creates a PlayListHolder for every row and
 * passes each bean, its position and the nullable callback to bindDataByPos. There is only one
 * view type, so any recycled holder can take any position.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.PlayListHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

class PlayListAdapter(
    var context: Context,
    var datas: List<GameInfoBean>,
    callback: VCRecyclerViewCallback?
) :
    RecyclerView.Adapter<BaseHolder>() {

    protected var mContext: Context = context
    protected val mCallback: VCRecyclerViewCallback? = callback

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return PlayListHolder(mContext, parent)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // Safe to index here because RecyclerView only binds positions below the count returned by
        // getItemCount.
        holder.bindDataByPos(datas.get(position), position, mCallback)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

}
