/*
 * Holds eleven mutable nullable strings; version fields and apkSize stay text, so comparing them
 * numerically needs parsing.
 */
package com.renralix.advertisie.bean.bean

data class AppUpdateBean(
    var appId: String?,
    var appName: String?,
    var appChannel: String?,
    var updateDesc: String?,
    var updateType: String?,
    var appVersion: String?,
    var newVersion: String?,
    var minVersion: String?,
    var downUrl: String?,
    var apkSize: String?,
    var apkMd5: String?
)
