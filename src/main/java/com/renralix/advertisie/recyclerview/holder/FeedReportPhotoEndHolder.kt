/*
 * Shows the trailing add tile of a report photo list; it carries no data of its own, and a tap on
 * its image only reports the bound position through VCRecyclerViewCallback.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renralix.advertisie.R
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.helper.IntervalOnClickListener

class FeedReportPhotoEndHolder(context: Context, parent: ViewGroup) :
    BaseHolder(context, parent, R.layout.holder_feed_report_photo_end) {

    private var mContext = context
    private var ivAdd: ImageView? = null

    /**
     * Runs initView at construction so ivAdd is looked up once, before any bind.
     */
    init {
        initView()
    }

    override fun initView() {
        ivAdd = itemView.findViewById(R.id.ivAdd)
    }

    /**
     * data is ignored; the listener is replaced on every bind and captures that bind's pos.
     */
    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {
        ivAdd?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                callback?.onClick(pos)
            }
        })
    }

    override fun bindData(data: Any) {}

}
