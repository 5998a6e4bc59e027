/*
 * Manages a visitor-then-platform login flow through one lazily created shared instance. A visitor
 * login starts in the upstream SDK. Its success arrives either through the listener that
 * setLoginListener registers or through bambooLoginSucc, and both hand off to getVisitorLoginSucc.
 * That method stores the visitor token and user id in SpUtils, clearing user data when the uid
 * changes, then calls platLogin. platLogin posts credentials to AuthLoginIteractor; on success it
 * stores the platform token and uid, records a first-login value, binds push, reports events and
 * finally notifies every registered OnUserLoginListener.
 */
package com.renralix.advertisie.util.manager.login

import android.app.Activity
import android.content.Context
import com.welnevia.WelneVia
import com.welnevia.Sdk
import com.welnevia.listener.LoginListener
import com.lzf.easyfloat.EasyFloat
import com.renralix.advertisie.bean.bean.AuthLoginBean
import com.renralix.advertisie.bean.bean.VisitorMobileBean
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.auth.AuthLoginIteractor
import com.renralix.advertisie.joint.tpns.TxPushManager
import com.renralix.advertisie.joint.zzdata.CommPropertiesManager
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.joint.zzdata.old.AdsEventManager
import com.renralix.advertisie.util.AppUtil
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.TimeUtils
import com.renralix.advertisie.util.manager.guide.ChannelManager
import com.renralix.gamesdk.Gamesdk
import com.selteto.common.model.DeviceInfo
import com.selteto.common.model.UserInfo

/**
 * 用户登录相关管理
 */
class UserLoginManager {
    companion object {
        /**
         * Created once on first access under a lock, so every caller shares the same listener list
         * and flow.
         */
        val INSTANCE: UserLoginManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { UserLoginManager() }
    }

    private var mIsLogin = false
    private val paramMap: HashMap<String, String> by lazy { hashMapOf() }

    /**
     * 外界注册的登录状态监听
     */
    interface OnUserLoginListener {
        fun onLoginStatusChange()
    }


    /**
     * Notified in registration order by visitorLogin and notifyUpdatePlatLoginView.
     */
    private val mContainer: MutableList<OnUserLoginListener> by lazy { mutableListOf() }

    fun addListener(listener: OnUserLoginListener) {
        // The contains check makes a repeated add a no-op, so each listener gets one callback per
        // notification.
        if (!mContainer.contains(listener)) {
            mContainer.add(listener)
        }
    }

    fun removeListener(listener: OnUserLoginListener) {
        if (mContainer.contains(listener)) {
            mContainer.remove(listener)
        }
    }


    /**
     * 游客登录
     */
    fun visitorLogin(context: Context) {

        // The "-1" default lets an absent PLAT_TOKEN take the same branch as a stored "-1" and
        // start a visitor login.
        val platToken = SpUtils.getParam(SpConstant.PLAT_TOKEN, "-1")
        // 平台未登录
        if (platToken == null || platToken == "-1") {
            bambooVisitorLogin(context)
        } else {
            // 平台已登录 通知刷新页面
            for (listener in mContainer) {
                listener.onLoginStatusChange()
            }
        }
    }

    /**
     * 检查游客登录状态后执行游客登录
     */
    fun loginByCheck(context: Context) {
        val visitor_token = SpUtils.getParam(SpConstant.VISTOR_TOKEN, "-1") as String
        if (visitor_token == "-1") { // 游客未登录
            bambooVisitorLogin(context)
        } else {
            bambooVisitorLogin(context) // 游客已登录
        }
    }

    /**
     * ============================================================================
     * ==========================上游SDK登录相关 start===============================
     * ============================================================================
     */

    //注册平台登录监听
    fun setLoginListener(context: Context) {
        // On success the SDK user's id, token and id card go to getVisitorLoginSucc, which
        // continues into platLogin; a null userinfo is ignored.
        WelneVia.getInstance().setLoginListener(object : LoginListener {
            override fun onSuccess(userinfo: UserInfo?) {
                userinfo?.let {
                    getVisitorLoginSucc(context, userinfo.userID, userinfo.token, userinfo.idCard)
                    // The role-enter report runs only when the user has a non-empty real name, and
                    // it needs context to be an Activity.
                    if (null != userinfo.realName && "" != userinfo.realName) {
                        // 注册登录上报
                        AdsEventManager.INSTANCE.roleEnter(context as Activity)
                    }
                }
            }

            // Failure only shows the message, so stored tokens and listeners are left untouched.
            override fun onFailed(message: String?, trace: String?) {
                // login failed
                T.showMessage(message)

            }

            override fun onCancel() {
                // login cancel
            }
        })
    }

    /**
     * 游客登录
     */
    private fun bambooVisitorLogin(context: Context) {
        // context must be an Activity, or the cast throws ClassCastException.
        Sdk.getInstance().loginWithType(context as Activity, 3) // 游客账号
    }

