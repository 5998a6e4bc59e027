/*
 * Pairs a name with a type key and an isChecked flag, false by default.
 */
package com.renralix.advertisie.bean.bean

data class FeedTypeBean(
        var name: String,

        var type: String,

        var isChecked: Boolean = false

)
