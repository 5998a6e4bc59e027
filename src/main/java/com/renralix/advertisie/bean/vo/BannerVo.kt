/*
 * Adapts a recommendation-page banner to BaseBannerInfo, so the banner view reads its image from
 * url and its caption from title.
 */
package com.renralix.advertisie.bean.vo

import com.stx.xhb.androidx.entity.BaseBannerInfo

/**
 * 推荐界面的banner对象
 */
data class BannerVo(
    var url:String,//图片地址
    var title:String, //描述
    var jumpUrl:String,//跳转地址
    var gid:String, //广告id
    var data:Any?
):BaseBannerInfo{
    /**
     * The image url string is returned as the banner image.
     */
    override fun getXBannerUrl(): Any? {
        return url
    }

    override fun getXBannerTitle(): String {
        return title
    }
}
