/*
 * Walks the settings screens reached from the Mine tab's gear button and checks each row's effect.
 * Effects are checked on the next screen, in the app's preferences, in started intents or in the
 * open window roots. settings() launches the app, opens Mine and presses the gear. A caller can
 * pass in its own Main intent, so it can later reopen Main with the same intent. Screens opened
 * with MineFlow.open or press are built fresh from their intents, which is how persisted choices
 * are checked.
 */
package com.renralix.advertisie.mine

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Switch
import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.StorageCleanActivity
import com.renralix.advertisie.activity.mine.AboutUsActivity
import com.renralix.advertisie.activity.mine.ApplyUnRegisterStep3Activity
import com.renralix.advertisie.activity.mine.SettingActivity
import com.renralix.advertisie.activity.mine.permission.PermissonManageActivity
import com.renralix.advertisie.activity.mine.permission.RecommendSettingActivity
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.mine.MineFlow.click
import com.renralix.advertisie.mine.MineFlow.press
import com.renralix.advertisie.mine.MineFlow.text
import com.renralix.advertisie.mine.MineFlow.until
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.TimeUtils
import com.renralix.advertisie.webapp.WebPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * When main is given, launch is not run again, so the first start's intent stays reusable by
     * the caller.
     */
    private fun settings(main: Intent = MineFlow.launch()): SettingActivity =
        press(MineFlow.mine(main).mBindingView.ivSetting) as SettingActivity

    /** Cache opens the storage-clean screen, the version row checks for an update, contact shows the QQ dialog. */
    @Test
    fun settingsCacheVersionContact() {
        val setting = settings()
        assertTrue(press(setting.findViewById<View>(R.id.sivCache)) is StorageCleanActivity)
        // Main's start has checked silently already; the version row checks again and shows the dialog each time.
        fun updateDialogs() = AppTestSupport.windowRoots().count { MineFlow.find(it, R.id.pbPercent) != null }
        // An update dialog is counted as any window root that holds pbPercent. One dialog is
        // already up from Main's start before the row is pressed.
        assertTrue(until { updateDialogs() == 1 })
        setting.findViewById<View>(R.id.sivVersion).performClick()
        // The row adds a second dialog rather than reusing the first, so the count goes from 1 to
        // 2.
        assertTrue(until { updateDialogs() == 2 })
        setting.findViewById<View>(R.id.sivContact).performClick()
        assertTrue(until { AppTestSupport.findText("联系客服QQ") != null })
    }

    /** Unregister steps 1-3 record the day; the next start of Main asks, and giving up clears it. */
    @Test
    fun unregisterStepsAndThirtyDayCheck() {
        // The intent is kept, so Main can be started again after the unregister request.
        val main = MineFlow.launch()
        val step1 = press(settings(main).findViewById<View>(R.id.sivUnRegister))
        step1.findViewById<View>(R.id.ctvAgree).performClick()
        val step2 = press(step1.findViewById<View>(R.id.zztvNext))
        val step3 = press(step2.findViewById<View>(R.id.zztvNext)) as ApplyUnRegisterStep3Activity
        step3.findViewById<View>(R.id.ctvAgree).performClick()
        step3.findViewById<View>(R.id.zztvConfirm).performClick()
        click("确认注销")
        // The record is keyed by prefix plus the platform uid, so each user has their own
        // unregister day.
        val key = SpConstant.LAST_UN_REGISTER_TIME_PREFIX + SpUtils.getParam(SpConstant.PLAT_UID, "")
        // The stored value is TimeUtils.getTimesMorning() written as text in the app file, and
        // "-1" is the default when the key is absent.
        assertEquals(TimeUtils.getTimesMorning().toString(), SpUtils.getParam(SpUtils.FILE_NAME_APP, app, key, "-1"))
        assertTrue(until { step3.isFinishing })

        // A new start of Main reads the stored day and asks about the pending unregister.
        MineFlow.open(main)
        click("放弃注销")
        // Giving up removes the key, so the read falls back to "-1".
        assertEquals("-1", SpUtils.getParam(SpUtils.FILE_NAME_APP, app, key, "-1"))
    }

    /** Permission rows open the app's system settings; the recommend switch keeps the user's choice. */
    @Test
    fun permissionPrivateAndRecommendSettings() {
        val private = press(settings().findViewById<View>(R.id.sivPermission))
        // The privacy screen has its own row with the same id, and that row opens the permission
        // list.
        val permissions = press(private.findViewById<View>(R.id.sivPermission)) as PermissonManageActivity
        assertTrue(AppTestSupport.texts(permissions).contains(app.getString(R.string.p_title_storage)))
        // The intent is read straight from the shadow instead of through press. press would build
        // the started activity from its component class, but this row leaves the app for system
        // settings.
        val system = shadowOf(app).run { clearNextStartedActivities(); click(app.getString(R.string.p_title_gps)); nextStartedActivity }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.action)
        assertEquals("package:" + app.packageName, system.dataString)

        val recommend = press(private.findViewById<View>(R.id.sivRecommend)) as RecommendSettingActivity
        val switch = recommend.findViewById<Switch>(R.id.switchRecommond)
        // With nothing stored, the switch starts on, which matches the default of true that
        // IS_RECOMMEND is read with.
        assertTrue(switch.isChecked)
        switch.performClick()
        assertEquals(false, SpUtils.getParam(SpConstant.IS_RECOMMEND, true))
        // The screen is rebuilt from the same intent, so the switch state can only come from the
        // saved preference.
        val again = MineFlow.open(recommend.intent)
        assertFalse(again.findViewById<Switch>(R.id.switchRecommond).isChecked)
    }

    /** About us shows the version; its agreement row opens the web page with its title. */
    @Test
    fun aboutUsAndAgreementPage() {
        val about = press(settings().findViewById<View>(R.id.sivAbout)) as AboutUsActivity
        // The version label is compared as the exact text the screen shows.
        assertEquals("版本:V1.0.4", text(about, R.id.tvVersion))
        val page = press(about.findViewById<View>(R.id.sivUserProtocol)) as WebPageActivity
        assertEquals("用户协议", text(page, R.id.titleName))
        // The page takes its address from the "url" extra, and only its ending is checked.
        assertTrue(page.intent.getStringExtra("url")!!.endsWith("/protocol/user.html"))
    }
}
