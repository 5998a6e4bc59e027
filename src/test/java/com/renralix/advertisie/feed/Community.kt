package com.renralix.advertisie.feed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.activity.MainActivity
import com.renralix.advertisie.activity.SplashActivity
import com.renralix.advertisie.app.AppInit
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.manager.login.AppUserManager
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.server.Store
import java.io.File
import java.time.Duration

/** What the community tests share: a signed-in visitor, posts and users on the replacement server, picked pictures. */
object Community {
    val store: Store get() = AppTestSupport.server.store
    private var seq = 0

    /**
     * The visitor of this phone (the SDK keeps it for the whole run, so tests share it and make their own posts),
     * signed in by the app's own start (agreement, SplashActivity, SDK visitor login, auth/login),
     * and the MainActivity that Splash then opens, once it has loaded the user.
     */
    fun login(): MainActivity {
        AppTestSupport.server
        AppInit.onUserAgree()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        until { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next?.component?.className == MainActivity::class.java.name }
        val main = open(MainActivity::class.java, next!!)
        until { AppUserManager.INSTANCE.getUserInfo()?.uid == me().uid }
        return main
    }

    fun me(): Store.User = synchronized(store) { store.users[SpUtils.getParam(SpConstant.PLAT_UID, "")]!! }

    fun user(name: String): Store.User = synchronized(store) {
        Store.User().apply { uid = "u${++seq}${System.nanoTime() % 100000}"; nickname = name; visitorname = name; store.users[uid] = this }
    }

    fun post(owner: Store.User, type: String, words: String, pics: Int = 0): Store.Feed = synchronized(store) {
        Store.Feed().apply {
            fid = "f${++seq}${System.nanoTime() % 100000}"
            uid = owner.uid
            this.type = type
            this.words = words
            repeat(pics) { this.pics.add("/files/img/p$it.png") }
            store.feeds[fid] = this
        }
    }

    fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, String>): T =
        open(cls, Intent(RuntimeEnvironment.getApplication(), cls).apply { extras.forEach { putExtra(it.first, it.second) } })

    fun <T : Activity> open(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()

    /** The activity the app started last, started as the app asked. */
    fun <T : Activity> next(cls: Class<T>): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue("started $intent", intent?.component?.className == cls.name)
        return open(cls, intent)
    }

    fun until(timeoutMs: Long = 15000, cond: () -> Boolean) =
        assertTrue("screen: " + AppTestSupport.screenTexts() + " toasts: " + ShadowToast.shownToastCount() + " " + ShadowToast.getTextOfLatestToast(), AppTestSupport.waitUntil(timeoutMs, clock = true, done = cond))

    fun shows(text: String) = AppTestSupport.screenTexts().any { it.contains(text) }

    /** Lets the clock run on (debounced buttons, delayed posts, animations). */
    fun later(ms: Long = 800) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private val clickedAt = java.util.WeakHashMap<View, Long>()

    /** Presses the view; a second press of the same button waits out its debounce, which reads the real clock. */
    fun click(v: View?) {
        later()
        clickedAt[v]?.let { Thread.sleep(maxOf(0L, it + 750 - System.currentTimeMillis())) }
        clickedAt[v] = System.currentTimeMillis()
        assertTrue(v != null && v.performClick())
    }

    /** A view of the popup window shown last (razerdp popups keep their content behind getChildAt). */
    fun <T : View> popup(id: Int): T {
        fun walk(v: View): View? = if (v.id == id) v else (v as? android.view.ViewGroup)?.let { g ->
            (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        var found: View? = null
        until(3000) { later(100); found = AppTestSupport.windowRoots().asReversed().firstNotNullOfOrNull { walk(it) }; found != null }
        @Suppress("UNCHECKED_CAST") return found as T
    }

    /** A shown view with this text in any window, popups included. */
    fun text(t: String): View {
        fun walk(v: View): View? = if (v is android.widget.TextView && v.text.toString() == t) v else (v as? android.view.ViewGroup)?.let { g ->
            (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        var found: View? = null
        until(3000) { later(100); found = AppTestSupport.windowRoots().asReversed().firstNotNullOfOrNull { walk(it) }; found != null }
        return found!!
    }

    /** The laid-out row of a list at an adapter position. */
    fun row(rv: RecyclerView, pos: Int): View {
        later(100)
        if (rv.findViewHolderForAdapterPosition(pos) == null) rv.scrollToPosition(pos).also { later(100) }
        return rv.findViewHolderForAdapterPosition(pos)?.itemView
            ?: throw AssertionError("no row $pos of ${rv.adapter?.itemCount} in $rv, children ${rv.childCount}")
    }

    /** The laid-out row of a list showing the text. */
    fun row(rv: RecyclerView, text: String): View =
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { c -> AppTestSupport.texts(c).any { it.contains(text) } }

    /** Pictures "picked" in PictureSelector: real files, handed back the way its result intent carries them. */
    fun picked(n: Int): Intent = PictureSelector.putIntentResult(List(n) {
        val f = File.createTempFile("pick$it", ".png").apply { writeBytes(ByteArray(64) { b -> (b * 7 + it).toByte() }) }
        LocalMedia().apply { path = f.path; compressPath = f.path; mimeType = "image/png" }
    })

    /** Grants what the picker asks for, presses the add button, and hands the picker's [result] back to the activity. */
    fun pick(activity: Activity, add: View, result: Intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
        click(add)
        var req: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        until {
            req = shadowOf(activity).nextStartedActivityForResult
            if (req != null && AppTestSupport.allowPermissions(activity, req!!.intent)) req = null
            req != null
        }
        shadowOf(activity).receiveResult(req!!.intent, Activity.RESULT_OK, result)
    }
}
