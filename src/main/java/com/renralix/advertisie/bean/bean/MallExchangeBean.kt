/*
 * Serializable wrapper around one MallOrderItem, order, which may be null.
 */
package com.renralix.advertisie.bean.bean

import java.io.Serializable

data class MallExchangeBean(val order: MallOrderItem?):Serializable
