/*
 * Builds analytics events for app lifecycle, login, game, ad, social, permission and download
 * actions and hands each one to tracking. Most methods read
 * CommPropertiesManager.INSTANCE.commMapObj, add a few event-specific keys inside a try block, and
 * pass that object with a fixed event name to RenraLixDataManager.INSTANCE.track. track(eventName)
 * instead goes straight to Sdk.getInstance().taEvent, and blinkStart adds no keys. The class has
 * no fields, so callers may use the shared INSTANCE in any order; only login and logout also call
 * the SDK's taLogin and taLogout after tracking. Null arguments are written in three ways: a
 * string template gives the text "null", ?: "" gives an empty string, and a plain put of null
 * leaves no mapping.
 */
package com.renralix.advertisie.joint.zzdata

import android.content.Context

import com.welnevia.Sdk
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.manager.guide.ChannelManager
import com.renralix.advertisie.util.manager.guide.PlatManager
import com.renralix.advertisie.util.manager.login.AppUserManager

import kotlin.LazyThreadSafetyMode

import org.json.JSONException
import org.json.JSONObject

/**
 * Describe ： 数据埋点下的事件管理工具
 */
class RenraLixEventManager {

    /**
     * The class holds no state, so this single instance is only a shared access point for all the
     * event methods.
     */
    companion object {
        /**
         * The first read of INSTANCE builds the object under a lock, so concurrent first callers
         * still get one instance, and every later read returns that same object.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RenraLixEventManager() }
    }

    /**
     * This sends straight to the SDK with only the common properties. Unlike the other methods, it
     * does not go through RenraLixDataManager.
     */
    fun track(eventName: String) {
        // The common properties go out unchanged: nothing event-specific is added before taEvent.
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        Sdk.getInstance().taEvent(eventName, commMapObj)
    }

    fun exitApp(source: String) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        // Every method catches and ignores JSONException from put, so a failing put never stops
        // the event. Keys set before the failure stay, and track is still called.
        try {
            commMapObj.put("source", source)
        } catch (e: JSONException) {
        }
        // This is the same common object plus source, sent under the exit-button event name.
        RenraLixDataManager.INSTANCE.track("zz_ys_exit_btn", commMapObj)
    }

