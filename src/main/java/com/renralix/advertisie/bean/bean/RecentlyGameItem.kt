/*
 * Mutable pair of nullable picture URL and game name strings; either can be reassigned after
 * construction.
 */
package com.renralix.advertisie.bean.bean

data class RecentlyGameItem(var picUrl: String?,var gameName:String?)
