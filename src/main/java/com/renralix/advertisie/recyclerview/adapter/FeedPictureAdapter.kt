/*
 * Shows a list of picture strings in a RecyclerView, one FeedPicHolder per string under a single
 * view type. Each bind hands the holder the string at that position, the position itself and the
 * callback given at construction.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.FeedPicHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder

class FeedPictureAdapter(
    context: Context,
    var datas: List<String>, var callback:VcEventCallback) : RecyclerView.Adapter<BaseNewHolder>() {
    private var mContext: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseNewHolder {

            return FeedPicHolder(mContext, parent)

    }
    override fun onBindViewHolder(holder: BaseNewHolder, position: Int) {
        holder.bindDataByPos(datas[position],position,callback)
    }

    /**
     * One row per string, so an empty list shows no rows.
     */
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
