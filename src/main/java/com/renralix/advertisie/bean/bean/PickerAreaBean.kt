package com.renralix.advertisie.bean.bean

/**
 * 区县
 */
data class PickerAreaBean(
        val id: String,
        val name: String
)
