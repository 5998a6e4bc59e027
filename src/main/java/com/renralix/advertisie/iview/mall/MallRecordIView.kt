/*
 * Callback a mall record screen implements to receive the loaded order list.
 */
package com.renralix.advertisie.iview.mall

import com.renralix.advertisie.bean.bean.ListBean
import com.renralix.advertisie.bean.bean.MallOrderItem

interface MallRecordIView {

    /**
     * 刷新数据
     */
    fun mallOrderSucc(data: ListBean<MallOrderItem>)
}
