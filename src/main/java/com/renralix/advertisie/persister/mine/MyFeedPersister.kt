/*
 * Loads pages of the feed list for MyFeedActivity through two network calls. Each call sends the
 * page cursor as "lastIdx" in the activity's shared paramMap. A successful page is stamped with
 * the cursor it was requested with and passed to obtainFeedsSucc, which the implementer supplies.
 * A null page is logged as a data error, and a failed call shows only the server message.
 */
package com.renralix.advertisie.persister.mine

import com.renralix.advertisie.activity.feed.MyFeedActivity
import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.bean.bean.ListNewBean
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.mine.MarkFeedsIteractor
import com.renralix.advertisie.iteractor.plat.mine.MineFeedsIteractor
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.T

interface MyFeedPersister {


    fun markFeeds(activity: MyFeedActivity, fid:String): Unit = with(activity)
    {
        paramMap.put("lastIdx",fid)
        MarkFeedsIteractor().conn(mContext, paramMap, object : NetAction<ListNewBean<FeedListItem>> {
            override fun succ(data: ListNewBean<FeedListItem>?) {
                if (data != null) {
                    // Records which cursor produced this page, so the receiver can relate the
                    // reply to its request.
                    data.preLastIdx = fid
                    obtainFeedsSucc(data)
                } else {

                    ErrLoggerUtil.showErrLogger(mContext, "数据异常")

                }
            }

            override fun fail(code: Int, message: String) {

                // The error code is ignored; only the message reaches the user.
                T.showMessage(message)

            }

        })

    }


    fun mineFeeds(activity: MyFeedActivity, fid:String): Unit = with(activity)
    {
        paramMap.put("lastIdx",fid)
        MineFeedsIteractor().conn(mContext, paramMap, object : NetAction<ListNewBean<FeedListItem>> {
            override fun succ(data: ListNewBean<FeedListItem>?) {
                if (data != null) {
                    data.preLastIdx = fid
                    obtainFeedsSucc(data)
                } else {

                    ErrLoggerUtil.showErrLogger(mContext, "数据异常")

                }
            }

            override fun fail(code: Int, message: String) {

                T.showMessage(message)

            }

        })

    }

    fun obtainFeedsSucc(data:ListNewBean<FeedListItem>)

}
