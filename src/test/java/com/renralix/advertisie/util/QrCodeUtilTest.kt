/*
 * Checks, under Robolectric with a plain Application instead of the app's own, that createQRCode
 * turns a link into a square bitmap with enough black pixels.
 */
package com.renralix.advertisie.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The share card's QR code is drawn from the post's link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QrCodeUtilTest {
    @Test
    fun shareLinkBecomesSquareQrBitmapWithDarkModules() {
        val bitmap = QrCodeUtil.createQRCode("https://plat-h5.gameportal.example/feed/42", 200)
        assertEquals(bitmap.width, bitmap.height)
        var dark = 0
        // The value -0x1000000 is 0xFF000000, opaque black in ARGB; at 200 by 200, more than 4000
        // pixels must match.
        for (y in 0 until bitmap.height) for (x in 0 until bitmap.width) if (bitmap.getPixel(x, y) == -0x1000000) dark++
        assertTrue("a QR code has dark modules", dark > bitmap.width * bitmap.height / 10)
    }
}
