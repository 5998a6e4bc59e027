/*
 * Holds a vibration granularity in milliseconds, stored as a String.
 */
package com.renralix.advertisie.bean.vo.webapp

data class VibrateLevelBean(
    //粒度 ms
    val vTime: String
)
