/*
 * Callback a coin mall screen implements to receive the loaded mall information.
 */
package com.renralix.advertisie.iview.mall

import com.renralix.advertisie.bean.bean.MallInfoBean
import com.renralix.advertisie.bean.bean.MallInfoItem

interface CoinMallIView {

    /**
     * 刷新数据
     */
    fun mallInfoSucc(data: MallInfoBean<MallInfoItem>)
}
