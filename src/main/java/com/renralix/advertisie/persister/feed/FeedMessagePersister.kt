/*
 * Requests one page of ring messages for FeedMessageActivity and hands the parsed list to
 * feedMessageSucc, which the implementing class must supply. The request is built in the
 * activity's shared paramMap, keyed by the lastIdx cursor passed as index. A null body goes to
 * ErrLoggerUtil, and a failure message goes to T.showMessage.
 */
package com.renralix.advertisie.persister.feed

import com.renralix.advertisie.activity.feed.FeedMessageActivity
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.bean.bean.MessageRingBean
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.mine.MineRingListIteractor
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.T

/**
 * 与频道页面消息列表持有相关的接口
 */
interface FeedMessagePersister {

    fun feedMessage(activity: FeedMessageActivity, index: String): Unit = with(activity) {
        // paramMap belongs to the activity and is reused across requests, so clearing it keeps
        // keys from an earlier call out of this one.
        paramMap.clear()
        paramMap["lastIdx"] = index
        MineRingListIteractor().conn(mContext, paramMap, object : NetAction<ListNewBean<MessageRingBean>> {
            override fun succ(data: ListNewBean<MessageRingBean>?) {
                data?.apply {
                    // Stamps the result with the cursor it answers, so the receiver can tell a
                    // first page from a later one.
                    this.preLastIdx = index
                    feedMessageSucc(this)
                } ?: kotlin.run {
                    ErrLoggerUtil.showErrLogger(mContext, "数据异常")
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    fun feedMessageSucc(data: ListNewBean<MessageRingBean>)

}
