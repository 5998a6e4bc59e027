/*
 * Reports ad-related milestones: activation and registration events tagged with the stored visitor
 * id, role creation and entry, a payment completion, and channel traces. The retention,
 * rewarded-ad and second-game checks keep their progress in app preferences. Each moves from an
 * unset default through a recorded value to a fixed end marker that stops further work. Callers
 * reach it through the shared INSTANCE and must supply a Context wherever preferences are read
 * with one.
 */
package com.renralix.advertisie.joint.zzdata.old

import android.app.Activity
import android.content.Context
import com.mibelix.analytics.BamBooAnalyticsSDK
import com.welnevia.WelneVia
import com.welnevia.Sdk
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.joint.zzdata.CommPropertiesManager
import com.renralix.advertisie.joint.zzdata.RenraLixDataManager
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.TimeUtils
import com.selteto.common.model.PaymentResult
import com.selteto.common.model.RoleInfo
import org.json.JSONException
import kotlin.LazyThreadSafetyMode

class AdsEventManager {

    companion object {

        /**
         * Built once on first access, with the lazy block run under a lock.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdsEventManager()
        }

    }

    fun active() {
        // 主动上报激活
        CommPropertiesManager.INSTANCE.getCommMapObj().apply {
            val visitorId = SpUtils.getParam(SpConstant.VISTOR_USER_ID, "") as String
            try {
                put("visitorUid", visitorId)
            } catch (v: JSONException) {
            }
        }.run {

            BamBooAnalyticsSDK.shareInstance().track("zz_ys_ad_active", this)
        }

    }

    fun register() {
        // 注册

        CommPropertiesManager.INSTANCE.getCommMapObj().apply {
            val visitorId = SpUtils.getParam(SpConstant.VISTOR_USER_ID, "") as String

            try {
                put("visitorUid", visitorId)


            } catch (v: JSONException) {
            }
        }.run {
            BamBooAnalyticsSDK.shareInstance().track("zz_ys_ad_register", this)
        }

    }

    /**
     * Only updates the stored marker; no event is sent here. The first call stores the
     * getTimesMorning value, and a later call falling one to two days after it replaces that value
     * with -2.
     */
    fun nextDay(context: Context) {
        // 次留计算规则：记录的第一个日期 + 86400000 <= 当前时间 <= 记录的第一个日期 + 172800000


        // 上一次打开的时间
        val lastOpenTimeStr = SpUtils.getParam(
            SpUtils.FILE_NAME_APP,
            context,
            SpConstant.LAST_OPEN_TIME_PREFIX,
            "-1"
        ) as String
        if ("-1" != lastOpenTimeStr) {

            // 该逻辑本次周期已经执行过 (-2）则跳过本次完成的逻辑

            if ("-2" == lastOpenTimeStr) {
                return
            }

            val currentTimeMillis = System.currentTimeMillis()
            // Example: a stored value of 0 and a current time of 100,000,000 give l1 =
            // 100,000,000, which lies between 86,400,000 and 172,800,000, so the marker is set.
            val l1 = currentTimeMillis - NumberUtil.toLongSafeDefalutZero(lastOpenTimeStr)
            val oneDay = 1000 * 60 * 60 * 24
            // 第二天
            if (l1 <= oneDay * 2 && l1 >= oneDay) {

                // 标志着 次留请求结束
                SpUtils.setParam(SpUtils.FILE_NAME_APP, context, SpConstant.LAST_OPEN_TIME_PREFIX, "-2")

            }
        } else {
            SpUtils.setParam(
                SpUtils.FILE_NAME_APP,
                context,
                SpConstant.LAST_OPEN_TIME_PREFIX,
                TimeUtils.getTimesMorning().toString()
            )
        }


    }

    /**
     * Same marker scheme as nextDay, but a call within one day of the recorded time sets -2; after
     * that day the recorded value is left as it is.
     */
    fun rewardAdsTwice(context: Context) {
        // 本周期已经执行过 (-2）则跳过本次完成的逻辑
        val lastOpenTimeStr = SpUtils.getParam(
            SpUtils.FILE_NAME_APP,
            context,
            SpConstant.LAST_OPEN_REWARD_PREFIX,
            "-1"
        ) as String
        if ("-1" != lastOpenTimeStr) {

            // 该逻辑本次周期已经执行过 (-2）则跳过本次完成的逻辑

            if ("-2" == lastOpenTimeStr) {
                return
            }

            val currentTimeMillis = System.currentTimeMillis()
            val l1 = currentTimeMillis - NumberUtil.toLongSafeDefalutZero(lastOpenTimeStr)
            val oneDay = 1000 * 60 * 60 * 24
            // 本周期内
            if (l1 <= oneDay && l1 >= 0) {

                // 本周期激励广告展示第二次
                SpUtils.setParam(
                    SpUtils.FILE_NAME_APP,
                    context,
                    SpConstant.LAST_OPEN_REWARD_PREFIX, "-2"
                )

            }
        } else {
            SpUtils.setParam(
                SpUtils.FILE_NAME_APP,
                context,
                SpConstant.LAST_OPEN_REWARD_PREFIX,
                TimeUtils.getTimesMorning().toString()
            )
        }

    }

    /**
     * Fires channelTrace at most once: a null gid does nothing, the first gid is only remembered,
     * and a repeat of the last gid is ignored.
     */
    fun playTwiceGame(gid: String?, context: Context) {
        // 第二次上报
        // 登录下次判断是否是同一款游戏，若是不做关联标记，若不是则标记1
        val savedGid = SpUtils.getParam(SpUtils.FILE_NAME_APP, context, SpConstant.HAS_REPORT_ADDICTION, "") as String
        if (savedGid == "1") {
            return
        }
        if (gid != null) {
            val lastGid = SpUtils.getParam(SpUtils.FILE_NAME_APP, context, SpConstant.LAST_GID, "") as String
            if (lastGid == "") {
                SpUtils.setParam(SpUtils.FILE_NAME_APP, context, SpConstant.LAST_GID, gid)
                return
            }
            if (lastGid == gid) {
                return
            }
            // A different gid replaces the remembered one, and the flag is written before the
            // trace, so any later call returns at the first check.
            SpUtils.setParam(SpUtils.FILE_NAME_APP, context, SpConstant.LAST_GID, gid)
            SpUtils.setParam(SpUtils.FILE_NAME_APP, context, SpConstant.HAS_REPORT_ADDICTION, "1")
            RenraLixDataManager.INSTANCE.channelTrace()
        }

    }

    fun advertAttribute() {
        // 上报信息
        RenraLixDataManager.INSTANCE.channelTrace()

    }

    /**
     * Uses the visitor id as role id with fixed server and level values; roleEnter fills the same
     * fields and differs only in the type passed.
     */
    fun roleCreate(activity: Activity) {

        // 角色创建上报
        val roleInfo = RoleInfo()
        roleInfo.roleId = SpUtils.getParam(SpConstant.VISTOR_USER_ID, "") as String
        roleInfo.roleName = ""
        roleInfo.serverId = "1"
        roleInfo.serverName = ""
        roleInfo.roleLevel = "1"
        roleInfo.rolePower = ""
        roleInfo.roleBalance = ""
        roleInfo.vipLevel = ""
        roleInfo.roleCreateTime = ""

        // type 1-创建角色, 2-登入游戏
        Sdk.getInstance().setRoleInfo(activity, roleInfo, 1);
    }

    fun roleEnter(activity: Activity) {
        val roleInfo = RoleInfo()
        roleInfo.roleId = SpUtils.getParam(SpConstant.VISTOR_USER_ID, "") as String
        roleInfo.roleName = ""
        roleInfo.serverId = "1"
        roleInfo.serverName = ""
        roleInfo.roleLevel = "1"
        roleInfo.rolePower = ""
        roleInfo.roleBalance = ""
        roleInfo.vipLevel = ""
        roleInfo.roleCreateTime = ""

        Sdk.getInstance().setRoleInfo(activity, roleInfo, 2);
    }

    /**
     * Sends payComplete with a PaymentResult built from constant arguments, "1" for each string
     * and 1 for the last.
     */
    fun bambooPay() {
        // 充值上报
        val paymentResult = PaymentResult(
            "1",
            "1",
            "1",
            "1",
            "1",
            "1",
            "1",
            1
        )

        WelneVia.getInstance().payComplete(paymentResult)
    }

}