    /**
     * app激活,登录或注册
     */
    fun active(context: Context) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            // Both values come from ChannelManager and need the caller's Context. The same two
            // keys are sent by startApp.
            commMapObj.put("isPlatPackage", ChannelManager.INSTANCE.isPlatPackage(context))
            commMapObj.put("gameId", ChannelManager.INSTANCE.getGamePlatId(context))
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_active", commMapObj)
    }

    /**
     * app 启动会触发此事件，但是被分享的启动或者杀死后后台还活着的重新展示不算
     */
    fun startApp(context: Context) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            // The payload matches active exactly; only the event name zz_ys_start tells the two
            // apart downstream.
            commMapObj.put("isPlatPackage", ChannelManager.INSTANCE.isPlatPackage(context))
            commMapObj.put("gameId", ChannelManager.INSTANCE.getGamePlatId(context))
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_start", commMapObj)
    }

    /**
     * banner被点击
     * @param gid      ID
     * @param url      URL
     * @param pos      位置索引（从0开始）
     */
    fun bannerClicked(context: Context, gid: String?, url: String?, pos: String?) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            // The string template turns a null argument into the text "null". For example,
            // bannerClicked(ctx, null, "u", "0") sends gid "null", url "u" and pos "0", so every
            // key is present.
            commMapObj.put("gid", "$gid")
            commMapObj.put("url", "$url")
            commMapObj.put("pos", "$pos")
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_banner_clicked", commMapObj)
    }

    /**
     * 发起PK邀请
     * @param gid  GameID
     * @param gameName   游戏名称
     */
    fun pkInvite(gid: String?, gameName: String?) {
        // pkInvite, pkSucc, pkFail and pkRevenge build identical gid/gameName payloads; the event
        // name alone carries the outcome.
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            commMapObj.put("gid", "$gid")
            commMapObj.put("gameName", "$gameName")
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_pk_invite", commMapObj)
    }

    /**
     * PK成功
     * @param gid  GameID
     * @param gameName   游戏名称
     */
    fun pkSucc(gid: String?, gameName: String?) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            commMapObj.put("gid", "$gid")
            commMapObj.put("gameName", "$gameName")
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_pk_succ", commMapObj)
    }

    /**
     *  PK失败
     * @param gid  GameID
     * @param gameName   游戏名称
     */
    fun pkFail(gid: String?, gameName: String?) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            commMapObj.put("gid", "$gid")
            commMapObj.put("gameName", "$gameName")
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_pk_fail", commMapObj)
    }

    /**
     * 发动态
     * @param uid   发布动态的用户ID
     * @param fid   动态ID
     * @param type   类型
     */
    fun feedPub(uid: String?, fid: String?, type: String?) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            // uid here is whatever the caller passes, not the signed-in user read by avatarUse.
            // Null values become the text "null".
            commMapObj.put("uid", "$uid")
            commMapObj.put("fid", "$fid")
            commMapObj.put("type", "$type")
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_pub_feed", commMapObj)
    }

    /**
     * 评论动态
     * @param uid  发布动态的id
     * @param fid   动态ID
     */
    fun commentPub(uid: String?, fid: String?) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            commMapObj.put("uid", "$uid")
            // These are the same uid and fid keys as feedPub, so both events can be joined on fid.
            commMapObj.put("fid", "$fid")
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_pub_comment", commMapObj)
    }

    /**
     * PK复仇
     * @param gid    GameID
     * @param gameName   游戏名称
     */
    fun pkRevenge(gid: String?, gameName: String?) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            commMapObj.put("gid", "$gid")
            commMapObj.put("gameName", "$gameName")
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_pk_revenge", commMapObj)
    }

    /**
     * 完成任务
     * @param mid     TaskID
     */
    fun taskComplete(mid: String?) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            commMapObj.put("mid", "$mid")
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_task_complete", commMapObj)
    }

    /**
     * 使用头像
     * @param itemId   头像道具ID
     */
    fun avatarUse(itemId: String?) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            commMapObj.put("itemId", "$itemId")
            // The uid comes from the current user info rather than a parameter. If getUserInfo
            // returns null, the safe call and the template send the text "null" as uid.
            val userInfo = AppUserManager.INSTANCE.getUserInfo()
            commMapObj.put("uid", "${userInfo?.uid}")
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_avatar_use", commMapObj)
    }

    /**
     * 获得珠币
     * @param source   来源
     * @param coin   获得数量
     */
    fun coinEarn(source: String?, coin: String?) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            commMapObj.put("source", "$source")
            // Unlike source, coin is not stringified. It is passed through
            // NumberUtil.toIntSafeDefalutZero, so its value type in the payload is whatever that
            // helper returns.
            commMapObj.put("coin", NumberUtil.toIntSafeDefalutZero(coin))
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_coin_earn", commMapObj)
    }

    /**
     * 消耗珠币
     * @param source   消耗用途
     * @param coin   消耗数量
     */
    fun coinConsume(source: String?, coin: String?) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            commMapObj.put("source", "$source")
            // This has the same shape as coinEarn; only the event name separates earning from
            // spending.
            commMapObj.put("coin", NumberUtil.toIntSafeDefalutZero(coin))
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_coin_consume", commMapObj)
    }

    /**
     * 游戏启动横竖屏模式上报
     * @param mode  模式  横屏  竖屏
     */
    fun lauchMode(mode: String) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            // The caller's mode string is sent under the key landMode, not under mode.
            commMapObj.put("landMode", mode)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_land_mode", commMapObj)
    }

    /**
     * app 注册,
     */
    fun register() {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            // The getParam results are put as returned, with "" as the default and no cast, so
            // these values need not be Strings here.
            commMapObj.put("visitorUid", SpUtils.getParam(SpConstant.VISTOR_USER_ID, ""))
            commMapObj.put("platUid", SpUtils.getParam(SpConstant.PLAT_UID, ""))
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_register", commMapObj)
    }

    /**
     * app登录
     */
    fun login() {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        // This is read before the try so the same value can be passed to taLogin afterwards. The
        // as String cast sits outside the try, and only JSONException is caught, so the stored
        // value must be a String.
        val visitorUid: String = SpUtils.getParam(SpConstant.VISTOR_USER_ID, "") as String
        try {
            commMapObj.put("visitorUid", visitorUid)
            commMapObj.put("platUid", SpUtils.getParam(SpConstant.PLAT_UID, ""))
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_login", commMapObj)
        // The SDK login uses the same visitorUid that was just sent in the login event, and it
        // runs after track has been called.
        Sdk.getInstance().taLogin(visitorUid)
    }

    /**
     * 登出
     */
    fun logout() {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        // This must hold a String for the same reason as in login, because the cast is outside the
        // try block.
        val visitorUid: String = SpUtils.getParam(SpConstant.VISTOR_USER_ID, "") as String
        try {
            commMapObj.put("visitorUid", visitorUid)
            commMapObj.put("platUid", SpUtils.getParam(SpConstant.PLAT_UID, ""))
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_logout", commMapObj)
        // The SDK logout call comes after the logout event has been handed to track.
        Sdk.getInstance().taLogout()
    }

    /**
     * 游戏开始loading
     */
    fun loadingGame(gid: String, gameName: String, source: String?, isFromBackground: String) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            commMapObj.put("gid", gid)
            commMapObj.put("gameName", gameName)
            // A null source becomes an empty string, so the key is always present, unlike methods
            // that put a nullable value directly.
            commMapObj.put("source", source ?: "")
            commMapObj.put("isFromBackground", isFromBackground)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_start_loading", commMapObj)
    }

    /**
     * 玩游戏
     * @param gid   游戏id
     * @param gameName  游戏名称
     * @param source   游戏入口(首页/玩游戏/banner)
     */
    fun enterGame(
        context: Context, gid: String, gameName: String, source: String?,
        isFromBackground: String
    ) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            commMapObj.put("gid", gid)
            // gameId comes from the channel for this Context, while isOtherGame is decided by
            // PlatManager from the gid argument.
            commMapObj.put("gameId", ChannelManager.INSTANCE.getGamePlatId(context))
            commMapObj.put("source", source ?: "")
            commMapObj.put("isOtherGame", PlatManager.INSTANCE.isOtherGame(gid))
            commMapObj.put("isFromBackground", isFromBackground)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_start_game", commMapObj)
    }

    /**
     * 游戏进行中
     * @param gid   游戏id
     */
    fun gameDuration(gid: String) {
        // Each call sends the same fixed gameDuration of 60 together with the gid; nothing is
        // measured here.
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            commMapObj.put("gid", gid)
            commMapObj.put("gameDuration", 60)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_game_duration", commMapObj)
    }

    /**
     * game结束
     * @param gid   游戏id
     */
    fun gameEnd(gid: String, startTime: Long) {
        // A startTime of -1 makes the method return before anything is built or tracked.
        if (startTime == -1L) return
        // The elapsed time is taken against System.currentTimeMillis, so startTime must come from
        // the same millisecond clock.
        val end = System.currentTimeMillis()
        val duration = ((end - startTime) / 1000).toInt() % 60
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            commMapObj.put("gid", gid)
            commMapObj.put("gameDuration", duration)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_game_end", commMapObj)
    }

    /**
     * 绑定手机
     * @param phone   绑定手机号
     */
    fun bindingPhone(phone: String) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            // The phone value is sent exactly as passed, with no formatting or masking in this
            // method.
            commMapObj.put("phone", phone)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_binding_phone", commMapObj)
    }

    /**
     * 开屏广告请求埋点
     */
    fun splashAds(posId: String?, paid: String?) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            // The value is put directly, and org.json removes a key when it is put with null. A
            // null posId therefore leaves no posId mapping, where the template style would have
            // sent "null".
            commMapObj.put("posId", posId)
            commMapObj.put("paid", paid)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_splash_ads", commMapObj)
    }

    /**
     * 激励广告请求埋点
     */
    fun rewardAds(posId: String?, paid: String?, isPlayComplete: String) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            commMapObj.put("posId", posId)
            commMapObj.put("paid", paid)
            // isPlayComplete is a String, so callers decide the text form of the flag.
            commMapObj.put("isPlayComplete", isPlayComplete)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_reward_ads", commMapObj)
    }

    /**
     * banner广告请求埋点
     */
    fun bannerAds(posId: String?, paid: String?) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            commMapObj.put("posId", posId)
            commMapObj.put("paid", paid)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_banner_ads", commMapObj)
    }


    /**
     * 广告素材被点击
     * @param gid   广告平台id
     */
    fun adsVideoClicked(gid: String?) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            // A null gid leaves no gid mapping, because the nullable value is put directly.
            commMapObj.put("gid", gid)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_ads_video_clicked", commMapObj)
    }

    /**
     * 跳转第三方手游
     * @param gid   游戏id
     * @param gameName  游戏名字
     * @param source  入口来源 主页/banner/玩游戏
     */
    fun open3rdGame(gid: String?, gameName: String?, source: String?) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            // With direct puts, open3rdGame(null, "g", "home") sends gameName and source but no
            // gid key.
            commMapObj.put("gid", gid)
            commMapObj.put("gameName", gameName)
            commMapObj.put("source", source)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_3rd_game_open", commMapObj)
    }

    /**
     * 打开应用
     * @param source   点击主页/游戏tab
     */
    fun platOpen(source: String?) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            // platOpen and blinkGuide send the same single source key; only the event name
            // differs.
            commMapObj.put("source", source)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_plat_open", commMapObj)
    }

    /**
     * 点击反转闪烁引导
     * @param source   点击主页/游戏tab
     */
    fun blinkGuide(source: String?) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            // The same null rule applies here: a null source means no source key in the payload.
            commMapObj.put("source", source)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_blink_guidle", commMapObj)
    }

    /**
     *
     * 动态申请权限
     *
     * @param pxName   申请的权限
     * @param isGranted   是否授权
     */
    fun requestPx(pxName: String?, isGranted: String) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            commMapObj.put("pxName", pxName)
            // isGranted is a caller-supplied String, so the granted state is recorded as text.
            commMapObj.put("isGranted", isGranted)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_request_px", commMapObj)
    }

    /**
     *
     * 实名认证展示上报
     * @param source   来源
     */
    fun realAuthShow(source: String?) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            // A null source leaves no source mapping in the auth-show event.
            commMapObj.put("source", source)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_real_auth_show", commMapObj)
    }

    /**
     * app下载
     * @param gid   游戏id
     * @param gameName  游戏名字
     * @param source  入口来源 主页/banner/玩游戏
     */
    fun down3rdGame(gid: String?, gameName: String?, source: String?) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            // These are the same three keys as open3rdGame, under the download event name.
            commMapObj.put("gid", gid)
            commMapObj.put("gameName", gameName)
            commMapObj.put("source", source)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_3rd_game_down", commMapObj)
    }

    /**
     * 打开弹窗上报
     *
     * @param pxName 动态申请的权限名称，定位、拍照、录音、存储
     */
    fun pxDialogShow(pxName: String?) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            // This uses the same pxName key as requestPx, so the dialog-shown event and the grant
            // result can be matched by permission name.
            commMapObj.put("pxName", pxName)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_px_dialog_show", commMapObj)
    }

    /**
     * 拍脸广告的曝光
     *
     * @param adUrl  拍脸广告的url
     * @param gameName 拍脸广告来源游戏的名称
     */
    fun faceExposure(adUrl: String?, gameName: String?) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            // Null adUrl or gameName values are dropped rather than sent as text.
            commMapObj.put("adUrl", adUrl)
            commMapObj.put("gameName", gameName)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_face_ads_exposure", commMapObj)
    }

    /**
     *主页大视频的曝光
     *
     * @param videoUrl 视频的url
     * @param gameName 视频来源游戏的名称
     */
    fun mainVideoExposure(gameName: String?, videoUrl: String?) {
        // The parameters are ordered gameName first, then videoUrl, so positional callers must
        // pass them in that order.
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            commMapObj.put("gameName", gameName)
            commMapObj.put("videoUrl", videoUrl)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_video_main_exposure", commMapObj)
    }

    /**
     *feed流视频的曝光
     *
     * @param videoUrl 视频的url
     * @param gameName 视频来源游戏的名称
     */
    fun feedVideoExposure(gameName: String?, videoUrl: String?) {
        // The parameter order matches mainVideoExposure: gameName first, videoUrl second.
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            commMapObj.put("gameName", gameName)
            commMapObj.put("videoUrl", videoUrl)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_video_feed_exposure", commMapObj)
    }

    /**
     * This carries gameName, gameUrl and source; null values leave their keys absent.
     */
    fun apkDownloadSucc(gameName: String?, gameUrl: String?, source: String?) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            commMapObj.put("gameName", gameName)
            commMapObj.put("gameUrl", gameUrl)
            commMapObj.put("source", source)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_apk_download_complete", commMapObj)
    }

    /**
     * Unlike the download event, no source is sent; only gameName and gameUrl are added.
     */
    fun apkInstallSucc(gameName: String?, gameUrl: String?) {
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            commMapObj.put("gameName", gameName)
            commMapObj.put("gameUrl", gameUrl)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_apk_installed", commMapObj)
    }


    /**
     * 开始闪电匹配
     */
    fun blinkStart() {
        // Only the common properties are sent; no match details are added.
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        RenraLixDataManager.INSTANCE.track("zz_ys_blink_start", commMapObj)
    }

    /**
     * 取消闪电匹配
     * @param gid  当前游戏id
     * @param gameName  当前游戏名称
     */
    fun blinkCancel(gid: String?, gameName: String?) {
        // blinkCancel and blinkNext send the same gid/gameName pair; null values are omitted
        // rather than sent as "null".
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            commMapObj.put("gid", gid)
            commMapObj.put("gameName", gameName)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_blink_cancel", commMapObj)
    }

    /**
     * 点击闪电匹配下一个
     * @param gid  当前游戏id
     * @param gameName  当前游戏名称
     */
    fun blinkNext(gid: String?, gameName: String?) {
        // This is the same payload as blinkCancel under the next-match event name.
        val commMapObj = CommPropertiesManager.INSTANCE.commMapObj
        try {
            commMapObj.put("gid", gid)
            commMapObj.put("gameName", gameName)
        } catch (e: JSONException) {
        }
        RenraLixDataManager.INSTANCE.track("zz_ys_blink_next", commMapObj)
    }

}
