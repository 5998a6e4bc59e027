package com.renralix.advertisie.shell

import android.content.Intent
import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.AppTestSupport.findText
import com.renralix.advertisie.activity.MainActivity
import com.renralix.advertisie.activity.SplashActivity
import com.renralix.advertisie.bean.bean.HomeInitBean
import com.renralix.advertisie.joint.adsdk.AdSdkManager
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.util.MyCrashHandler
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.manager.YoungModeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val store get() = AppTestSupport.server.store

    @Test
    fun firstLaunchAgreesLogsInAVisitorAndShowsTheHomeGames() {
        val main = ShellFlow.firstLaunch()
        assertEquals("1", SpUtils.getParam(SpUtils.FILE_NAME_APP, main, SpConstant.FIRST_OPEN_APP, "0"))
        assertEquals("3", (main.intent.getSerializableExtra("homeInit") as HomeInitBean).landMode)
        // The SDK's visitor account got its platform user.
        val visitor = SpUtils.getParam(SpConstant.VISTOR_USER_ID, "") as String
        assertTrue(store.accounts.containsKey(visitor))
        assertEquals(visitor, store.users[SpUtils.getParam(SpConstant.PLAT_UID, "")]!!.chanUserId)
        assertTrue(ShellFlow.waitFor { findText("超级猩球") != null })
    }

    @Test
    fun disagreeingEndsTheApp() {
        val users = store.users.size
        val splash = ShellFlow.splash()
        findText("退出应用")!!.performClick()
        assertTrue(splash.isFinishing)
        assertEquals("0", SpUtils.getParam(SpUtils.FILE_NAME_APP, splash, SpConstant.FIRST_OPEN_APP, "0"))
        ShellFlow.pass(3000)
        assertEquals(users, store.users.size)
        assertEquals(null, ShellFlow.started(MainActivity::class.java, 500))
    }

    @Test
    fun laterLaunchTriesTheSplashAdThenMovesOn() {
        ShellFlow.firstLaunch()
        val adEvents = store.events.count { it.contains("zz_ys_splash_ads") }
        assertTrue(ShellFlow.waitFor { AdSdkManager.INSTANCE.getAdList() != null }) // the main screen's ad set-up
        // Opened again, in a new process: the ad manager holds no list until the splash hands it the one it fetched.
        AdSdkManager::class.java.getDeclaredField("mAdListBean").apply { isAccessible = true }.set(AdSdkManager.INSTANCE, null)
        ShellFlow.open(SplashActivity::class.java, Intent(ShellFlow.app, SplashActivity::class.java))
        assertNull(findText("提交"))
        assertNotNull(ShellFlow.started(MainActivity::class.java))
        // The splash ad loader got the list (its stand-in has no fill, and the splash moves on).
        assertTrue(ShellFlow.waitFor { store.events.count { it.contains("zz_ys_splash_ads") } > adEvents })
        // The young-mode limit came from the server (18 years back).
        assertTrue(YoungModeManager.INSTANCE.checkIsAdult("20000101"))
        assertFalse(YoungModeManager.INSTANCE.checkIsAdult("20300101"))
        // The app's crash handler is installed: crashes reach it through the handlers the SDKs put in front, which hand them on.
        val chain = generateSequence(Thread.getDefaultUncaughtExceptionHandler()) { h ->
            h.javaClass.declaredFields.filter { Thread.UncaughtExceptionHandler::class.java.isAssignableFrom(it.type) }
                .firstNotNullOfOrNull { f -> f.isAccessible = true; (f.get(h) as Thread.UncaughtExceptionHandler?)?.takeIf { it !== h } }
        }
        assertTrue(chain.take(6).toList().map { it.javaClass.name }.toString(), chain.take(6).any { it is MyCrashHandler })
    }

    private fun assertNull(v: Any?) = assertEquals(null, v)
}
