/*
 * Keeps one Retrofit bound to the shared OkHttp client, plus three service proxies created from it
 * on demand, and turns parameter maps into JSON request bodies. getInstance builds Retrofit under
 * a lock with a Gson converter and a callback executor that posts each result to the Android main
 * looper. The service getters cache their proxies without locking.
 */
package com.renralix.advertisie.http.util

import com.renralix.advertisie.constants.api.service.BambooPostService
import com.renralix.advertisie.constants.api.service.GamePostService
import com.renralix.advertisie.constants.api.service.ThreePartyService
import android.os.Handler
import android.os.Looper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetroUtil {
    private var retrofit: Retrofit? = null
    private var platPostService: GamePostService? = null
    private var bambooService: BambooPostService? = null
    private var threePartyService : ThreePartyService?= null

    /**
     * Copies the map first, then serializes it; a null map gives the body {}.
     */
    fun <M : HashMap<String, String>> generateRequestBody(paramMap: M?): RequestBody {
        val jsonStr: String =  GsonUtil.gson.toJson(fillPublicParam(paramMap)).toString()
        return RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), jsonStr)
    }

    fun getInstance(): Retrofit? {
        if (retrofit == null) {
            synchronized(RetroUtil::class.java) {
                if (retrofit == null) {
                    // Relative service paths resolve against this base URL, and its host ends in
                    // .example, so OkHttpUtil may redirect these calls.
                    retrofit = Retrofit.Builder()
                        .baseUrl("https://api.example/")
                        .addConverterFactory(GsonConverterFactory.create())
                        // Retrofit answers on the main thread by itself only on a Dalvik VM; the callers touch views.
                        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                        .client(OkHttpUtil.getCommClient()).build()

                }
            }
        }
        return retrofit
    }

    fun getThreePartyService() : ThreePartyService? {
        if (threePartyService == null) {
            // Stays null and is retried on the next call if no Retrofit instance is returned.
            threePartyService = getInstance()?.create(ThreePartyService::class.java)
        }
        return threePartyService
    }


    fun getBambooService() : BambooPostService? {
        if (bambooService == null) {
            bambooService = getInstance()?.create(BambooPostService::class.java)
        }
        return bambooService
    }

    fun getPlatPostService() : GamePostService? {
        if (platPostService == null) {
            platPostService = getInstance()?.create(GamePostService::class.java)
        }
        return platPostService
    }

    /**
     * 添加公共参数
     */
    fun fillPublicParam(paramMap: HashMap<String, String>?): HashMap<String, String> {
        // Always returns a new map, so later changes to it never reach the caller's map; null
        // input yields an empty map.
        val resultMap = HashMap<String, String>()
        if (paramMap != null) {
            resultMap.putAll(paramMap)
        }
        return resultMap
    }
}
