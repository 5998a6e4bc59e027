/*
 * Three nullable fields; Java serialization of a non-null gameInfo succeeds only if its type is
 * serializable too.
 */
package com.renralix.advertisie.bean.bean

import java.io.Serializable

data class HomeInitBean(
    var landMode: String?,
    var openRound: String?,
    var gameInfo: GameInfoItem?
): Serializable
