/*
 * Shows a list of UserInfoBean avatars, creating an AvatarHolder for each row and binding it to
 * the user at that position. There is one view type, and no row callback is supplied.
 */
package com.renralix.advertisie.recyclerview.adapter.feed

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.recyclerview.holder.feed.AvatarHolder

class RingAvatarAdapter(private val mContext: Context,
                        var datas: List<UserInfoBean>)
    : RecyclerView.Adapter<BaseNewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : BaseNewHolder {

        return AvatarHolder(mContext, parent)

    }

    override fun onBindViewHolder(holder: BaseNewHolder, position: Int) {

        holder.bindDataByPos(datas[position],position,null)

    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        // The count follows whatever list datas holds now. Replacing it without notifying the
        // adapter leaves the shown rows out of step.
        return datas.size
    }
}
