/*
 * Requests one page of the game list for a FeedVideoFragment, always starting from an empty
 * paramMap. A non-null result is stamped with the cursor used and passed to gameListSucc. A null
 * result is dropped silently.
 */
package com.renralix.advertisie.persister.fg

import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.fragment.sub.FeedVideoFragment
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.feed.FeedGameListIteractor
import com.renralix.advertisie.util.T

interface FeedVideoFgPersister {

    fun gameList(fragment: FeedVideoFragment, lastIdx: String?): Unit = with(fragment) {
        paramMap.clear()
        // A null lastIdx is sent as the text "null", while preLastIdx below keeps the null itself.
        paramMap["lastIdx"] = lastIdx + ""
        FeedGameListIteractor().conn(parentContext, paramMap, object :
            NetAction<ListNewBean<FeedListItem>> {
            override fun succ(data: ListNewBean<FeedListItem>?) {
                data?.let {
                    data.preLastIdx = lastIdx
                    gameListSucc(it)
                }

            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    fun gameListSucc(data: ListNewBean<FeedListItem>)
}
