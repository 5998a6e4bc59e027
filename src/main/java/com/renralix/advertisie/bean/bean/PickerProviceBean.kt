package com.renralix.advertisie.bean.bean

/**
 * 省
 */
data class PickerProviceBean(
        val id: String,
        val name: String,
        val cities: List<PickerCityBean>
)
