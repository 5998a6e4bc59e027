/*
 * Shows the details of one mall item and starts the order flow for it. loadData reads the item id
 * from the intent, and loadUI sets up a transparent title bar. requestData calls mineItem from
 * MineProductDetailPersister with this activity as the view, and the result comes back through
 * mineItemSucc. mineItemSucc fills the views and only then attaches the buy handler, so the buy
 * button does nothing until the data has arrived.
 */
package com.renralix.advertisie.activity.mall

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.bean.MallItemBean
import com.renralix.advertisie.databinding.ActivityMallProductDetailBinding
import com.renralix.advertisie.iview.mall.MineProductDetailIView
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.persister.MineProductDetailPersister
import com.renralix.advertisie.util.helper.IntervalOnClickListener

import java.io.Serializable

class MallProductDetailActivity : BaseActivity(), MineProductDetailPersister,
    MineProductDetailIView {

    private var mBinding: ActivityMallProductDetailBinding? = null

    /**
     * Holds the "itemId" extra, or null when the intent does not carry one.
     */
    var mItemId: String? = null

    override fun getBinding(): ViewBinding {
        mBinding = ActivityMallProductDetailBinding.inflate(layoutInflater)
        return mBinding!!
    }

    override fun loadData() {
        mItemId = intent.getStringExtra("itemId")
    }

    override fun loadUI() {
        immersiveStatusBar(android.R.color.transparent, true)
        mBinding?.includeTitle?.titleName?.text = "福利详情"
        mBinding?.includeTitle?.llTopTitle?.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                android.R.color.transparent
            )
        )
        mBinding?.includeTitle?.titleBack?.setOnClickListener(onBackClick())
    }

    private fun onBackClick() = View.OnClickListener {
        finish()
    }

    override fun requestData() {
        mineItem(this)
    }

    override fun mineItemSucc(data: MallItemBean) {
        GlideNetUtil.loadUrl(mContext, data.item?.cover, mBinding?.ivCover)
        mBinding?.tvCoin?.text = data.item?.price
        mBinding?.tvName?.text = data.item?.name
        // Only the detail text falls back to an empty string; cover, price and name are passed
        // through even when null.
        mBinding?.tvDetailText?.text = data.item?.detail ?: ""
        mBinding?.zztvBuy?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                val intent = Intent(mContext, ConfirmOrderActivity::class.java)
                val bundle = Bundle()
                // The whole MallItemBean is passed on under the "mallInfoItem" key. The cast
                // requires it to implement Serializable; otherwise the click throws a
                // ClassCastException.
                bundle.putSerializable("mallInfoItem", data as Serializable?)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })
    }

}
