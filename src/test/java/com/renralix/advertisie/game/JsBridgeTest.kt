package com.renralix.advertisie.game

import android.content.Context
import android.os.Vibrator
import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.AppTestSupport.findText
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.AdListItem
import com.renralix.advertisie.dialog.WebviewFloatDialog
import com.renralix.advertisie.game.GameTestSupport.settle
import com.renralix.advertisie.joint.adsdk.AdSdkCode
import com.renralix.advertisie.joint.adsdk.AdSdkManager
import com.renralix.advertisie.webapp.WebAppActivity
import com.renralix.advertisie.webapp.common.BambooJsAdsInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * What a game page asks of the app through `BambooAds.callHandler(method, params, callbackId)`. Robolectric's
 * WebView runs no page script, so each call is made on the bridge object the page sees, from a worker thread as the
 * WebView's bridge thread does, and the answer is read from the `javascript:` URL the app loads back into the page.
 */
@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {
    @After
    fun close() = GameTestSupport.closeAll()

    private lateinit var web: WebAppActivity

    private fun call(method: String, params: String, id: String): String {
        val sys = web.gameWebView()!!.system()
        val bridge = shadowOf(sys).getJavascriptInterface("BambooAds") as BambooJsAdsInterface
        Thread { bridge.callHandler(method, params, id) }.start()
        check(settle { shadowOf(sys).lastLoadedUrl.orEmpty().endsWith("'$id')") }) { "no answer to $method" }
        return shadowOf(sys).lastLoadedUrl
    }

    @Test
    fun pageCallsReachTheAppAndAreAnswered() {
        val main = GameTestSupport.startApp()
        web = GameTestSupport.playLoaded(main, "超级猩球")
        val sys = web.gameWebView()!!.system()
        // After each page load the bridge script is injected.
        shadowOf(sys).webViewClient.onPageFinished(sys, GameTestSupport.gameUrl("9"))
        assertTrue(shadowOf(sys).lastLoadedUrl.startsWith("javascript:(function () {"))
        assertTrue(shadowOf(sys).lastLoadedUrl.contains("window.callHandlerBackFromNative = function"))

        assertEquals("javascript:callHandlerBackFromNative('200','成功','appEnvIsDebug','{\"isDebug\":\"0\"}','c1')",
            call("appEnvIsDebug", "{}", "c1"))
        assertTrue(call("vibrateLevel", "{\"vTime\":\"200\"}", "c2").startsWith("javascript:callHandlerBackFromNative('200'"))
        val vibrator = GameTestSupport.app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        assertEquals(200L, shadowOf(vibrator).milliseconds)
        // Ads: the stand-ins have no fill, and the page is told so.
        assertTrue(call("playBannerAds", "{}", "c3").startsWith("javascript:callHandlerBackFromNative('100001'"))
        // A slot set up for the other ad union (YLH) loads that union's banner, whose stand-in has no fill.
        val ylh = AdListItem("1023", 1006, "9", "", AdSdkCode.Uion.YLH, "1", "9010001", "9", "")
        AdSdkManager.INSTANCE.getAdList()!!.list!!.add(ylh)
        try { assertTrue(call("playBannerAds", "{}", "c3b").contains("'onNoAd'")) } finally { AdSdkManager.INSTANCE.getAdList()!!.list!!.remove(ylh) }
        val banner = web.findViewById<android.view.View>(R.id.flContainer)
        assertEquals("javascript:callHandlerBackFromNative('200','成功','clearBannerAds','{}','c4')", call("clearBannerAds", "{}", "c4"))
        assertNull(banner!!.parent)
        // The reward ad: the app's own reward video plays (first in the ad list); once it has run, closing it rewards.
        val bridge = shadowOf(sys).getJavascriptInterface("BambooAds") as BambooJsAdsInterface
        Thread { bridge.callHandler("playRewardAds", "{}", "c5") }.start()
        assertTrue(settle(60) { GameTestSupport.find(R.id.zzflClose) != null })
        GameTestSupport.find(R.id.ivClose)!!.performClick()
        assertTrue(settle { shadowOf(sys).lastLoadedUrl == "javascript:callHandlerBackFromNative('200','成功','playRewardAds','{}','c5')" })
        // The score goes to the server through PkManager.
        assertTrue(call("gamePkScore", "{\"score\":\"150\"}", "c6").startsWith("javascript:callHandlerBackFromNative('200'"))
        assertTrue(settle { GameTestSupport.user().best["9"] == 150 })
    }

    @Test
    fun floatBallSharesTheGameRecord() {
        val main = GameTestSupport.startApp()
        // A game played and closed before: its page no longer takes the float's events (a closed page can't show the dialog).
        GameTestSupport.close(GameTestSupport.playLoaded(main, "超级猩球"))
        web = GameTestSupport.playLoaded(main, "超级猩球", realNamed = true)
        val listeners = WebviewFloatDialog::class.java.getDeclaredMethod("getListenerContainer").apply { isAccessible = true }
        assertEquals(listOf(web), listeners.invoke(WebviewFloatDialog.INSTANCE))
        call("gamePkScore", "{\"score\":\"150\"}", "s1")
        assertTrue(settle { GameTestSupport.user().best["9"] == 150 })
        // The float docks after 3 s to the ball alone; a tap on the ball opens its panel.
        val float = { id: Int -> walk(WebviewFloatDialog.INSTANCE.mBinding.root) { it.id == id } }
        GameTestSupport.advance(4)
        assertNull(float(R.id.ivShare))
        float(R.id.ivLogo)!!.performClick()
        float(R.id.ivShare)!!.performClick()
        assertTrue(settle { findText("超级猩球中击败了0%的玩家") != null && findText("150") != null })
        GameTestSupport.press("分享")
        GameTestSupport.press("微信")
        assertTrue(settle { ShadowLog.getLogsForTag("ShareSDK").any { it.msg.contains("title=我在《超级猩球》中得到了150分") } })
        // The record dialog closed, the panel's close leaves the game.
        GameTestSupport.find(R.id.ivClose)!!.performClick()
        AppTestSupport.waitUntil(800) { false } // the ball takes one tap per 700 ms
        float(R.id.ivLogo)!!.performClick()
        float(R.id.ivClose)!!.performClick()
        assertTrue(web.isFinishing)
    }
}
