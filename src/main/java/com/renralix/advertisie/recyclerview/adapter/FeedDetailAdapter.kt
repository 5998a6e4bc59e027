/*
 * Lays out a feed detail screen as one header row followed by comment rows, with a no-more-data
 * row in place of comments when the comment list is empty. getItemCount and getItemViewType fix
 * that layout, and onCreateViewHolder picks the holder by view type. The payload-aware
 * onBindViewHolder does all the binding. A payload of TYPE_FEED_OPT or TYPE_RELATION redraws only
 * part of the header instead of rebinding it.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.bean.CommentItem
import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.FeedDetailHeaderHolder
import com.renralix.advertisie.recyclerview.holder.FeedDetailHolder
import com.renralix.advertisie.recyclerview.holder.NoMoreDataHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.ZZL

class FeedDetailAdapter(
    var context: Context,
    var headerList: List<FeedListItem>,
    var datas: List<CommentItem>,
    callback: VcEventCallback) : RecyclerView.Adapter<BaseHolder>() {
    protected var mContext: Context
    protected val mCallback: VcEventCallback

    companion object {
        const val TYPE_FEED_OPT = "feedOpt"
        const val TYPE_RELATION = "relationFollow"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return if (viewType == 1) {
            FeedDetailHeaderHolder(mContext,headerList, parent)
        } else if (viewType == 2){
            NoMoreDataHolder(mContext,parent)
        } else
            FeedDetailHolder(mContext, parent)
    }

    override fun onBindViewHolder(
        holder: BaseHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()){
            when {
                // Row 0 is the header, so row n shows datas[n - 1]; with three comments, row 3
                // shows datas[2]. On an empty list, row 1 is a NoMoreDataHolder, which the type
                // check leaves unbound.
                position > 0 -> {
                    if (holder is FeedDetailHolder) {
                        holder.bindDataByPos(datas[position - 1], position,
                            mCallback
                        )
                    }
                }
                holder is FeedDetailHeaderHolder -> {
                    // The header holder got headerList when it was created, so this bind passes no
                    // item of its own.
                    holder.bindDataByPos("",position,
                        mCallback
                    )
                }
            }
        }else{//部分刷新
            ZZL.d("payloads[0]:" + payloads[0])
            if (holder is FeedDetailHeaderHolder){
                // Only the first payload is read, and a value other than the two constants is
                // logged through ErrLoggerUtil.
                when (payloads[0]) {
                    TYPE_FEED_OPT -> {
                        holder.showFeedOptView()
                    }
                    TYPE_RELATION -> {
                        holder.showRelationView()
                    }
                    else -> {
                        ErrLoggerUtil.showErrLogger(mContext,"异常状态")
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list still gives two rows, the header and the no-more-data row; otherwise there
        // is one header plus one row per comment, so five comments give six rows.
        if (datas.size == 0) return 2
        return 1 + datas.size
    }

    override fun getItemViewType(position: Int): Int {
        if (position==0){
            return 1
        }
        return if (position == 1 && datas.size == 0) {
            2
        }else 0
    }

    /**
     * Left empty because the payload overload does every bind, and its super call lands here.
     */
    override fun onBindViewHolder(holder: BaseHolder, position: Int) {}

    init {
        mContext = context
        mCallback = callback
    }
}
