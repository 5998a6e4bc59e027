package com.renralix.advertisie.shell

import android.content.Intent
import android.view.View
import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.AppTestSupport.findText
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.MainActivity
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    private val today get() = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.DATE_FORMAT_DATE)

    @Test
    fun entrySignsInGuidesShowsTheAdAndReportAndUpdatesTheApp() {
        val main = ShellFlow.firstLaunch()
        val user = AppTestSupport.server.store.users[SpUtils.getParam(SpConstant.PLAT_UID, "")]!!
        // The day's sign-in (its popup closes itself after two seconds).
        assertTrue(ShellFlow.waitFor { user.signDates.contains(LocalDate.now().toString()) })
        assertEquals(AppTestSupport.server.store.signPrizeToday(), user.coin)
        assertEquals(today, SpUtils.getParam(SpConstant.LAST_SIGN_TIME, ""))
        // The bottom bar switches the four tabs.
        for ((id, page) in listOf(R.id.rlRank to 1, R.id.rlCommunity to 2, R.id.rlMine to 3, R.id.rlMain to 0)) {
            main.findViewById<View>(id).performClick()
            assertEquals(page, main.mBinding.vp2.currentItem)
        }
        // The guide's first step; skipping it lets the queued ad popup (homeAdvList) show.
        assertTrue(ShellFlow.waitFor { findText("跳过") != null })
        findText("跳过")!!.performClick()
        assertEquals("2", SpUtils.getParam(SpUtils.FILE_NAME_APP, main, "newUserGuide", ""))
        assertTrue(ShellFlow.waitFor { AppTestSupport.windowRoots().any { it.findViewById<View>(R.id.ivPic) != null } })
        // The daily report shows the server's hot posts.
        main.findViewById<View>(R.id.zztvReport).performClick()
        assertTrue(ShellFlow.waitFor { findText("熊猫射击的横屏体验很棒") != null && findText("热门动态") != null })
        // The update offer, titled as such, downloads the new APK and hands it to the installer.
        assertTrue(findText("发现新版本") != null)
        findText("立即更新")!!.performClick()
        var installer: Intent? = null
        ShellFlow.waitFor(20000) {
            generateSequence { shadowOf(ShellFlow.app).nextStartedActivity }.forEach { if (it.action == Intent.ACTION_VIEW) installer = it }
            installer != null
        }
        assertEquals("application/vnd.android.package-archive", installer?.type)
    }

    @Test
    fun anOldUnregisterLetsTheAppGoOnAndARecentOneAsksFirst() {
        val main = ShellFlow.firstLaunch()
        assertTrue(ShellFlow.waitFor { SpUtils.getParam(SpConstant.LAST_SIGN_TIME, "") == today })
        val key = SpConstant.LAST_UN_REGISTER_TIME_PREFIX + SpUtils.getParam(SpConstant.PLAT_UID, "")
        fun reopen(unregisteredAt: Long) {
            SpUtils.setParam(SpUtils.FILE_NAME_APP, main, key, unregisteredAt.toString())
            SpUtils.setParam(SpConstant.LAST_SIGN_TIME, "")
            ShellFlow.open(MainActivity::class.java, main.intent)
        }
        // Asked 40 days ago: that is over, and the app goes on. Signed in already today, the server answers 300002,
        // which keeps the day as signed.
        reopen(System.currentTimeMillis() - 40 * 86400000L)
        assertTrue(ShellFlow.waitFor { SpUtils.getParam(SpConstant.LAST_SIGN_TIME, "") == today })
        assertEquals(null, findText("放弃注销"))
        // Asked today: the app asks first, and goes on once the user gives the unregister up.
        reopen(System.currentTimeMillis())
        assertTrue(ShellFlow.waitFor { findText("放弃注销") != null })
        assertEquals("", SpUtils.getParam(SpConstant.LAST_SIGN_TIME, ""))
        findText("放弃注销")!!.performClick()
        assertEquals("-1", SpUtils.getParam(SpUtils.FILE_NAME_APP, main, key, ""))
        assertTrue(ShellFlow.waitFor { SpUtils.getParam(SpConstant.LAST_SIGN_TIME, "") == today })
    }
}
