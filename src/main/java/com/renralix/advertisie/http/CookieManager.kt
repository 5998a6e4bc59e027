/*
 * Provides one shared instance, created on first access under a lock, with two status update calls
 * taking a nullable id.
 */
package com.renralix.advertisie.http

class CookieManager {

    /**
     * 更新App状态
     */
    fun updateAppStatus(rid:String?){

    }

    fun updateRenralixStatus(rid:String?){

    }


    companion object{
        val INSTANCE : CookieManager by lazy(mode= LazyThreadSafetyMode.SYNCHRONIZED){
            CookieManager()
        }
    }
}
