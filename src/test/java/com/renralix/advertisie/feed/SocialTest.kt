/*
 * Robolectric tests for following, fans and profiles, the message centre and my collection,
 * checked against the shared `store`. Follow edges are seeded or read as "followerUid>followedUid"
 * strings, and notices are written as `Store.Ring` records under the store's lock. Each test opens
 * the relevant activity directly and polls with `until` until the store and the views agree.
 */
package com.renralix.advertisie.feed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.feed.FansListActivity
import com.renralix.advertisie.activity.feed.FeedMessageActivity
import com.renralix.advertisie.activity.feed.FollowListActivity
import com.renralix.advertisie.activity.feed.MyFeedActivity
import com.renralix.advertisie.activity.mine.UserDetailActivity
import com.renralix.advertisie.feed.Community.click
import com.renralix.advertisie.feed.Community.me
import com.renralix.advertisie.feed.Community.open
import com.renralix.advertisie.feed.Community.post
import com.renralix.advertisie.feed.Community.row
import com.renralix.advertisie.feed.Community.shows
import com.renralix.advertisie.feed.Community.store
import com.renralix.advertisie.feed.Community.until
import com.renralix.advertisie.feed.Community.user
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.Store

/** Follow, fans and profile; the message centre and My collection. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class SocialTest {
    /**
     * For my uid "a" and a user uid "b", this looks for the edge "a>b"; a "b>a" edge does not
     * count.
     */
    private fun following(u: Store.User) = synchronized(store) { store.follows.contains(me().uid + ">" + u.uid) }

    /**
     * Following from the profile adds the edge and shows the followed state. Unfollowing from the
     * follow list needs the confirmation tap, and a reversed edge makes the fan appear in
     * FansListActivity.
     */
    @Test
    fun followFromProfileThenFollowAndFansLists() {
        Community.login()
        val star = user("主页用户")
        val profile = open(UserDetailActivity::class.java, "userId" to star.uid)
        until { shows("主页用户") }
        click(profile.findViewById(R.id.includeAddFollow))
        until { following(star) && profile.findViewById<View>(R.id.includeHasFollow).visibility == View.VISIBLE }

        val follows = open(FollowListActivity::class.java)
        until { shows("主页用户") }
        click(row(follows.findViewById(R.id.rv), "主页用户").findViewById(R.id.includeHasFollow))
        // The followed button asks for confirmation first; the edge is removed only after "确认" is
        // tapped.
        click(Community.text("确认"))
        until { !following(star) }

        val fan = user("我的粉丝")
        // The reversed edge means the fan follows me.
        synchronized(store) { store.follows.add(fan.uid + ">" + me().uid) }
        open(FansListActivity::class.java)
        until { shows("我的粉丝") }
    }

    /**
     * Three notices on my post use `rType` "4", "2" and "1". Only type "1" gets its own object
     * text, and only type "2" carries comment text. Every listed notice must show a date. In my
     * collection, a like turns the row's icon on, and the `tvComment` view un-collects the post
     * and removes its row.
     */
    @Test
    fun messageCentreShowsNoticesWithDatesAndMyCollectionDropsUncollected() {
        Community.login()
        val fan = user("点赞的人")
        val mine = post(me(), "0", "我的图文", pics = 1)
        synchronized(store) {
            listOf("4" to "", "2" to "评论了你的图文", "1" to "").forEachIndexed { i, (type, words) ->
                store.rings.add(Store.Ring().apply {
                    // The `rid` is "r" + index + fid, so the three notices get distinct ids: r0…,
                    // r1… and r2….
                    rid = "r$i${mine.fid}"; to = me().uid; from = fan.uid; rType = type; objId = mine.fid
                    objectWords = if (type == "1") "未通过的动态" else mine.words; commentWords = words; feedId = mine.fid
                })
            }
        }
        val centre = open(FeedMessageActivity::class.java)
        until { shows("赞了你的动态") && shows("评论了你的图文") && shows("未通过的动态") && shows("你的动态未通过审核") }
        val rv = centre.findViewById<RecyclerView>(R.id.rv)
        // Checks only the rows currently attached to the list, not every adapter item.
        assertTrue((0 until rv.childCount).all { rv.getChildAt(it).findViewById<TextView>(R.id.tvDate).text.isNotBlank() })

        val other = post(store.users["100002"]!!, "1", "收藏的瓜").apply { synchronized(store) { mark.add(me().uid) } }
        val collection = open(MyFeedActivity::class.java, "pageType" to "1")
        until { shows("我的收藏") && shows("收藏的瓜") }
        // A like on a collected post turns its row's like icon on.
        val good = { row(collection.findViewById(R.id.rv), "收藏的瓜").findViewById<ImageView>(R.id.ivGood) }
        click(good())
        // The icon is checked by the drawable resource it was created from, not by the pixels it
        // draws.
        until { other.good.contains(me().uid) && shadowOf(good().drawable).createdFromResId == R.drawable.app_like_green_gco }
        click(row(collection.findViewById(R.id.rv), "收藏的瓜").findViewById(R.id.tvComment))
        until { !other.mark.contains(me().uid) && !shows("收藏的瓜") }
    }
}
