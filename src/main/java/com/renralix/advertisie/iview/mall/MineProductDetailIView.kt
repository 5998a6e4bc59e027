/*
 * Callback a product detail screen implements to receive one loaded item.
 */
package com.renralix.advertisie.iview.mall

import com.renralix.advertisie.bean.bean.MallItemBean

interface MineProductDetailIView {

    /**
     * 请求个人中心的商品信息
     */
    fun mineItemSucc(data: MallItemBean)
}
