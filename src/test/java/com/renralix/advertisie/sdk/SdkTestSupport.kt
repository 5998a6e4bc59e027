package com.renralix.advertisie.sdk

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.AppTestSupport.waitUntil
import com.renralix.advertisie.activity.SplashActivity
import com.renralix.advertisie.app.AppInit
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.util.SpUtils
import com.renralix.gamesdk.Gamesdk
import com.renralix.gamesdk.R
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stub.server.Store

/** Steps the SDK tests share: the app's start, the SDK's windows, accounts kept by the replacement server. */
object SdkTestSupport {
    val store: Store get() = AppTestSupport.server.store
    private var seq = System.nanoTime() % 10_000_000

    /**
     * The app as a returning user opens it: SplashActivity starts the SDK (WelneViaManager) and logs a visitor in.
     * Then a game's activity (outside the tree: a plain Activity) comes to the front, where the SDK shows its windows.
     */
    fun launch(): ActivityController<Activity> {
        AppTestSupport.server
        Gamesdk.getInstance().impl.clear() // no user kept from an earlier test
        val app = RuntimeEnvironment.getApplication()
        SpUtils.setParam(SpUtils.FILE_NAME_APP, app, SpConstant.FIRST_OPEN_APP, "1")
        AppInit.onCreate(app) // what BaseApplicantion.onCreate does when the process starts with the flag set
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(waitUntil { Gamesdk.getInstance().userInfo != null })
        return Robolectric.buildActivity(Activity::class.java).setup()
    }

    fun mobile(): String = "139" + (seq++).toString().padStart(8, '0')

    /** An account the server already holds, e.g. one verified earlier. */
    fun account(mobile: String, idcard: String, age: Int): Store.Account = synchronized(store) {
        Store.Account().apply {
            userId = (3_000_000 + store.accounts.size).toString()
            token = "tk$mobile"
            openId = "op$mobile"
            this.mobile = mobile
            this.idcard = idcard
            realname = "张三"
            realauth = 1
            this.age = age
            store.accounts[userId] = this
        }
    }

    /** What the analytics, event and log paths of the server received so far, "path payload". */
    fun events(): List<String> = synchronized(store) { ArrayList(store.events) }

    fun byMobile(mobile: String) = synchronized(store) { store.accounts.values.firstOrNull { it.mobile == mobile } }

    fun <T : View> view(id: Int): T? =
        AppTestSupport.windowRoots().asReversed().firstNotNullOfOrNull { r -> r.findViewById<T>(id)?.takeIf { it.isShown } }

    fun shown(id: Int) = view<View>(id) != null

    fun click(id: Int) {
        assertTrue(waitUntil { shown(id) })
        view<View>(id)!!.performClick()
        waitUntil(200) { false }
    }

    fun type(id: Int, text: String) {
        assertTrue(waitUntil { shown(id) })
        view<EditText>(id)!!.setText(text)
    }

    /** The text of the SDK's own toast (a custom view). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.renralix_game_sdk_toast_tv)?.text?.toString()

    fun descendants(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { descendants(v.getChildAt(it)) } else emptyList()

    /** Logs [mobile] in through the SDK's login window: phone number, SMS code, agreement, login. */
    fun phoneLogin(act: Activity, mobile: String) {
        Gamesdk.getInstance().logout(act, false)
        Gamesdk.getInstance().login(act, 1)
        type(R.id.game_sdk_phone_reg_phone_num, mobile)
        click(R.id.game_sdk_phone_code_get)
        assertTrue(waitUntil { toast() == "验证码发送成功" })
        type(R.id.game_sdk_phone_reg_verification, "2468")
        click(R.id.game_sdk_phone_agree_agree_rb_rl)
        click(R.id.game_sdk_phone_login)
        assertTrue(waitUntil { Gamesdk.getInstance().userInfo?.mobile == mobile })
    }

    /** Waits until the play-time check after a login has reached the server for [mobile]'s account. */
    fun checked(mobile: String) = assertTrue(waitUntil { byMobile(mobile)?.playDate?.isNotEmpty() == true })
}
