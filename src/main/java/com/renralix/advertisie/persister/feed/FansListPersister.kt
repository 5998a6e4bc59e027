/*
 * Requests one page of the fans list, keyed by `lastIdx`, using the FansListActivity's shared
 * `paramMap` and `mContext`. The `lastIdx` that was sent is copied into the result so that
 * `fansListSucc` can tell which page it answers.
 */
package com.renralix.advertisie.persister.feed

import com.renralix.advertisie.activity.feed.FansListActivity
import com.renralix.advertisie.bean.bean.FeedUserBean
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.relation.FansListIteractor
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.T

interface FansListPersister {
    fun fansList(activity: FansListActivity, lastIdx: String): Unit = with(activity) {
        paramMap.clear()
        paramMap["lastIdx"] = lastIdx
        FansListIteractor().conn(mContext, paramMap, object : NetAction<ListNewBean<FeedUserBean>> {
            override fun succ(data: ListNewBean<FeedUserBean>?) {
                data?.let {
                    // Recording `preLastIdx` lets the handler compare the requested cursor with
                    // the one in the response, for example to tell a first page from a later one.
                    it.preLastIdx = lastIdx
                    fansListSucc(it)
                } ?: kotlin.run {
                    // A null page goes to the error logger, and `fansListSucc` is not called.
                    ErrLoggerUtil.showErrLogger(mContext, "FansListIteractor 数据异常")
                }

            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }


}
