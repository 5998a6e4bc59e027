/*
 * Exercises the coin mall through MineFlow helpers: mall and mine open a screen after setting the
 * user's coins, press opens the screen a view leads to, until polls a condition, and store reads
 * or edits the server's data. Three flows are covered: exchanging a physical item with a delivery
 * address, paging and refreshing the exchange records, and buying then using an avatar frame. Each
 * checks both the text on screen and the matching server state, such as the coin balance and saved
 * orders.
 */
package com.renralix.advertisie.mine

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.mall.AvatarMallActivity
import com.renralix.advertisie.activity.mall.ExchangeSuccActivity
import com.renralix.advertisie.activity.mall.MallRecordActivity
import com.renralix.advertisie.mine.MineFlow.click
import com.renralix.advertisie.mine.MineFlow.confirm
import com.renralix.advertisie.mine.MineFlow.mall
import com.renralix.advertisie.mine.MineFlow.press
import com.renralix.advertisie.mine.MineFlow.store
import com.renralix.advertisie.mine.MineFlow.text
import com.renralix.advertisie.mine.MineFlow.until
import com.renralix.advertisie.util.manager.login.AppUserManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MallTest {

    /** Presses the avatar of row [pos]. */
    private fun row(rv: RecyclerView, pos: Int) {
        // A row has no view holder until the RecyclerView has laid it out, so the test waits for
        // one first.
        assertTrue(until { rv.findViewHolderForAdapterPosition(pos) != null })
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.llAvatar).performClick()
    }

    /** Browse, detail, address (city picker), confirm, the exchange takes the coins, success shows order and address. */
    @Test
    fun exchangeAPhysicalItemWithAnAddress() {
        val mall = mall(coins = 1000)
        assertTrue(until { text(mall, R.id.tvCoin) == "1000" })
        val order = confirm("竹子抱枕")
        val address = press(order.findViewById(R.id.rlNoGoodAddress))
        // Saving with the fields left empty is refused at the first check, the detail address.
        address.findViewById<View>(R.id.zztvSave).performClick()
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast())
        assertFalse(address.isFinishing)
        address.findViewById<EditText>(R.id.etName).setText("张三")
        address.findViewById<EditText>(R.id.etPhone).setText("13800138000")
        address.findViewById<View>(R.id.tvArea).performClick()
        // Accepting the picker's default choice fills the area text checked on the next line.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(until { text(address, R.id.tvArea) == "北京市 北京市 东城区" })
        address.findViewById<EditText>(R.id.etDetailAddress).setText("幸福路1号")
        AppTestSupport.waitUntil(800) { false } // the save button takes one tap per 700 ms
        address.findViewById<View>(R.id.zztvSave).performClick()
        val result = shadowOf(address)
        // Robolectric doesn't hand results back on its own, so the address page's result code and
        // intent are read from its shadow and delivered to the order page.
        shadowOf(order).receiveResult(address.intent, result.resultCode, result.resultIntent)
        // The phone is masked: 13800138000 shows as 138****8000.
        assertEquals("张三 138****8000", text(order, R.id.tvNameAndPhone))

        // Read after the address is saved, so the difference below comes from the exchange alone.
        val before = MineFlow.user().coin
        val succ = press(order.findViewById(R.id.zztv_confirm_exchange)) as ExchangeSuccActivity
        assertEquals("竹子抱枕*1", text(succ, R.id.tvName))
        assertEquals("北京市 北京市 东城区 幸福路1号", text(succ, R.id.tvAddressDetail))
        // The newest stored order is the one just placed, so its id must match the success page.
        val saved = store { orders.last() }
        assertEquals(text(succ, R.id.tvOrderId), saved["orderId"])
        assertEquals("张三", saved["UserName"])
        assertEquals(before - 500, MineFlow.user().coin)
    }

    /** The records list pages on load-more and starts again on refresh; a row opens the order. */
    @Test
    fun exchangeRecordsRefreshAndPage() {
        val mall = mall(coins = 0)
        val uid = MineFlow.user().uid
        // Orders are added straight to the server's store, with ids T<uid>-n and names 记录n.
        fun order(n: Int) = store {
            orders.add(mutableMapOf<String, Any>("orderId" to "T$uid-$n", "uid" to uid, "itemId" to "1", "itemPrice" to "10",
                "ItemType" to "1", "itemName" to "记录$n", "status" to "1"))
        }
        for (n in 1..12) order(n)
        val records = press(mall.findViewById<View>(R.id.tvRightText)) as MallRecordActivity
        val rv = records.findViewById<RecyclerView>(R.id.rv)
        val refresh = records.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // The first page holds 10 of the 12 orders; loading more brings the remaining 2.
        assertTrue(until { rv.adapter?.itemCount == 10 })
        refresh.autoLoadMore()
        assertTrue(until { rv.adapter?.itemCount == 12 })
        // Added after both pages are loaded, so only a refresh can show it.
        order(13)
        // autoRefresh is called only once the layout is idle, and its return value must show that
        // a refresh started.
        assertTrue(until { refresh.state == RefreshState.None } && refresh.autoRefresh())
        // The refresh starts again from the first page: 10 rows, with the newest order among them.
        assertTrue(until { rv.adapter?.itemCount == 10 && AppTestSupport.findText("记录13*1") != null })
        val succ = press("记录13*1") as ExchangeSuccActivity
        assertEquals("T$uid-13", text(succ, R.id.tvOrderId))
    }

    /** Buy an avatar frame with coins, use it, and the profile takes it as the avatar. */
    @Test
    fun buyAndUseAnAvatarFrame() {
        // Coins set to 100 with no owned or chosen frame, so frame 101 starts among the unowned
        // items.
        val mine = MineFlow.mine { store { MineFlow.user().also { it.coin = 100; it.frames.clear(); it.frame = "" } } }
        val avatar = press(mine.mBindingView.zztvAvatar) as AvatarMallActivity
        assertTrue(until { avatar.mUnOwnList.any { it.itemId == "101" } })
        val coins = MineFlow.user().coin
        // The row's position is looked up by item id, as the list's order isn't fixed here.
        row(avatar.findViewById(R.id.rvUnOwn), avatar.mUnOwnList.indexOfFirst { it.itemId == "101" })
        click("兑换")
        assertTrue(until { avatar.mOwnList.any { it.itemId == "101" } })
        // Buying frame 101 costs 10 coins, and the screen's balance follows the server's.
        assertEquals(coins - 10, MineFlow.user().coin)
        assertEquals("${coins - 10}", text(avatar, R.id.tvCoin))
        row(avatar.findViewById(R.id.rvOwn), avatar.mOwnList.indexOfFirst { it.itemId == "101" })
        click("使用")
        assertTrue(until { MineFlow.user().frame == "101" })
        val cover = avatar.mOwnList.first { it.itemId == "101" }.cover
        // Using the frame changes the user's head to the frame's cover image.
        assertTrue(until { AppUserManager.INSTANCE.getUserInfo()?.head == cover })
    }
}
