/*
 * Mutable holder of nullable title, content, url and icon strings.
 */
package com.renralix.advertisie.bean.bean

data class ShareGameBean(
    var title: String?,
    var content: String?,
    var url: String?,
    var icon: String?
)
