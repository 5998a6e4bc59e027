/*
 * Robolectric tests for the post detail page, comment threads, reports and the pages shown for
 * removed posts, all checked against the shared `store`. Posts are mostly seeded for user 100002
 * through `author`. `detail` opens FeedDetailActivity by "messageId", and `loaded` also waits for
 * the header data and the list adapter, so that row lookups find a header at position 0. `comment`
 * opens the input popup, types and sends, and `comments` reads a post's non-deleted comments from
 * the store under its lock.
 */
package com.renralix.advertisie.feed

import android.view.View
import android.widget.EditText
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.feed.FeedDetailActivity
import com.renralix.advertisie.activity.feed.FeedReportActivity
import com.renralix.advertisie.activity.feed.FeedSubCommentActivity
import com.renralix.advertisie.activity.feed.MyFeedActivity
import com.renralix.advertisie.bean.bean.RingJumpBean
import com.renralix.advertisie.feed.Community.click
import com.renralix.advertisie.feed.Community.me
import com.renralix.advertisie.feed.Community.open
import com.renralix.advertisie.feed.Community.post
import com.renralix.advertisie.feed.Community.row
import com.renralix.advertisie.feed.Community.shows
import com.renralix.advertisie.feed.Community.store
import com.renralix.advertisie.feed.Community.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stub.server.Store

