package com.renralix.advertisie.pk

import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.AppTestSupport.findText
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.MainActivity
import com.renralix.advertisie.dialog.WebviewFloatDialog
import com.renralix.advertisie.pk.PkApp.await
import com.renralix.advertisie.pk.PkApp.card
import com.renralix.advertisie.pk.PkApp.cardOf
import com.renralix.advertisie.pk.PkApp.click
import com.renralix.advertisie.pk.PkApp.run
import com.renralix.advertisie.pk.PkApp.text
import com.renralix.advertisie.pk.PkApp.view
import com.renralix.advertisie.pk.PkApp.waitFor
import com.renralix.advertisie.util.manager.PkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stub.server.Store

/** The flash PK card from the home screen. */
@RunWith(RobolectricTestRunner::class)
class FlashPkTest {
    private val store get() = PkApp.store

    private fun shares() = ShadowLog.getLogsForTag("ShareSDK").map { it.msg }

    @Test
    fun newUserFlashPkChallengeWinAndShare() {
        PkApp.start(MainActivity::class.java)
        await { findText("跳过") != null }
        click(R.id.ivFlash) // guide step 1: the flash card
        await { findText("挑战他") != null }
        run(3000) // the card turns over; guide step 2 offers the challenge
        assertNotNull(findText("去挑战"))
        click("跳过")
        val answered = PkApp.answers("plat/v1/pk/rand")
        click(R.id.zztvChange)
        await { PkApp.answers("plat/v1/pk/rand") > answered }
        run(3000)
        val sent = PkApp.lastAnswer("plat/v1/pk/rand") // the card shows the opponent given for the change
        val g = store.games[sent["gameInfo"].asJsonObject["gid"].asString]!!
        val opponent = sent["userInfo"].asJsonObject["uid"].asString
        val score = sent["score"].asString.toInt()
        assertEquals(cardOf(sent), card())
        assertEquals(g.name, text(R.id.tvGameName))

        val before = store.pks.size
        click("挑战他")
        val intent = PkApp.nextScreen()
        assertEquals("${AppTestSupport.server.url}/files/game/${g.gid}/index.html", intent.getStringExtra("url"))
        val game = PkApp.open(intent).get()
        PkApp.passRealName()
        PkApp.gameCalls(game, "gamePkScore", "{\"score\":\"${score + 1}\"}")
        await { findText("立即分享") != null }
        assertNotNull(findText("继续游戏")) // won
        val pk = store.pks.drop(before).single()
        assertEquals(listOf(PkApp.uid(), opponent, g.gid, score + 1), listOf(pk.challenger, pk.defender, pk.gid, pk.score))

        assertNull(view(R.id.zzflShowShare))
        click("立即分享")
        click(R.id.llWechat)
        await { shares().any { it.startsWith("share to Wechat:") && it.contains("title=我在《${g.name}》中得到了${score + 1}分") } }
        click("继续游戏")
        run(3000)
        assertNull(findText("继续游戏"))
        assertNull(PkManager.INSTANCE.selectedPkItem)

        // the game's float menu "share": the player's record at this game, then shared
        (game as WebviewFloatDialog.OnFloatCallback).onCallback(WebviewFloatDialog.TYPE_SHARE, "")
        await { view(R.id.tvRank) != null && text(R.id.tvRank).startsWith("第") }
        val best = text(R.id.tvRecordData)
        val shared = shares().size
        click(R.id.zztvShowShare)
        click(R.id.llWechat)
        await { shares().size > shared }
        assertTrue(shares().last().contains("title=我在《${g.name}》中得到了${best}分"))
        click(R.id.zztvContinue)
    }

    /**
     * Waiting revenges come before random opponents, newest first, and "怂了" declines the shown one on the server;
     * with no opponent to be had "换一个" says so and keeps the card; an opponent that arrives after the card has
     * turned is still shown.
     */
    @Test
    fun revengesFirstDeclineAndChange() {
        val pks = ArrayList<Store.Pk>()
        PkApp.start(MainActivity::class.java) { uid ->
            PkApp.settleRevenges(uid)
            pks.add(PkApp.lostTo(PkApp.rival("复仇者甲"), uid, "11", 4321))
            pks.add(PkApp.lostTo(PkApp.rival("复仇者乙"), uid, "12", 4322))
        }
        val (older, newer) = pks
        await { view(R.id.ivBlinkRed) != null }
        PkApp.skipGuide()
        click(R.id.rlFlash)
        val pressed = System.currentTimeMillis() // after the press, which the button times itself from
        await { findText("打回去") != null }
        run(3000)
        assertEquals(listOf("复仇者乙", "当前分数:4322", "打回去"), card())
        assertEquals("熊猫射击", text(R.id.tvGameName))
        click("怂了")
        await { newer.dismissed }
        assertFalse(older.dismissed)
        run(3000)
        waitFor { System.currentTimeMillis() - pressed >= 2000 } // the flash button takes one press per 2 s
        click(R.id.rlFlash)
        await { findText("复仇者甲") != null }
        run(3000)

        // for a moment nobody has a score to be challenged on
        val saved = synchronized(store) { store.users.values.associateWith { HashMap(it.best) }.onEach { it.key.best.clear() } }
        try {
            click(R.id.zztvChange)
            await { ShadowToast.getTextOfLatestToast() == "暂无可挑战的对手" }
            run(3000)
            assertEquals(listOf("复仇者甲", "当前分数:4321", "打回去"), card())
        } finally {
            synchronized(store) { saved.forEach { (user, best) -> user.best.putAll(best) } }
        }

        PkApp.changeOpponent()
        assertEquals(cardOf(PkApp.lastAnswer("plat/v1/pk/rand")), card())
        click("惹不起")
        run(3000)
        assertFalse(older.dismissed)
    }
}
