/*
 * Robolectric tests of the com.welnevia SDK as launch() starts it and as a game calls it. The
 * server's event list is shared across tests, so each test notes its size before acting and looks
 * only at what was added after. The tests cover the accepted agreement and the start-up reports it
 * allows, the routing of login and role data to several server paths, and the agreement and
 * account-inheritance windows driven by clicks and typed text and read back through toasts and
 * view text.
 */
package com.renralix.advertisie.sdk

import android.widget.TextView
import com.mibelix.analytics.BamBooAnalyticsSDK
import com.renralix.advertisie.AppTestSupport.waitUntil
import com.renralix.advertisie.sdk.SdkTestSupport.click
import com.renralix.advertisie.sdk.SdkTestSupport.events
import com.renralix.advertisie.sdk.SdkTestSupport.launch
import com.renralix.advertisie.sdk.SdkTestSupport.mobile
import com.renralix.advertisie.sdk.SdkTestSupport.shown
import com.renralix.advertisie.sdk.SdkTestSupport.store
import com.renralix.advertisie.sdk.SdkTestSupport.toast
import com.renralix.advertisie.sdk.SdkTestSupport.type
import com.renralix.advertisie.sdk.SdkTestSupport.view
import com.renralix.gamesdk.Gamesdk
import com.selteto.common.helper.JSONHelper
import com.selteto.common.model.RoleInfo
import com.welnevia.R
import com.welnevia.Sdk
import com.welnevia.advert.Advert
import com.welnevia.listener.WelneViaListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** com.welnevia as the app starts it (WelneViaManager) and a game calls it. */
@RunWith(RobolectricTestRunner::class)
class WelneviaTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun acceptedAgreementStartsAttributionAnalyticsAndDeviceActive() {
        // Taken before launch so the start-up reports can be told apart from earlier tests'
        // events.
        val from = events().size
        launch()
        // launch leaves the agreement accepted in the SDK's preferences, which lets the start-up
        // reports go out.
        assertTrue(app.getSharedPreferences("renralix_game_sdk", 0).getBoolean("AcceptAgreement", false))
        val device = BamBooAnalyticsSDK.shareInstance().presetProperties.optString("#device_id")
        // The server records device activation under a key built from the analytics SDK's device
        // id, so both sides must agree on that id.
        assertTrue(waitUntil { synchronized(store) { store.kv.containsKey("active:$device") } })
        val sent = events().drop(from)
        // the local channel's attribution (media source, ad position) is set on both profiles, the OAID on the device
        assertTrue(sent.any { it.startsWith("/sync") && it.contains("user_set") && it.contains("ad_position") })
        assertTrue(sent.any { it.startsWith("/addLog/client") && it.contains("user_set") && it.contains("ad_position") })
        assertTrue(sent.any { it.startsWith("/addLog/client") && it.contains("device_set") && it.contains("oaid") })
    }

    @Test
    fun eventRoutingCountsLoginDaysAndReportsTheRole() {
        val act = launch().get()
        // A fresh Advert that was only initialised must take an event without failing.
        Advert().apply { init(app) }.taEvent("zz_before_agreement", JSONObject()) // no crash before the agreement

        val openId = "op" + mobile()
        val now = System.currentTimeMillis() / 1000
        // Shifting by 28800 seconds (eight hours) before taking the day remainder finds that
        // shifted day's midnight, and a further 86400 steps back one day; for now = 864000 the
        // remainder is 28800, giving 835200 and then 748800.
        val yesterday = now - (28800 + now) % 86400 - 86400
        // The per-openId record says one login day, last seen yesterday, so today's login is the
        // second day in a row.
        app.getSharedPreferences("login_day:$openId", 0).edit().putInt("day", 1).putLong("time", yesterday).commit()
        val from = events().size
        Sdk.getInstance().taEvent("bamboo_account_login", JSONHelper().put("open_id", openId).put("plat_user_id", "7").jsonObject())
        // The second consecutive day shows up as a retention2 event carrying this openId.
        assertTrue(waitUntil { events().drop(from).any { it.startsWith("/addLog/client") && it.contains("retention2") && it.contains(openId) } })

        val role = RoleInfo().apply { roleId = "role" + mobile(); roleName = "hero"; serverId = "s1"; roleLevel = "3" }
        // One setRoleInfo call must reach all three role and log paths, each carrying the role id.
        Sdk.getInstance().setRoleInfo(act, role, 1)
        assertTrue(waitUntil {
            listOf("/gm/app/role/log", "/sdk/v1/role", "/addLog/client").all { p ->
                events().drop(from).any { it.startsWith(p) && it.contains(role.roleId) }
            }
        })
    }

    @Test
    fun agreementScreenAndAccountInheritance() {
        val act = launch().get()
        val windows = Sdk.getInstance().gameWindowManager
        var accepted = false
        // The listener only sets a flag, so the assertion after the click shows it was called from
        // the accept button.
        windows.showAgreementFragment(act, object : WelneViaListener<Void> {
            override fun onComplete(t: Void?) { accepted = true }
        })
        click(R.id.bamboo_core_sdk_agreement_accept)
        assertTrue(accepted)
        // Accepting also closes the agreement window.
        assertTrue(waitUntil { !shown(R.id.bamboo_core_sdk_agreement_accept) })

        windows.showAccountInherit(act)
        click(R.id.game_sdk_referrer_confirm)
        // An empty code is refused at once with a toast, before any request.
        assertEquals("邀请码不能为空", toast())
        type(R.id.game_sdk_referrer_et, "nobody")
        click(R.id.game_sdk_referrer_confirm)
        // An unknown code goes to the server and comes back as the invalid-code toast, so this
        // waits instead of reading the toast at once.
        assertTrue(waitUntil { toast() == "继承码无效" })
        // The current user's own userID is taken as a valid code, and the bind status text reports
        // success.
        type(R.id.game_sdk_referrer_et, Gamesdk.getInstance().userInfo.userID)
        click(R.id.game_sdk_referrer_confirm)
        assertTrue(waitUntil { view<TextView>(R.id.renralix_game_sdk_bind_status)?.text?.toString() == "绑定成功" })
    }
}
