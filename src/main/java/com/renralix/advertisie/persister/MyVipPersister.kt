/*
 * Requests one page of VIP logs for MyVipActivity, using the caller's pageNum, and gives a
 * non-null result to vipLogsSucc.
 */
package com.renralix.advertisie.persister

import com.renralix.advertisie.activity.mine.MyVipActivity
import com.renralix.advertisie.bean.bean.ListBean
import com.renralix.advertisie.bean.bean.VipLogsItem
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.vip.VipLogsIteractor
import com.renralix.advertisie.util.T

/**
 * @className： MyVipPersister
 */
interface MyVipPersister {
    /**
     * 获取vip日志
     */
    fun vipLogs(activity: MyVipActivity, pageNum:String?): Unit = with(activity) {
        // A null pageNum returns at once: paramMap is left untouched and no request or callback
        // follows.
        pageNum?:return
        paramMap.clear()
        paramMap["pageNo"]=pageNum
        VipLogsIteractor().conn(mContext,paramMap, object : NetAction<ListBean<VipLogsItem>> {
            override fun succ(data: ListBean<VipLogsItem>?) {
                data?.let { vipLogsSucc(it) }
            }

            override fun fail(code: Int, message: String) {
                // Failures only show the server message.
                T.showMessage(message)
            }
        })
    }
}
