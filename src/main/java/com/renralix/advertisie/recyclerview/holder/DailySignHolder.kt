/*
 * Renders one day of a weekly sign-in strip in a RecyclerView row. The constructor calls initView
 * to look up the views once, so they are ready before the adapter calls bindDataByPos with a
 * WeekSignListItem. The holder compares the item's sText with the weekday that TimeUtils gives for
 * the current time. A match is styled as today's cell, and any other item as a plain weekday cell.
 * The coin icon is then chosen by the item's status, separately from that check.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.WeekSignListItem
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.TimeUtils
import com.renralix.advertisie.view.common.RenraLixFrameLayout

class DailySignHolder(
    context: Context, parent: ViewGroup
) : BaseHolder(context, parent, R.layout.holder_daily_sign) {

    /**
     * Kept so the colour and drawable lookups in bindDataByPos can resolve resources against the
     * context that built the holder.
     */
    private val mContext: Context = context


    private val isOpenLog = true

    private var ivIcon: ImageView? = null
    private var tvCoin: TextView? = null
    private var tvWeekStr: TextView? = null

    private var zzflItem: RenraLixFrameLayout? = null
    private var zzflItemBottom: RenraLixFrameLayout? = null


    /**
     * Must run in the constructor: bindDataByPos only uses the nullable view fields, and they stay
     * null until initView fills them.
     */
    init {
        initView()
    }

    /**
     * Left empty: this holder draws only through bindDataByPos, and any other data is ignored.
     */
    override fun bindData(data: Any) {
    }

    /**
     * Data that is not a WeekSignListItem leaves the views unchanged. Both branches set the same
     * stroke, background, label, text colour and visibilities, so a recycled view does not keep
     * another day's styling.
     */
    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {
        if (data is WeekSignListItem) {
            val week = TimeUtils.getWeek(System.currentTimeMillis())
            // Equality with sText is the only test for "today", so the two values must use the
            // same weekday text.
            if (week == data.sText) {
                zzflItem?.setStrokeColor(ContextCompat.getColor(mContext, R.color.c_green_00ed7d))
                zzflItem?.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.c_white_ffffff
                    )
                )

                tvWeekStr?.text = "今日"
                tvWeekStr?.setTextColor(ContextCompat.getColor(mContext, R.color.c_black_000000))

                // The bottom marker shows only on today's cell, and the coin amount is hidden
                // there.
                zzflItemBottom?.visibility = View.VISIBLE
                tvCoin?.visibility = View.GONE
            } else {
                zzflItem?.setStrokeColor(
                    ContextCompat.getColor(
                        mContext,
                        android.R.color.transparent
                    )
                )

                zzflItem?.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.c_white_ededed
                    )
                )
                tvWeekStr?.text = data.sText
                tvWeekStr?.setTextColor(ContextCompat.getColor(mContext, R.color.c_grey_91908c))

                // INVISIBLE rather than GONE keeps the marker's space, so non-today cells keep the
                // same layout height as today's cell.
                zzflItemBottom?.visibility = View.INVISIBLE
                tvCoin?.visibility = View.VISIBLE

                // For example, a prizeNum of 10 shows "+10".
                tvCoin?.text = "+" + data.prizeNum

            }

            // Only the exact string "1" gets the golden coin; every other status, including null,
            // gets the grey one.
            if ("1" == data.status) {
                ivIcon?.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.app_golden_coin
                )
            } else {
                ivIcon?.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.app_grey_coin
                )
            }
        }
    }

    override fun initView() {

        zzflItem = itemView.findViewById(R.id.zzflItem)
        zzflItemBottom = itemView.findViewById(R.id.zzflItemBottom)

        tvWeekStr = itemView.findViewById(R.id.tvWeekStr)
        tvCoin = itemView.findViewById(R.id.tvCoin)

        ivIcon = itemView.findViewById(R.id.ivIcon)

    }
}
