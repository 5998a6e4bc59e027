/*
 * Shows FeedUserBean rows in a RecyclerView, one FansListHolder per row under a single view type.
 * The row count follows datas.size, and each bind gives the holder its item, its position and the
 * callback, which is the same object for all rows.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.bean.FeedUserBean
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.FansListHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

class FansListAdapter(
    var context: Context,
    var datas: List<FeedUserBean>,
    var callback: VcEventCallback) : RecyclerView.Adapter<BaseHolder>() {
    protected var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return  FansListHolder(mContext, parent)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // The type check skips binding for any holder other than FansListHolder, though
        // onCreateViewHolder makes no other kind.
        if (holder is FansListHolder) (holder as FansListHolder).bindDataByPos(
            datas[position],position,
            callback
        )
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    init {
        mContext = context
    }
}
