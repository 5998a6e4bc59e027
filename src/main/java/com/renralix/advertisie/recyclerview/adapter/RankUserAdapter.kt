/*
 * Binds UserInfoBean entries to RankUserHolder rows typed as BaseNewHolder, not the BaseHolder
 * used by the other adapters here. No callback is kept, so null goes to every bind.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.recyclerview.holder.RankUserHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder

class RankUserAdapter(
    context: Context,
    var datas: List<UserInfoBean>
) :
    RecyclerView.Adapter<BaseNewHolder>() {

    /**
     * context is a plain constructor parameter, not a property, so this private field is the only
     * reference the adapter keeps.
     */
    private var mContext: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseNewHolder {
        return RankUserHolder(mContext, parent)
    }

    override fun onBindViewHolder(holder: BaseNewHolder, position: Int) {
        holder.bindDataByPos(datas.get(position), position, null)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

}
