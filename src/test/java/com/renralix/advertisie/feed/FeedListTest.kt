/*
 * Robolectric tests that drive the community screens of MainActivity and the feed activities,
 * seeding and then reading the shared `store` whose contents those screens show and whose data
 * their actions change. Each test logs in, seeds users, posts, follows or comments, opens a screen
 * and clicks through it, then polls with `until` until the views and the store agree, with
 * `Community.later` pauses between some steps. `community` opens the tab and returns its pages
 * keyed by page type, `addFeed` opens the publish screen, and `pickFirst` fills that screen's
 * first media slot. Every test that calls `addFeed` calls `community` first.
 */
package com.renralix.advertisie.feed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.renralix.advertisie.AppTestSupport.texts
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.MainActivity
import com.renralix.advertisie.activity.feed.AddFeedActivity
import com.renralix.advertisie.activity.feed.FeedDetailActivity
import com.renralix.advertisie.activity.feed.MyFeedActivity
import com.renralix.advertisie.activity.feed.PicturePreViewActivity
import com.renralix.advertisie.activity.feed.VideoPreviewActivity
import com.renralix.advertisie.feed.Community.click
import com.renralix.advertisie.feed.Community.me
import com.renralix.advertisie.feed.Community.open
import com.renralix.advertisie.feed.Community.post
import com.renralix.advertisie.feed.Community.row
import com.renralix.advertisie.feed.Community.shows
import com.renralix.advertisie.feed.Community.store
import com.renralix.advertisie.feed.Community.until
import com.renralix.advertisie.fragment.sub.FeedSubListFragment
import com.renralix.advertisie.fragment.sub.FeedVideoFragment
import com.renralix.advertisie.webapp.LandScopeWebAppActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stub.server.Store

