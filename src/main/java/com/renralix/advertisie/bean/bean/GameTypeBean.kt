/*
 * Holds nullable strings; only name and iViewType have defaults, so tid, status and create_at must
 * always be passed.
 */
package com.renralix.advertisie.bean.bean

data class GameTypeBean(
    var name: String? = "",
    var tid: String?,
    var status: String?,
    var create_at: String?,
    var iViewType: String = "-1"
)
