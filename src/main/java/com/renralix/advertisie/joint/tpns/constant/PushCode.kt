/*
 * Holds push message type codes as string constants, grouped in nested objects for the base red
 * type, game codes and red codes.
 */
package com.renralix.advertisie.joint.tpns.constant

object PushCode {
    object BaseType {
        const val RED: String = "101000"
    }

    object Game {
        const val NEW_GAME: String = "100001"
    }

    object Red {
        const val Pk_REPORT: String = "101001"
        const val RING: String = "101002"
        const val MISSION: String = "101003"
        const val FOLLOW_FEED: String = "101004"
    }
}
