package com.renralix.advertisie.game

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.AppTestSupport.findText
import com.renralix.advertisie.constants.FileConstant
import com.renralix.advertisie.game.GameTestSupport.app
import com.renralix.advertisie.game.GameTestSupport.settle
import com.renralix.advertisie.util.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** An APK game from the game tab is downloaded, handed to the system installer, and shown installed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp") // a phone tall enough to show the fourth game category
class ApkDownloadTest {
    @After
    fun close() = GameTestSupport.closeAll()

    private val pkg = "com.example.bamboo.adventure"

    @Test
    fun apkIsDownloadedInstalledAndShownAsInstalled() {
        val main = GameTestSupport.startApp()
        val apkUrl = "${AppTestSupport.server.url}/files/apk/game_13.apk"
        main.findViewById<android.view.View>(com.renralix.advertisie.R.id.rlRank)!!.performClick()
        assertTrue(settle { findText("下载游戏") != null })
        GameTestSupport.press("下载游戏")
        assertTrue(settle { findText("竹子大冒险") != null && findText("下载") != null })
        while (shadowOf(app).nextStartedActivity != null) { /* drop earlier starts */ }
        GameTestSupport.press("下载")
        // Downloaded into the app's file cache, then handed to the installer through the FileProvider.
        val install = GameTestSupport.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://com.zhuzigame.plat.fileprovider/renralixFileCache/${FileUtil.getFileName(apkUrl, "9")}",
            install.data.toString())
        assertTrue(File(FileConstant.renralixFileCache(app), FileUtil.getFileName(apkUrl, "9")).length() > 0)
        assertTrue(settle { findText("安装") != null })
        // The system installs it and says so.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
        val added = Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$pkg"))
        // Robolectric registers manifest receivers by action alone, so a broadcast carrying package data reaches none
        // of them: it is handed to the receiver the manifest declares for it, as the system does.
        val receiver = app.packageManager.queryBroadcastReceivers(added, 0).single().activityInfo.name
        (Class.forName(receiver).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, added)
        assertTrue(settle { findText("安装") == null && findText("打开") != null })
    }
}
