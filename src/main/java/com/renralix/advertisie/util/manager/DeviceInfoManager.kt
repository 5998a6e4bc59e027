/*
 * Holds device identifiers; init asks the OAID library for the OAID and stores it when the
 * callback reports success.
 */
package com.renralix.advertisie.util.manager

import android.content.Context
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.IGetter
import com.renralix.advertisie.util.ZZL
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class DeviceInfoManager {

    companion object {
        val INSTANCE: DeviceInfoManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DeviceInfoManager()
        }
    }

    private fun initConfig(context: Context) {}

    fun init(context: Context) {
        initConfig(context)
        initOaid(context)
    }

    fun initOaid(context: Context) {
        // The result arrives through the callback, so mOaid stays null until then and is left
        // unchanged on error.
        DeviceID.getOAID(context, object :IGetter{
            override fun onOAIDGetComplete(result: String) {
                mOaid = result
                ZZL.d("oaid:${result}")
            }

            override fun onOAIDGetError(error: Exception) {
                ZZL.d("error:${error.message}")
            }
        })
    }

    /**
     * Not assigned anywhere in this class.
     */
    var imei: String? = null
    var mOaid: String? = null
}
