package com.renralix.advertisie.game

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.inf.IEntity
import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.AppTestSupport.findText
import com.renralix.advertisie.constants.FileConstant
import com.renralix.advertisie.game.GameTestSupport.dao
import com.renralix.advertisie.game.GameTestSupport.settle
import com.renralix.advertisie.joint.greendao.entity.GameUnZipData
import com.renralix.advertisie.joint.greendao.extention.findItemByUrl
import com.renralix.advertisie.util.FileUtil
import com.renralix.advertisie.webapp.WebAppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The rules H5 games rest on: the local package cache (hit and miss), a package that fails to unzip, a broken transfer. */
@RunWith(RobolectricTestRunner::class)
class GameCacheTest {
    @After
    fun close() = GameTestSupport.closeAll()

    /** Asks the page's WebView client for [url] on a worker thread, as the WebView does; the body, or null for the network. */
    private fun intercept(web: WebAppActivity, url: String): String? {
        val sys = web.gameWebView()!!.system()
        val client = shadowOf(sys).webViewClient
        var done = false
        var body: String? = null
        Thread {
            body = client.shouldInterceptRequest(sys, url)?.data?.readBytes()?.toString(Charsets.UTF_8)
            done = true
        }.start()
        check(AppTestSupport.waitUntil { done })
        return body
    }

    private fun play(main: com.renralix.advertisie.activity.MainActivity, name: String, category: String = "休闲") =
        GameTestSupport.build<WebAppActivity>(GameTestSupport.openFromGameTab(main, name, category))

    @Test
    fun packageIsServedFromDiskOnceUnzippedAndReusedOnTheNextOpen() {
        val main = GameTestSupport.startApp()
        val first = play(main, "超级猩球")
        GameTestSupport.passRealName()
        assertTrue(settle { findText("加载中100%") == null })
        // Hit: the page comes from the unzipped package; miss: a file the package lacks goes to the network.
        assertTrue(intercept(first.get(), GameTestSupport.gameUrl("9"))!!.contains("超级猩球"))
        assertNull(intercept(first.get(), GameTestSupport.gameUrl("9").replace("index.html", "img/none.png")))
        first.pause().stop().destroy()

        // The next open uses the recorded package: nothing is fetched (the package path now breaks off) and the page
        // loads at once.
        AppTestSupport.server.store.cutFiles.add("/files/pkg/9.zip")
        val second = play(main, "超级猩球")
        assertEquals(GameTestSupport.gameUrl("9"), shadowOf(second.get().gameWebView()!!.system()).lastLoadedUrl)
        assertTrue(dao.findItemByUrl(GameTestSupport.zipUrl("9"))!!.lastOpenTime!! > 0)
        // The package removed under the open page (storage cleaned): its requests go to the network, nothing breaks.
        FileUtil.deleteFolder(GameTestSupport.unzipDir("9").path)
        assertNull(intercept(second.get(), GameTestSupport.gameUrl("9")))
        AppTestSupport.server.store.cutFiles.clear()
    }

    @Test
    fun packageThatFailsToUnzipIsDroppedAndFetchedAgain() {
        val main = GameTestSupport.startApp()
        // A package left from an earlier run that is not a zip at all.
        val zip = File(FileConstant.renralixFileCache(GameTestSupport.app), FileUtil.getFileName(GameTestSupport.zipUrl("11"), "8"))
        zip.writeText("not a zip")
        dao.insert(GameUnZipData(null, GameTestSupport.zipUrl("11"), GameTestSupport.gameUrl("11"), "", "方块消除", "", "1", "0", null))
        val first = play(main, "方块消除", "益智")
        GameTestSupport.passRealName()
        settle(5) { false }
        assertNotEquals(GameTestSupport.gameUrl("11"), shadowOf(first.get().gameWebView()!!.system()).lastLoadedUrl)
        assertTrue(findText("解压失败") != null)
        val row = dao.findItemByUrl(GameTestSupport.zipUrl("11"))!!
        assertEquals("0" to "0", row.hasDownload to row.hasUnzipSucc)
        assertFalse(zip.exists())
        first.pause().stop().destroy()

        val second = play(main, "方块消除", "益智")
        assertTrue(settle { shadowOf(second.get().gameWebView()!!.system()).lastLoadedUrl == GameTestSupport.gameUrl("11") })
        assertTrue(GameTestSupport.unzipDir("11").resolve("game11/index.html").isFile)
    }

    @Test
    fun interruptedDownloadIsNotTakenAsDownloaded() {
        val main = GameTestSupport.startApp()
        AppTestSupport.server.store.cutFiles.add("/files/pkg/9.zip")
        val first = play(main, "超级猩球")
        GameTestSupport.passRealName()
        // The downloader retries the broken transfer, then gives up; nothing is recorded as downloaded.
        val zip = GameTestSupport.zipUrl("9")
        assertTrue(AppTestSupport.waitUntil(60000) { Aria.download(first.get()).getFirstDownloadEntity(zip)?.state == IEntity.STATE_FAIL })
        settle(2) { false }
        assertNotEquals(GameTestSupport.gameUrl("9"), shadowOf(first.get().gameWebView()!!.system()).lastLoadedUrl)
        assertTrue(findText("下载失败") != null)
        assertNotEquals("1", dao.findItemByUrl(zip)?.hasDownload)
        first.pause().stop().destroy()

        AppTestSupport.server.store.cutFiles.clear()
        val second = play(main, "超级猩球")
        assertTrue(settle { shadowOf(second.get().gameWebView()!!.system()).lastLoadedUrl == GameTestSupport.gameUrl("9") })
        assertEquals("1", dao.findItemByUrl(zip)!!.hasUnzipSucc)
    }
}
