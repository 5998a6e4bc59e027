/*
 * Binds GameInfoBean items to GameDetailHolder rows and does all of its work in the payload
 * overload of onBindViewHolder. A full bind happens when no payload is given, and any payload
 * instead makes the holder refresh its progress in place without rebinding.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renralix.advertisie.bean.jbean.comm.GameInfoBean
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.recyclerview.holder.game.GameDetailHolder

/**
 *
 * 注释： 游戏详情页面, 底部用的 适配器
 *
 */
class GameDetailAdapter(
    context: Context,
    var datas: MutableList<GameInfoBean>
):
    RecyclerView.Adapter<BaseNewHolder>(){

    private var mContext: Context = context

    companion object{
        /**
         * Payload name for progress updates; onBindViewHolder does not compare payloads against
         * it, so any non-empty payload has the same effect.
         */
        const val TYPE_PROGRESS = "progressPercent"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseNewHolder {
        return GameDetailHolder(mContext, parent)
    }

    /**
     * Left empty because RecyclerView calls the three-argument overload, whose super call lands
     * here and must not bind anything.
     */
    override fun onBindViewHolder(
        holder: BaseNewHolder,
        position: Int
    ) {
    }

    override fun onBindViewHolder(
        holder: BaseNewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Goes to the empty two-argument overload, so it adds nothing to the bind.
        super.onBindViewHolder(holder, position, payloads)
        if(payloads.isEmpty()){
            holder.bindDataByPos(datas[position], position, null)
        } else{
            if(holder is GameDetailHolder){
                holder.updateProgress()
            }
        }

    }




    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

}
