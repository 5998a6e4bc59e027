package com.renralix.advertisie.mine

import android.view.View
import android.widget.EditText
import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.MainActivity
import com.renralix.advertisie.activity.mine.MyTaskActivity
import com.renralix.advertisie.activity.mine.MyVipActivity
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.dialog.pop.RealNameDialog
import com.renralix.advertisie.dialog.util.AppDialogUtil
import com.renralix.advertisie.mine.LoginTest.Companion.id
import com.renralix.advertisie.mine.MineFlow.click
import com.renralix.advertisie.mine.MineFlow.confirm
import com.renralix.advertisie.mine.MineFlow.mall
import com.renralix.advertisie.mine.MineFlow.press
import com.renralix.advertisie.mine.MineFlow.store
import com.renralix.advertisie.mine.MineFlow.until
import com.renralix.advertisie.mine.MineFlow.view
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.manager.login.AppUserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class RulesTest {

    private fun orders() = store { orders.count { it["uid"] == MineFlow.user().uid } }

    /** Too few coins: the confirm page stops before the exchange and leads to My tasks. */
    @Test
    fun tooFewCoinsLeadsToTasks() {
        mall(coins = 5)
        val order = confirm("QQ音乐月卡")
        val before = orders()
        order.findViewById<View>(R.id.zztv_confirm_exchange).performClick()
        assertTrue(AppTestSupport.screenTexts().contains("该物品还差5才能兑换，快去做任务赚游游币吧"))
        assertTrue(press("赚游游币") is MyTaskActivity)
        assertEquals(before, orders())
        assertEquals(5, MineFlow.user().coin)
    }

    /** A VIP-only item: below its level the confirm page stops and leads to the VIP page. */
    @Test
    fun vipOnlyItemNeedsTheLevel() {
        mall(coins = 1000, vip = 0)
        val order = confirm("VIP专属礼包")
        val before = orders()
        order.findViewById<View>(R.id.zztv_confirm_exchange).performClick()
        assertTrue(AppTestSupport.screenTexts().contains("该物品需要VIP1才能兑换，快去做任务提高VIP等级吧"))
        assertTrue(press("提高vip") is MyVipActivity)
        assertEquals(before, orders())
    }

    /** A bad ID number (check digit) or a minor's is refused before anything is sent; the gate stays. */
    @Test
    fun realNameRefusesBadOrMinorIds() {
        val activity = MineFlow.open(MineFlow.launch()) as MainActivity
        fun submit(idcard: String, refusal: String) {
            AppDialogUtil.showRealDialog(activity, object : RealNameDialog.OnRealNameCheckLisnter {
                override fun onConfirmSucc() {}
                override fun onCancel() {}
            })
            view<EditText>(R.id.etName).setText("张三")
            view<EditText>(R.id.etIdcard).setText(idcard)
            view<View>(R.id.zztvSubmit).performClick()
            assertTrue(until { ShadowToast.getTextOfLatestToast() == refusal })
        }
        val good = id(LocalDate.of(1990, 1, 1))
        val bad = good.dropLast(1) + (if (good.last() == '0') '1' else '0')
        submit(bad, "身份证号码格式不正确")
        submit(id(LocalDate.now().minusYears(10)), "抱歉，您的身份证年龄未满18周岁暂时无法使用该应用")
        MineFlow.idle(2)
        assertFalse(AppUserManager.INSTANCE.checkRealName())
        assertTrue(store { accounts.values.none { it.idcard == bad } })
    }

    /** A code shorter than the six boxes is not sent: the visitor stays unbound; once the countdown ends, resend sends a new code. */
    @Test
    fun smsCodeOfWrongLengthAndResend() {
        val mine = MineFlow.mine()
        val phone = LoginTest.phone()
        fun sent() = store { events.count { it.startsWith("/code/send") && it.contains(phone) } }
        MineFlow.smsPage(mine, phone).setText("12345")
        MineFlow.idle(2)
        assertEquals("0", SpUtils.getParam(SpConstant.IS_LOGIN, "0"))
        assertEquals("", MineFlow.user().mobile)
        assertEquals(1, sent())
        MineFlow.idle(61)
        click("重新发送")
        assertTrue(until { sent() == 2 })
    }

    /** A second sign-in the same day is refused by the server; the task page still loads its missions. */
    @Test
    fun secondSignInTheSameDay() {
        val mine = MineFlow.mine()
        val coins = MineFlow.user().coin
        SpUtils.setParam(SpConstant.LAST_SIGN_TIME, "")
        press(mine.mBindingView.includeBottomBar.llMyTask)
        assertTrue(until { AppTestSupport.screenTexts().any { it.startsWith("启动游戏(") } })
        assertEquals(coins, MineFlow.user().coin)
        assertEquals(1, MineFlow.user().signDates.count { it == LocalDate.now().toString() })
    }
}
