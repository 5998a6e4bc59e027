/*
 * Shows at most the first three FeedListItem entries, each in a DailyFeedsHolder, all of one view
 * type. No callback exists here, so each bind passes null to bindDataByPos.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.recyclerview.holder.DailyFeedsHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder

class DailyFeedsAdapter(context: Context, datas: List<FeedListItem>) :
    RecyclerView.Adapter<BaseNewHolder>() {
    var datas: List<FeedListItem>

    init {
        this.datas = datas
    }

    private val mContext: Context = context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseNewHolder {
        return DailyFeedsHolder(mContext, parent)
    }

    override fun onBindViewHolder(holder: BaseNewHolder, position: Int) {
        holder.bindDataByPos(datas.get(position), position, null)

    }

    override fun getItemCount(): Int {
        // Caps the count at 3: a list of 5 shows items 0 to 2 and a list of 2 shows both, so
        // onBindViewHolder never reads past index 2.
        return if (datas.size >= 3) 3 else datas.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }


}
