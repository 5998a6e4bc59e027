/*
 * Fetches one mall item's details for MallProductDetailActivity, keyed by the activity's mItemId,
 * and hands a non-null result to mineItemSucc.
 */
package com.renralix.advertisie.persister

import com.renralix.advertisie.activity.mall.MallProductDetailActivity
import com.renralix.advertisie.bean.bean.MallItemBean
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.mall.MallItemIteractor
import com.renralix.advertisie.util.T

/**
 * @className： MineProductDetailPersister
 */
interface MineProductDetailPersister {
    /**
     * 获取mineItem
     */
    fun mineItem(activity: MallProductDetailActivity): Unit = with(activity) {
        paramMap.clear()
        // A null mItemId leaves itemId out, yet the request is still sent with an empty map.
        mItemId?.let { paramMap.put("itemId",it) }
        MallItemIteractor().conn(mContext, paramMap, object : NetAction<MallItemBean> {
            override fun succ(data: MallItemBean?) {
                // A null reply is dropped without a message.
                data?.let { mineItemSucc(it) }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }
}
