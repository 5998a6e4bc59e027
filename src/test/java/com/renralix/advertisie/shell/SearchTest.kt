/*
 * Drives the search screen from the main screen of a first launch, under Robolectric, against the
 * test server whose store AppTestSupport exposes and the assertions read. A game search must show
 * a hit, then clear it when a search finds nothing. On the user tab a search must show a result
 * row whose follow button adds the follow to the store, and whose followed mark removes it after a
 * confirm dialog. Each check waits through ShellFlow.waitFor, because the screens change only as
 * the main looper's clock is moved on.
 */
package com.renralix.advertisie.shell

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.renralix.advertisie.AppTestSupport
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.main.SearchActivity
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.fragment.sub.GameSearchFragment
import com.renralix.advertisie.fragment.sub.UserSearchFragment
import com.renralix.advertisie.util.SpUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val store get() = AppTestSupport.server.store

    /**
     * Each search first lets 800 ms pass on the looper clock, so the click does not land in the
     * window of the previous press. It then types into etSearch and clicks tvSearch as a user
     * would.
     */
    private fun search(f: Fragment, words: String) {
        ShellFlow.pass(800) // the button takes one press in 700 ms
        f.requireView().findViewById<EditText>(R.id.etSearch).setText(words)
        f.requireView().findViewById<View>(R.id.tvSearch).performClick()
    }

    private fun shown(f: Fragment) = AppTestSupport.texts(f.requireView())

    @Test
    fun searchFindsGamesAndUsersAndFollowsFromTheResults() {
        val main = ShellFlow.firstLaunch()
        main.findViewById<View>(R.id.zzllSearch).performClick()
        // The search button only asks for SearchActivity: started picks up that intent, and open
        // builds and runs the activity from it so that its fragments exist.
        val page = ShellFlow.open(SearchActivity::class.java, ShellFlow.started(SearchActivity::class.java)!!)
        val games = page.supportFragmentManager.fragments.filterIsInstance<GameSearchFragment>().first()
        search(games, "跑酷")
        assertTrue(ShellFlow.waitFor { shown(games).contains("竹林跑酷") })
        // Nothing found: the empty first page clears the last results.
        search(games, "没有这款游戏")
        assertTrue(ShellFlow.waitFor { !shown(games).contains("竹林跑酷") })
        // Users: follow from the result row, then unfollow after confirming.
        ShellFlow.tap("用户")
        var users: UserSearchFragment? = null
        // The user fragment appears only after its tab is tapped, so the lookup is retried until
        // the fragment exists with a view; the found fragment is kept in users.
        assertTrue(ShellFlow.waitFor { page.supportFragmentManager.fragments.filterIsInstance<UserSearchFragment>().firstOrNull()?.also { users = it }?.view != null })
        search(users!!, "游戏达人")
        // The search box holds the same words: the result row is what is waited for.
        assertTrue(ShellFlow.waitFor { users!!.requireView().findViewById<View>(R.id.includeAddFollow)?.isShown == true })
        // Two texts equal the nickname: the query still in the search box and the name in the
        // result row.
        assertTrue(shown(users!!).count { it == "游戏达人" } == 2)
        // The store keys a follow as the own uid from the PLAT_UID preference, then ">", then the
        // followed user's uid.
        val edge = SpUtils.getParam(SpConstant.PLAT_UID, "") as String + ">" + store.users.values.first { it.nickname == "游戏达人" }.uid
        users!!.requireView().findViewById<View>(R.id.includeAddFollow).performClick()
        // The follow counts only when the store holds the edge and the row has swapped its add
        // button for the followed mark.
        assertTrue(ShellFlow.waitFor { store.follows.contains(edge) && users!!.requireView().findViewById<View>(R.id.includeHasFollow).isShown })
        users!!.requireView().findViewById<View>(R.id.includeHasFollow).performClick()
        // Unfollowing goes through a confirm dialog, answered here with its 确认 button.
        ShellFlow.tap("确认")
        assertTrue(ShellFlow.waitFor { !store.follows.contains(edge) && users!!.requireView().findViewById<View>(R.id.includeAddFollow).isShown })
    }
}
