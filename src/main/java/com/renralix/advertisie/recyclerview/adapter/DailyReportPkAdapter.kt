/*
 * Always shows three DailyReportPkHolder rows built from a list of UserInfoBean, whatever its
 * size. onBindViewHolder maps each of the three positions to an index of datas, falling back to a
 * placeholder bean made by DtoGenUtil.toDto when that index is absent. No callback is used; every
 * bind passes null.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.recyclerview.holder.DailyReportPkHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.util.DtoGenUtil

class DailyReportPkAdapter(context: Context, datas: List<UserInfoBean>) :
    RecyclerView.Adapter<BaseNewHolder>() {
    var datas: List<UserInfoBean>

    init {
        this.datas = datas
    }

    private val mContext: Context = context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseNewHolder {
        return DailyReportPkHolder(mContext, parent)
    }

    // Position 0 shows the second entry, position 1 the first, position 2 the third;
    // missing entries are filled with an empty UserInfoBean
    override fun onBindViewHolder(holder: BaseNewHolder, position: Int) {
        when (position) {
            0 -> {
                // Needs two entries: with only one, position 0 gets the placeholder while position
                // 1 still shows the single entry.
                if (datas.size >= 2) holder.bindDataByPos(datas.get(1), position, null)
                else
                    holder.bindDataByPos(DtoGenUtil.toDto(UserInfoBean::class.java), position, null)

            }
            1 -> {
                if (datas.size >= 1) holder.bindDataByPos(datas.get(0), position, null)
                else
                    holder.bindDataByPos(DtoGenUtil.toDto(UserInfoBean::class.java), position, null)

            }
            2 -> {
                // Here position is 2, so this reads the third entry; with two entries this row
                // gets the placeholder.
                if (datas.size >= 3) holder.bindDataByPos(datas.get(position), position, null)
                else
                    holder.bindDataByPos(DtoGenUtil.toDto(UserInfoBean::class.java), position, null)

            }
        }

    }

    /**
     * Fixed at 3 so the when above covers every position; a list of 5 shows only its first three
     * entries, and an empty list shows three placeholders.
     */
    override fun getItemCount(): Int {
        return 3
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }


}
