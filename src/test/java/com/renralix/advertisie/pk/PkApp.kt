package com.renralix.advertisie.pk

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.SplashActivity
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.joint.mob.MobManager
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.manager.PkManager
import com.renralix.advertisie.util.manager.login.AppUserManager
import com.renralix.advertisie.util.manager.guide.GuideDialogManager
import com.renralix.advertisie.webapp.helper.RenraLixWebview
import com.renralix.advertisie.webapp.common.BambooJsAdsInterface
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import stub.server.Store
import java.time.Duration

/** Steps the PK tests share: a new visitor through the app's own start, views on any window, the game page's calls. */
object PkApp {
    val store: Store get() = AppTestSupport.server.store
    private var seq = 0

    /** Lets the main looper's clock move on by [ms] (animations, delayed posts). */
    fun run(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Waits for [done] while background HTTP finishes and the clock moves on. */
    fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean): Boolean = AppTestSupport.waitUntil(timeoutMs, clock = true, done = done)

    /** Asserts that [done] comes true in time; the screen's texts tell what showed instead. */
    fun await(timeoutMs: Long = 15000, done: () -> Boolean) {
        check(waitFor(timeoutMs, done)) { "not reached; on screen: ${AppTestSupport.screenTexts()}" }
    }

    /** How many answers from this server path the app has received (its HTTP log). */
    fun answers(path: String): Int = ShadowLog.getLogs().count { it.msg.startsWith("raw:") && it.msg.contains("/$path}") }

    /** The data of the app's last answer from this server path, as its HTTP log shows it. */
    fun lastAnswer(path: String): JsonObject {
        val logs = ShadowLog.getLogs()
        val at = logs.indexOfLast { it.msg.startsWith("raw:") && it.msg.contains("/$path}") }
        val body = logs.drop(at + 1).first { it.msg.startsWith("接受返回") }.msg.removePrefix("接受返回")
        return JsonParser.parseString(body).asJsonObject["data"].asJsonObject
    }

    fun text(id: Int): String = (view(id) as TextView).text.toString()

    /** The opponent card on screen: name, score line, challenge button. */
    fun card(): List<String> {
        val root = AppTestSupport.windowRoots().last { find(it, R.id.tvUserName) != null }
        return listOf(R.id.tvUserName, R.id.tvPkCondition, R.id.zztvBattle).map { (find(root, it) as TextView).text.toString() }
    }

    /** The card for the opponent in this answer: nickname (else visitor name), score line, challenge button. */
    fun cardOf(answer: JsonObject, battle: String = "挑战他"): List<String> {
        val user = answer["userInfo"].asJsonObject
        return listOf(user["nickname"].asString.ifEmpty { user["visitorname"].asString }, "当前分数:" + answer["score"].asString, battle)
    }

    /** The shown view with this id on the topmost window that has one. */
    fun view(id: Int): View? = AppTestSupport.windowRoots().asReversed().firstNotNullOfOrNull { find(it, id) }

