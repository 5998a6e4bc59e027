/*
 * Keeps one shared holder of the default MMKV store, which is opened only when first read.
 */
package com.renralix.advertisie.util.manager

import android.content.Context
import com.tencent.mmkv.MMKV

class MmkvManager {

    companion object {
        public val INSTANCE : MmkvManager by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
            MmkvManager()
        }
    }

    private val defau : MMKV by lazy { MMKV.defaultMMKV() }

    fun initialize(context: Context) {
    }


}
