package com.renralix.advertisie.shell

import android.content.Intent
import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.AppTestSupport.findText
import com.renralix.advertisie.activity.MainActivity
import com.renralix.advertisie.activity.SplashActivity
import com.renralix.advertisie.bean.bean.HomeInitBean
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

    private fun assertNull(v: Any?) = assertEquals(null, v)
}
