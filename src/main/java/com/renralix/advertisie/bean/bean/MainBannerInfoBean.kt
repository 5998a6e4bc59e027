/*
 * Holds a single banner flag, hasPlayFlag, which stays false unless set.
 */
package com.renralix.advertisie.bean.bean

data class MainBannerInfoBean (
        var hasPlayFlag : Boolean = false
)
