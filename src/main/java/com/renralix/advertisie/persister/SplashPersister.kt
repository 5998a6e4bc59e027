/*
 * Loads the splash screen's ad list and its startup data. Each method runs in the scope of the
 * passed SplashActivity through `with`, so `paramMap`, `mContext` and the result handlers all
 * belong to that activity. Every call clears the activity's shared `paramMap` before filling it,
 * so parameters from an earlier request are not carried over.
 */
package com.renralix.advertisie.persister

import com.renralix.advertisie.activity.SplashActivity
import com.renralix.advertisie.bean.bean.AdListBean
import com.renralix.advertisie.bean.bean.HomeInitBean
import com.renralix.advertisie.http.util.GsonUtil
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.ad.AdListIteractor
import com.renralix.advertisie.iteractor.plat.home.HomeInitIteractor
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.ZZL

interface SplashPersister {
    /**
     * Sends only the fixed `appId`. On success it logs the result as JSON and passes the
     * possibly-null result to `adListSucc`. On failure it calls `adListFail` before showing the
     * message.
     */
    fun getAdList(activity: SplashActivity): Unit = with(activity) {
        paramMap.clear()
        paramMap["appId"] = "1023"
        AdListIteractor().conn(mContext, paramMap, object : NetAction<AdListBean> {
            override fun succ(data: AdListBean?) {
                ZZL.d("AdListIteractor===data:${GsonUtil.gson.toJson(data)}")
                adListSucc(data)
            }

            override fun fail(code: Int, message: String) {
                adListFail(code, message)
                T.showMessage(message)
            }
        })
    }

    /**
     * Sends an empty parameter map. A null result goes to the error logger instead of
     * `homeInitSucc`, because that handler takes a non-null bean. A failure only shows the
     * message, with no activity callback.
     */
    fun homeInit(activity: SplashActivity): Unit = with(activity) {
        paramMap.clear()
        HomeInitIteractor().conn(mContext, paramMap, object : NetAction<HomeInitBean> {
            override fun succ(data: HomeInitBean?) {
                if (data != null) {
                    homeInitSucc(data)
                } else {
                    ErrLoggerUtil.showErrLogger(mContext, "homeInit:数据异常")
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

}
