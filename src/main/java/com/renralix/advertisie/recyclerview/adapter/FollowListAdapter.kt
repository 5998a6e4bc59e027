/*
 * Lists FeedUserBean entries, one FollowListHolder row per user, all of view type 0, each bound
 * with its position and the shared VcEventCallback.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renralix.advertisie.bean.bean.FeedUserBean
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.FollowListHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder

class FollowListAdapter(
    var context: Context,
    var datas: MutableList<FeedUserBean>,
    var callback: VcEventCallback
):
    RecyclerView.Adapter<BaseHolder>(){
    protected var mContext: Context = context



    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseHolder {
        return FollowListHolder(mContext, parent)
    }

    override fun getItemCount(): Int {
        return datas.size

    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // onCreateViewHolder only ever returns FollowListHolder, so this check passes for every
        // row; a holder of any other type would be left unbound.
        if(holder is FollowListHolder){
            holder.bindDataByPos(datas[position], position, callback)
        }

    }

    override fun getItemViewType(position: Int): Int {
        return 0

    }


}