    /**
     * 游客登录成功
     */
    fun getVisitorLoginSucc(context: Context, uid: String?, token: String?, idcard: String?) {
        // A null uid or token only logs an error, so platLogin is not reached.
        if (uid != null && token != null) {
            val visitor_userId = SpUtils.getParam(SpConstant.VISTOR_USER_ID, "")
            val sdk_userInfo: com.selteto.common.model.UserInfo? = Gamesdk.getInstance()?.userInfo
            // Same user: with stored id "42" and uid "42", only the token is replaced and existing
            // user data is kept.
            if (visitor_userId != null && visitor_userId == uid) {
                SpUtils.setParam(SpConstant.VISTOR_TOKEN, token)
            } else {
                //相同用户登录不需要清除数据
                SpUtils.clearUserData(context)
                // After clearUserData, the token, id card and uid are written fresh, and the uid
                // is added to the common properties as zzUid.
                SpUtils.setParam(SpConstant.VISTOR_TOKEN, token)
                // The id card is the idcard argument, falling back to Gamesdk's current user info,
                // and is stored as "" when both are missing.
                SpUtils.setParam(SpConstant.BAMBOO_IDCARD, idcard ?: sdk_userInfo?.idCard ?: "")
                SpUtils.setParam(SpConstant.VISTOR_USER_ID, uid)
                CommPropertiesManager.INSTANCE.addParam("zzUid", uid)
            }
            // Both branches reach platLogin with the same uid and token.
            platLogin(context, uid, token)
        } else {
            ErrLoggerUtil.showErrLogger(context, "getVisitorLogin:数据异常")
        }


    }

    /**
     * 服务器登录回调
     */
    fun bambooLoginSucc(context: Context, data: VisitorMobileBean) {
        // The server response takes the same path as the SDK listener's success.
        getVisitorLoginSucc(context, data.userId, data.token, data.idcard)
    }


    /**
     * 刷新登录状态的视图
     */
    internal fun notifyUpdatePlatLoginView() {
        for (listener in mContainer) {
            listener.onLoginStatusChange()
        }
    }

    //平台登录
    fun platLogin(context: Context, uid: String?, token: String?) {
        // A null uid or token skips the request silently, with no error and no listener
        // notification.
        if (uid != null && token != null) {
            // The request carries the game plat id, the channel user id, the visitor token, the
            // device id, the fixed platform "android" and the app channel.
            val map = HashMap<String, String>()
            map.put("appId", ChannelManager.INSTANCE.getGamePlatId(context))
            map.put("chanUserId", uid)
            map.put("token", token)
            var device_id = DeviceInfo.getDeviceId()
            map.put("device_id", device_id)
            map.put("plat", "android")
            map.put("channel", AppUtil.getChannel(context))

            val iteractor = AuthLoginIteractor()
            iteractor.conn(context, map, object : NetAction<AuthLoginBean> {
                override fun succ(data: AuthLoginBean?) {
                    // Null data is reported and ends the callback, so nothing is stored and
                    // listeners are not notified.
                    if (null == data) {
                        ErrLoggerUtil.showErrLogger(context, "数据异常")
                        return
                    }
                    // A missing accessToken is stored as "", which visitorLogin then treats as
                    // logged in because only null or "-1" starts a new visitor login.
                    SpUtils.setParam(SpConstant.PLAT_TOKEN, data.accessToken ?: "")
                    val uid = data.userInfo?.uid ?: ""
                    SpUtils.setParam(SpConstant.PLAT_UID, uid)
                    CommPropertiesManager.INSTANCE.addParam("ysUid", data.userInfo?.uid)
                    //第一次登录的时间记录
                    if (data.userInfo?.uid != null) {
                        val loginTime: String =
                            SpUtils.getParam(
                                SpUtils.FILE_NAME_APP,
                                context,
                                SpConstant.FIRST_LOGIN_PREFIX + data.userInfo?.uid,
                                ""
                            ) as String
                        // A value is written only when the stored one does not parse as a long, so
                        // the first login for each uid is kept and later logins leave it alone.
                        if (NumberUtil.toLongSafe(loginTime) == null) {
                            SpUtils.setParam(
                                SpUtils.FILE_NAME_APP,
                                context,
                                SpConstant.FIRST_LOGIN_PREFIX + data.userInfo?.uid,
                                TimeUtils.getTimesMorning().toString()
                            )
                        }
                    }
                    //平台登录成功后 绑定推送账号
                    TxPushManager.INSTANCE.login(
                        context,
                        data.userInfo?.uid ?: ""
                    )
                    //平台方注册上报
                    if (data.isNew == true) {
                        RenraLixEventManager.INSTANCE.register()
                    }
                    // The login event is reported only when IS_LOGIN holds "1"; an absent key
                    // falls back to "0" and skips it.
                    if ("1" == SpUtils.getParam(SpConstant.IS_LOGIN, "0")) {
                        //平台方登录上报
                        RenraLixEventManager.INSTANCE.login()
                    }
                    // Listeners are notified last, after the token and uid are stored, so a
                    // refresh reads the new values.
                    notifyUpdatePlatLoginView()
                }

                override fun fail(code: Int, message: String) {
                    // Failure shows the message and dismisses EasyFloat's floating windows; no
                    // token is stored and listeners are not notified.
                    T.showMessage(message)
                    EasyFloat.dismiss()
                }

            })
        }

    }

    fun exitBamboo(context: Context) {
        // 退出平台账号
        mIsLogin = false
        // Exiting immediately starts a new visitor login, which re-enters getVisitorLoginSucc and
        // platLogin once the SDK reports success.
        bambooVisitorLogin(context)
    }
}
