/*
 * Inflates every layout on the test classpath and collects each failure with its printed cause, so
 * one run names every broken layout instead of stopping at the first. The app's layouts are
 * reached through the binding classes found in its databinding package directory. The three SDK
 * packages' layouts are reached through the int fields of their R.layout classes. All are inflated
 * with the app theme and a throwaway FrameLayout parent.
 */
package com.renralix.advertisie.res

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** Every layout inflates: the app's through its binding classes, the SDK packages' through their R ids. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LayoutInflationTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.renralix.advertisie.R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun everyBindingInflatesItsLayout() {
        val dir = File(javaClass.classLoader!!.getResource("com/renralix/advertisie/databinding")!!.toURI())
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // A smaller count means the class scan found too little, and the test would pass having
        // inflated almost nothing.
        assertTrue(names.size >= 167)
        val failed = names.filter { name ->
            val cls = Class.forName("com.renralix.advertisie.databinding.$name")
            runCatching {
                // A binding whose only parent-taking inflate has two parameters, as for a merge
                // root, gets a parent; the rest use the one-argument form.
                val withParent = cls.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 2 && it.parameterTypes[1] == ViewGroup::class.java }
                if (withParent != null) withParent.invoke(null, inflater, FrameLayout(context))
                else cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            }.onFailure { println("$name: ${it.cause ?: it}") }.isFailure
        }
        assertTrue("failed: $failed", failed.isEmpty())
    }

    @Test
    fun everySdkLayoutInflates() {
        val failed = listOf(com.renralix.gamesdk.R.layout::class.java, com.welnevia.R.layout::class.java,
            com.selteto.payment.R.layout::class.java).flatMap { it.fields.toList() }.filter { field ->
            runCatching { inflater.inflate(field.getInt(null), FrameLayout(context), false) }
                .onFailure { println("${field.name}: $it") }.isFailure
        }
        assertTrue("failed: $failed", failed.isEmpty())
    }
}
