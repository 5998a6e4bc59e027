/*
 * Edits the delivery address for an order and hands it back to the caller. The activity reads an
 * optional AddressBean from the "mAddress" extra and shows its fields. A three-level wheel picker
 * sets province, city and county. On save, the text fields are copied into the bean, the bean is
 * checked, and it is returned with ConfirmOrderActivity.RESULT_CODE_SELECTED. The bean is shared
 * state between these steps: area fields are written into it as soon as they are picked, but name,
 * phone and detail address reach it only at save time.
 */
package com.renralix.advertisie.activity.mall

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.bean.AddressBean
import com.renralix.advertisie.databinding.ActivityOrderAddressBinding
import com.renralix.advertisie.util.DtoGenUtil
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.helper.IntervalOnClickListener

class OrderAddressActivity : BaseActivity() {
    private var mBinding: ActivityOrderAddressBinding? = null
    private var mAddressBean: AddressBean? = null

    /**
     * Keeps the binding in mBinding so the other methods reach views through it, and returns that
     * same instance.
     */
    override fun getBinding(): ViewBinding {
        mBinding = ActivityOrderAddressBinding.inflate(layoutInflater)
        return mBinding!!
    }

    override fun loadData() {
        // 接收传递的地址数据
        val address = intent.getSerializableExtra("mAddress")
        // If the extra is missing or of another type, mAddressBean stays null, and loadUI then
        // creates an empty one.
        if (address is AddressBean) {
            mAddressBean = address
        }
    }

    override fun loadUI() {
        immersiveStatusBar(android.R.color.transparent, true)
        mBinding?.includeTitle?.titleName?.text = "确认订单"
        mBinding?.includeTitle?.llTopTitle?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_white_ffffff))
        mBinding?.includeTitle?.titleBack?.setOnClickListener { finish() }

        // A bean must exist after this branch, because the picker listener and fillData update it
        // through safe calls and would silently do nothing on null.
        if (mAddressBean != null) {
            initView()
        } else {
            mAddressBean = DtoGenUtil.toDto(AddressBean::class.java)
        }

        mBinding?.tvArea?.setOnClickListener(
            object : IntervalOnClickListener() {
                override fun intervalOnClick(v: View?) {
                    selectArea()
                }
            },
        )

        // 保存地址
        mBinding?.zztvSave?.setOnClickListener(object : IntervalOnClickListener() {
            // fillData must run first, since verify reads only the bean and never the views.
            override fun intervalOnClick(v: View?) {
                fillData()
                if (verify()) {
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putSerializable("mAddress", mAddressBean)
                    intent.putExtras(bundle)
                    // The bean goes back under the same "mAddress" key that loadData reads.
                    setResult(ConfirmOrderActivity.RESULT_CODE_SELECTED, intent)
                    finish()
                }
            }
        })
    }

    fun initView() {
        mBinding?.etName?.setText(mAddressBean?.name ?: "")
        mBinding?.etPhone?.setText(mAddressBean?.phone ?: "")
        // Joins the three area fields with single spaces; for example, province A, city B and
        // county C show as "A B C".
        mBinding?.tvArea?.text =
            "${mAddressBean?.province} ${mAddressBean?.city} ${mAddressBean?.county}"
        mBinding?.etDetailAddress?.setText(mAddressBean?.address ?: "")
    }

    override fun requestData() {
    }

    private fun selectArea() {
        var picker = AddressPicker(this)
        // 省、市、区三级选择
        picker.setAddressMode(0)
        picker.setOnAddressPickedListener(object : OnAddressPickedListener {
            override fun onAddressPicked(
                province: ProvinceEntity?,
                city: CityEntity?,
                county: CountyEntity?,
            ) {
                // Each name comes from its picked entity; a null entity leaves that field null,
                // which verify rejects.
                mAddressBean?.province = province?.name
                mAddressBean?.city = city?.name
                mAddressBean?.county = county?.name
                mBinding?.tvArea?.text =
                    "${mAddressBean?.province} ${mAddressBean?.city} ${mAddressBean?.county}"
            }
        })
        picker.show()
    }

    private fun fillData() {
        // Only these three fields come from the views; an empty box gives "", not null.
        mAddressBean?.name = mBinding?.etName?.text?.toString()
        mAddressBean?.phone = mBinding?.etPhone?.text?.toString()
        mAddressBean?.address = mBinding?.etDetailAddress?.text?.toString()
    }

    private fun verify(): Boolean {
        // Checks run in the order address, area, phone, name. Only the first failure's message
        // shows, and no result is set, so the screen stays open. The area check tests only for
        // null.
        if (mAddressBean?.address.isNullOrEmpty()) {
            T.showMessage("请输入详细地址")
            return false
        }
        if (mAddressBean?.province == null || mAddressBean?.city == null || mAddressBean?.county == null) {
            T.showMessage("请选择地区")
            return false
        }
        if (mAddressBean?.phone.isNullOrEmpty()) {
            T.showMessage("请输入收货人手机号")
            return false
        }
        if (mAddressBean?.name.isNullOrEmpty()) {
            T.showMessage("输入收货人姓名")
            return false
        }
        return true
    }
}
