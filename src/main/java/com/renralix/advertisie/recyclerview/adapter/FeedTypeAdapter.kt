/*
 * Lists FeedTypeBean entries in a RecyclerView, one FeedTypeHolder row each, all of the single
 * view type 0. Each row is bound with its bean, its position and the VcEventCallback passed to the
 * constructor, so the holder can send its events back to the owner of that callback.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renralix.advertisie.bean.bean.FeedTypeBean
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.FeedTypeHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder

class FeedTypeAdapter(
    context: Context,
    var datas: MutableList<FeedTypeBean>,
    var callback: VcEventCallback
):
    RecyclerView.Adapter<BaseNewHolder>(){

    private var mContext: Context = context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseNewHolder {
        return FeedTypeHolder(mContext, parent)
    }

    override fun onBindViewHolder(holder: BaseNewHolder, position: Int) {
        // datas is read live at bind time, so edits to the list need a notify call to stay in step
        // with getItemCount.
        holder.bindDataByPos(datas[position], position, callback)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

}
