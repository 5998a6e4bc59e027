package com.renralix.advertisie.shell

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.AppTestSupport.findText
import com.renralix.advertisie.R
import com.renralix.advertisie.constants.FileConstant
import com.renralix.advertisie.constants.MessageEvent
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.fragment.GameListFragment
import com.renralix.advertisie.fragment.MainFragment
import com.renralix.advertisie.fragment.RankFragment
import com.renralix.advertisie.fragment.sub.RankHotFragment
import com.renralix.advertisie.fragment.sub.RankUserFragment
import com.renralix.advertisie.util.FileUtil
import com.renralix.advertisie.util.SpUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.stx.xhb.androidx.XBanner
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.Store
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TabsTest {
    private val store get() = AppTestSupport.server.store

    private fun <T> View.find(cls: Class<T>): T? {
        if (cls.isInstance(this)) return cls.cast(this)
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(cls)?.let { return it }
        return null
    }

    /** A category with twelve games: two pages of its own; with the five others, two pages of the home list. */
    private fun moreGames() = synchronized(store) {
        if (store.tags.put("8", "更多游戏") == null) for (i in 1..12) store.games["p$i"] = Store.Game().apply {
            gid = "p$i"; name = "更多游戏$i"; intro = "第${i}款"; screenMode = "1"; type = "2"; tid = "8"
        }
    }

    @Test
    fun homeShowsBannersRecentGamesVideosAndPages() {
        moreGames()
        val main = ShellFlow.firstLaunch()
        val home = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().first()
        val names = { home.pager!!.dataList.map { it.name } }
        assertTrue(ShellFlow.waitFor { names().size == 10 })
        val banners = { (home.requireView().find(XBanner::class.java)!!.getChildAt(0) as ViewPager2).adapter!!.itemCount }
        assertTrue(ShellFlow.waitFor { banners() == 2 })
        assertTrue(findText("别人都在玩") != null)
        // Previews of the listed games are fetched for the muted video rows.
        val video = File(FileConstant.renralixFileCache(main), FileUtil.getFileName(home.pager!!.dataList[0].video, "7"))
        assertTrue(ShellFlow.waitFor { video.length() > 0 })
        // After a game is played, pulling down shows it as recently played; the banners are not added twice.
        store.users[SpUtils.getParam(SpConstant.PLAT_UID, "")]!!.plays["10"] = Store.Play().apply { last = System.currentTimeMillis() / 1000; count = 1 }
        val refresh = home.requireView().find(SmartRefreshLayout::class.java)!!
        refresh.autoRefresh()
        assertTrue(ShellFlow.waitFor { findText("最近在玩") != null })
        ShellFlow.pass(1000)
        assertEquals(2, banners())
        // Pulling up goes on from the eleventh game to the last: every game once, then no more.
        refresh.autoLoadMore()
        assertTrue(ShellFlow.waitFor { names().size == 17 })
        assertEquals(17, names().distinct().size)
        assertTrue(names().containsAll(listOf("超级猩球", "竹林跑酷", "方块消除", "熊猫射击", "竹子大冒险")))
        refresh.autoLoadMore()
        assertTrue(ShellFlow.waitFor { AppTestSupport.texts(home.requireView()).contains("No More Data") })
        assertEquals(17, names().size)
    }

    @Test
    fun gameTabListsCategoriesAndPagesTheChosenOne() {
        moreGames()
        val main = ShellFlow.firstLaunch()
        main.findViewById<View>(R.id.rlRank).performClick()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<GameListFragment>().first()
        val names = { tab.mPager!!.dataList.map { it.name } }
        assertTrue(ShellFlow.waitFor { names() == listOf("超级猩球") })
        ShellFlow.tap("动作")
        assertTrue(ShellFlow.waitFor { names() == listOf("竹林跑酷", "熊猫射击") })
        tab.mBinding.rvType.scrollToPosition(tab.mTypeList.size - 1) // the user swipes the category list up
        ShellFlow.pass(200)
        ShellFlow.tap("更多游戏")
        assertTrue(ShellFlow.waitFor { names() == (1..10).map { "更多游戏$it" } })
        tab.requireView().find(SmartRefreshLayout::class.java)!!.autoLoadMore()
        assertTrue(ShellFlow.waitFor { names() == (1..12).map { "更多游戏$it" } })
        // Another category starts from its first page again.
        tab.mBinding.rvType.scrollToPosition(0)
        ShellFlow.pass(200)
        ShellFlow.tap("益智")
        assertTrue(ShellFlow.waitFor { names() == listOf("方块消除") })
    }

    @Test
    fun rankButtonOpensTheHotAndUserRanks() {
        val main = ShellFlow.firstLaunch()
        main.mBinding.tvRank.performClick()
        ShellFlow.pass(200)
        val rank = main.supportFragmentManager.findFragmentById(R.id.flContainer) as RankFragment
        assertTrue(ShellFlow.waitFor { AppTestSupport.texts(rank.requireView()).contains("超级猩球") })
        // The podium: the most played game, rank 1, stands in the middle, with rank 2 on its left.
        val hot = main.supportFragmentManager.fragments.filterIsInstance<RankHotFragment>().first().mPager!!
        val card = { pos: Int -> hot.recyclerView!!.findViewHolderForAdapterPosition(pos)!!.itemView }
        assertEquals("1", card(1).findViewById<TextView>(R.id.tvRank).text.toString())
        assertEquals(hot.dataList[0].name, card(1).findViewById<TextView>(R.id.tvGameName).text.toString())
        assertEquals("2", card(0).findViewById<TextView>(R.id.tvRank).text.toString())
        // The user rank of the first game: best scores first.
        ShellFlow.tap("排名榜")
        val users = { main.supportFragmentManager.fragments.filterIsInstance<RankUserFragment>().firstOrNull()?.mPager?.dataList?.map { it.nickname } }
        assertTrue(ShellFlow.waitFor { users()?.take(2) == listOf("闪电玩家", "竹林小侠") })
        ShellFlow.pass(800) // the button takes one press in 700 ms
        main.mBinding.tvRank.performClick()
        ShellFlow.pass(200)
        assertEquals(null, main.supportFragmentManager.findFragmentById(R.id.flContainer))
        // The closed rank page leaves the main screen's tab events working.
        EventBus.getDefault().post(MessageEvent(MessageEvent.MAIN_RANK, ""))
        assertEquals(1, main.mBinding.vp2.currentItem)
    }
}
