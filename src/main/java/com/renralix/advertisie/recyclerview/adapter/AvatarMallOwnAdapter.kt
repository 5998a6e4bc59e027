/*
 * Lists MallInfoItem entries one to one, each in an AvatarMallOwnHolder, under the single view
 * type 0. onBindViewHolder hands the item, its position and the VcEventCallback to the holder's
 * bindDataByPos, so reacting to events is left to the holder and callback.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.bean.MallInfoItem
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.AvatarMallOwnHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder

class AvatarMallOwnAdapter(context: Context, datas: List<MallInfoItem>, callback: VcEventCallback) :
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
     * Copy of the constructor context used to build holders; reassigning the public context field
     * later does not change what new holders receive.
     */
    protected var mContext: Context = context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseNewHolder {
        return AvatarMallOwnHolder(mContext, parent)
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
