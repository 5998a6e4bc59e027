/*
 * Shows one hot-game row for each GameInfoItem. Every row is built as a HotGameHolder and bound to
 * the item at the same position, together with the optional mCallback.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.bean.GameInfoItem
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.HotGameHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

class HotGameAdapter (
    var context: Context,
    var datas: List<GameInfoItem>,
    protected val mCallback: VCRecyclerViewCallback?
) : RecyclerView.Adapter<BaseHolder>() {


    protected var mContext: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return HotGameHolder(mContext,parent)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // The index into datas equals the adapter position, because there is no header or footer
        // row.
        holder.bindDataByPos(datas[position],position,mCallback)
    }

    override fun getItemCount(): Int {
        return datas.size
    }


    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
