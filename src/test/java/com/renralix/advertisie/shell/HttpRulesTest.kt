/*
 * Robolectric tests of how HttpManage hands a platform reply on and how a refused login is
 * handled. homeInit builds a Retrofit service over whatever OkHttpClient it is given, so
 * interceptors can reroute or break each request; the callback stores either the data or a (code,
 * message) pair, and the helper waits for either. The second test logs in with a stale token after
 * a first launch and checks the toast and that the stored token is kept.
 */
package com.renralix.advertisie.shell

import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.bean.bean.HomeInitBean
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.constants.api.service.GamePostService
import com.renralix.advertisie.http.HttpManage
import com.renralix.advertisie.http.ServiceCode
import com.renralix.advertisie.http.util.OkHttpUtil
import com.renralix.advertisie.http.util.RetroUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.manager.login.UserLoginManager
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class HttpRulesTest {
    /** What HttpManage handed on: the data, or the failure's code and text. */
    private fun homeInit(client: OkHttpClient): Any? {
        var got: Any? = null
        // The base URL only has to be well formed; the client and its interceptors decide where
        // each request goes.
        val service = Retrofit.Builder().baseUrl("https://api.example/").addConverterFactory(GsonConverterFactory.create())
            .client(client).build().create(GamePostService::class.java)
        HttpManage.getPlat(ShellFlow.app, service.homeInitService(RetroUtil.generateRequestBody(HashMap<String, String>())),
            object : HttpManage.HttpResponseDataHandler<HomeInitBean> {
                override fun processData(data: HomeInitBean?) { got = data }
                override fun failture(code: Int, msg: String) { got = code to msg }
            })
        // got stays null until one of the two callbacks runs, so this waits for HttpManage's
        // answer.
        AppTestSupport.waitUntil { got != null }
        return got
    }

    @Test
    fun platAnswersGoToTheDataOrTheFailureWithItsCode() {
        // Reading the server first makes sure it is running before any request.
        AppTestSupport.server
        val app = OkHttpUtil.getCommClient()!!
        assertEquals("3", (homeInit(app) as HomeInitBean).landMode)
        val netError = ShellFlow.app.getString(com.renralix.advertisie.R.string.net_error)
        // An HTTP error status, and a failure with no message of its own.
        val missing = app.newBuilder().addInterceptor { it.proceed(it.request().newBuilder().url(AppTestSupport.server.url + "/plat/v1/none").build()) }.build()
        assertEquals(404 to netError, homeInit(missing))
        // A client whose interceptor always throws IOException never reaches a server; HttpManage
        // reports SERVICE_Fail with the generic network-error text.
        assertEquals(ServiceCode.LOCAL.SERVICE_Fail to netError, homeInit(OkHttpClient.Builder().addInterceptor { throw IOException() }.build()))
    }

    @Test
    fun aRefusedLoginKeepsTheSessionAndSaysWhy() {
        val main = ShellFlow.firstLaunch()
        val token = SpUtils.getParam(SpConstant.PLAT_TOKEN, "")
        // A visitor id with the token "stale" is refused by the server.
        UserLoginManager.INSTANCE.platLogin(main, SpUtils.getParam(SpConstant.VISTOR_USER_ID, "") as String, "stale")
        AppTestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "登录已失效，请重新登录" }
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast())
        // The refused login must leave the stored platform token as it was.
        assertEquals(token, SpUtils.getParam(SpConstant.PLAT_TOKEN, ""))
    }
}
