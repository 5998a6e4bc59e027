/*
 * Groups seven nullable string fields; implementing Serializable lets Java serialization write
 * instances whole.
 */
package com.renralix.advertisie.bean.bean

import java.io.Serializable

data class AddressBean (
    var name:String?,
    var phone:String?,
    var qq:String?,
    var province:String?,
    var city:String?,
    var address:String?,
    var county:String?,
) : Serializable
