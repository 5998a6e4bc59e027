package com.renralix.advertisie.mine

import android.view.View
import android.widget.EditText
import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.MainActivity
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.dialog.pop.RealNameDialog
import com.renralix.advertisie.dialog.util.AppDialogUtil
import com.renralix.advertisie.mine.MineFlow.click
import com.renralix.advertisie.mine.MineFlow.press
import com.renralix.advertisie.mine.MineFlow.store
import com.renralix.advertisie.mine.MineFlow.until
import com.renralix.advertisie.mine.MineFlow.view
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.manager.login.AppUserManager
import com.renralix.gamesdk.Gamesdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    companion object {
        /** A new mobile number for each use (the server keeps accounts for the whole run). */
        fun phone() = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

        /** A well-formed 18-digit ID number for someone born on [birth]. */
        fun id(birth: LocalDate): String {
            val body = "110101" + birth.format(DateTimeFormatter.BASIC_ISO_DATE) + "123"
            val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
            return body + "10X98765432"[body.indices.sumOf { (body[it] - '0') * weights[it] } % 11]
        }
    }

    /** Phone + SMS code bind the visitor, the profile switches to the logged-in user; logout starts a new visitor. */
    @Test
    fun phoneLoginThenLogout() {
        val mine = MineFlow.mine()
        val visitor = MineFlow.user()
        val phone = phone()
        MineFlow.smsPage(mine, phone).setText("123456")
        assertTrue(until { SpUtils.getParam(SpConstant.IS_LOGIN, "0") == "1" })
        assertTrue(until { mine.mBindingView.zztvLogin.visibility == View.INVISIBLE })
        assertEquals(visitor.uid, MineFlow.user().uid)
        assertEquals(phone, MineFlow.user().mobile)
        assertFalse(AppTestSupport.windowRoots().any { MineFlow.find(it, R.id.vcvSmsCode) != null })

        val setting = press(mine.mBindingView.ivSetting)
        setting.findViewById<View>(R.id.tvLogout).performClick()
        click("确定")
        assertTrue(until { SpUtils.getParam(SpConstant.PLAT_UID, "") !in listOf("", visitor.uid) })
        assertEquals("", MineFlow.user().mobile)
        assertTrue(until { mine.mBindingView.zztvLogin.visibility == View.VISIBLE })
        assertEquals(View.INVISIBLE, setting.findViewById<View>(R.id.tvLogout).visibility)
    }

    /** Name and ID number pass IdcardUtil and idAuth, realAuth records them, and the real-name gate lifts. */
    @Test
    fun realNameAuthentication() {
        val main = MineFlow.launch()
        val activity = MineFlow.open(main) as MainActivity
        assertFalse(AppUserManager.INSTANCE.checkRealName())
        var passed = false
        AppDialogUtil.showRealDialog(activity, object : RealNameDialog.OnRealNameCheckLisnter {
            override fun onConfirmSucc() { passed = true }
            override fun onCancel() {}
        })
        val idcard = id(LocalDate.of(1990, 1, 1))
        view<EditText>(R.id.etName).setText("张三")
        view<EditText>(R.id.etIdcard).setText(idcard)
        view<View>(R.id.zztvSubmit).performClick()
        assertTrue(until { passed })
        assertTrue(AppUserManager.INSTANCE.checkRealName())
        val account = store { accounts.values.first { it.token == Gamesdk.getInstance().userInfo.token } }
        assertEquals(1, account.realauth)
        assertEquals(idcard, account.idcard)
        assertEquals(idcard, SpUtils.getParam(SpConstant.BAMBOO_IDCARD, ""))
        // the new real-named user is reported to the app's analytics
        assertTrue(until { store { events.any { it.startsWith("/addLog/client") && it.contains("zz_ys_ad_register") } } })
        // a game's loader then tells the real-named user that no new check is needed
        AppDialogUtil.showHasRealNameDialog(activity)
        assertTrue(until { AppTestSupport.findText("实名认证提示") != null })
    }
}
