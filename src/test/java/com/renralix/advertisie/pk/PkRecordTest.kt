/*
 * Runs three PK flows end to end from a first-time visitor's start, checking both the screens and
 * the test server's store. The first seeds a rival's wins over the visitor, pages through the PK
 * record, wins the one open revenge in the game page, and checks the red points and the reloaded
 * list. The second enters a PK from a deep link and loses it. The third starts in a web game and
 * follows its PK invite to the home page. Store settings a test changes are put back for later
 * tests in the same JVM.
 */
package com.renralix.advertisie.pk

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renralix.advertisie.AppTestSupport.findText
import com.renralix.advertisie.AppTestSupport.texts
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.JumpActivity
import com.renralix.advertisie.activity.MainActivity
import com.renralix.advertisie.activity.pk.PkRecordActivity
import com.renralix.advertisie.pk.PkApp.click
import com.renralix.advertisie.pk.PkApp.run
import com.renralix.advertisie.pk.PkApp.view
import com.renralix.advertisie.pk.PkApp.await
import com.renralix.advertisie.pk.PkApp.card
import com.renralix.advertisie.pk.PkApp.cardOf
import com.renralix.advertisie.pk.PkApp.text
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.manager.PkManager
import com.renralix.advertisie.webapp.WebAppActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.server.Store

/** The PK record and revenge, the deep link into a PK, the PK invite from a web game. */
@RunWith(RobolectricTestRunner::class)
class PkRecordTest {
    private val store get() = PkApp.store

    @Test
    fun recordPagesRevengeAndRedPoint() {
        // The rival's uid is 900000 plus the number of stored users, so rivals made one after
        // another get distinct ids.
        val rival = PkApp.rival("守擂者")
        lateinit var open: Store.Pk
        var losses = 0
        // Runs after the visitor logs in and before MainActivity is built, so the home page's
        // first load already sees these records.
        PkApp.start(MainActivity::class.java) { uid ->
            PkApp.settleRevenges(uid)
            // Ten older losses, with scores 100 to 109, are already revenged; earlier tests'
            // records are dismissed, so only the one added next stays open.
            repeat(10) { PkApp.lostTo(rival, uid, "10", 100 + it).revenged = true }
            open = PkApp.lostTo(rival, uid, "10", 123) // the newest, so the first row
            // Dismissed records from earlier tests count here too; one load-more gives at most two
            // pages of ten, so 11 losses show 11 rows and 30 losses show 20.
            losses = store.pks.count { it.defender == uid }
        }
        await { view(R.id.ivBlinkRed) != null } // one revenge waiting
        click(R.id.rlMine)
        await { view(R.id.ivPkRed) != null }
        click(R.id.llPkRecord)
        // Robolectric only records a started activity without creating it, so the record screen is
        // built from that intent.
        val record = Robolectric.buildActivity(PkRecordActivity::class.java, PkApp.nextScreen()).setup()
        val list = record.get().requireViewById<RecyclerView>(R.id.rv)
        await { list.adapter?.itemCount == 10 }
        await { view(R.id.ivPkRed) == null } // seen
        record.get().requireViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        await(5000) { list.adapter?.itemCount == minOf(losses, 20) }

        list.scrollToPosition(0)
        // Lets row 0 get laid out, since findViewHolderForAdapterPosition gives null for a row
        // that is not bound.
        run(100)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The score is the open record's 123, so the newest record comes first.
        assertEquals(listOf("竹林跑酷", "守擂者", "挑战分数：123", "复仇"), texts(row).drop(1)) // after the date
        row.requireViewById<TextView>(R.id.zztvRevenge).performClick()
        val intent = PkApp.nextScreen()
        assertTrue(intent.getStringExtra("url")!!.endsWith("/files/game/10/index.html"))
        record.pause().stop()
        val game = Robolectric.buildActivity(WebAppActivity::class.java, intent).setup()
        PkApp.passRealName()
        // The script reports 124, one above the 123 to beat.
        PkApp.gameCalls(game.get(), "gamePkScore", "{\"score\":\"124\"}")
        await { findText("继续挑战") != null } // revenge won
        await { open.revenged }
        await { view(R.id.ivBlinkRed) == null } // nothing left to revenge
        click("继续挑战")
        run(3000)
        game.get().requireViewById<android.view.View>(R.id.ivClose).performClick()
        assertTrue(game.get().isFinishing)
        game.pause().stop().destroy()

        // Coming back replaces the rows loaded before with the first page's ten.
        record.restart().resume()
        await { list.adapter?.itemCount == 10 } // loaded again from the first page
        run(100)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        await { first.requireViewById<TextView>(R.id.zztvHasRevenged).isShown }
        assertFalse(first.requireViewById<TextView>(R.id.zztvRevenge).isShown)
    }

