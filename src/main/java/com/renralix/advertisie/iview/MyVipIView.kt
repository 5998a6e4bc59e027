/*
 * Callback that delivers a page of VIP log entries to the view.
 */
package com.renralix.advertisie.iview

import com.renralix.advertisie.bean.bean.ListBean
import com.renralix.advertisie.bean.bean.VipLogsItem

interface MyVipIView {
    fun vipLogsSucc(data: ListBean<VipLogsItem>)
}
