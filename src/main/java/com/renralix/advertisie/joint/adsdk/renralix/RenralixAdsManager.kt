/*
 * Declares a manager with a private constructor whose initData has an empty body.
 */
package com.renralix.advertisie.joint.adsdk.renralix

/**
 * 自研广告处理
 */
class RenralixAdsManager private constructor() {

    fun initData() {

    }
}
