/*
 * Shows one row of the mall exchange record list: the item cover, the name with "*1", and the
 * price followed by the coin unit. Only bindDataByPos fills the row, and only for a MallOrderItem;
 * any other data leaves the row as it was. Tapping the row opens ExchangeSuccActivity and passes
 * the whole order item in the intent extras.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.renralix.advertisie.R
import com.renralix.advertisie.activity.mall.ExchangeSuccActivity
import com.renralix.advertisie.bean.bean.MallOrderItem
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseHolder
import com.renralix.advertisie.util.helper.IntervalOnClickListener

import java.io.Serializable

class MallRecordHolder(
    context: Context,
    parent: ViewGroup
) : BaseHolder(context, parent, R.layout.holder_mall_record) {

    private val mContext = context

    private var ivCover: ImageView? = null
    private var tvName: TextView? = null
    private var tvCoin: TextView? = null
    private var rlItemRoot: RelativeLayout? = null

    init {
        initView()
    }

    override fun initView() {
        ivCover = itemView.findViewById(R.id.ivCover)
        tvName = itemView.findViewById(R.id.tvName)
        tvCoin = itemView.findViewById(R.id.tvCoin)
        rlItemRoot = itemView.findViewById(R.id.rlItemRoot)
    }

    override fun bindData(data: Any) {
    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VCRecyclerViewCallback?) {
        when (data) {
            is MallOrderItem -> {
                // Cover, name and price are set on every bind, so a recycled row never keeps the
                // previous item's values.
                GlideNetUtil.loadUrl(mContext, data.itemCover, ivCover)
                tvName?.text = data.itemName + "*1"
                tvCoin?.text = data.itemPrice + " 游游币"

                // The listener is replaced on every bind, so a tap always refers to the item bound
                // last and not to an earlier one at the same view.
                rlItemRoot?.setOnClickListener(object : IntervalOnClickListener(){
                    override fun intervalOnClick(view: View ?) {
                        val intent = Intent(mContext, ExchangeSuccActivity::class.java)
                        val bundle = Bundle()
                        // The cast throws at tap time if MallOrderItem does not implement
                        // Serializable. The "MallOrderItem" key is what the receiving screen must
                        // use to read the item back.
                        bundle.putSerializable("MallOrderItem", data as Serializable)
                        intent.putExtras(bundle)
                        mContext.startActivity(intent)
                    }
                })
            }
        }
    }
}
