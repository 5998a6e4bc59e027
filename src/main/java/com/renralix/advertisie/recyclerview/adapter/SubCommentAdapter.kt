/*
 * Shows a comment thread in a RecyclerView. Row 0 is a SubCommentHeaderHolder bound to the first
 * headerList entry and also given the datas list. Every later row is a SubCommentHolder for one
 * datas entry. All binding happens in the payload-aware overload, and non-empty payloads are only
 * logged, leaving the row as it was.
 */
package com.renralix.advertisie.recyclerview.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.bean.CommentItem
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.SubCommentHeaderHolder
import com.renralix.advertisie.recyclerview.holder.SubCommentHolder
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.ZZL

class SubCommentAdapter(
    var context: Context,
    var headerList: List<CommentItem>,
    var datas: MutableList<CommentItem>,
    callback: VcEventCallback,
) : RecyclerView.Adapter<BaseHolder>() {

    private var mContext = context

    private val mCallback: VcEventCallback = callback

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        if (viewType == 1) {
            return SubCommentHeaderHolder(mContext, parent, datas)
        }
        return SubCommentHolder(mContext, parent)
    }

    /**
     * Left empty: RecyclerView calls the three-argument overload below, whose super call lands
     * here as a no-op.
     */
    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
    }

    // Position 0 is the header; the sub comments follow shifted by one
    override fun onBindViewHolder(holder: BaseHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) {
            if (position > 0) {
                if (holder is SubCommentHolder) {
                    // With three sub comments the count is 4, and position 2 binds datas[1] while
                    // still passing 2 as the position.
                    holder.bindDataByPos(datas[position - 1], position, mCallback)
                }
            } else {
                if (holder is SubCommentHeaderHolder) {
                    // An empty headerList leaves the header row unbound.
                    if (headerList.isNotEmpty()) {
                        holder.bindDataByPos(headerList[0], position, mCallback)
                    }
                }
            }
        } else {
            ZZL.d("payloads[0]:" + payloads[0])
        }
    }


    override fun getItemCount(): Int {
        // The header row is always counted, so an empty datas still yields one row.
        return datas.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 1
        }
        return 0
    }

}
