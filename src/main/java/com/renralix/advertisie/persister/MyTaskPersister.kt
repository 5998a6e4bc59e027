/*
 * Handles three requests of MyTaskActivity: the mission list, the daily sign-in and claiming a
 * mission's prize. Each clears and refills the activity's shared paramMap before the call, then
 * routes results back to the activity. Sign-in reports every outcome, reaching mineSignSucc or
 * mineSignFail, whereas the mission list drops a null reply. The prize claim carries mid and
 * taskName through to missionPrizeSucc, which the implementing class must supply.
 */
package com.renralix.advertisie.persister

import com.renralix.advertisie.activity.mine.MyTaskActivity
import com.renralix.advertisie.bean.bean.MineMissionBean
import com.renralix.advertisie.bean.bean.MineMissionPrizeBean
import com.renralix.advertisie.bean.bean.MineSignBean
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.mine.MineMissionIteractor
import com.renralix.advertisie.iteractor.plat.mine.MineMissionPrizeIteractor
import com.renralix.advertisie.iteractor.plat.mine.MineSignIteractor
import com.renralix.advertisie.util.T

/**
 * @className： MyTaskPersister
 */
interface MyTaskPersister {
    /**
     * 获取个人任务
     */
    fun mineMission(activity: MyTaskActivity): Unit = with(activity) {
        paramMap.clear()
        MineMissionIteractor().conn(mContext,paramMap, object : NetAction<MineMissionBean> {
            override fun succ(data: MineMissionBean?) {
                // A null body is dropped.
                data?.let { mineMissionsucc(it) }
            }
            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }
    /**
     * 获取个人签到
     */
    fun mineSign(activity: MyTaskActivity): Unit = with(activity) {
        paramMap.clear()
        MineSignIteractor().conn(mContext,paramMap, object : NetAction<MineSignBean> {
            override fun succ(data: MineSignBean?) {
                // A null body counts as a failure, so the screen gets a callback either way.
                if (data != null) mineSignSucc(data) else mineSignFail()
            }
            override fun fail(code: Int, message: String) {
                // mineSignFail runs before the toast, the same hook used for a null success body.
                mineSignFail()
                T.showMessage(message)
            }
        })
    }
    /**
     * 任务领取
     */
    fun missionPrize(activity: MyTaskActivity, mid:String,taskName:String): Unit = with(activity) {
        paramMap.clear()
        // Only mid is sent; taskName never reaches the server and is kept just to pass back on
        // success.
        paramMap["mid"]=mid
        MineMissionPrizeIteractor().conn(mContext,paramMap, object : NetAction<MineMissionPrizeBean> {
            override fun succ(data: MineMissionPrizeBean?) {
                // A null reply skips missionPrizeSucc, so the activity hears nothing for that
                // claim.
                data?.let { missionPrizeSucc(it,mid,taskName) }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }
    /**
     * 任务领取成功回调
     */
    fun missionPrizeSucc(data: MineMissionPrizeBean, mid: String, taskName: String)
}
