/*
 * Shows each MallInfoItem in a CoinMallHolder, one row per entry and one view type. The
 * VCRecyclerViewCallback is stored once in the read-only mCallback and passed with the item and
 * its position to every bindDataByPos call.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.bean.MallInfoItem
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.CoinMallHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

class CoinMallAdapter(context: Context,  datas: List<MallInfoItem>, callback: VCRecyclerViewCallback) :
    RecyclerView.Adapter<BaseHolder>() {
    var context: Context
    var datas: List<MallInfoItem>
    protected val mCallback: VCRecyclerViewCallback

    init {
        this.context = context;
        this.datas = datas
        mCallback = callback;
    }


    /**
     * onCreateViewHolder reads this field, not context; both start as the constructor argument but
     * only context can be swapped from outside without affecting holders.
     */
    protected var mContext: Context = context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return CoinMallHolder(mContext, parent)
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