/** Community lists, publishing, the share card and picture preview; then paging to the end of a list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class FeedListTest {
    /**
     * Returns a snapshot map: list pages are keyed by their adapter's `mPageType` and the video
     * page is keyed by "video". The map is built once, so pages added after this call never appear
     * in it. If two list fragments share a page type, `associate` keeps the last one.
     */
    private fun community(main: MainActivity): Map<String, View> {
        // The tab is clicked before the fragment list is read, so the fragments read next include
        // the community pages.
        click(main.findViewById(R.id.rlCommunity))
        val pages = main.supportFragmentManager.fragments
        // The `!!` fails the test at once if a list fragment has no adapter yet.
        return pages.filterIsInstance<FeedSubListFragment>().associate { it.mFeedListAdapter!!.mPageType to it.requireView() } +
            pages.filterIsInstance<FeedVideoFragment>().associate { "video" to it.requireView() }
    }

    /** The publish screen, opened from the community tab's add button. */
    private fun addFeed(main: MainActivity): AddFeedActivity {
        click(main.findViewById(R.id.ivAddFeed))
        return Community.next(AddFeedActivity::class.java)
    }

    /** Picks [result] through the publish screen's first media slot. */
    private fun pickFirst(add: AddFeedActivity, result: android.content.Intent) =
        Community.pick(add, row(add.mBinding.rvPhoto, 0).findViewById(R.id.ivAdd), result)

    /**
     * Seeds a followed author with a picture post of type "0" and a text post of type "2", plus a
     * type "1" post by user 100002. It then checks that page "-2" holds only the followed author's
     * posts, page "-1" holds both authors' posts, pages "0" and "1" hold the posts of their own
     * type, and the video page's open button starts LandScopeWebAppActivity.
     */
    @Test
    fun communityListsFollowRecommendedTypesAndGameVideos() {
        val main = Community.login()
        val star = Community.user("关注的人")
        // A follow is one string, "followerUid>followedUid", in `store.follows`. It is written
        // under the store's lock, as the other seeding in these tests is.
        synchronized(store) { store.follows.add(me().uid + ">" + star.uid) }
        post(star, "0", "关注的人发的图文", pics = 1)
        post(star, "2", "关注的人随便说说")
        post(store.users["100002"]!!, "1", "路人发的瓜")
        val tabs = community(main)
        // Every page's SmartRefreshLayout is refreshed, so each page fetches its first page of
        // data.
        tabs.values.forEach { it.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh() }
        Community.later(2000)
        until { tabs.size == 6 && texts(tabs["-1"]!!).contains("路人发的瓜") && texts(tabs["-2"]!!).contains("关注的人发的图文") }
        // The stranger's post on "-1" must not leak into "-2", which shows only followed authors.
        assertFalse(texts(tabs["-2"]!!).contains("路人发的瓜"))
        assertTrue(texts(tabs["-1"]!!).contains("关注的人发的图文"))
        // The author's likes and dislikes stand beside the name, not the follow state.
        until { texts(tabs["-2"]!!).contains("关注的人随便说说") }
        for (words in listOf("关注的人发的图文", "关注的人随便说说"))
            // Neither post has been voted on, so both rows must read exactly "0赞   0踩", including
            // the three spaces between the two counts.
            assertEquals("0赞   0踩", row(tabs["-2"]!!.findViewById(R.id.rv), words).findViewById<TextView>(R.id.tvGoodAndBad).text.toString())
        until { texts(tabs["0"]!!).contains("关注的人发的图文") && texts(tabs["1"]!!).contains("路人发的瓜") }
        until { texts(tabs["video"]!!).contains("熊猫射击") }
        // "打开" on an H5 game's video opens that game.
        val videos = main.supportFragmentManager.fragments.filterIsInstance<FeedVideoFragment>().single().mPager!!.recyclerView!!
        // Drains every activity start recorded so far, so the assertion below sees only the start
        // caused by the open-game click.
        while (shadowOf(main.application).nextStartedActivity != null) Unit
        click(row(videos, "熊猫射击").findViewById(R.id.zzllOpenGame))
        assertEquals(LandScopeWebAppActivity::class.java.name, shadowOf(main.application).nextStartedActivity?.component?.className)
    }

    /**
     * Switching between the first two type rows hides and then shows the photo grid. Publishing
     * with no text is refused before the pictures are checked, and then publishing with no picture
     * is refused. With text and two pictures, one post is stored with both picture names and with
     * `isAnon` "1" once the switch has been toggled.
     */
    @Test
    fun publishPostWithPicturesThroughCos() {
        val main = Community.login()
        val tabs = community(main)
        val add = addFeed(main)
        click(row(add.mBinding.rvFeedType, 1).findViewById(R.id.zzflItem))
        assertEquals(View.GONE, add.mBinding.rvPhoto.visibility)
        click(row(add.mBinding.rvFeedType, 0).findViewById(R.id.zzflItem))
        assertEquals(View.VISIBLE, add.mBinding.rvPhoto.visibility)
        click(add.mBinding.zztvPubFeed)
        // This toast comes first, so the length of the text is checked before the presence of
        // pictures.
        assertEquals("文字过少，不能发帖", ShadowToast.getTextOfLatestToast())
        add.mBinding.etWords.setText("带图的新动态")
        click(add.mBinding.zztvPubFeed)
        assertEquals("图片不能为空", ShadowToast.getTextOfLatestToast())
        pickFirst(add, Community.picked(2))
        add.mBinding.switchRecommond.performClick() // a switch has no click listener: performClick answers false
        click(add.mBinding.zztvPubFeed)
        until { ShadowToast.showedToast("发布成功") }
        val f = synchronized(store) { store.feeds.values.single { it.uid == me().uid && it.words == "带图的新动态" } }
        assertEquals(listOf("0", "带图的新动态", "1"), listOf(f.type, f.words, f.isAnon))
        assertEquals(2, f.pics.size)
        // Stored picture names are matched by suffix against the uploaded object keys, so a key
        // with a path prefix before the name still counts.
        assertTrue(f.pics.all { p -> store.cos.keys.any { it.endsWith(p) } })
        // After a successful post, main's ViewPager2 is expected on item 3, and page "0" must list
        // the new post.
        until { main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp2Container).currentItem == 3 && texts(tabs["0"]!!).contains("带图的新动态") }
        open(MyFeedActivity::class.java, "pageType" to "0")
        until { shows("带图的新动态") }
    }

    /**
     * The compressed file is deleted after it is picked and before publishing. The upload must
     * then fail with the upload-failure toast, and no post with these words may reach the store.
     */
    @Test
    fun pictureGoneBeforeTheUploadEndsInTheUploadFailureAndNoPost() {
        val main = Community.login()
        community(main)
        val add = addFeed(main)
        add.mBinding.etWords.setText("图片已不在的动态")
        pickFirst(add, Community.picked(1))
        // Wrapped in `assertTrue`, so the test stops if the file was already missing rather than
        // testing nothing.
        assertTrue(java.io.File(add.mPhotoList.single().compressPath).delete())
        click(add.mBinding.zztvPubFeed)
        until { ShadowToast.showedToast("文件上传失败，请稍后再试") }
        assertTrue(synchronized(store) { store.feeds.values.none { it.words == "图片已不在的动态" } })
    }

    /**
     * A picked video hides the photo grid. Tapping it starts VideoPreviewActivity for a result,
     * with the path under "video_path". The preview is built from that very intent, and deleting
     * in it finishes the preview.
     */
    @Test
    fun pickedVideoOpensItsPreviewAndDeletingItGoesBackToPictures() {
        val main = Community.login()
        community(main)
        val add = addFeed(main)
        val video = LocalMedia().apply { path = "/sdcard/DCIM/v.mp4"; mimeType = "video/mp4" }
        pickFirst(add, PictureSelector.putIntentResult(arrayListOf(video)))
        assertEquals(View.GONE, add.mBinding.rvPhoto.visibility)
        click(add.mBinding.ivVideo)
        val asked = shadowOf(add).nextStartedActivityForResult
        assertEquals("/sdcard/DCIM/v.mp4", asked.intent.getStringExtra("video_path"))
        val preview = Community.open(VideoPreviewActivity::class.java, asked.intent)
        click(preview.findViewById(R.id.ivDelete))
        assertTrue(preview.isFinishing)
        // The preview's result code goes back to the publish screen by hand through
        // `receiveResult`, matched by the original request intent and carrying no data. After that
        // the grid is visible again, the video frame is gone and no media is held.
        shadowOf(add).receiveResult(asked.intent, shadowOf(preview).resultCode, null)
        assertEquals(listOf(View.VISIBLE, View.GONE, 0), listOf(add.mBinding.rvPhoto.visibility, add.mBinding.flVideo.visibility, add.mPhotoList.size))
    }

    /**
     * `total` counts every non-deleted type "2" post in the store, not only the 12 seeded here, so
     * the final expectation holds even with other seeded posts. With only these 12 posts, the
     * refresh shows 10 items and one load-more brings the list to 12.
     */
    @Test
    fun feedListPagesToTheEnd() {
        val main = Community.login()
        val someone = Community.user("树洞常客")
        repeat(12) { post(someone, "2", "树洞$it") }
        val total = synchronized(store) { store.feeds.values.count { !it.deleted && it.type == "2" } }
        val page = community(main)["2"]!!
        val adapter = main.supportFragmentManager.fragments.filterIsInstance<FeedSubListFragment>().single { it.mFeedListAdapter!!.mPageType == "2" }.mFeedListAdapter!!
        val refresh = page.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refresh.autoRefresh()
        Community.later(2000)
        // "树洞11" is the last post made, so the first page of 10 must include the newest posts.
        until { adapter.itemCount == 10 && texts(page).contains("树洞11") }
        assertTrue(refresh.autoLoadMore())
        Community.later(2000)
        until { adapter.itemCount == total }
        Community.later(2000)
        // Once every post is listed, `autoLoadMore` returns false and the item count stays the
        // same.
        assertFalse(refresh.autoLoadMore())
        assertEquals(total, adapter.itemCount)
    }

    /**
     * One of my own three-picture posts is shared. The card's QR code must decode to the page
     * address below, the card must be gone after 600 ms, and exactly one share log line must
     * match. Tapping the third picture must then open the preview at position 2.
     */
    @Test
    fun shareCardCarriesQrCodeAndPreviewOpensAtTappedPicture() {
        Community.login()
        post(me(), "0", "三张图", pics = 3)
        val my = open(MyFeedActivity::class.java, "pageType" to "0")
        until { shows("三张图") }
        val r = row(my.findViewById(R.id.rv), "三张图")
        click(r.findViewById(R.id.ivShare))
        val qr = (my.window.decorView.findViewById<ImageView>(R.id.ivQrcode).drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // Keeps opaque black (-0x1000000 is 0xFF000000 as a signed ARGB int) and turns every other
        // pixel, transparent ones included, into opaque white (-1). This lets the luminance source
        // see light modules as light.
        val px = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
            .map { if (it == -0x1000000) it else -1 }.toIntArray() // the code leaves light modules transparent
        // `PURE_BARCODE` tells the reader that the image holds only an unrotated code, so it can
        // read the modules without searching for finder patterns.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, px))),
            mapOf(DecodeHintType.PURE_BARCODE to true)).text
        assertEquals("https://h5-static.example/www/index.html", text)
        Community.later(600)
        assertNull(my.window.decorView.findViewById(R.id.ivQrcode))
        // `single()` fails unless exactly one log line was written under that tag; the regex also
        // requires type=2 and a numeric width x height for the image.
        assertTrue(ShadowLog.getLogsForTag("ShareSDK").single().msg.matches(Regex("share to Wechat: type=2 .* imageData=\\d+x\\d+")))
        // My posts show no follow buttons.
        assertTrue(listOf(R.id.includeAddFollow, R.id.includeEachFollow, R.id.includeHasFollow).all { r.findViewById<View>(it).visibility == View.GONE })

        // Row 2 of `rvPic` is the third picture. A preview opened at the first picture would leave
        // position 0 first visible and never pass the wait below.
        click(row(r.findViewById<RecyclerView>(R.id.rvPic), 2).findViewById(R.id.ivPic))
        val preview = Community.next(PicturePreViewActivity::class.java)
        val lm = preview.findViewById<RecyclerView>(R.id.rv).layoutManager as LinearLayoutManager
        until { lm.findFirstVisibleItemPosition() == 2 }
    }

    /**
     * Twelve comments go straight into the store. The detail page must list 10, one load-more must
     * bring it to 12, and a further load-more must return false.
     */
    @Test
    fun commentsLoadMoreUntilTheEnd() {
        Community.login()
        val f = post(store.users["100003"]!!, "1", "十二条评论")
        synchronized(store) {
            // For n from 0 to 11, both the map key and `cid` are "c" + n + fid, so the ids are
            // unique for this post. All twelve comments come from user 100001.
            repeat(12) { n -> store.comments["c$n${f.fid}"] = Store.Comment().apply { cid = "c$n${f.fid}"; fid = f.fid; uid = "100001"; words = "评论$n" } }
        }
        val a = open(FeedDetailActivity::class.java, "messageId" to f.fid)
        val list = a.mPager!!.dataList
        until { list.size == 10 }
        val refresh = a.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        assertTrue(refresh.autoLoadMore())
        Community.later(2000)
        until { list.size == 12 }
        Community.later(2000)
        assertFalse(refresh.autoLoadMore())
        assertEquals(12, list.size)
    }
}
