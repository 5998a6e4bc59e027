/*
 * Fetches one page of the coin mall product list for a CoinMallActivity, using the activity's own
 * paramMap and context, and hands a non-null result back to the activity's mallInfoSucc; a failure
 * only shows the server message.
 */
package com.renralix.advertisie.persister

import com.renralix.advertisie.activity.mall.CoinMallActivity
import com.renralix.advertisie.bean.bean.MallInfoBean
import com.renralix.advertisie.bean.bean.MallInfoItem
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.mall.MallInfoIteractor
import com.renralix.advertisie.util.T

/**
 * @className： CoinMallPersister
 * @desc：    金币商城Acy持久化类
 */
interface CoinMallPersister {
    /**
     * 获取商品列表信息
     */
    fun mallInfo(activity: CoinMallActivity): Unit = with(activity) {
        paramMap.clear()
        // If mMallPager is null, Kotlin's nullable toString sends the text "null" as pageNo.
        paramMap["pageNo"] = mMallPager?.page.toString()
        MallInfoIteractor().conn(mContext, paramMap, object : NetAction<MallInfoBean<MallInfoItem>> {
            override fun succ(data: MallInfoBean<MallInfoItem>?) {
                data?.let { mallInfoSucc(it) }
            }
            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }
}
