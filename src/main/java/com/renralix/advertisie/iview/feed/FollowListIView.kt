/*
 * Callback a follow list screen implements to receive a loaded list of users.
 */
package com.renralix.advertisie.iview.feed

import com.renralix.advertisie.bean.bean.FeedUserBean
import com.renralix.advertisie.bean.bean.ListNewBean

interface FollowListIView {

    fun followListSucc(data: ListNewBean<FeedUserBean>)
}
