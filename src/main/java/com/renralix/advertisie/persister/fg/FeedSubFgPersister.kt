/*
 * Loads one page of feed items from one of three list endpoints (follow, home, type) on behalf of
 * a FeedSubListFragment. Each method writes the paging cursor into the fragment's shared paramMap
 * and sends the map through an interactor with parentContext. On success it stamps the result with
 * that cursor and hands it to the fragment's feedListSucc. A null result shows an error log
 * instead, and a failure passes only its message on, so neither reaches feedListSucc.
 */
package com.renralix.advertisie.persister.fg

import android.content.Context
import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.fragment.sub.FeedSubListFragment
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.feed.FeedFollowListIteractor
import com.renralix.advertisie.iteractor.plat.feed.FeedHomeListIteractor
import com.renralix.advertisie.iteractor.plat.feed.FeedTypeListIteractor
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.T

interface FeedSubFgPersister {
    fun followList(fragment: FeedSubListFragment, fid: String): Unit = with(fragment) {
        // The map is not cleared here, so keys left by an earlier call on the same fragment, such
        // as type, are sent as well.
        paramMap["lastIdx"] = fid
        // parentContext!! throws if the fragment has no context, before any request is made.
        FeedFollowListIteractor().conn(parentContext!!, paramMap, object :
            NetAction<ListNewBean<FeedListItem>> {
            override fun succ(data: ListNewBean<FeedListItem>?) {
                if (data != null) {
                    // The page records the cursor it was requested with: fid "40" gives preLastIdx
                    // "40".
                    data.preLastIdx = fid
                    feedListSucc(data)
                } else {
                    ErrLoggerUtil.showErrLogger(parentContext, "数据异常")
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    fun homeList(fragment: FeedSubListFragment, fid: String): Unit = with(fragment) {
        paramMap["lastIdx"] = fid

        FeedHomeListIteractor().conn(parentContext!!, paramMap, object :
            NetAction<ListNewBean<FeedListItem>> {
            override fun succ(data: ListNewBean<FeedListItem>?) {
                if (data != null) {
                    data.preLastIdx = fid
                    feedListSucc(data)
                } else {
                    ErrLoggerUtil.showErrLogger(parentContext, "数据异常")
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    fun feedTypeList(fragment: FeedSubListFragment, fid: String, type: String?): Unit = with(fragment) {
        paramMap["lastIdx"] = fid
        // When type is null the map keeps whatever type it last held, so the filter from an
        // earlier call still applies.
        type?.let {
            paramMap["type"] = type
        }
        FeedTypeListIteractor().conn(parentContext!!, paramMap, object :
            NetAction<ListNewBean<FeedListItem>> {
            override fun succ(data: ListNewBean<FeedListItem>?) {
                if (data != null) {
                    data.preLastIdx = fid
                    feedListSucc(data)
                } else {
                    ErrLoggerUtil.showErrLogger(parentContext, "数据异常")
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }
}
