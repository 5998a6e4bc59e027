/*
 * Wraps one mutable list of HomeAdvListItem, and the list itself cannot be null.
 */
package com.renralix.advertisie.bean.bean

data class HomeAdvListBean(
    var list: MutableList<HomeAdvListItem>
)
