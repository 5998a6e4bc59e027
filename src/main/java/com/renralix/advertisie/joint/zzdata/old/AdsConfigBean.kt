/*
 * Holds SDK state flags and the string maps of device and user fields.
 */
package com.renralix.advertisie.joint.zzdata.old

data class AdsConfigBean(
    var isInited: Boolean = false,
    var isLogin: Boolean = false,
    var deviceMap: HashMap<String, String> = HashMap(),
    var userMap: HashMap<String, String> = HashMap()
)
