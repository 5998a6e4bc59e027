package com.renralix.advertisie.bean.bean

/**
 * 城市
 */
data class PickerCityBean(
        val id: String,
        val name: String,
        val area: List<PickerAreaBean>
)
