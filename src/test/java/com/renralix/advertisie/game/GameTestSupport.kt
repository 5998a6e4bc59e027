package com.renralix.advertisie.game

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.arialyy.aria.core.Aria
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.MainActivity
import com.renralix.advertisie.activity.SplashActivity
import com.renralix.advertisie.constants.FileConstant
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.joint.greendao.util.GreenDaoHelper
import com.renralix.advertisie.util.EncryptionUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.manager.login.AppUserManager
import com.renralix.gamesdk.Gamesdk
import com.renralix.gamesdk.common.Storage
import com.selteto.common.model.DeviceInfo
import com.renralix.advertisie.webapp.WebAppActivity
import com.renralix.advertisie.webapp.helper.RenraLixWebview
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

/** The way a user reaches a game here: the app opened from its launcher, agreed to, logged in as a visitor. */
object GameTestSupport {
    val app get() = RuntimeEnvironment.getApplication()

    /** Lets [seconds] of app time pass on the main looper (timers, delayed posts), then lets background work land. */
    fun advance(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        AppTestSupport.waitUntil(200) { false }
    }

    /** Waits for work in flight, moving app time one second a step, until [done] holds. */
    fun settle(steps: Int = 20, done: () -> Boolean): Boolean {
        repeat(steps) {
            if (AppTestSupport.waitUntil(500, done = done)) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        return done()
    }

    fun nextStarted(): Intent? {
        var next: Intent? = null
        settle { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next
    }

    private val opened = ArrayList<ActivityController<*>>()

    /** Starts the activity [intent] names, as the system does for a startActivity. */
    fun <T : Activity> build(intent: Intent): ActivityController<T> {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().also { opened.add(it) }
    }

    fun <T : Activity> open(intent: Intent): T = build<T>(intent).get()

    /** Leaves the screen [a] for good, as the back key does. */
    fun close(a: Activity) = opened.single { it.get() === a }.also { opened.remove(it) }.pause().stop().destroy()

    /** Ends the test's screens (their floats and sessions with them), as leaving the app does. */
    fun closeAll() {
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }

    /** Splash -> agreement -> visitor login -> MainActivity, with the storage and phone permissions granted. */
    fun startApp(): MainActivity {
        AndroidHttp.install()
        AppTestSupport.server
        // A fresh install on a new device (so a new visitor) in a fresh process: statics of an earlier test in this JVM
        // (the SDK's device id and visitor, the user info and real-name result, recorded game packages, the downloader's
        // tasks) are cleared.
        DeviceInfo::class.java.getDeclaredField("distinctId").apply { isAccessible = true }.set(null, "")
        DeviceInfo.setDeviceId("")
        val sdk = Gamesdk::class.java.getDeclaredField("mGamesdkImpl").apply { isAccessible = true }.get(Gamesdk.getInstance())
        sdk.javaClass.getDeclaredField("mUserInfo").apply { isAccessible = true }.set(sdk, null)
        Storage.del("user_info")
        AppUserManager.INSTANCE.mIsRealName = 0
        AppUserManager::class.java.getDeclaredField("mHasInit").apply { isAccessible = true }.set(AppUserManager.INSTANCE, false)
        GreenDaoHelper.getInstance().daoSession?.gameUnZipDataDao?.deleteAll()
        GreenDaoHelper.getInstance().daoSession?.fileCacheDataDao?.deleteAll()
        Aria.download(app).removeAllTask(false)
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // A device with free storage (Aria checks it before each download).
        ShadowStatFs.registerStats(app.getExternalFilesDir(null)!!.parentFile!!, 1 shl 20, 1 shl 19, 1 shl 19)
        opened.add(Robolectric.buildActivity(SplashActivity::class.java).setup())
        AppTestSupport.waitUntil(3000) { AppTestSupport.findText("提交") != null }
        AppTestSupport.findText("提交")!!.performClick()
        val main = nextStarted()!!
        check(main.component!!.className == MainActivity::class.java.name) { "$main" }
        return open(main)
    }

    /** Opens the game tab, picks [category], and presses the row of the game named [name]; returns the intent it starts. */
    fun openFromGameTab(main: MainActivity, name: String, category: String = "休闲"): Intent {
        main.findViewById<View>(R.id.rlRank)!!.performClick()
        check(settle { AppTestSupport.findText(category) != null })
        press(category)
        check(settle { AppTestSupport.findText(name) != null }) { "no $name on " + AppTestSupport.screenTexts() }
        while (shadowOf(app).nextStartedActivity != null) { /* drop earlier starts */ }
        press(name)
        return nextStarted()!!
    }

    /** Opens the portrait game [name] from the game tab, passes the real-name gate unless [realNamed], and waits for its page. */
    fun playLoaded(main: MainActivity, name: String, realNamed: Boolean = false): WebAppActivity {
        val web = open<WebAppActivity>(openFromGameTab(main, name))
        if (!realNamed) passRealName()
        check(settle { AppTestSupport.findText("加载中100%") == null && web.gameWebView()!!.url != null })
        return web
    }

    /** Presses the text [text] the way a finger does: the nearest view up from it that takes clicks. */
    fun press(text: String) {
        var v: View? = AppTestSupport.findText(text) ?: error("no $text on " + AppTestSupport.screenTexts())
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    val dao get() = GreenDaoHelper.getInstance().daoSession.gameUnZipDataDao

    /** The current visitor on the replacement server. */
    fun user() = AppTestSupport.server.store.users[SpUtils.getParam(SpConstant.PLAT_UID, "") as String]!!

    /** Game [gid] as the server lists it (what the list rows carry). */
    fun gameUrl(gid: String) = "${AppTestSupport.server.url}/files/game/$gid/index.html"
    fun zipUrl(gid: String) = "${AppTestSupport.server.url}/files/pkg/$gid.zip"

    /** Where a game's package is unzipped. */
    fun unzipDir(gid: String) = File(FileConstant.gameUpZipDir(app), EncryptionUtil.toMd5(zipUrl(gid)))

    /** Fills the real-name dialog with an adult's well-formed id and submits it. */
    fun passRealName() {
        check(settle { AppTestSupport.findText("提交") != null && find(R.id.etIdcard) != null })
        (find(R.id.etName) as EditText).setText("张三")
        (find(R.id.etIdcard) as EditText).setText("110101199003071233")
        AppTestSupport.findText("提交")!!.performClick()
    }

    /** The shown view with [id] in the topmost window holding one (walked by hand: popup roots hide findViewById). */
    fun find(id: Int): View? = AppTestSupport.windowRoots().asReversed().firstNotNullOfOrNull { walk(it) { v -> v.id == id } }
}

/** The first shown view under [root] that [match] accepts. */
fun walk(root: View, match: (View) -> Boolean): View? {
    if (!root.isShown) return null
    if (match(root)) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) walk(root.getChildAt(i), match)?.let { return it }
    return null
}

/** The game page's WebView inside a game activity, and the system WebView the X5 one runs on here. */
fun Activity.gameWebView() = walk(window.decorView) { it is RenraLixWebview } as RenraLixWebview?

fun RenraLixWebview.system() = walk(this) { it is android.webkit.WebView } as android.webkit.WebView
