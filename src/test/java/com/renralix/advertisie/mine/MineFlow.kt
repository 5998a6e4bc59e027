package com.renralix.advertisie.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.MainActivity
import com.renralix.advertisie.activity.SplashActivity
import com.renralix.advertisie.activity.mall.CoinMallActivity
import com.renralix.advertisie.activity.mall.ConfirmOrderActivity
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.fragment.MineFragment
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.view.VerificationCodeView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stub.server.Store
import java.time.Duration
import java.time.LocalDate

/** The way into the Mine screens as a user takes it: first launch, agreement, visitor login, Mine tab. */
object MineFlow {
    val server get() = AppTestSupport.server
    private val app get() = RuntimeEnvironment.getApplication()

    /** First launch: agrees to the privacy dialog, waits for the visitor's platform login; returns Main's intent. */
    fun launch(): Intent {
        server
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        check(AppTestSupport.waitUntil { AppTestSupport.findText("提交") != null }) { "no agreement dialog" }
        AppTestSupport.findText("提交")!!.performClick()
        var main: Intent? = null
        check(AppTestSupport.waitUntil(30000) {
            idle(1)
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name }
                ?.also { main = it } != null
        }) { "no platform login" }
        return main!!
    }

    /** The logged-in platform user, as the replacement server holds it. */
    fun user(): Store.User = synchronized(server.store) { server.store.users[SpUtils.getParam(SpConstant.PLAT_UID, "")]!! }

    /** Opens Main as the splash does and switches to the Mine tab; waits for mineInfo. */
    fun mine(main: Intent = launch(), before: () -> Unit = {}): MineFragment {
        // A user who has signed in today already, so the daily sign-in doesn't move the counters under the test.
        store { user().signDates.add(LocalDate.now().toString()) }
        before()
        val activity = open(main) as MainActivity
        // Main's daily sign-in has answered (already signed today) before the tab is read.
        check(until { SpUtils.getParam(SpConstant.LAST_SIGN_TIME, "") != "" }) { "no daily sign-in" }
        activity.findViewById<View>(R.id.rlMine).performClick()
        var mine: MineFragment? = null
        check(until {
            mine = activity.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()
            mine?.view != null && mine!!.mBindingView.tvGameCoin.text.isNotBlank()
        }) { "Mine tab not shown" }
        return mine!!
    }

    /** Mine -> My tasks -> coin mall, with [coins] on the account. */
    fun mall(coins: Int, vip: Int = 0): CoinMallActivity {
        val mine = mine { store { user().also { it.coin = coins; it.vipLvl = vip } } }
        val task = press(mine.mBindingView.includeBottomBar.llMyTask)
        return press(task.findViewById<View>(R.id.zzflToMall)) as CoinMallActivity
    }

    /** Opens an item's detail from the mall and goes on to the confirm page. */
    fun confirm(name: String): ConfirmOrderActivity {
        val detail = press(name)
        check(until { text(detail, R.id.tvName) == name })
        return press(detail.findViewById<View>(R.id.zztvBuy)) as ConfirmOrderActivity
    }

    /** Opens the login dialog from the Mine tab and gets the SMS code sent to [phone]; returns the code box. */
    fun smsPage(mine: MineFragment, phone: String): EditText {
        check(mine.mBindingView.zztvLogin.visibility == View.VISIBLE) { "no login button" }
        mine.mBindingView.zztvLogin.performClick()
        view<EditText>(R.id.etPhone).setText(phone)
        view<View>(R.id.ctvIsChecked).performClick()
        view<View>(R.id.zztvNext).performClick()
        val box = view<VerificationCodeView>(R.id.vcvSmsCode)
        check(until { box.isShown }) { "no code page" }
        return (0 until box.childCount).map { box.getChildAt(it) }.filterIsInstance<EditText>().first()
    }

    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Presses [view] and opens the activity it starts. */
    fun press(view: View): Activity = opened { view.performClick() }

    /** Presses what shows [text] and opens the activity it starts. */
    fun press(text: String): Activity = opened { click(text) }

    private fun opened(action: () -> Unit): Activity {
        shadowOf(app).clearNextStartedActivities()
        action()
        var next: Intent? = null
        check(until { shadowOf(app).nextStartedActivity?.also { next = it } != null }) { "nothing started" }
        return open(next!!)
    }

    /** Like waitUntil, but lets looper time pass too (layout frames, delayed posts). */
    fun until(timeoutMs: Long = 15000, done: () -> Boolean): Boolean = AppTestSupport.waitUntil(timeoutMs) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    /** Presses the view (or its nearest clickable parent) that shows [text], on any window. */
    fun click(text: String) {
        check(until { AppTestSupport.findText(text) != null }) { "no \"$text\" on screen" }
        var v: View? = AppTestSupport.findText(text)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: AppTestSupport.findText(text)!!).performClick()
    }

    /** The view with [id] under [v]; walks the children itself, as findViewById doesn't reach into the popups' decor proxies. */
    fun find(v: View, id: Int): View? = if (v.id == id) v else (v as? ViewGroup)?.let { g ->
        (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), id) }
    }

    /** The shown view with [id] on the topmost window that has one (dialogs and popups included). */
    fun <T : View> view(id: Int): T {
        var v: View? = null
        check(until { v = AppTestSupport.windowRoots().asReversed().firstNotNullOfOrNull { find(it, id) }; v != null }) { "no view $id" }
        @Suppress("UNCHECKED_CAST")
        return v as T
    }

    /** A request to the platform API as the logged-in user (what a game page sends, for example). */
    fun post(path: String) {
        val token = SpUtils.getParam(SpConstant.PLAT_TOKEN, "") as String
        val request = Request.Builder().url(server.url + "/plat/" + path).header("Authorization", token)
            .post(ByteArray(0).toRequestBody()).build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) }
    }

    /** Lets [seconds] pass on the main looper (delayed posts, timers). */
    fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    fun text(a: Activity, id: Int): String = a.findViewById<TextView>(id).text.toString()

    fun <T> store(block: Store.() -> T): T = synchronized(server.store) { server.store.block() }
}
