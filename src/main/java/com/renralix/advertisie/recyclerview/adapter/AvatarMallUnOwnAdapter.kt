/*
 * Lists MallInfoItem entries one to one in AvatarMallUnOwnHolder rows, all of view type 0. Each
 * bind passes the item, its position and the non-null VcEventCallback to bindDataByPos, so the
 * holder decides how it renders and which events it forwards.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.bean.MallInfoItem
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.AvatarMallUnOwnHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder

class AvatarMallUnOwnAdapter(context: Context, datas: List<MallInfoItem>, callback: VcEventCallback) :
    RecyclerView.Adapter<BaseNewHolder>() {
    var context: Context
    var datas: List<MallInfoItem>
    var callback: VcEventCallback

    init {
        this.context = context;
        this.datas = datas
        this.callback = callback
    }

    /**
     * Taken from the constructor argument, not from the context field, so a later change to
     * context has no effect on holders created afterwards.
     */
    protected var mContext: Context = context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseNewHolder {
        return AvatarMallUnOwnHolder(mContext, parent)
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
