/*
 * Lists MessageRingBean entries in a RecyclerView and picks a holder from each entry's rType.
 * rType "1" shows a FeedFailedMsgHolder, "2" or "3" a ReturnMsgHolder, and every other value a
 * GoodMsgHolder. Each row is bound with its bean, its position and the shared callback.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.bean.MessageRingBean
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.recyclerview.holder.feed.FeedFailedMsgHolder
import com.renralix.advertisie.recyclerview.holder.feed.GoodMsgHolder
import com.renralix.advertisie.recyclerview.holder.feed.ReturnMsgHolder

class FeedMessageAdapter(
    context: Context,
    var datas: List<MessageRingBean>,
    var callback: VcEventCallback) : RecyclerView.Adapter<BaseNewHolder>() {
    private var mContext: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseNewHolder {
        return if (viewType == 1) {
            FeedFailedMsgHolder(mContext,parent)
        } else if (viewType == 2){
            ReturnMsgHolder(mContext,parent)
        } else if (viewType == 3){
            GoodMsgHolder(mContext,parent)
        }else{
            GoodMsgHolder(mContext,parent)
        }
    }

    override fun onBindViewHolder(holder: BaseNewHolder, position: Int) {
        // The holder is bound with the bean at the same index whose rType chose its view type.
        holder.bindDataByPos(datas[position],position,callback)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, rType "5" maps to type 3, and so does any value outside "1" to "5", so
        // unknown kinds fall back to a GoodMsgHolder.
        return if (datas[position].rType == "1") {
            1
        } else if (datas[position].rType == "2"||datas[position].rType == "3") {
            2
        }else if (datas[position].rType == "4"||datas[position].rType == "5") {
            3
        }else 3
    }

    init {
        mContext = context
    }
}
