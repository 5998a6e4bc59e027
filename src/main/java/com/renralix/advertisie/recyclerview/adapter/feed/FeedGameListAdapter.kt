/*
 * Feeds FeedListItem rows into FeedGameListHolder and lets callers start or stop one row's video
 * through a partial update instead of a full rebind. A full bind happens only when a bind carries
 * no payload. When the first payload is FEED_OPEN_VIDEO or FEED_CLOSE_VIDEO, the adapter calls
 * playVideo or closeVideo on that holder.
 */
package com.renralix.advertisie.recyclerview.adapter.feed

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.recyclerview.holder.feed.FeedGameListHolder

class FeedGameListAdapter(private val mContext: Context,
                                var datas: List<FeedListItem>)
    : RecyclerView.Adapter<BaseNewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : BaseNewHolder {

        return FeedGameListHolder(mContext, parent)

    }

    /**
     * Empty. The payload overload below does all the binding, and its super call only reaches this
     * empty method.
     */
    override fun onBindViewHolder(holder: BaseNewHolder, position: Int) {

    }

    override fun onBindViewHolder(
        holder: BaseNewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

        super.onBindViewHolder(holder, position, payloads)

        if(payloads.isEmpty()){

            // An empty payload list means the row is shown for the first time or got a plain
            // notifyItemChanged(pos), so the whole item is bound.
            holder.bindDataByPos(datas[position],position,null)

        }else{

            // Only the first payload is checked. For example, notifyItemChanged(3,
            // FEED_OPEN_VIDEO) plays row 3's video, while any other payload leaves the row
            // untouched.
            if(FEED_OPEN_VIDEO == payloads[0]){
                if(holder is FeedGameListHolder){

                    holder.playVideo()

                }
            }else if(FEED_CLOSE_VIDEO == payloads[0]){
                if(holder is FeedGameListHolder){

                    holder.closeVideo()

                }
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    companion object{

        /**
         * Payloads are matched against these strings with ==, so callers must pass these exact
         * values.
         */
        val FEED_OPEN_VIDEO = "openVideo"
        val FEED_CLOSE_VIDEO = "closeVideo"

    }

}
