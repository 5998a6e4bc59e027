/*
 * Robolectric tests of three gates the game SDK keeps: the pay gate, real name and under-age play
 * time. Each test starts from launch(), which leaves a visitor logged in and a plain host activity
 * in front, then logs accounts in through phoneLogin in the SDK's own windows. Results are read
 * back from the server's store: accounts by mobile, recorded events and pay orders. Tests that
 * move store.clock or switch off isOpenAuth put the setting back in a finally block, so later
 * tests see the real time and the check switched on.
 */
package com.renralix.advertisie.sdk

import com.renralix.advertisie.AppTestSupport.waitUntil
import com.renralix.advertisie.sdk.SdkTestSupport.account
import com.renralix.advertisie.sdk.SdkTestSupport.byMobile
import com.renralix.advertisie.sdk.SdkTestSupport.checked
import com.renralix.advertisie.sdk.SdkTestSupport.click
import com.renralix.advertisie.sdk.SdkTestSupport.events
import com.renralix.advertisie.sdk.SdkTestSupport.launch
import com.renralix.advertisie.sdk.SdkTestSupport.mobile
import com.renralix.advertisie.sdk.SdkTestSupport.phoneLogin
import com.renralix.advertisie.sdk.SdkTestSupport.shown
import com.renralix.advertisie.sdk.SdkTestSupport.store
import com.renralix.advertisie.sdk.SdkTestSupport.type
import com.renralix.gamesdk.Gamesdk
import com.renralix.gamesdk.GamesdkImpl
import com.renralix.gamesdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDateTime

/** The checks the account SDK keeps in force: the pay gate, real name and the under-age play time. */
@RunWith(RobolectricTestRunner::class)
class SdkGatesTest {

    @Test
    fun payNeedsALoginAndARealNameOfThatUserItself() {
        val act = launch().get()
        // With no user at all, pay must answer through the callback's error, with code 80.
        Gamesdk.getInstance().logout(act, false)
        val noUser = PayCallbacks()
        Gamesdk.getInstance().pay(act, PayCallbacks.order("cpG1"), PayCallbacks.role(), noUser)
        assertEquals(80, noUser.error?.code)

        // a verifies its real name on this device; b, logged in after it, has not
        val a = mobile()
        phoneLogin(act, a)
        type(R.id.game_sdk_account_real_auth_name, "王五")
        type(R.id.game_sdk_real_auth_ic_card, "110101199003070011")
        click(R.id.game_sdk_real_auth)
        // realauth on the server account becomes 1 only once the name and ID card were accepted,
        // so a is verified before b logs in.
        assertTrue(waitUntil { byMobile(a)!!.realauth == 1 })
        val b = mobile()
        phoneLogin(act, b)
        // checked waits until b's play-time check has reached the server, so the later steps do
        // not overlap it.
        checked(b)

        // the game starts again: nothing in memory, b's login kept in storage
        GamesdkImpl::class.java.getDeclaredField("mUserInfo").apply { isAccessible = true }.set(Gamesdk.getInstance().impl, null)
        // Counting the login events now lets the wait below spot the one the next login sends.
        val logins = events().count { it.contains("bamboo_account_login") }
        Gamesdk.getInstance().login(act, 1)
        // login restores b, the last user logged in, and not the verified a.
        assertEquals(b, Gamesdk.getInstance().userInfo.mobile)
        assertTrue(waitUntil { events().count { it.contains("bamboo_account_login") } > logins }) // the token check is done
        val unverified = PayCallbacks()
        Gamesdk.getInstance().pay(act, PayCallbacks.order("cpG2"), PayCallbacks.role(), unverified)
        // b itself is not verified, so pay fails with code 101 even though a on the same device
        // is, and the real-name window opens.
        assertEquals(101, unverified.error?.code)
        assertTrue(waitUntil { shown(R.id.game_sdk_real_auth) })
        // No pay order with this cp_order_id reached the server store.
        assertFalse(store.payOrders.values.any { it["cp_order_id"] == "cpG2" })
    }

    @Test
    fun underAgePlayIsStoppedOutsideFridayToSundayEightPm() {
        val act = launch().get()
        val logouts = ArrayList<String>()
        try {
            // store.clock fixes the time the server store works with; a Monday morning lies
            // outside the allowed play hours.
            store.clock = LocalDateTime.of(2024, 6, 3, 10, 0) // a Monday morning
            val minor = mobile()
            // An account of age 9 that is already verified on the server, so no real-name window
            // comes in between.
            account(minor, "110101201506010029", 9)
            phoneLogin(act, minor)
            // Set after the login, so only the logout from the play-time window is recorded.
            Gamesdk.getInstance().setLogoutCallback(object : Gamesdk.LogoutCallback {
                override fun onSuccess() { logouts.add("success") }
                override fun onCancel() {}
            })
            // The play-time window blocks the minor; its switch-account button logs out, calls
            // onSuccess once, reopens the login window and reports the choice as an event.
            click(R.id.game_sdk_anti_addiction_switch_account)
            assertNull(Gamesdk.getInstance().userInfo)
            assertEquals(listOf("success"), logouts)
            assertTrue(shown(R.id.game_sdk_login_login))
            assertTrue(waitUntil { events().any { it.contains("bamboo_anti_addiction") && it.contains("addiction_switch_account") } })

            store.clock = LocalDateTime.of(2024, 6, 7, 20, 30) // Friday, 20:30
            val allowed = mobile()
            // Age 12 at Friday 20:30 falls inside the allowed hours, so no play-time window may
            // open.
            account(allowed, "110101201201010036", 12)
            phoneLogin(act, allowed)
            checked(allowed)
            // The condition never holds, so this only lets 500 ms pass for a window that would
            // open late.
            waitUntil(500) { false }
            assertFalse(shown(R.id.game_sdk_anti_addiction_switch_account))
        } finally {
            // Reset so later tests run on the real clock.
            store.clock = null
        }
    }

    @Test
    fun withAntiAddictionOffNoRealNameWindowIsForced() {
        val act = launch().get()
        // With the check off, a fresh phone account that has no real name must still not be sent
        // to the real-name window.
        Gamesdk.getInstance().isOpenAuth(false)
        try {
            val phone = mobile()
            phoneLogin(act, phone)
            checked(phone)
            waitUntil(500) { false }
            assertFalse(shown(R.id.game_sdk_real_auth))
        } finally {
            // Switched back on so later tests see the check in force.
            Gamesdk.getInstance().isOpenAuth(true)
        }
    }
}
