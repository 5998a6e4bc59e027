/*
 * Shows each GameListItem in a GameItemHolder, one row per entry under view type 0. The
 * constructor's VCRecyclerViewCallback is kept in the read-only mCallback and given, along with
 * the item and its position, to every bindDataByPos call.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.bean.GameListItem
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.GameItemHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

class CommGameAdapter(context: Context, datas: List<GameListItem>, callback: VCRecyclerViewCallback) :
    RecyclerView.Adapter<BaseHolder>() {
    var context: Context
    var datas: List<GameListItem>
    protected val mCallback: VCRecyclerViewCallback

    init {
        this.context = context;
        this.datas = datas
        mCallback = callback;
    }


    /**
     * Separate from the public context field; new holders always use the constructor's context
     * even if context is reassigned.
     */
    protected var mContext: Context = context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return GameItemHolder(mContext, parent)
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
