/*
 * Shows the result of a finished mall exchange: the ordered item and an optional shipping address
 * come in as serializable intent extras, are kept in fields by loadData, and are then written into
 * the inflated binding by loadUI. loadUI reads only what loadData stored, so loadData has to run
 * first; a missing or wrongly typed extra just leaves its field null. The title bar gets a back
 * button that finishes the activity and a right-hand icon that opens a QQ chat. The order id can
 * be copied, and the address block appears only for item type "11".
 */
package com.renralix.advertisie.activity.mall

import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.bean.AddressBean
import com.renralix.advertisie.bean.bean.MallOrderItem
import com.renralix.advertisie.databinding.ActivityExchangeSuccBinding
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.util.DeviceUtil
import com.renralix.advertisie.util.StrUtil
import com.renralix.advertisie.util.SystemUtil
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.helper.IntervalOnClickListener

class ExchangeSuccActivity : BaseActivity(){

    /**
     * Assigned in getBinding; every later access uses safe calls, so nothing is touched before
     * inflation.
     */
    private var mBinding: ActivityExchangeSuccBinding? = null

    private var mMallOrderItem: MallOrderItem? = null

    private var mAddressBean: AddressBean? = null

    override fun getBinding(): ViewBinding {
        mBinding = ActivityExchangeSuccBinding.inflate(layoutInflater)
        return mBinding!!
    }

    override fun loadData() {
        // The `is` check means an extra of another type is ignored instead of failing a cast, and
        // the field stays null.
        val obj = intent.getSerializableExtra("MallOrderItem")
        if (obj != null && obj is MallOrderItem) {
            mMallOrderItem = obj
        }
        val obj1 = intent.getSerializableExtra("mAddress")
        if (obj1 != null && obj1 is AddressBean) {
            mAddressBean = obj1
        }
    }

    override fun loadUI() {
        immersiveStatusBar(android.R.color.transparent, true)
        mBinding?.includeTitle?.titleName?.text = ""
        mBinding?.includeTitle?.llTopTitle?.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.c_green_00ed7d
            )
        )
        mBinding?.includeTitle?.titleBack?.setOnClickListener(onBackClick())
        val titleRightIcon = mBinding?.includeTitle?.titleRightIcon
        val layoutParams = titleRightIcon?.layoutParams
        // getDimension returns pixels as a float, which toInt truncates; width and height come
        // from two different dimension resources.
        layoutParams?.width = mContext.resources.getDimension(R.dimen.size_22).toInt()
        layoutParams?.height = mContext.resources.getDimension(R.dimen.size_19).toInt()
        titleRightIcon?.visibility = View.VISIBLE
        titleRightIcon?.background =
            ContextCompat.getDrawable(mContext, R.drawable.app_service)
        titleRightIcon?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                // The chat target is a fixed id string passed to SystemUtil.
                SystemUtil.skip2QQChat(mContext, "100000001")
            }
        })
        GlideNetUtil.loadUrl(mContext, mMallOrderItem?.itemCover, mBinding?.ivCover)
        // The "*1" quantity suffix is fixed, so this screen always reports a single unit.
        mBinding?.tvName?.text = "${mMallOrderItem?.itemName}*1"
        mBinding?.tvCoin?.text = "${mMallOrderItem?.itemPrice} 游游币"

        mBinding?.tvOrderId?.text = mMallOrderItem?.orderId
        mBinding?.zztvCopyOrderId?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                // The toast is shown only when copyText returns true, so a failed copy stays
                // silent.
                if (DeviceUtil.copyText(mContext, mMallOrderItem?.orderId)) {
                    T.showMessage("复制成功")
                }
            }
        })
        // item type "11" needs a shipping address
        if ("11" == mMallOrderItem?.itemType) {
            mBinding?.rlAddress?.visibility = View.VISIBLE
            // The phone number goes through StrUtil.formatPhoneString, and the address parts are
            // joined with single spaces in province, city, county, street order.
            mBinding?.tvNameAndPhone?.text = "${mAddressBean?.name} ${StrUtil.formatPhoneString(mAddressBean?.phone)}"
            mBinding?.tvAddressDetail?.text = "${mAddressBean?.province} ${mAddressBean?.city} ${mAddressBean?.county} ${mAddressBean?.address}"
        } else {
            // GONE removes the address block from the layout instead of leaving empty space.
            mBinding?.rlAddress?.visibility = View.GONE
        }
    }

    private fun onBackClick() = View.OnClickListener {
        finish()
    }

    override fun requestData() {

    }
}
