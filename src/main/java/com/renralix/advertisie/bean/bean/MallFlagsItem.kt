/*
 * Serializable id and value pair of strings; either may be null.
 */
package com.renralix.advertisie.bean.bean

import java.io.Serializable

data class MallFlagsItem(val id:String?,val value:String?):Serializable
