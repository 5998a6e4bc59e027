/*
 * Requests one page of the follow list for FollowListActivity, using lastIdx as the paging cursor.
 * It hands the result to followListSucc, which is resolved on the implementing class. The
 * activity's shared paramMap is cleared first, so only lastIdx is sent.
 */
package com.renralix.advertisie.persister.feed

import com.renralix.advertisie.activity.feed.FollowListActivity
import com.renralix.advertisie.bean.bean.FeedUserBean
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.relation.FollowListIteractor
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.T

/**
 * 与关注列表页相关的接口
 */
interface FollowListPersister {

    fun followList(activity: FollowListActivity, lastIdx: String): Unit = with(activity) {
        paramMap.clear()
        paramMap["lastIdx"] = lastIdx
        FollowListIteractor().conn(mContext, paramMap, object : NetAction<ListNewBean<FeedUserBean>> {
            override fun succ(data: ListNewBean<FeedUserBean>?) {
                data?.apply {
                    // Stamps the page with the cursor that requested it, so the receiver can match
                    // the response to its request. A null body is reported through ErrLoggerUtil
                    // instead.
                    this.preLastIdx = lastIdx
                    followListSucc(this)
                } ?: kotlin.run {
                    ErrLoggerUtil.showErrLogger(mContext, "FollowListIteractor 数据异常")
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

}
