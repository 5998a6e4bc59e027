/*
 * Renders one report-reason option in a list: a ReportTypeListItem supplies the text, its
 * isChecked flag picks green or grey text, and a tap hands the bound position to the
 * VcEventCallback with an empty tag so the owner can update the checked state.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.ReportTypeListItem
import com.renralix.advertisie.databinding.HolderFeedReportBinding
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.util.helper.IntervalOnClickListener

class FeedReportHolder(context: Context, parent: ViewGroup) : BaseNewHolder(context, parent, R.layout.holder_feed_report) {

    private val mContext: Context = context
    private var mBinding: HolderFeedReportBinding = HolderFeedReportBinding.bind(itemView)

    override fun initView() {

    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        // Data of any other type returns before touching the views, so a recycled row keeps
        // whatever it showed last.
        val item = data as? ReportTypeListItem ?: return
        mBinding.zztvType.setText(item.typeName)
        mBinding.zztvType.setOnClickListener(object :IntervalOnClickListener(){
            override fun intervalOnClick(view: View?) {
                callback?.onClick(pos,"")
            }
        })
        // Both branches set a colour, so no stale highlight survives recycling.
        if(item.isChecked){
            mBinding.zztvType.setTextColor(ContextCompat.getColor(mContext,R.color.c_green_1b945b))
        }else{
            mBinding.zztvType.setTextColor(ContextCompat.getColor(mContext,R.color.c_grey_919191))
        }
    }
}
