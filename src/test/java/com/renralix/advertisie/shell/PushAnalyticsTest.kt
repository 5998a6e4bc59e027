/*
 * Robolectric tests of push handling and of the start-up analytics. Push messages and notification
 * feedback are sent as broadcasts to the app's own package, so they reach every receiver the
 * manifest declares, and the tests read the results from log lines, red-dot visibility and
 * activities started. The analytics test keeps the server's event-list size from before the first
 * launch and waits until each expected start-up event and a sync request have arrived.
 */
package com.renralix.advertisie.shell

import android.content.Intent
import android.view.View
import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.util.SpUtils
import com.tencent.android.tpush.XGPushBaseReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PushAnalyticsTest {
    private val store get() = AppTestSupport.server.store

    /** What the push service sends: a broadcast by its action to the app's package, reaching the manifest's receivers. */
    private fun broadcast(action: String, vararg extras: Pair<String, String>) =
        ShellFlow.app.sendBroadcast(Intent(action).setPackage(ShellFlow.app.packageName).apply { extras.forEach { putExtra(it.first, it.second) } })

    /** A pass-through push message setting the red points. */
    private fun push(status: String) = broadcast(XGPushBaseReceiver.ACTION_PUSH_MESSAGE, "custom_content" to
        """{"msgType":"101000","msgContent":[{"redTypeId":"101004","redStatus":"$status"},{"redTypeId":"101002","redStatus":"$status"}]}""")

    @Test
    fun pushRegistersBindsTheUserAndItsMessagesSetTheRedDots() {
        val main = ShellFlow.firstLaunch()
        // Registration during the first launch stores the device token and the account bound to it
        // in these preferences.
        val push = ShellFlow.app.getSharedPreferences("tpns_stand_in", 0)
        val token = push.getString("token", null)
        assertNotNull(token)
        // The account bound to the push token is the platform user id of the visitor.
        assertEquals(SpUtils.getParam(SpConstant.PLAT_UID, ""), push.getString("account", null))
        // The registration reached both receivers as the service's feedback broadcast.
        assertTrue(ShellFlow.waitFor { ShadowLog.getLogs().map { it.msg }.containsAll(listOf("onRegisterResult===注册成功，设备token为：$token", "注册回调 token：$token")) })
        val bar = main.mBinding.includeBottom
        push("1")
        // Status "1" makes both red dots visible, and status "0" hides them with GONE.
        assertTrue(ShellFlow.waitFor { bar.ivCommunityRed.visibility == View.VISIBLE && bar.ivMineRed.visibility == View.VISIBLE })
        push("0")
        assertTrue(ShellFlow.waitFor { bar.ivCommunityRed.visibility == View.GONE && bar.ivMineRed.visibility == View.GONE })
        // A shown and a clicked notification as the push service reports them: both receivers only log them.
        while (shadowOf(ShellFlow.app).nextStartedActivity != null) Unit
        for (f in listOf(XGPushBaseReceiver.FEEDBACK_SHOWED, XGPushBaseReceiver.FEEDBACK_CLICKED))
            // One broadcast for a shown and one for a clicked notification, with the same title
            // and custom content.
            broadcast(XGPushBaseReceiver.ACTION_FEEDBACK, "feedback" to f, "title" to "新回复", "custom_content" to """{"key":"feed"}""")
        // There is no condition to wait for here, so 200 ms are let pass for the receivers to log.
        ShellFlow.pass(200)
        val logs = ShadowLog.getLogs().map { it.msg }
        assertTrue(logs.containsAll(listOf("onNotificationClickedResult===title:新回复", "onNotificationShowedResult====title:新回复",
            "通知点击回调 get custom value:feed")))
        assertTrue(logs.any { it.startsWith("通知被打开 :") } && logs.any { it.startsWith("通知被展示 ") })
        // The receivers only log; no activity is started for a clicked notification.
        assertNull(shadowOf(ShellFlow.app).nextStartedActivity)
    }

    @Test
    fun launchEventsReachTheAppAnalyticsAndThinkingData() {
        // The size before launch marks where this test's events begin in the shared list.
        val from = store.events.size
        ShellFlow.firstLaunch()
        // A function, so each call copies the new events again under the store's lock.
        val sent = { synchronized(store) { store.events.drop(from) } }
        val ok = ShellFlow.waitFor {
            listOf("zz_ys_start", "zz_ys_ad_active", "zz_ys_land_mode").all { e -> sent().any { it.startsWith("/addLog/client") && it.contains(e) } }
                && sent().any { it.startsWith("/sync") }
        }
        // On failure the message lists every new event, cut to 300 characters each.
        assertTrue(sent().joinToString("\n") { it.take(300) }, ok)
    }
}
