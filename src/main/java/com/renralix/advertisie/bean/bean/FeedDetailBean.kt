/*
 * Holds one mutable non-null string aaa, and equality compares that value.
 */
package com.renralix.advertisie.bean.bean

data class FeedDetailBean(
    var aaa: String
)
