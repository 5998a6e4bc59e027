/*
 * Drives the payment SDK from Gamesdk.pay through the channel list, the order on the server and
 * the H5 pay page, and then through the recovery of pending orders by queryOrder. PayCallbacks
 * collects what a game would be told. rows reads the payment library's local table of pending
 * orders, and order reads the server's record; both look up by cp order id. Each test first logs
 * in an account that has a real-name record on the server. Every order here comes back unpaid
 * unless the test marks it paid.
 */
package com.renralix.advertisie.sdk

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import com.renralix.advertisie.AppTestSupport.waitUntil
import com.renralix.advertisie.sdk.SdkTestSupport.account
import com.renralix.advertisie.sdk.SdkTestSupport.descendants
import com.renralix.advertisie.sdk.SdkTestSupport.events
import com.renralix.advertisie.sdk.SdkTestSupport.launch
import com.renralix.advertisie.sdk.SdkTestSupport.mobile
import com.renralix.advertisie.sdk.SdkTestSupport.phoneLogin
import com.renralix.advertisie.sdk.SdkTestSupport.store
import com.renralix.advertisie.sdk.SdkTestSupport.view
import com.renralix.gamesdk.Gamesdk
import com.selteto.common.OnPayCallback
import com.selteto.common.helper.SPHelper
import com.selteto.common.model.PaymentError
import com.selteto.common.model.PaymentResult
import com.selteto.common.model.ZZOrderInfo
import com.selteto.common.model.ZZRoleInfo
import com.selteto.payment.Payment
import com.selteto.payment.R
import com.selteto.payment.ui.WebViewActivity
import com.welnevia.WelneVia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What a game gets back from Gamesdk.pay / queryOrder. */
class PayCallbacks : OnPayCallback {
    /**
     * Volatile because the test thread polls these in waitUntil while the SDK sets them from its
     * callbacks.
     */
    @Volatile var done: PaymentResult? = null
    @Volatile var error: PaymentError? = null

    override fun onComplete(result: PaymentResult) { done = result }
    override fun onFail(result: PaymentResult, error: PaymentError) { this.error = error }
    override fun onCancel(result: PaymentResult) {}

    companion object {
        /**
         * money is counted in hundredths: 648 shows as 6.48 on the pay list.
         */
        fun order(cp: String) = ZZOrderInfo().apply { cpOrderId = cp; money = 648; num = 1; item = "60钻石"; itemId = "d60"; custom = "c1" }
        fun role() = ZZRoleInfo().apply { roleId = "r1"; roleName = "hero"; serverId = "s1" }
    }
}

/** com.selteto.payment behind the pay gate; the billing stand-in answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun rows(cp: String) = Payment.getInstance().manager.getDbHelper(app).queryByCpOrderId(cp)

    /**
     * Read under the store's lock, as these tests do wherever they touch the server's data.
     */
    private fun order(cp: String) = synchronized(store) { store.payOrders.values.first { it["cp_order_id"] == cp } }

    /** A verified adult (verified on the server earlier) logs in through the SDK's login window. */
    private fun verifiedAdult(): Activity {
        val act = launch().get()
        val phone = mobile()
        account(phone, "110101199003070011", 34)
        phoneLogin(act, phone)
        return act
    }

    /** Pays [cp]: the pay list shows the channels, a tap on the first creates the order and opens the H5 pay page. */
    private fun payWithFirstChannel(act: Activity, cp: String, callbacks: PayCallbacks): Intent {
        Gamesdk.getInstance().pay(act, PayCallbacks.order(cp), PayCallbacks.role(), callbacks)
        assertTrue(waitUntil { view<ListView>(R.id.game_sdk_pay_list_lv)?.adapter != null })
        assertEquals("确认支付6.48元", view<TextView>(R.id.game_sdk_pay_money)!!.text.toString())
        // BACK leaves the pay list open
        val frame = view<View>(R.id.game_sdk_pay_money)!!.rootView
        // BACK is sent as a down and an up to the pay window's root, and the list must still be
        // open afterwards.
        for (a in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) frame.dispatchKeyEvent(KeyEvent(a, KeyEvent.KEYCODE_BACK))
        assertTrue(view<View>(R.id.game_sdk_pay_money) != null)
        val list = view<ListView>(R.id.game_sdk_pay_list_lv)!!
        // Rows are built straight from the adapter to read the two channel titles.
        val items = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
        assertEquals(listOf("支付宝", "微信支付"), items.map { it.findViewById<TextView>(R.id.game_sdk_pay_list_title).text.toString() })
        list.performItemClick(items[0], 0, 0)
        var page: Intent? = null
        assertTrue(waitUntil {
            // Drains the started activities until the pay page, passing over any other.
            page = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == WebViewActivity::class.java.name }
            page != null
        })
        return page!!
    }

    @Test
    fun payListCreatesTheOrderAndTheH5PageEndsItUnpaid() {
        val act = verifiedAdult()
        val callbacks = PayCallbacks()
        val cp = "cpA" + mobile()
        val page = payWithFirstChannel(act, cp, callbacks)
        val order = order(cp)
        assertEquals("alipay", order["pay_channel"])
        assertEquals(0, order["is_pay"])
        // The local table holds one row for the new order, carrying the server's order id.
        assertEquals(order["order_id"], rows(cp).single().orderId)

        val web = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
        val webView = descendants(web.window.decorView).first { it is WebView } as WebView
        assertEquals(page.getStringExtra("data"), shadowOf(webView).lastLoadedUrl)
        // the pay page's script reports the result through the bridge: unpaid
        (shadowOf(webView).getJavascriptInterface("InjectedObject") as WebViewActivity.InjectedObject)
            .pay_callback("""{"is_pay":0,"status":0,"order_id":"${order["order_id"]}"}""")
        // An unpaid result fails the payment with code 15, drops the local row and closes the
        // page.
        assertEquals(15, callbacks.error?.code)
        assertTrue(rows(cp).isEmpty())
        assertTrue(web.isFinishing)
    }

    @Test
    fun pendingOrdersAreQueriedAgainUnpaidOnesDroppedPaidOnesCompleted() {
        val act = verifiedAdult()
        val unpaid = "cpU" + mobile()
        // This order is left pending; queryOrder finds it still unpaid on the server and drops it
        // without reporting a completion.
        payWithFirstChannel(act, unpaid, PayCallbacks())
        val recovered = PayCallbacks()
        Gamesdk.getInstance().queryOrder(act, recovered)
        assertTrue(waitUntil { rows(unpaid).isEmpty() })
        assertNull(recovered.done)

        val paid = "cpP" + mobile()
        payWithFirstChannel(act, paid, PayCallbacks())
        // The server's record turns paid, so the next query completes it with its ids and removes
        // its row.
        synchronized(store) { order(paid)["is_pay"] = 1 } // only a test turns the billing stand-in to paid
        Gamesdk.getInstance().queryOrder(act, recovered)
        assertTrue(waitUntil { recovered.done != null })
        assertEquals(paid, recovered.done!!.cpOrderId)
        assertEquals(order(paid)["order_id"], recovered.done!!.orderId)
        assertTrue(rows(paid).isEmpty())

        // the game reports the payment; attribution counts each order once
        repeat(2) { WelneVia.getInstance().payComplete(recovered.done) }
        // Even when reported twice, the order id appears only once in the dash-joined
        // AdvertCPOrderId preference.
        assertEquals(1, SPHelper.get("AdvertCPOrderId", "").split("-").count { it == paid })
        assertTrue(waitUntil { events().any { it.contains("bamboo_pay_success") && it.contains(paid) } })
    }
}