/** Post detail, comments and replies, report; then a deleted post and an empty comment. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class PostDetailTest {
    /**
     * A getter, so it re-reads the store on every use; the `!!` fails the test if user 100002 is
     * absent.
     */
    private val author get() = store.users["100002"]!!

    /**
     * Does not wait for content. The removed-post test uses this directly because its header never
     * loads.
     */
    private fun detail(f: Store.Feed) = open(FeedDetailActivity::class.java, "messageId" to f.fid)

    /** The detail page of [f] once its header and comments are in. */
    private fun loaded(f: Store.Feed) = detail(f).also { a -> until { a.mHeaderList.isNotEmpty() && a.mPager!!.recyclerView!!.adapter != null } }

    /** Opens the comment keyboard with [button], types [words] and sends them. */
    private fun comment(button: View, words: String) {
        click(button)
        // The popup input is looked up only after the click that opens it.
        Community.popup<EditText>(R.id.etMessage).setText(words)
        click(Community.popup(R.id.zztvComment))
    }

    /**
     * Deleted comments are filtered out, so a removed comment drops out of `single()` lookups and
     * emptiness checks.
     */
    private fun comments(f: Store.Feed) = synchronized(store) { store.comments.values.filter { it.fid == f.fid && !it.deleted } }

    /**
     * A like followed by a dislike must leave only the dislike: the uid moves from `good` to `bad`
     * and the header's count goes from 1 back to 0. Marking the post sets `hasMark` "1", and
     * deleting my own post from MyFeedActivity flags it deleted and removes its row.
     */
    @Test
    fun detailLikeDislikeCollectAndDeleteOwnPost() {
        Community.login()
        val f = post(author, "1", "详情页的瓜")
        val a = loaded(f)
        assertTrue(shows("社区吃瓜"))
        val header = row(a.mPager!!.recyclerView!!, 0)
        click(header.findViewById(R.id.ivGood))
        until { f.good.contains(me().uid) && a.mHeaderList[0].goodCount == 1 }
        click(header.findViewById(R.id.ivBad))
        until { f.bad.contains(me().uid) && a.mHeaderList[0].hasBad == "1" }
        // Checked after the dislike has landed, because the dislike must also clear the earlier
        // like.
        assertFalse(f.good.contains(me().uid))
        assertEquals(0, a.mHeaderList[0].goodCount)
        click(header.findViewById(R.id.ivMark))
        until { f.mark.contains(me().uid) && a.mHeaderList[0].hasMark == "1" }

        val mine = post(me(), "1", "我要删掉的动态")
        val my = open(MyFeedActivity::class.java, "pageType" to "0")
        until { shows("我要删掉的动态") }
        click(row(my.findViewById(R.id.rv), "我要删掉的动态").findViewById(R.id.ivDelete))
        until { mine.deleted && !shows("我要删掉的动态") }
    }

    /**
     * With the follow edge seeded, the header shows the followed state. Clicking it removes the
     * edge and shows the add-follow view. Both share icons then write one matching share log each,
     * so the expected count is 2.
     */
    @Test
    fun followedAuthorUnfollowsFromTheDetailAndBothShareIconsShareTheCard() {
        Community.login()
        val follow = me().uid + ">" + author.uid
        synchronized(store) { store.follows.add(follow) }
        val a = loaded(post(author, "1", "关注作者的瓜"))
        // A lambda, so each check looks up whichever row is bound at position 0 at that moment.
        val header = { row(a.mPager!!.recyclerView!!, 0) }
        until { header().findViewById<View>(R.id.includeHasFollow).visibility == View.VISIBLE }
        click(header().findViewById(R.id.includeHasFollow))
        until { !store.follows.contains(follow) && header().findViewById<View>(R.id.includeAddFollow).visibility == View.VISIBLE }
        // The header's share icon and the bottom bar's both share the post's card as an image.
        click(header().findViewById(R.id.ivShare))
        // The same 600 ms pause after which the share test finds the card gone, so each share
        // completes before the next one starts.
        Community.later(600)
        click(a.mBinding.ivShare)
        Community.later(600)
        assertEquals(2, ShadowLog.getLogsForTag("ShareSDK").count { it.msg.matches(Regex("share to Wechat: type=2 .* imageData=\\d+x\\d+")) })
    }

    /**
     * Builds a three-level thread. `rcid` holds the thread's root comment and `rrid` holds the
     * comment being answered. A root comment has an empty `rcid`; a reply to it has `rcid` =
     * `rrid` = root; a reply to that reply has `rcid` = root and `rrid` = the second comment.
     */
    @Test
    fun commentReplyThreadAndDeleteComment() {
        Community.login()
        val f = post(author, "1", "来评论吧")
        val a = loaded(f)
        comment(a.mBinding.ivComment, "一级评论")
        until { a.mPager!!.dataList.any { it.words == "一级评论" } }
        val root = comments(f).single()
        assertEquals("" to me().uid, root.rcid to root.uid)

        click(row(a.mPager!!.recyclerView!!, "一级评论").findViewById(R.id.llRoot))
        val sub = Community.next(FeedSubCommentActivity::class.java)
        comment(sub.findViewById(R.id.rlOpenKeyboard), "二级回复")
        // The root's `replyCount` on the detail page must become "1", so a reply made in the
        // sub-page shows up on the page behind it.
        until { sub.mPager!!.dataList.any { it.words == "二级回复" } && a.mPager!!.dataList[0].replyCount == "1" }
        val second = comments(f).single { it.words == "二级回复" }
        assertEquals(root.cid to root.cid, second.rcid to second.rrid)
        comment(row(sub.findViewById(R.id.rv), "二级回复"), "三级回复")
        until { sub.mPager!!.dataList.any { it.words == "三级回复" } }
        val third = comments(f).single { it.words == "三级回复" }
        assertEquals(root.cid to second.cid, third.rcid to third.rrid)

        // From a reply notice: the thread is fetched with commentBatch and the root comment heads it.
        val jump = android.content.Intent(a, FeedSubCommentActivity::class.java)
            .putExtra("jumpData", RingJumpBean(f.fid, root.cid, second.cid, third.cid))
        val fromNotice = open(FeedSubCommentActivity::class.java, jump)
        until { com.renralix.advertisie.AppTestSupport.texts(fromNotice).containsAll(listOf("一级评论", "二级回复", "三级回复")) }

        // A long press on one's own comment deletes it.
        row(a.mPager!!.recyclerView!!, "一级评论").findViewById<View>(R.id.llRoot).performLongClick()
        // A long press on my own root comment flags it deleted in the store and drops it from the
        // detail list.
        until { root.deleted && a.mPager!!.dataList.none { it.cid == root.cid } }
    }

    /**
     * Reports a picture post with type "垃圾广告", some text and one picture. The last stored report
     * must carry the post id, `typeId` "3", the text and a picture name that ends an uploaded
     * object key.
     */
    @Test
    fun reportPostWithPhoto() {
        Community.login()
        val f = post(author, "0", "要举报的动态", pics = 1)
        val a = loaded(f)
        click(a.mBinding.includeTitle.titleRightIcon)
        click(Community.popup(R.id.llReport))
        val r = Community.next(FeedReportActivity::class.java)
        until { r.mReportTypeList.size == 5 }
        click(row(r.mBinding.rvContainer, "垃圾广告").findViewById(R.id.zztvType))
        r.mBinding.etReport.setText("广告太多")
        Community.pick(r, row(r.mBinding.rvPhoto, 0).findViewById(R.id.ivAdd), Community.picked(1))
        click(r.mBinding.zztvSubmit)
        until { ShadowToast.showedToast("举报成功") }
        val report = synchronized(store) { store.reports.last() }
        assertEquals(listOf(f.fid, "3", "广告太多"), listOf(report["fid"], report["typeId"], report["words"]))
        // Takes the first double-quoted token of the stored `pics` value in string form; for
        // example, ["a.jpg"] yields a.jpg.
        val key = Regex("\"([^\"]+)\"").find(report["pics"].toString())!!.groupValues[1]
        assertTrue(store.cos.keys.any { it.endsWith(key) })
    }

    /**
     * A post flagged `deleted` and one flagged `checking` both show `ll404Page`, each with its own
     * title. The flags are set right after seeding, before the page is opened.
     */
    @Test
    fun deletedAndUnderReviewPostsShowTheirPages() {
        Community.login()
        val gone = post(author, "1", "已删除").apply { deleted = true }
        val a = detail(gone)
        until { a.mBinding.ll404Page.visibility == View.VISIBLE }
        assertEquals("帖子已消失", a.mBinding.includeTitle.titleName.text)
        val held = post(author, "1", "审核中").apply { checking = true }
        val b = detail(held)
        until { b.mBinding.ll404Page.visibility == View.VISIBLE }
        assertEquals("帖子审核中", b.mBinding.includeTitle.titleName.text)
    }

    /**
     * Sending empty text must store no comment, even after 1500 ms.
     */
    @Test
    fun emptyCommentIsNotSent() {
        Community.login()
        val f = post(author, "1", "空评论")
        val a = loaded(f)
        comment(a.mBinding.ivComment, "")
        Community.later(1500)
        assertTrue(comments(f).isEmpty())
        // Ends by looking up `etMessage` in the popup again after the send was refused.
        Community.popup<View>(R.id.etMessage)
    }
}