    @Test
    fun deepLinkOpensCustomisedPk() {
        val sharer = PkApp.rival("分享者")
        sharer.best["9"] = 777
        val main = PkApp.start(MainActivity::class.java)
        // Taken before the challenge so the end can show that a loss adds no PK record.
        val before = store.pks.size
        // Closes the guide and ad dialogs that would otherwise cover the card.
        PkApp.skipGuide()
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(app, JumpActivity::class.java).setData(Uri.parse("renralix://pk?uid=${sharer.uid}&gid=9&score=777"))
        Robolectric.buildActivity(JumpActivity::class.java, link).setup()
        val toMain = PkApp.nextScreen()
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        assertEquals("sourceJump", toMain.getStringExtra("source"))
        // The link reaches the MainActivity that is already open, not a new one.
        main.newIntent(toMain)
        await { findText("当前分数:777") != null }
        run(3000)
        assertEquals(listOf("分享者", "当前分数:777", "挑战他"), card())
        assertEquals("超级猩球", text(R.id.tvGameName))

        click("挑战他")
        val game = PkApp.open(PkApp.nextScreen()).get()
        PkApp.passRealName()
        // 700 is below the sharer's 777, so the challenge is lost.
        PkApp.gameCalls(game, "gamePkScore", "{\"score\":\"700\"}")
        await { findText("放你一马") != null } // lost
        assertNotNull(findText("死磕到底"))
        assertEquals(before, store.pks.size) // a lost challenge makes no record
        click("放你一马")
        run(3000)
        assertNull(PkManager.INSTANCE.selectedPkItem)
        sharer.best.clear() // out of the other tests' ranks
    }

    /** A first open straight into a game: after a score the game invites to a PK with a player who did better. */
    @Test
    fun webGameInvitesToPk() {
        // Land mode "1" makes the first open go straight into a game; the finally block sets "3"
        // back even when the start fails.
        store.landMode = "1"
        val game = try {
            PkApp.start(WebAppActivity::class.java)
        } finally {
            store.landMode = "3"
        }
        PkApp.passRealName()
        val scores = PkApp.answers("plat/v1/game/score")
        PkApp.gameCalls(game.get(), "gamePkScore", "{\"score\":\"400\"}")
        await { findText("挑战他") != null }
        run(3000)
        assertEquals(scores + 1, PkApp.answers("plat/v1/game/score")) // the score went to the server as a plain game
        val invite = PkApp.lastAnswer("plat/v1/pk/rand/customize")
        assertEquals(cardOf(invite), card())
        // The invited opponent is another player, with a score above the visitor's 400.
        assertNotEquals(PkApp.uid(), invite["userInfo"].asJsonObject["uid"].asString)
        assertTrue(invite["score"].asString.toInt() > 400)
        // "换一个": the new opponent is shown though the answer comes after the card has turned
        PkApp.changeOpponent()
        // After the change, the card follows the rand path's latest answer rather than the invite.
        assertEquals(cardOf(PkApp.lastAnswer("plat/v1/pk/rand")), card())

        click("挑战他")
        assertTrue(game.get().isFinishing)
        assertEquals("1", SpUtils.getParam(SpUtils.FILE_NAME_APP, game.get(), "hasOpenPlat", "0"))
        val main = PkApp.open(PkApp.nextScreen())
        assertTrue(main.get() is MainActivity)
        // the portal's first flash shows the invited match
        await { findText("跳过") != null }
        // The flash is tapped instead of skipped; the card shown after it must be the invited
        // opponent.
        click(R.id.ivFlash)
        await { view(R.id.tvUserName) != null && card() == cardOf(invite) }
    }
}
