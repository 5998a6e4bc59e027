/*
 * Exercises the account SDK through its own windows. Covered are the app's start logging in a
 * visitor, the app's phone dialog binding a number, phone registration leading to real-name
 * verification, account registration and login, logout with and without confirmation, and the
 * agreement window. Each test starts with launch(), types and clicks by the SDK's resource ids,
 * and checks the SDK's state against the test server's account store. logouts records the logout
 * callback's calls in order, so a test can tell a confirmed logout from a cancelled one.
 */
package com.renralix.advertisie.sdk

import android.view.MotionEvent
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import com.renralix.advertisie.AppTestSupport.findText
import com.renralix.advertisie.AppTestSupport.waitUntil
import com.renralix.advertisie.AppTestSupport.windowRoots
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.dialog.pop.AppLoginDialog
import com.renralix.advertisie.sdk.SdkTestSupport.byMobile
import com.renralix.advertisie.sdk.SdkTestSupport.click
import com.renralix.advertisie.sdk.SdkTestSupport.descendants
import com.renralix.advertisie.sdk.SdkTestSupport.launch
import com.renralix.advertisie.sdk.SdkTestSupport.mobile
import com.renralix.advertisie.sdk.SdkTestSupport.phoneLogin
import com.renralix.advertisie.sdk.SdkTestSupport.shown
import com.renralix.advertisie.sdk.SdkTestSupport.store
import com.renralix.advertisie.sdk.SdkTestSupport.toast
import com.renralix.advertisie.sdk.SdkTestSupport.type
import com.renralix.advertisie.util.SpUtils
import com.renralix.gamesdk.Gamesdk
import com.renralix.gamesdk.R
import com.renralix.gamesdk.common.Storage
import com.selteto.common.helper.StringHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account SDK as the app starts it and a game calls it. */
@RunWith(RobolectricTestRunner::class)
class GamesdkTest {
    private val logouts = ArrayList<String>()
    private val logoutCallback = object : Gamesdk.LogoutCallback {
        override fun onSuccess() { logouts.add("success") }
        override fun onCancel() { logouts.add("cancel") }
    }

    @Test
    fun appStartsTheSdkLogsTheVisitorInAndBindsAPhoneToIt() {
        val game = launch().get()
        assertTrue(Gamesdk.getInstance().isSdkInit)
        val user = Gamesdk.getInstance().userInfo
        // The server's account, keyed by the SDK's user id, must hold the same token the SDK
        // holds.
        val account = store.accounts[user.userID]!!
        assertEquals(account.token, user.token)
        // The app saves the visitor token to its preferences later, so the check waits for it.
        assertTrue(waitUntil { SpUtils.getParam(SpConstant.VISTOR_TOKEN, "") == user.token })

        // the app's phone login binds a phone number to that visitor
        val phone = mobile()
        val dialog = AppLoginDialog(game).apply { showPopupWindow() }
        dialog.findViewById<EditText>(com.renralix.advertisie.R.id.etPhone).setText(phone)
        // Clicked only when unchecked, since a click on a checked box would clear the consent.
        dialog.findViewById<CheckedTextView>(com.renralix.advertisie.R.id.ctvIsChecked).apply { if (!isChecked) performClick() }
        dialog.findViewById<View>(com.renralix.advertisie.R.id.zztvNext).performClick()
        assertTrue(waitUntil { dialog.findViewById<View>(com.renralix.advertisie.R.id.llSecondPage).visibility == View.VISIBLE })
        // Completes the code entry on the second page directly with a code.
        dialog.onComplete(null, "135790")
        assertTrue(waitUntil { account.mobile == phone })
        assertTrue(waitUntil(3000) { SpUtils.getParam(SpConstant.USER_PHONE, "") == phone })
    }

