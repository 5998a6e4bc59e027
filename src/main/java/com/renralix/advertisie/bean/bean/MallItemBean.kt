/*
 * Wraps a single nullable MallInfoItem so that it can be passed around as one Serializable object.
 */
package com.renralix.advertisie.bean.bean

import java.io.Serializable

data class MallItemBean(var item :MallInfoItem?)
    : Serializable
