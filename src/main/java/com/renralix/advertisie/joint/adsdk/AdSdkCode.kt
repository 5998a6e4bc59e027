/*
 * Shared ad constants: error codes for the ad layer, union names compared with each AdListItem's
 * adUnion, and platform ad position ids compared with platAdPosId.
 */
package com.renralix.advertisie.joint.adsdk

object AdSdkCode {

    object Error {
        const val VIEW_IS_NULL = 9980001
        const val NO_AD_DATA = 9980002
        const val COMM_ERROR = 9980010
    }

    object Uion {
        const val YLH = "YLH"
        const val CSJ = "CSJ"
        const val YSXYX = "YSXYX"
    }

    object Pos {
        const val PLAT_ID_1001 = 1001
        const val PLAT_ID_1002 = 1002
        const val PLAT_ID_1003 = 1003
        const val PLAT_ID_1004 = 1004
        const val PLAT_ID_1005 = 1005
        const val PLAT_ID_1006 = 1006
    }
}
