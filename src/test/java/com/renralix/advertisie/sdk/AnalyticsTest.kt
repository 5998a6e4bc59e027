/*
 * Checks two things: the analytics library keeps events in EventStorage while uploads fail and
 * later sends them together, and going to the background and back ends one session and starts
 * another. events() lists the requests the shared test server saw. uploads(from) keeps only the
 * event uploads after an index taken just before the action, so earlier tests' uploads do not
 * count.
 */
package com.renralix.advertisie.sdk

import android.os.Bundle
import com.mibelix.analytics.storage.EventStorage
import com.renralix.advertisie.AppTestSupport.waitUntil
import com.renralix.advertisie.sdk.SdkTestSupport.events
import com.renralix.advertisie.sdk.SdkTestSupport.launch
import com.renralix.advertisie.sdk.SdkTestSupport.mobile
import com.renralix.advertisie.sdk.SdkTestSupport.store
import com.welnevia.Sdk
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** com.mibelix.analytics stores the app's events, uploads them in batches and keeps them through a failure. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private fun uploads(from: Int) = events().drop(from).filter { it.startsWith("/addLog/client") }

    @Test
    fun eventsKeptWhileUploadsFailAreResentTogetherLater() {
        launch()
        // Names are unique per run, so a match in an upload or in storage can only be this test's
        // event.
        val names = (1..12).map { "j39_kept_" + mobile() }
        val down = events().size
        store.analyticsDown = true
        try {
            names.forEach { Sdk.getInstance().taEvent(it, JSONObject()) }
            // uploads run one at a time in order: once the last event's own upload was refused, all were
            assertTrue(waitUntil { uploads(down).any { u -> u.contains(names.last()) && names.count { u.contains(it) } == 1 } })
            assertTrue(names.all { n -> EventStorage.getInstance().event.any { it.contains(n) } })
        } finally {
            store.analyticsDown = false
        }
        val up = events().size
        Sdk.getInstance().taEvent("j39_after", JSONObject())
        assertTrue(waitUntil { names.all { n -> uploads(up).any { it.contains(n) } } })
        // An upload carrying more than one kept name shows the kept events were resent as a batch.
        assertTrue(uploads(up).any { u -> names.count { u.contains(it) } > 1 })
        assertTrue(waitUntil { EventStorage.getInstance().event.none { e -> names.any { e.contains(it) } } })
    }

    @Test
    fun aSessionEndsWithItsDurationAndStartsAgainInTheForeground() {
        val game = launch()
        val from = events().size
        // The activity goes through pause, state save and stop in the order the platform uses when
        // it leaves the screen.
        game.pause().saveInstanceState(Bundle()).stop()
        assertTrue(waitUntil { uploads(from).any { it.contains("ba_app_end") && it.contains("#duration") } })
        val again = events().size
        game.restart().start().resume()
        assertTrue(waitUntil { uploads(again).any { it.contains("ba_app_start") } })
    }
}
