/*
 * Nests a single nullable AppUpdateBean under the mutable appInfo property.
 */
package com.renralix.advertisie.bean.bean

data class AppUpdateWrapBean(
    var appInfo: AppUpdateBean?
)
