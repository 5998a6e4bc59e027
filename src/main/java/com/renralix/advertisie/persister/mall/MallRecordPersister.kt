/*
 * Loads one page of mall orders and passes a non-null reply to mallOrderSucc; failures only show
 * the returned message.
 */
package com.renralix.advertisie.persister.mall

import com.renralix.advertisie.activity.mall.MallRecordActivity
import com.renralix.advertisie.bean.bean.ListBean
import com.renralix.advertisie.bean.bean.MallOrderItem
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.mall.MallOrdersIteractor
import com.renralix.advertisie.util.T

interface MallRecordPersister {
    fun mallOrder(activity: MallRecordActivity, itemId: String?): Unit = with(activity) {
        // A null argument sends nothing and leaves paramMap untouched.
        if (itemId == null) {
            return
        }
        paramMap.clear()
        // The itemId argument is what goes out as pageNo.
        paramMap.put("pageNo", itemId)
        MallOrdersIteractor().conn(mContext, paramMap, object : NetAction<ListBean<MallOrderItem>> {
            override fun succ(data: ListBean<MallOrderItem>?) {
                if (data != null) {
                    mallOrderSucc(data)
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }
}