    private fun find(v: View, id: Int): View? {
        if (!v.isShown) return null
        if (v.id == id) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), id)?.let { return it }
        return null
    }

    /** The new-user guide is skipped; the home page's ad dialog, which then shows, is closed. */
    fun skipGuide() {
        await { AppTestSupport.findText("跳过") != null }
        click("跳过")
        await { view(R.id.ivPic) != null }
        closeAds()
    }

    /** Closes the home page's ad dialogs on screen. */
    fun closeAds() {
        while (true) {
            val ad = AppTestSupport.windowRoots().lastOrNull { find(it, R.id.ivPic) != null } ?: return
            find(ad, R.id.ivClose)!!.performClick()
            run(1000)
        }
    }

    /** Presses the card's change button; the server's new opponent is held back until the change turn is over. */
    fun changeOpponent() {
        val answered = answers("plat/v1/pk/rand")
        synchronized(store) {
            click(R.id.zztvChange)
            run(3000)
        }
        await { answers("plat/v1/pk/rand") > answered }
        run(500)
    }

    fun click(text: String) {
        (AppTestSupport.findText(text) ?: error("\"$text\" is not on screen: ${AppTestSupport.screenTexts()}")).performClick()
    }

    fun click(id: Int) {
        (view(id) ?: error("view ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)} is not shown")).performClick()
    }

    fun uid(): String = SpUtils.getParam(SpConstant.PLAT_UID, "") as String

    /** The next activity the app started; with [screensOnly], system requests (permissions) are passed over. */
    fun nextScreen(screensOnly: Boolean = true): Intent {
        val app = RuntimeEnvironment.getApplication()
        var next: Intent? = null
        check(waitFor(30000) { shadowOf(app).nextStartedActivity?.takeIf { !screensOnly || it.component != null }?.also { next = it } != null }) {
            "no screen opened; on screen: ${AppTestSupport.screenTexts()}"
        }
        return next!!
    }

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): ActivityController<Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

    /**
     * Opens the app from its launcher activity as a first-time user who agrees and allows what is asked, which logs
     * in the visitor, and follows the screens until [screen] opens; [beforeOpen] gets the visitor's uid first.
     */
    fun <T : Activity> start(screen: Class<T>, beforeOpen: (String) -> Unit = {}): ActivityController<T> {
        AppTestSupport.server
        freshProcess()
        var current: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        await(5000) { AppTestSupport.findText("提交") != null }
        click("提交")
        while (true) {
            val intent = nextScreen(screensOnly = false)
            if (AppTestSupport.allowPermissions(current, intent)) continue
            if (intent.component!!.className == screen.name) {
                beforeOpen(uid())
                val opened = Robolectric.buildActivity(screen, intent).setup()
                // A new process fetches its visitor's info once (AppUserManager.init); this JVM's may hold an earlier test's.
                AppUserManager.INSTANCE.update(opened.get(), true)
                await { AppUserManager.INSTANCE.mAppUserInfo?.uid == uid() }
                return opened
            }
            current = open(intent).get()
        }
    }

    /**
     * Singletons an earlier test of this JVM left behind, which a new process would not have: a verified real name, a
     * guide match, a deep-link scene, and dialogs queued or marked showing on that test's screens.
     */
    private fun freshProcess() {
        AppUserManager.INSTANCE.mIsRealName = 0
        PkManager.INSTANCE.mGuidePkBean = null
        PkManager.INSTANCE.clearSelectedPkItem()
        MobManager.INSTANCE.mMobMap.clear()
        for (name in listOf("mListenerContainer", "mShowContainer")) {
            val field = GuideDialogManager::class.java.getDeclaredField("$name\$delegate").apply { isAccessible = true }
            ((field.get(GuideDialogManager.INSTANCE) as Lazy<*>).value as MutableList<*>).clear()
        }
    }

    /** A player made on the server for this test, with no score of their own. */
    fun rival(name: String): Store.User = synchronized(store) {
        Store.User().also {
            it.uid = (900000 + store.users.size).toString()
            it.nickname = name
            it.visitorname = "游客" + it.uid
            store.users[it.uid] = it
        }
    }

    /** The visitor's revenges left waiting by earlier tests (a JVM keeps one device, so one visitor) are declined. */
    fun settleRevenges(uid: String) = synchronized(store) { store.pks.filter { it.defender == uid }.forEach { it.dismissed = true } }

    /** A PK record on the server: [rival] beat [uid] at game [gid] with [score]. */
    fun lostTo(rival: Store.User, uid: String, gid: String, score: Int): Store.Pk = synchronized(store) {
        Store.Pk().also {
            it.rid = "pk-test-" + ++seq
            it.challenger = rival.uid
            it.defender = uid
            it.gid = gid
            it.score = score
            store.pks.add(it)
        }
    }

    /** The game asks for real-name verification: an adult's name and ID number are filled in and submitted. */
    fun passRealName() {
        if (!waitFor(3000) { view(R.id.etIdcard) != null }) return
        (view(R.id.etName) as EditText).setText("张三")
        (view(R.id.etIdcard) as EditText).setText("110101199003070011")
        click(R.id.zztvSubmit)
        check(waitFor { view(R.id.etIdcard) == null }) { "real-name not accepted: ${AppTestSupport.screenTexts()}" }
    }

    /** The game page's script calls the app's bridge (window.BambooAds.callHandler). */
    fun gameCalls(game: Activity, method: String, params: String) {
        fun find(v: View): RenraLixWebview? = v as? RenraLixWebview
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val page = find(game.window.decorView) ?: error("the game page is not shown")
        val bridge = shadowOf(page.view as android.webkit.WebView).getJavascriptInterface("BambooAds") as BambooJsAdsInterface
        bridge.callHandler(method, params, "1")
    }
}
