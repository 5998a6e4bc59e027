/*
 * Fills a RecyclerView with game search results, one SearchGameHolder row per GameInfoBean. When
 * the list is empty it shows a single NoMoreDataHolder row with a fixed message instead.
 * getItemViewType picks the row kind, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder dispatches on the holder's class, passing the possibly null callback on to game
 * rows.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.NoMoreDataHolder
import com.renralix.advertisie.recyclerview.holder.SearchGameHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

class SearchGameAdapter(
    var context: Context, var datas: List<GameInfoBean>, callback: VcEventCallback?
) : RecyclerView.Adapter<BaseHolder>() {

    protected lateinit var mContext: Context

    init {
        mContext = context
    }

    protected val mCallback: VcEventCallback? = callback

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // View type 1 arises only in getItemViewType's empty-list case; any other value builds a
        // game row.
        if (viewType == 1) {
            return NoMoreDataHolder(mContext, parent)
        }
        return SearchGameHolder(mContext, parent)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        if (holder is NoMoreDataHolder) {
            holder.bindData("暂无搜索结果")
            return
        }
        if (holder is SearchGameHolder) {
            // There is no header offset, so position indexes datas directly.
            holder.bindDataByPos(datas[position], position, mCallback)
            return
        }
    }

    // An empty result list still shows one placeholder row
    override fun getItemCount(): Int {
        if (datas.size == 0) {
            return 1
        }
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        // When the list is empty, the count is 1, so position 0 is the only row asked about and
        // gets the placeholder type. With three results, positions 0 to 2 all return 0.
        if (datas.size == 0 && position == 0) {
            return 1
        }
        return 0
    }

}
