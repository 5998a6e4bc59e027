/*
 * Provides a lazily created singleton whose init passes the app id from QQUnionConstants to
 * GDTAdSdk.
 */
package com.renralix.advertisie.joint.union

import android.content.Context
import com.qq.e.comm.managers.GDTAdSdk

class QQUnionManager {


    fun init(appContext: Context) {
        GDTAdSdk.init(appContext,  QQUnionConstants.APP_ID)
    }

    /**
     * 初始化默认开屏
     */
    fun initSpalshAdVertical() {
    }
    companion object {
        /**
         * Built on first access, and SYNCHRONIZED lets only one thread create it.
         */
        val INSTANCE: QQUnionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            QQUnionManager()
        }
    }

}
