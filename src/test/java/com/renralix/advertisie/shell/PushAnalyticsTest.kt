package com.renralix.advertisie.shell

import android.content.Intent
import android.view.View
import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.joint.tpns.TxPushReceiver
import com.renralix.advertisie.util.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushAnalyticsTest {
    private val store get() = AppTestSupport.server.store

    /** A pass-through push message setting the red points, as the push service hands it to the app's receiver. */
    private fun push(status: String) = TxPushReceiver().onReceive(ShellFlow.app, Intent().putExtra("custom_content",
        """{"msgType":"101000","msgContent":[{"redTypeId":"101004","redStatus":"$status"},{"redTypeId":"101002","redStatus":"$status"}]}"""))

    @Test
    fun pushRegistersBindsTheUserAndItsMessagesSetTheRedDots() {
        val main = ShellFlow.firstLaunch()
        val push = ShellFlow.app.getSharedPreferences("tpns_stand_in", 0)
        assertNotNull(push.getString("token", null))
        assertEquals(SpUtils.getParam(SpConstant.PLAT_UID, ""), push.getString("account", null))
        val bar = main.mBinding.includeBottom
        push("1")
        assertTrue(ShellFlow.waitFor { bar.ivCommunityRed.visibility == View.VISIBLE && bar.ivMineRed.visibility == View.VISIBLE })
        push("0")
        assertTrue(ShellFlow.waitFor { bar.ivCommunityRed.visibility == View.GONE && bar.ivMineRed.visibility == View.GONE })
    }

    @Test
    fun launchEventsReachTheAppAnalyticsAndThinkingData() {
        val from = store.events.size
        ShellFlow.firstLaunch()
        val sent = { synchronized(store) { store.events.drop(from) } }
        val ok = ShellFlow.waitFor {
            listOf("zz_ys_start", "zz_ys_ad_active", "zz_ys_land_mode").all { e -> sent().any { it.startsWith("/addLog/client") && it.contains(e) } }
                && sent().any { it.startsWith("/sync") }
        }
        assertTrue(sent().joinToString("\n") { it.take(300) }, ok)
    }
}
