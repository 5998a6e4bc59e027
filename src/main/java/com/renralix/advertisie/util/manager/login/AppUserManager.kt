/*
 * Keeps one shared, in-memory copy of the signed-in user's profile and real-name flag, loads both
 * from the network, and tells registered listeners when the profile changes. init must run first:
 * it starts the profile fetch through update and the real-name check through initRealName, and
 * both results land in the public fields asynchronously. Until those callbacks run, getters see
 * null or 0. Local edits to name, head and city change the cached object in place; only name and
 * head edits notify listeners.
 */
package com.renralix.advertisie.util.manager.login

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.renralix.advertisie.bean.bean.MineInfoV2Bean
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.mine.MineInfoV2Iteractor
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.tool.UserUtil
import com.renralix.gamesdk.net.HttpClient
import com.selteto.common.net.HttpCallback
import org.json.JSONException
import org.json.JSONObject

class AppUserManager {


    interface OnUserInfoChangeListener {
        fun onUserChange(data: UserInfoBean)
    }




    companion object {
        /**
         * One instance is created on first access, under a lock, and shared by every caller.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppUserManager() }
    }

    /**
     * Makes init run its two requests once per process; later calls return at once.
     */
    private var mHasInit = false

    var mAppUserInfo: UserInfoBean? = null
    /**
     * Holds data.is_real_auth from the play-time response and stays 0 until that response is
     * parsed.
     */
    var mIsRealName = 0

    //用户信息变更监听器
    private val mListenerContainer by lazy { ArrayList<OnUserInfoChangeListener>() }


    fun init(context: Context) {
        if (mHasInit) return
        mHasInit = true
        update(context, true)
        initRealName()
    }

    private fun initRealName() {
        HttpClient.checkPlayTime(object : HttpCallback {
            override fun onSuccess(json: String?) {

                ZZL.d("json:$json")

                if (json == null) return

                try {
                    val parseObject = JSONObject(json)

                    val jsonObject = parseObject.getJSONObject("data")

                    // getJSONObject and getInt throw JSONException when a key is missing or
                    // mistyped, leaving mIsRealName unchanged.
                    mIsRealName = jsonObject.getInt("is_real_auth")


                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun onFail(code: Int, msg: String?) {
                T.showMessage(msg)
            }
        })
    }

    /**
     * True only for the value 1, so 0, 2 or an unparsed response all count as not verified.
     */
    fun checkRealName(): Boolean {
        return mIsRealName == 1
    }


    /**
     * When isInit is true, listeners are not notified, so the first load from init is silent.
     */
    fun update(context: Context, isInit: Boolean) {

        var maps = HashMap<String, String>()

        MineInfoV2Iteractor().conn(context, maps, object : NetAction<MineInfoV2Bean?> {
            override fun succ(infoBean: MineInfoV2Bean?) {
                // A null bean or null user clears the cached profile instead of keeping the old
                // one.
                mAppUserInfo = infoBean?.user

                if (mAppUserInfo != null && !isInit) {
                    for (onUserInfoChangeListener in mListenerContainer) {
                        onUserInfoChangeListener.onUserChange(mAppUserInfo!!)
                    }
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }

        })


    }

    fun getCity(context: Context): String {
        // Empty, null and "0" all mean no city; for example, city "0" returns "" without calling
        // UserUtil.
        if (mAppUserInfo?.city==null||mAppUserInfo?.city==""||mAppUserInfo?.city=="0"){
            return ""
        }else{
            return UserUtil.getCityByNum(context,mAppUserInfo?.city.toString())
        }

    }

    fun setUserCityNum(cityNum:String){
        mAppUserInfo?.city=cityNum
    }
    fun modifyName(context: Context, name: String) {
        // With no cached profile, the requested value is not stored; listeners instead receive the
        // freshly fetched record once update succeeds.
        if (mAppUserInfo == null) {
            update(context, false)
            return
        }
        if (mAppUserInfo != null) {
            mAppUserInfo!!.nickname = name
        }
        for (userInfoChangeListener in mListenerContainer) {
            userInfoChangeListener.onUserChange(mAppUserInfo!!)
        }
    }

    fun modifyHead(context: Context, head: String) {
        if (mAppUserInfo == null) {
            update(context, false)
            return
        }
        if (mAppUserInfo != null) {
            mAppUserInfo!!.head = head
        }
        // Head changes reach listeners on the main thread, while modifyName notifies them on the
        // caller's thread.
        Handler(Looper.getMainLooper()).post {
            for (userInfoChangeListener in mListenerContainer) {
                userInfoChangeListener.onUserChange(mAppUserInfo!!)
            }
        }
    }

    fun register(listener: OnUserInfoChangeListener) {
        // Registering the same listener twice has no effect, so each listener is called once per
        // change.
        if (!mListenerContainer.contains(listener)) {
            mListenerContainer.add(listener)
        }
    }

    fun unregister(listener: OnUserInfoChangeListener) {
        if (mListenerContainer.contains(listener)) {
            mListenerContainer.remove(listener)
        }
    }


    fun getUserName(context: Context): String {
        if (mAppUserInfo == null) {
            update(context, false)
            return ""
        }

        // A null or blank nickname falls back to the visitor name.
        if (mAppUserInfo?.nickname.isNullOrBlank()) {
            return "${mAppUserInfo?.visitorname}"
        } else {
            return "${mAppUserInfo?.nickname}"
        }
    }


    fun isAppUser(uid: String?): Boolean {
        // A null or blank uid never matches, even when the cached uid is also blank.
        if (uid.isNullOrBlank()) {
            return false
        }

        return uid == mAppUserInfo?.uid
    }

    fun getUserInfo(): UserInfoBean? {
        return mAppUserInfo
    }

}
