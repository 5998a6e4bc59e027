package com.renralix.advertisie.shell

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.activity.MainActivity
import com.renralix.advertisie.activity.SplashActivity
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    fun <T : Activity> open(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()

    /** Opens the launcher activity and shows its agreement dialog. */
    fun splash(): SplashActivity {
        AppTestSupport.server
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor(5000) { AppTestSupport.findText("提交") != null }
        return splash
    }

    /** Agrees, answers the system's phone-state question, and follows the app into its main screen. */
    fun firstLaunch(): MainActivity {
        val splash = splash()
        AppTestSupport.findText("提交")!!.performClick()
        waitFor(5000) { shadowOf(splash).lastRequestedPermission != null }
        val ask = shadowOf(splash).lastRequestedPermission
        shadowOf(app).grantPermissions(*ask.requestedPermissions)
        splash.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(ask.requestedPermissions.size))
        val main = started(MainActivity::class.java)
        assertNotNull("the splash opens the main screen", main)
        println("CLOCK0 " + android.os.SystemClock.uptimeMillis())
        val c = Robolectric.buildActivity(MainActivity::class.java, main!!)
        c.create(); println("CLOCKc " + android.os.SystemClock.uptimeMillis())
        c.start(); c.postCreate(null); println("CLOCKs " + android.os.SystemClock.uptimeMillis())
        c.resume(); println("CLOCKr " + android.os.SystemClock.uptimeMillis())
        c.visible(); println("CLOCKv " + android.os.SystemClock.uptimeMillis())
        c.get().window.decorView.post { println("CLOCKpost " + android.os.SystemClock.uptimeMillis()) }
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); println("CLOCKi " + android.os.SystemClock.uptimeMillis())
        val m = c.get()
        println("CLOCK1 " + android.os.SystemClock.uptimeMillis())
        return m
    }
}
