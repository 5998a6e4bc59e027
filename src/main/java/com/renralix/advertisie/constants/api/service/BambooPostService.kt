/*
 * Declares six Retrofit POST endpoints that each send a caller-built RequestBody and return an
 * unexecuted Call whose payload is wrapped in BambooCommon. Every URL is absolute, so the Retrofit
 * base URL is ignored; five target one host and adsMatchService targets a second. Four calls type
 * their payload as Any, which leaves callers only the wrapper to inspect.
 */
package com.renralix.advertisie.constants.api.service

import com.renralix.advertisie.bean.bean.LoginVisitorBean
import com.renralix.advertisie.bean.bean.VisitorMobileBean
import com.renralix.advertisie.http.model.BambooCommon

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface BambooPostService {

    @POST("https://sdk.adplatform.example/login/visitor")
    fun loginVisitorService(@Body body: RequestBody): Call<BambooCommon<LoginVisitorBean>>

    @POST("https://sdk.adplatform.example/login/visitorMobile")
    fun visitorMobileService(@Body body: RequestBody): Call<BambooCommon<VisitorMobileBean>>

    @POST("https://sdk.adplatform.example/code/send")
    fun sendCodeService(@Body body: RequestBody): Call<BambooCommon<Any>>  //验证码发送

    @POST("https://sdk.adplatform.example/login/check")
    fun loginCheckService(@Body body: RequestBody): Call<BambooCommon<Any>>  //登录验证接口

    @POST("https://ad.adplatform.example/analytics/match")
    fun adsMatchService(@Body body: RequestBody): Call<BambooCommon<Any>>  //广告匹配接口

    @POST("https://sdk.adplatform.example/user/realauth")
    fun realAuthService(@Body body: RequestBody): Call<BambooCommon<Any>>  //实名认证接口
}
