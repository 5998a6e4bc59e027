/*
 * Drives the avatar mall's three requests, loading the item info, buying an item and using an
 * item, each built from the activity's shared paramMap and sent with mContext. A non-null reply
 * goes to the matching success callback that implementers supply, while any failure only shows the
 * returned message. Buy and use report success with the itemId that was sent, not with the reply.
 */
package com.renralix.advertisie.persister.mall

import com.renralix.advertisie.activity.mall.AvatarMallActivity
import com.renralix.advertisie.bean.bean.MallImageInfoBean
import com.renralix.advertisie.bean.bean.MallInfoItem
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.mall.MallImageBuyIteractor
import com.renralix.advertisie.iteractor.plat.mall.MallImageInfoIteractor
import com.renralix.advertisie.iteractor.plat.mall.MallImageUseIteractor
import com.renralix.advertisie.util.T

interface AvatarMallPersister {
    fun mallImageInfo(activity: AvatarMallActivity): Unit = with(activity) {
        // The info request sends no parameters, so clearing alone leaves the map empty.
        paramMap.clear()
        MallImageInfoIteractor().conn(mContext, paramMap, object : NetAction<MallImageInfoBean> {
            override fun succ(data: MallImageInfoBean?) {
                if (data != null) {
                    mallImageInfoSucc(data)
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    fun mallBuy(activity: AvatarMallActivity, itemId: String?): Unit = with(activity) {
        paramMap.clear()
        paramMap.put("itemId", "$itemId")
        MallImageBuyIteractor().conn(mContext, paramMap, object : NetAction<MallInfoItem> {
            override fun succ(data: MallInfoItem?) {
                if (data != null) {
                    // The returned MallInfoItem is only checked for null; the callback gets the
                    // item id string.
                    mallBuySucc("$itemId")
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    fun mallUse(activity: AvatarMallActivity, itemId: String?): Unit = with(activity) {
        // Clearing is needed because buy and use fill the same paramMap on the activity.
        paramMap.clear()
        paramMap.put("itemId", "$itemId")
        MallImageUseIteractor().conn(mContext, paramMap, object : NetAction<MallInfoItem> {
            override fun succ(data: MallInfoItem?) {
                if (data != null) {
                    mallUseSucc("$itemId")
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    fun mallImageInfoSucc(data: MallImageInfoBean)

    fun mallBuySucc(data: String)

    fun mallUseSucc(data: String)
}
