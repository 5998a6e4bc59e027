/*
 * Drives the Mine tab the way a user does, through MineFlow, and checks what it shows against the
 * user record in the test server's store. Each test seeds the store in mine's before block, which
 * runs before Main opens, so the first mineInfo already carries the seeded values. Screens are
 * reached by pressing views and opening the activity they start. Checks wrapped in until poll
 * while looper time passes, for text that arrives after a server answer. Plain assertEquals reads
 * state that mine or press has already waited for.
 */
package com.renralix.advertisie.mine

import com.renralix.advertisie.activity.feed.FansListActivity
import com.renralix.advertisie.activity.feed.FeedMessageActivity
import com.renralix.advertisie.activity.feed.FollowListActivity
import com.renralix.advertisie.activity.feed.MyFeedActivity
import com.renralix.advertisie.activity.mall.AvatarMallActivity
import com.renralix.advertisie.activity.mine.MyTaskActivity
import com.renralix.advertisie.activity.mine.MyVipActivity
import com.renralix.advertisie.activity.mine.SettingActivity
import com.renralix.advertisie.activity.pk.PkRecordActivity
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.R
import com.renralix.advertisie.mine.MineFlow.click
import com.renralix.advertisie.mine.MineFlow.press
import com.renralix.advertisie.mine.MineFlow.text
import com.renralix.advertisie.mine.MineFlow.until
import com.renralix.advertisie.view.VipView
import org.robolectric.shadows.ShadowAlertDialog
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    /** The Mine tab shows the user's profile and counters, and every entry opens its screen. */
    @Test
    fun mineTabShowsProfileAndOpensEachScreen() {
        // Each follow entry is joined with ">" and has the user's uid after it, so these two count
        // as fans: 2 fans and 0 follows at the asserts below.
        val mine = MineFlow.mine { MineFlow.store { MineFlow.user().let { follows.add("100001>" + it.uid); follows.add("100002>" + it.uid) } } }
        val b = mine.mBindingView
        val user = MineFlow.user()
        // The coin line is the store's coin count followed by a space and the unit, so 350 coins
        // would read "350 游游币".
        assertEquals("${user.coin} 游游币", b.tvGameCoin.text.toString())
        assertEquals("2", b.includeSocialBar.tvFans.text.toString())
        assertEquals("0", b.includeSocialBar.tvFollow.text.toString())
        // A visitor with a blank nickname is shown under "游客" plus their visitorname.
        assertEquals(user.nickname.ifBlank { "游客" + user.visitorname }, b.tvUserName.text.toString())
        // The map is keyed by view, so two entries may share a target class: AvatarMallActivity
        // and MyFeedActivity each appear twice.
        val entries = mapOf(
            b.includeBottomBar.llMyTask to MyTaskActivity::class.java,
            b.includeBottomBar.llStore to AvatarMallActivity::class.java,
            b.zztvAvatar to AvatarMallActivity::class.java,
            b.includeBottomBar.llVip to MyVipActivity::class.java,
            b.includeSocialBar.llFollow to FollowListActivity::class.java,
            b.includeSocialBar.llFans to FansListActivity::class.java,
            b.ivSetting to SettingActivity::class.java,
            b.ivRingMessage to FeedMessageActivity::class.java,
            b.includeTopMissionBar.llPkRecord to PkRecordActivity::class.java,
            b.includeTopMissionBar.llMyFeeds to MyFeedActivity::class.java,
            b.includeTopMissionBar.llMarkFeeds to MyFeedActivity::class.java,
        )
        // press clears earlier started intents, clicks, waits for a new one and builds that
        // activity, so an entry that starts nothing fails with "nothing started".
        for ((view, cls) in entries) assertTrue(cls.isInstance(press(view)))
    }

    /** My tasks shows the week's sign-ins and the missions; a done mission's prize adds coins. */
    @Test
    fun dailyTasksAndPrize() {
        val mine = MineFlow.mine()
        // Starts game 9 as the logged-in user, so the launch mission already shows 1/1 when My
        // tasks loads.
        MineFlow.post("v1/game/start?gid=9")
        val task = press(mine.mBindingView.includeBottomBar.llMyTask) as MyTaskActivity
        // Counts sign-in dates on or after this week's Monday. If today is Wednesday and the dates
        // are Monday and Wednesday, the expected text says 2 days.
        val signed = MineFlow.store { MineFlow.user().signDates.count { !LocalDate.parse(it).isBefore(LocalDate.now().with(DayOfWeek.MONDAY)) } }
        assertTrue(until { text(task, R.id.tvSignDay) == "本周累计签到${signed}天" })
        assertTrue(until { AppTestSupport.findText("启动游戏(1/1)") != null })
        // The coin count is read after the mission row is shown and before the prize is taken, so
        // only the prize changes it.
        val coins = MineFlow.user().coin
        click("去领取")
        assertTrue(until { AppTestSupport.findText("已完成") != null })
        // The prize for this mission adds exactly 20 coins to the store's count.
        assertEquals(coins + 20, MineFlow.user().coin)
    }

    /** The VIP page shows the points and the next level, and the monthly log. */
    @Test
    fun vipPageAndLogs() {
        // The seeded points drive the remaining count: 1000 − 120 = 880 in the next-level text.
        val mine = MineFlow.mine { MineFlow.store { MineFlow.user().also { it.vipPoint = 120; it.vipLvl = 2 } } }
        val vip = press(mine.mBindingView.includeBottomBar.llVip) as MyVipActivity
        assertEquals("120", text(vip, R.id.tvVipNum))
        assertEquals("还需观看880次广告VIP等级提升为VIP2", text(vip, R.id.tvNextLevel))
        // Reaching a level counts toward the one after it.
        vip.findViewById<VipView>(R.id.vvVip).setVipNum(1000)
        // This is checked without until, so setVipNum rewrites tvNextLevel at once: with 1000
        // points the text names VIP3 and 4000 more views.
        assertEquals("还需观看4000次广告VIP等级提升为VIP3", text(vip, R.id.tvNextLevel))
        val month = YearMonth.now()
        // The log needs both the +120 entry and the current month header, whose month is
        // zero-padded, so month 3 shows as "03月".
        assertTrue(until { AppTestSupport.findText("+120") != null && AppTestSupport.findText("%d年%02d月".format(month.year, month.monthValue)) != null })
    }

    /** The nickname dialog renames the user everywhere; the city picker in settings changes the city. */
    @Test
    fun editNicknameAndCity() {
        val mine = MineFlow.mine()
        mine.mBindingView.ivEditAvatar.performClick()
        // view searches the topmost windows first, so it finds the name field inside the dialog
        // opened by the avatar edit button.
        MineFlow.view<EditText>(R.id.et_name).setText("竹林新人")
        click("提交")
        assertTrue(until { mine.mBindingView.tvUserName.text.toString() == "竹林新人" })
        // The new name must reach the store as well as the tab, so the rename went through the
        // server.
        assertEquals("竹林新人", MineFlow.user().nickname)

        val setting = press(mine.mBindingView.ivSetting)
        setting.findViewById<View>(R.id.sivCity).performClick()
        // The city picker is an AlertDialog, and the test accepts its preselected choice with the
        // positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The store's city code and the setting row's label are polled separately, because each
        // one updates after the server answers.
        assertTrue(until { MineFlow.user().city == "110100" })
        assertTrue(until { AppTestSupport.texts(setting).contains("北京市") })
    }
}
