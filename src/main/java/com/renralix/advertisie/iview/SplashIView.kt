/*
 * Callbacks for the splash screen: ad list success or failure with a code and message, plus home
 * initialisation data.
 */
package com.renralix.advertisie.iview

import com.renralix.advertisie.bean.bean.AdListBean
import com.renralix.advertisie.bean.bean.HomeInitBean

interface SplashIView {

    fun adListFail(code: Int, message: String)
    /**
     * 广告列表
     */
    fun adListSucc(data: AdListBean?)

    /**
     * 首页初始化
     */
    fun homeInitSucc(data: HomeInitBean)

}
