package com.renralix.advertisie

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer
import java.time.Duration

/** Shared by the tests: one replacement server on a free loopback port, and the app pointed at it. */
object AppTestSupport {
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("app.server.url", it.url) }
    }

    /**
     * Runs the main looper and lets background work (HTTP, downloads) finish until [done] holds; with [clock], the
     * main looper's clock moves on with the real one, so delayed work (timers, postDelayed) runs too.
     */
    fun waitUntil(timeoutMs: Long = 15000, clock: Boolean = false, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            if (clock) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) else shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** The texts of the shown TextViews under [root], in layout order. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /**
     * Answers a permission request that [activity] made (the system's REQUEST_PERMISSIONS intent) as a user who
     * allows it. False when [request] is no permission request.
     */
    fun allowPermissions(activity: Activity, request: Intent): Boolean {
        if (request.action != "android.content.pm.action.REQUEST_PERMISSIONS") return false
        val asked = shadowOf(activity).lastRequestedPermission ?: return false
        shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        return true
    }

    /** The root views of every shown window (activities, dialogs, popups), oldest first. */
    @Suppress("UNCHECKED_CAST")
    fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        return ArrayList(field.get(instance) as List<View>).filter { it.isShown }
    }

    /** The texts on screen, every window, top window last. */
    fun screenTexts(): List<String> = windowRoots().flatMap { texts(it) }

    /** The first shown view under any window whose text is [text]. */
    fun findText(text: String): View? {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return windowRoots().asReversed().firstNotNullOfOrNull { find(it) }
    }
}
