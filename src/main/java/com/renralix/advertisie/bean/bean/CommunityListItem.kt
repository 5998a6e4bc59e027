/*
 * Wraps a single string aa, with equality and copy based on that value.
 */
package com.renralix.advertisie.bean.bean

data class CommunityListItem(val aa: String)
