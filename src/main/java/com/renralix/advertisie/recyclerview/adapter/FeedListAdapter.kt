/*
 * Shows a feed in a RecyclerView and picks each row's holder from its FeedListItem type: "2" gives
 * a text holder, "3" a game holder, and anything else the default feed holder. When mPageType is
 * "-2" and the list is empty, a single end row built by FeedFollowEndHolder is shown instead. Full
 * binds go through the payload-aware onBindViewHolder. A payload of TYPE_FEED_OPT or TYPE_RELATION
 * redraws only one part of a FeedListHolder or FeedListTextHolder row.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.FeedFollowEndHolder
import com.renralix.advertisie.recyclerview.holder.FeedListGameHolder
import com.renralix.advertisie.recyclerview.holder.FeedListHolder
import com.renralix.advertisie.recyclerview.holder.FeedListTextHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder

class FeedListAdapter(
    var context: Context,
    var datas: List<FeedListItem>,
    callback: VcEventCallback,
    var type:String) : RecyclerView.Adapter<BaseNewHolder>() {
    protected var mContext: Context
    protected val mCallback: VcEventCallback
    /**
     * Copied from the constructor's type; getItemCount reads it to decide whether an empty list
     * still shows a row.
     */
    var mPageType = type;

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseNewHolder {
        return if (viewType == 1) {
            FeedFollowEndHolder(mContext, parent)
        }else if (viewType ==2 ) {
            FeedListTextHolder(mContext, parent)
        }else if (viewType == 3){
            FeedListGameHolder(mContext, parent)
        }else {
            FeedListHolder(mContext, parent)
        }
    }

    override fun onBindViewHolder(
        holder: BaseNewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) {
            if (holder is FeedListHolder) {
                (holder as FeedListHolder).bindDataByPos(
                    datas[position],
                    position,
                    mCallback
                )
            }

            if (holder is FeedListTextHolder){
                holder.bindDataByPos(datas[position], position, mCallback)
            }

            if (holder is FeedListGameHolder){
                holder.bindDataByPos(datas[position], position, mCallback)
            }
        }else{
            if (holder is FeedListHolder) {
                // Only payloads[0] is read, and a payload matching neither constant leaves the row
                // as it is.
                when (payloads[0]) {
                    TYPE_FEED_OPT -> {
                        holder.showFeedOptView()
                    }
                    TYPE_RELATION -> {
                        holder.showRelationView()
                    }
                }
            }

            if (holder is FeedListTextHolder){
                when (payloads[0]) {
                    TYPE_FEED_OPT -> {
                        holder.showFeedOptView()
                    }
                    TYPE_RELATION -> {
                        holder.showRelationView()
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // With mPageType "-2", an empty list yields one row for the end holder; every other page
        // type shows no rows for an empty list.
        if ("-2" == mPageType){
            if (datas.size == 0) return 1
            return datas.size
        }
        return datas.size
    }

    override fun getItemViewType(position: Int): Int {
        // The size check comes first, so position 0 of an empty list never indexes datas. For
        // example, type "3" at position 4 returns 3 and builds a FeedListGameHolder.
        return if (datas.size == 0 && position == 0) {
            1
        } else if (datas[position].type == "2") {
            0x02
        }else if (datas[position].type == "3") {
            0x03
        }else 4
    }

    /**
     * Has no body because the payload overload does the binding, and its super call reaches this
     * method.
     */
    override fun onBindViewHolder(holder: BaseNewHolder, position: Int) {}

    init {
        mContext = context
        mCallback = callback
    }

    companion object {
        const val TYPE_FEED_OPT = "feedOpt"
        const val TYPE_RELATION = "relationFollow"

    }
}
