package com.renralix.advertisie

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): runs the replacement server, opens the app from its manifest's launcher activity as a user
 * does, agrees to the privacy dialog by pressing its button, follows the screens the app opens, and shows what is on
 * screen: the texts of the shown views, and a screenshot PNG (target/start-screen.png).
 * Not part of the test run: `mvn test -Dtest=AppStart` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val server = AppTestSupport.server
        println("Replacement server at ${server.url}")
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        var activity: Activity = open(launcher.setClassName(app, info.name))
        AppTestSupport.waitUntil(3000) { AppTestSupport.findText(AGREE) != null }
        AppTestSupport.findText(AGREE)?.performClick()
        // Follow the screens the app opens until it stays on one.
        while (true) {
            var next: Intent? = null
            AppTestSupport.waitUntil(20000, clock = true) { shadowOf(app).nextStartedActivity?.also { next = it } != null }
            val intent = next ?: break
            if (AppTestSupport.allowPermissions(activity, intent)) continue
            if (intent.component == null) intent.resolveActivity(app.packageManager)?.let { intent.component = it }
            if (intent.component?.packageName != app.packageName && intent.component?.className?.startsWith("com.") != true) {
                println("Not opened (outside the app): $intent")
                continue
            }
            activity = open(intent)
        }
        AppTestSupport.waitUntil(5000, clock = true) { false }
        println("Screen: ${activity.javaClass.name}")
        AppTestSupport.screenTexts().forEach { println("  $it") }
        screenshot(activity.window.decorView, File(System.getProperty("start.out", "target") + "/start-screen.png"))
    }

    private fun open(intent: Intent): Activity {
        println("Opening ${intent.component?.className}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun screenshot(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private companion object {
        const val AGREE = "提交"
    }
}
