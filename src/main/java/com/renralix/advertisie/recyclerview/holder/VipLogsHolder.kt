/*
 * Shows one monthly VIP log row: the month reformatted for display, and the count with a leading
 * plus sign, so a num of 3 shows as "+3". The two TextViews are looked up once from init, and
 * bindDataByPos fills them; bindData leaves the row untouched.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.VipLogsItem
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.TimeUtils
import java.text.SimpleDateFormat

class VipLogsHolder(
    context: Context, parent: ViewGroup
): BaseHolder(context, parent, R.layout.holder_vip_logs) {

    private val mContext = context

    private var tvMonth: TextView? = null
    private var tvVipNum: TextView? = null

    init {
        initView()
    }


    override fun initView() {
        tvMonth = itemView.findViewById(R.id.tvMonth)
        tvVipNum = itemView.findViewById(R.id.tvVipNum)
    }

    override fun bindData(data: Any) {}

    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {
        if (data !is VipLogsItem) return

        // Gives TimeUtils a yyyyMM parser for the stored month and a year-month display pattern
        // for the output.
        tvMonth?.text = TimeUtils.formatTimeAToB(data.month, SimpleDateFormat("yyyyMM"), SimpleDateFormat("yyyy年MM月"))
        tvVipNum?.text =  "+${data.num}"
    }
}