    @Test
    fun loginWindowRegistersByPhoneThenRealNameAndTheFloatBallPanelLogsOut() {
        val act = launch().get()
        val phone = mobile()
        Gamesdk.getInstance().logout(act, false)
        Gamesdk.getInstance().login(act, 1)
        // A four-digit number is refused with a toast.
        type(R.id.game_sdk_phone_reg_phone_num, "1234")
        click(R.id.game_sdk_phone_code_get)
        assertEquals("请输入正确的手机号", toast())
        phoneLogin(act, phone)
        // Set after the logout at the start, so logouts holds only what the panel's logout
        // reports.
        Gamesdk.getInstance().setLogoutCallback(logoutCallback)
        val account = byMobile(phone)!!

        // a new account is not real-named: the real-name window follows the login
        type(R.id.game_sdk_account_real_auth_name, "李四")
        type(R.id.game_sdk_real_auth_ic_card, "110101199003070011")
        click(R.id.game_sdk_real_auth)
        assertTrue(waitUntil { account.realauth == 1 && Gamesdk.getInstance().userInfo.realAuth == 1 })
        assertTrue(waitUntil { toast() == "实名认证成功" })

        // float ball -> user panel -> log out
        val ball = windowRoots().flatMap { descendants(it) }.first {
            it is ImageView && shadowOf(it.drawable).createdFromResId == R.drawable.renralix_game_sdk_suspended_ball_lift
        }
        // A down and an up at the same point, 10 ms apart, tap the ball and open the user panel.
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5f, 5f, 0))
        // The panel shows the user id and the open id separated by two spaces.
        assertTrue(waitUntil { findText(account.userId + "  " + account.openId) != null })
        click(R.id.game_sdk_pop_logout)
        assertNull(Gamesdk.getInstance().userInfo)
        assertEquals(listOf("success"), logouts)
        assertFalse(ball.isShown)
    }

    @Test
    fun accountRegistrationAccountLoginAndLogoutConfirm() {
        val act = launch().get()
        val name = "u" + mobile()
        Gamesdk.getInstance().logout(act, false)
        Gamesdk.getInstance().setLogoutCallback(logoutCallback)
        Gamesdk.getInstance().login(act, 1)
        click(R.id.game_sdk_phone_account_login)
        click(R.id.game_sdk_login_sign_in)
        type(R.id.game_sdk_account_reg_account, name)
        type(R.id.game_sdk_account_reg_password, "secret66")
        type(R.id.game_sdk_account_reg_password_verify, "secret66")
        click(R.id.game_sdk_account_agree_rb_rl)
        click(R.id.game_sdk_account_reg_reg)
        assertTrue(waitUntil { Gamesdk.getInstance().userInfo?.userName == name })
        val account = store.accounts.values.first { it.username == name }
        // The server keeps the MD5 of the password, not the password itself.
        assertEquals(StringHelper.stringToMD5("secret66"), account.password)

        // With confirmation on, cancel keeps the user logged in and reports a cancel; exit logs
        // out and reports success, which gives the two calls checked below.
        Gamesdk.getInstance().logout(act, true)
        click(R.id.game_sdk_exit_cancel)
        assertEquals(name, Gamesdk.getInstance().userInfo.userName)
        Gamesdk.getInstance().logout(act, true)
        click(R.id.game_sdk_exit_exit)
        assertNull(Gamesdk.getInstance().userInfo)
        assertEquals(listOf("cancel", "success"), logouts)

        Gamesdk.getInstance().login(act, 1)
        click(R.id.game_sdk_phone_account_login)
        type(R.id.game_sdk_login_user_name, name)
        type(R.id.game_sdk_login_password, "wrong666")
        click(R.id.game_sdk_login_login)
        // A wrong password leaves the user logged out with this toast; the right one then gets the
        // registered account's token.
        assertTrue(waitUntil { toast() == "账号或密码错误" })
        assertNull(Gamesdk.getInstance().userInfo)
        type(R.id.game_sdk_login_password, "secret66")
        click(R.id.game_sdk_login_login)
        assertTrue(waitUntil { Gamesdk.getInstance().userInfo?.token == account.token })
    }

    @Test
    fun agreementWindowKeepsTheConsent() {
        launch()
        Gamesdk.getInstance().showUserAgreement()
        click(R.id.game_sdk_agreement_agree)
        assertTrue(Storage.getBoolean("agreement", false))
        assertFalse(shown(R.id.game_sdk_agreement_agree))
    }
}
