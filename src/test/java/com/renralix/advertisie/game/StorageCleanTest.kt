/*
 * Leaves a game's unzipped package on disk by playing it once, then reaches the storage clean page
 * through the Mine tab and settings, starting each screen from the intent the previous one
 * started. The cached game row is ticked, and the shown total must equal RxDataTool.byte2FitSize
 * of the folder size measured beforehand. Cleaning with the system cache also ticked must remove
 * the game folder, a file written into the cache dir, and the package's database row.
 */
package com.renralix.advertisie.game

import android.view.View
import com.renralix.advertisie.AppTestSupport.findText
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.StorageCleanActivity
import com.renralix.advertisie.activity.mine.SettingActivity
import com.renralix.advertisie.game.GameTestSupport.dao
import com.renralix.advertisie.game.GameTestSupport.find
import com.renralix.advertisie.game.GameTestSupport.open
import com.renralix.advertisie.game.GameTestSupport.settle
import com.renralix.advertisie.joint.greendao.extention.findItemByUrl
import com.renralix.advertisie.util.FileUtil
import com.renralix.advertisie.util.rxtool.RxDataTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings -> storage clean lists the cached game with its size and deletes it from disk and the database. */
@RunWith(RobolectricTestRunner::class)
class StorageCleanTest {
    @After
    fun close() = GameTestSupport.closeAll()

    @Test
    fun cachedGameIsListedAndCleaned() {
        val main = GameTestSupport.startApp()
        GameTestSupport.playLoaded(main, "超级猩球").finish()
        // Measured before any cleaning, so it can be compared with the total the page shows.
        val size = FileUtil.getFolderSize(GameTestSupport.unzipDir("9"))
        assertTrue(size > 0)

        main.findViewById<View>(R.id.rlMine)!!.performClick()
        assertTrue(settle { find(R.id.ivSetting) != null })
        find(R.id.ivSetting)!!.performClick()
        val setting = open<SettingActivity>(GameTestSupport.nextStarted()!!)
        setting.findViewById<View>(R.id.sivCache)!!.performClick()
        open<StorageCleanActivity>(GameTestSupport.nextStarted()!!)
        assertTrue(settle { findText("我的游戏（1）") != null && findText("超级猩球") != null })

        find(R.id.ivItemChecked)!!.performClick()
        assertNotNull(findText("已选1个,共"))
        // The page's total, formatted the same way, must match the folder size measured above.
        assertEquals(RxDataTool.byte2FitSize(size), (find(R.id.tvTotalSize) as android.widget.TextView).text.toString())
        // A file in the app's cache dir, which choosing the system cache is expected to delete.
        val junk = java.io.File(main.cacheDir, "junk").apply { writeText("x") }
        find(R.id.ivSysCacheChecked)!!.performClick() // the system cache too
        GameTestSupport.press("清理") // the page's button
        GameTestSupport.press("清理") // the confirm dialog's
        assertTrue(settle { findText("我的游戏（0）") != null })
        assertNotNull(find(R.id.lvAnim))
        assertFalse(GameTestSupport.unzipDir("9").exists())
        assertFalse(junk.exists())
        // The row keyed by the zip URL must go along with the files.
        assertNull(dao.findItemByUrl(GameTestSupport.zipUrl("9")))
    }
}
