/*
 * Callback that receives the exchange response after an order confirmation.
 */
package com.renralix.advertisie.iview.mall

import com.renralix.advertisie.bean.bean.MallExchangeBean

interface ConfirmOrderIView {

    /**
     * 兑换请求的返回
     */
    fun mallExchangeSucc(data: MallExchangeBean)
}
