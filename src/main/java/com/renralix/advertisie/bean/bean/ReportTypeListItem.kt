/*
 * Data holder pairing a type id and name with a mutable checked flag that defaults to false.
 */
package com.renralix.advertisie.bean.bean

data class ReportTypeListItem(
    val typeId: String,
    val typeName: String,
    var isChecked: Boolean = false
)
