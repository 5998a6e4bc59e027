/*
 * Shares content to WeChat through ShareSDK. The web-page share and the bitmap share each get the
 * Wechat platform, fill a ShareParams and call share. The web-page share also records a tracking
 * event first.
 */
package com.renralix.advertisie.joint.mob

import android.graphics.Bitmap
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager

object ShareSdkUtil {
    fun shareWeixnText(){

    }

    fun weinxinWebPage(title:String?,content:String?,icon:String?,url:String?){
        // Tracked before the share call, so the event is recorded whatever the share outcome.
        RenraLixEventManager.INSTANCE.track("zz_ys_share")
        val  weixin: Platform = ShareSDK.getPlatform(Wechat.NAME)
        val shareParams = Platform.ShareParams()
        shareParams.setShareType(4) //非常重要：一定要设置分享属性
        shareParams.setTitle(title) //分享标题
        shareParams.setText(content)
        shareParams.setImageUrl(icon)
        shareParams.setUrl(url)

        // 调用分享接口
        weixin.share(shareParams)
    }

    fun weixinImage(url:String?){

    }

    fun weixinImage(bitmap: Bitmap?){
        val weixin: Platform = ShareSDK.getPlatform(Wechat.NAME)
        val shareParams = Platform.ShareParams()
        shareParams.setShareType(2) // 图片分享
        // The bitmap goes in as image data and is passed on even if it is null.
        shareParams.setImageData(bitmap)
        weixin.share(shareParams)
    }
}
