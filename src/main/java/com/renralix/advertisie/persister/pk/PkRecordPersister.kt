/*
 * Fetches one page of PK records after the given cursor and forwards it to reportListSucc, tagged
 * with the cursor it answers; a null page is logged and a failed call shows the server message.
 */
package com.renralix.advertisie.persister.pk

import com.renralix.advertisie.activity.pk.PkRecordActivity
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.jbean.pk.PkRandBean
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.pk.PkReportListIteractor
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.T

interface PkRecordPersister {

    fun reportList(activity: PkRecordActivity, lastIdx:String): Unit = with(activity)
    {
        // The map is shared with the activity, so clearing drops parameters from earlier requests
        // before lastIdx is added.
        paramMap.clear()
        paramMap.put("lastIdx", lastIdx)
        PkReportListIteractor().conn(mContext,paramMap,object: NetAction<ListNewBean<PkRandBean>> {
            override fun succ( data: ListNewBean<PkRandBean>?) {
                if(data!=null)
                {
                    // Lets the receiver tell which cursor this page continues from.
                    data.preLastIdx = lastIdx
                    reportListSucc(data)
                }
                else
                {
                    ErrLoggerUtil.showErrLogger(mContext,"PkRevengeListIteractor 数据异常")
                }

            }

            override fun fail(code: Int, message: String) {

                T.showMessage(message)
            }
        })
    }

}
