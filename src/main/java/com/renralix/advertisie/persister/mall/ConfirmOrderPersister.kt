/*
 * Submits an exchange order for one item, adding contact and delivery fields from mAddressBean
 * only for item type 11, and passes a non-null reply to mallExchangeSucc; failures only show the
 * returned message.
 */
package com.renralix.advertisie.persister.mall

import com.renralix.advertisie.activity.mall.ConfirmOrderActivity
import com.renralix.advertisie.bean.bean.MallExchangeBean
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.mall.MallExchangeIteractor
import com.renralix.advertisie.util.T

interface ConfirmOrderPersister {
    fun mallExchange(activity: ConfirmOrderActivity, itemId: String): Unit = with(activity) {
        paramMap.clear()
        paramMap.put("itemId", itemId)
        // 类型 11 需要收货地址
        if ("11" == mMallInfoItem?.item?.itemType) {
            // A missing bean or field sends an empty string rather than dropping the key.
            val name = mAddressBean?.name ?: ""
            paramMap.put("userName", name)
            val phone = mAddressBean?.phone ?: ""
            paramMap.put("mobile", phone)
            // Parts are joined with no separator and end with one space, so province A, city B,
            // county C and address D give "ABCD ".
            val address = StringBuilder().append(mAddressBean?.province).append(mAddressBean?.city)
                    .append(mAddressBean?.county).append(mAddressBean?.address).append(' ').toString()
            paramMap.put("address", address)
        }
        MallExchangeIteractor().conn(mContext, paramMap, object : NetAction<MallExchangeBean> {
            override fun succ(data: MallExchangeBean?) {
                if (data != null) {
                    mallExchangeSucc(data)
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }
}
