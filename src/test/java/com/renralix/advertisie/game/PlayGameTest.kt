/*
 * Drives two H5 games opened from the game tab through the shared GameTestSupport flow: startApp,
 * then openFromGameTab, whose returned intent is built or opened as the game activity. The
 * portrait test follows the package into the game database and onto disk, holds at the real-name
 * gate, then checks the loaded URL and the server's play record as a touch, passing time and a
 * pause drive it. The landscape test checks that the session starts with no touch, and that
 * picking another game from the float's toolbar starts WebAppActivity and finishes the landscape
 * screen.
 */
package com.renralix.advertisie.game

import android.view.MotionEvent
import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.AppTestSupport.findText
import com.renralix.advertisie.constants.FileConstant
import com.renralix.advertisie.game.GameTestSupport.advance
import com.renralix.advertisie.game.GameTestSupport.dao
import com.renralix.advertisie.game.GameTestSupport.open
import com.renralix.advertisie.game.GameTestSupport.settle
import com.renralix.advertisie.joint.greendao.extention.findItemByUrl
import com.renralix.advertisie.joint.greendao.util.GreenDaoHelper
import com.renralix.advertisie.util.FileUtil
import com.renralix.advertisie.webapp.LandScopeWebAppActivity
import com.renralix.advertisie.webapp.WebAppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** An H5 game opened from the game tab, portrait and landscape, through the loading dialog. */
@RunWith(RobolectricTestRunner::class)
class PlayGameTest {
    /**
     * Runs after each test, failed ones too, so the next startApp finds none of this test's
     * screens still open.
     */
    @After
    fun close() = GameTestSupport.closeAll()

    @Test
    fun portraitGameIsDownloadedUnzippedGatedAndReported() {
        val main = GameTestSupport.startApp()
        val intent = GameTestSupport.openFromGameTab(main, "超级猩球")
        assertEquals(WebAppActivity::class.java.name, intent.component!!.className)
        // build instead of open keeps the ActivityController, which the pause further down needs
        // to drive the page's lifecycle.
        val ctl = GameTestSupport.build<WebAppActivity>(intent)
        val web = ctl.get()
        // The package is downloaded and unzipped, but the real-name gate holds the game back.
        assertTrue(settle { findText("加载中100%") != null && findText("认证说明") != null })
        val row = dao.findItemByUrl(GameTestSupport.zipUrl("9"))!!
        // Comparing the two flags as one pair puts both values in the failure message.
        assertEquals("1" to "1", row.hasDownload to row.hasUnzipSucc)
        assertTrue(GameTestSupport.unzipDir("9").resolve("game9/index.html").isFile)
        GameTestSupport.passRealName()
        assertTrue(settle { findText("加载中100%") == null })
        assertEquals(GameTestSupport.gameUrl("9"), shadowOf(web.gameWebView()!!.system()).lastLoadedUrl)
        // The first touch starts the session: gameStart reaches the server and its prize shows.
        web.gameWebView()!!.system().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(settle { findText("完成任务：启动游戏") != null })
        // This server record is read again in later settles, so its traces and ends fields are
        // expected to change in place.
        val play = GameTestSupport.user().plays["9"]!!
        assertEquals(1, play.count)
        // After 60 seconds of app time exactly one trace report is expected.
        advance(60)
        assertTrue(settle { play.traces == 1 })
        // Pausing the page is what closes the session on the server, giving ends == 1.
        ctl.pause()
        assertTrue(settle { play.ends == 1 })
        // The web float is over the portrait game.
        assertNotNull(GameTestSupport.find(com.renralix.advertisie.R.id.ivLogo))
        // The home list's preview videos were fetched into the same cache and recorded.
        val video = "${AppTestSupport.server.url}/files/video/9.mp4"
        assertTrue(settle { GreenDaoHelper.getInstance().daoSession.fileCacheDataDao.findItemByUrl(video)?.hasDownload == "1" })
        // The cached file's name comes from FileUtil.getFileName applied to the video URL.
        assertTrue(File(FileConstant.renralixFileCache(GameTestSupport.app), FileUtil.getFileName(video, "7")).isFile)
    }

    @Test
    fun landscapeGameStartsOnResumeAndItsFloatsSwitchGame() {
        val main = GameTestSupport.startApp()
        val intent = GameTestSupport.openFromGameTab(main, "竹林跑酷", "动作")
        assertEquals(LandScopeWebAppActivity::class.java.name, intent.component!!.className)
        val land = open<LandScopeWebAppActivity>(intent)
        // The session count reaches 1 before the real-name gate is passed and with no touch,
        // unlike the portrait game.
        assertTrue(settle { GameTestSupport.user().plays["10"]?.count == 1 })
        GameTestSupport.passRealName()
        assertTrue(settle { findText("加载中100%") == null })
        assertEquals(GameTestSupport.gameUrl("10"), shadowOf(land.gameWebView()!!.system()).lastLoadedUrl)
        // Logo float -> user centre with the games to switch to.
        assertTrue(settle { findText("工具栏") != null })
        GameTestSupport.press("工具栏")
        assertTrue(settle { findText("退出游戏") != null })
        // Empties the queue of started intents so that nextStarted returns only the start caused
        // by the next press.
        while (shadowOf(GameTestSupport.app).nextStartedActivity != null) { /* drop */ }
        GameTestSupport.press("超级猩球")
        val next = GameTestSupport.nextStarted()!!
        assertEquals(WebAppActivity::class.java.name, next.component!!.className)
        // The gameInfo extra carries the chosen game, so its gid shows which game the switch
        // opens.
        assertEquals("9", (next.getSerializableExtra("gameInfo") as com.renralix.advertisie.bean.bean.GameInfoItem).gid)
        assertTrue(land.isFinishing)
    }
}
