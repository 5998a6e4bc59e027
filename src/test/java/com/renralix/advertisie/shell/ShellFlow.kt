package com.renralix.advertisie.shell

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.arialyy.aria.core.Aria
import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.activity.MainActivity
import com.renralix.advertisie.activity.SplashActivity
import com.renralix.advertisie.game.AndroidHttp
import com.renralix.advertisie.joint.greendao.util.GreenDaoHelper
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.time.Duration

/** The user's way into the app: the launcher's splash, the agreement, the system permission answer, then the main screen. */
object ShellFlow {
    val app get() = RuntimeEnvironment.getApplication()

    /** Lets [done] come true while time passes: the main looper's clock moves on with the real one. */
    fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    fun pass(ms: Long) = waitFor(ms) { false }

    /** The next activity the app started whose class is [cls], after time passes for it. */
    fun started(cls: Class<out Activity>, timeoutMs: Long = 15000): Intent? {
        var found: Intent? = null
        waitFor(timeoutMs) {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { if (it.component?.className == cls.name) found = it }
            found != null
        }
        return found
    }

    /** Taps the row, tab or button that shows [text]: the nearest view taking clicks. */
    fun tap(text: String) {
        var v: View? = AppTestSupport.findText(text)
        while (v != null && !v.isClickable) v = v.parent as? View
        assertNotNull("something to tap shows $text", v)
        v!!.performClick()
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()

    /** Opens the launcher activity and shows its agreement dialog. */
    fun splash(): SplashActivity {
        AndroidHttp.install()
        AppTestSupport.server
        // A fresh install: the app's tables and the downloader's tasks from an earlier test of this JVM are gone.
        GreenDaoHelper.getInstance().daoSession?.fileCacheDataDao?.deleteAll()
        GreenDaoHelper.getInstance().daoSession?.gameUnZipDataDao?.deleteAll()
        Aria.download(app).removeAllTask(false)
        // A device with free storage (the downloader checks it).
        ShadowStatFs.registerStats(app.getExternalFilesDir(null)!!.parentFile!!, 1 shl 20, 1 shl 19, 1 shl 19)
        // What the installer grants: the manifest's install-time permissions.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.WAKE_LOCK)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor(5000) { AppTestSupport.findText("提交") != null }
        return splash
    }

    /** Agrees, answers the system's phone-state question, and follows the app into its main screen. */
    fun firstLaunch(): MainActivity {
        val splash = splash()
        AppTestSupport.findText("提交")!!.performClick()
        allow(splash)
        val intent = started(MainActivity::class.java)
        assertNotNull("the splash opens the main screen", intent)
        val main = open(MainActivity::class.java, intent!!)
        allow(main) // storage, asked for the game videos
        return main
    }

    /** Answers the system's permission question on [activity] with "allow", as the user taps it. */
    fun allow(activity: Activity) {
        waitFor(5000) { shadowOf(activity).lastRequestedPermission != null }
        val ask = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*ask.requestedPermissions)
        // Android grants the read permission with the write one.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE in ask.requestedPermissions) shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size))
    }
}
