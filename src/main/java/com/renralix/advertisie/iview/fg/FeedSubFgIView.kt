/*
 * Callback a feed fragment implements to receive a loaded list of feed items.
 */
package com.renralix.advertisie.iview.fg

import com.renralix.advertisie.bean.bean.FeedListItem
import com.renralix.advertisie.bean.bean.ListNewBean

interface FeedSubFgIView {

    fun feedListSucc(data: ListNewBean<FeedListItem>)
}
