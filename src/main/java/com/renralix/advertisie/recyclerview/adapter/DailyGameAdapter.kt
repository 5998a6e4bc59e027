/*
 * Shows at most three GameInfoBean entries from the start of datas in DailyGameHolder rows, all of
 * view type 0. The optional VCRecyclerViewCallback is stored in the read-only mCallback and
 * handed, possibly null, with each item and position to bindDataByPos.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.DailyGameHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

class DailyGameAdapter(context: Context, datas: List<GameInfoBean>,callback: VCRecyclerViewCallback?) :
    RecyclerView.Adapter<BaseHolder>() {
    var context: Context
    var datas: List<GameInfoBean>
    protected val mCallback: VCRecyclerViewCallback?
    init {
        this.context = context;
        this.datas = datas
        this.mCallback=callback
    }
    
    
    protected var mContext: Context = context;
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return DailyGameHolder(mContext, parent)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.bindDataByPos(datas.get(position),position,mCallback)
    }

    override fun getItemCount(): Int {
        // Limits the list to three rows: 7 items show indexes 0 to 2, while 2 items show both;
        // exactly 3 falls to the else branch and still gives 3.
        return if(datas.size>3)3 else datas.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }
    
    
}
