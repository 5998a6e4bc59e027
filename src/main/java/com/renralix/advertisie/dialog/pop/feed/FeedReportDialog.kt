/*
 * Popup with a single report entry that opens FeedReportActivity for the feed id supplied through
 * setFid.
 */
package com.renralix.advertisie.dialog.pop.feed

import android.content.Context
import android.content.Intent
import android.view.View

import com.renralix.advertisie.R
import com.renralix.advertisie.activity.feed.FeedReportActivity
import com.renralix.advertisie.databinding.DialogFeedReportBinding
import com.renralix.advertisie.util.helper.IntervalOnClickListener

import razerdp.basepopup.BasePopupWindow

class FeedReportDialog(context: Context): BasePopupWindow(context) {
    private val mBinding: DialogFeedReportBinding
    private val mContext:Context
    /**
     * Stays empty until setFid is called, and that empty value is what a click before then sends.
     */
    private var mFid:String=""
    init{
        mContext=context
        setContentView(R.layout.dialog_feed_report)
        mBinding= DialogFeedReportBinding.bind(contentView)
        initView()
    }

    private fun initView() {
        // The interval listener throttles repeated taps, and the popup is not dismissed after the
        // activity starts.
        mBinding.llReport.setOnClickListener(object : IntervalOnClickListener(){
            override fun intervalOnClick(view: View?) {
                val intent=Intent(mContext,FeedReportActivity::class.java)
                // FeedReportActivity must read the id under this exact key.
                intent.putExtra("mFid",mFid)
                mContext.startActivity(intent)
            }
        })
    }

    fun setFid(fid:String) {
        mFid=fid
    }
}
