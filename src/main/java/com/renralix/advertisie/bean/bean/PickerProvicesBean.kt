package com.renralix.advertisie.bean.bean

/**
 * 全部资料
 */
data class PickerProvicesBean(
        val province: MutableList<PickerProviceBean>
)
