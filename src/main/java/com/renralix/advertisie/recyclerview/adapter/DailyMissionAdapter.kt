/*
 * Lists every MissionListItem in a DailyMissionHolder, one row each, under a single view type. The
 * VcEventCallback may be null and is passed unchanged, with the item and its position, to each
 * bindDataByPos call.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.bean.MissionListItem
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.DailyMissionHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder

class DailyMissionAdapter(context: Context, datas: List<MissionListItem>, callback: VcEventCallback?) :
    RecyclerView.Adapter<BaseNewHolder>() {
    var context: Context
    var datas: List< MissionListItem>
    var callback: VcEventCallback?

    init {
        this.context = context;
        this.datas = datas
        this.callback = callback
    }


    /**
     * Holders get this constructor context, not the public context field, so reassigning context
     * does not reach holders created later.
     */
    protected var mContext: Context = context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseNewHolder {
        return DailyMissionHolder(mContext, parent)
    }

    override fun onBindViewHolder(holder: BaseNewHolder, position: Int) {
        holder.bindDataByPos(datas.get(position), position, callback)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }


}
