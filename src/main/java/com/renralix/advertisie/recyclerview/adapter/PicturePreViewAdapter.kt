/*
 * Shows a list of strings in a RecyclerView, one PicturePreViewHolder per row. Each string is
 * bound with its position and the nullable callback given to the constructor. Every row shares
 * view type 0, so viewType is ignored when holders are created.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.PicturePreViewHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

class PicturePreViewAdapter(
    var context: Context,
    var datas: List<String>,
    callback: VCRecyclerViewCallback?
) :
    RecyclerView.Adapter<BaseHolder>() {

    protected var mContext: Context = context
    protected val mCallback: VCRecyclerViewCallback? = callback

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return PicturePreViewHolder(mContext, parent)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.bindDataByPos(datas.get(position), position, mCallback)
    }

    override fun getItemCount(): Int {
        // After replacing datas, call one of the adapter's notify methods before the on-screen
        // list reflects the new size.
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
