/*
 * Drives the network calls of MainActivity: home init data, a customized or plain PK opponent
 * match, cancelling a match, and the daily sign-in. Each method clears the activity's shared
 * paramMap, fills it, and passes a NetAction whose succ and fail route results back into the
 * activity, into PkManager and PkDialogUtil, or into SpUtils. Because every call reuses the same
 * map, the fill must come after the clear inside each method.
 */
package com.renralix.advertisie.persister

import com.renralix.advertisie.activity.MainActivity
import com.renralix.advertisie.bean.bean.HomeInitBean
import com.renralix.advertisie.bean.bean.MineSignBean
import com.renralix.advertisie.bean.jbean.pk.PkRandBean
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.dialog.util.PkDialogUtil
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.home.HomeInitIteractor
import com.renralix.advertisie.iteractor.plat.mine.MineSignIteractor
import com.renralix.advertisie.iteractor.plat.pk.PkRandCustomizeIteractor
import com.renralix.advertisie.iteractor.plat.pk.PkRandIteractor
import com.renralix.advertisie.iteractor.plat.pk.PkRevengeCancelIteractor
import com.renralix.advertisie.joint.mob.MobManager
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.TimeUtils
import com.renralix.advertisie.util.manager.PkManager

/**
 * @className： MainPersister
 * @desc：    主页  持久化方法
 */
interface MainPersister {
    /**
     * 获取首页初始化数据
     */
    fun homeInit(activity: MainActivity): Unit = with(activity) {
        paramMap.clear()
        HomeInitIteractor().conn(mContext, paramMap, object : NetAction<HomeInitBean> {
            override fun succ(data: HomeInitBean?) {
                // mHomeInit is overwritten before the null check, so a null response also clears
                // any earlier value while homeInitSucc is skipped.
                mHomeInit = data
                data?.let { homeInitSucc(it) }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }
    /**
     * 用mMobMap中的数据获取随机pk对象
     */
    fun pkRandCustomize(activity: MainActivity): Unit = with(activity) {
        val mMobMap = MobManager.INSTANCE.mMobMap
        // With no entries in MobManager's map no request is sent and nothing is shown.
        if(mMobMap.size==0){
            return
        }
        paramMap.clear()
        // A key missing from the map turns into the text "null" through toString.
        paramMap["uid"] = mMobMap.get("uid").toString() + ""
        paramMap["gid"] = mMobMap.get("gid").toString() + ""
        paramMap["score"] = mMobMap.get("score").toString() + ""
        PkRandCustomizeIteractor().conn(mContext, paramMap, object : NetAction<PkRandBean> {
            override fun succ(data: PkRandBean?) {
                data?.let {
                    // The bean is marked with isPositive "1" before being stored as PkManager's
                    // guide bean and shown, so both see the same flagged object.
                    it.isPositive="1"
                    PkManager.INSTANCE.mGuidePkBean=it
                    // mContext must be a MainActivity; the cast throws otherwise.
                    PkDialogUtil.showBlingMessage(mContext,
                        it,
                        mContext as MainActivity
                    )
                }
            }

            // Failures of the customized match are dropped with no message.
            override fun fail(code: Int, message: String) {
            }
        })
    }
    /**
     * 获取个人签到
     */
    fun mineSign(activity: MainActivity): Unit = with(activity) {
        paramMap.clear()
        MineSignIteractor().conn(mContext, paramMap, object : NetAction<MineSignBean> {
            override fun succ(data: MineSignBean?) {
                data?.let { mineSignSucc(it) }
            }

            override fun fail(code: Int, message: String) {
                // For code 300002 no toast is shown; any other code shows the server message.
                if (code == 300002) {
                    // 错误码300002时只记录今天为最后签到日期
                    val timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.DATE_FORMAT_DATE)
                    // The date is stored as text in DATE_FORMAT_DATE, keyed by LAST_SIGN_TIME.
                    SpUtils.setParam(SpConstant.LAST_SIGN_TIME, timeByFormat)
                } else {
                    T.showMessage(message)

                }
            }
        })
    }
    /**
     * 获取匹配对象
     */
    fun pkRand(activity: MainActivity): Unit = with(activity) {
        paramMap.clear()
        PkRandIteractor().conn(mContext, paramMap, object : NetAction<PkRandBean> {
            override fun succ(data: PkRandBean?) {
                data?.let { pkRandSucc(it) }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }
    /**
     * 取消匹配
     */
    fun pkCancel(activity: MainActivity): Unit = with(activity) {
        paramMap.clear()
        PkRevengeCancelIteractor().conn(mContext, paramMap, object : NetAction<Any?> {
            // The reply to a successful cancel is ignored and the activity gets no callback.
            override fun succ(data: Any?) {

            }
            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }
}
