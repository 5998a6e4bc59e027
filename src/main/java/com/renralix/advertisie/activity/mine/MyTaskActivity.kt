/*
 * Shows the user's weekly sign-in progress and daily missions, and lets them claim mission
 * rewards. After idle, autoSign signs in at most once per stored calendar date and then loads
 * missions, including when signing fails. mineMissionsucc refills the two lists that back the
 * adapters, and updateDailySign and updateDailyMission redraw them. A claim tapped in the mission
 * list calls missionPrize, and missionPrizeSucc marks that mission with status "2" and refreshes
 * its row and the daily coin text on the main looper.
 */
package com.renralix.advertisie.activity.mine

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chaoliu.spanlite.SpanBuilder
import com.chaoliu.spanlite.SpanLite
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.activity.mall.CoinMallActivity
import com.renralix.advertisie.bean.bean.MineMissionBean
import com.renralix.advertisie.bean.bean.MineMissionPrizeBean
import com.renralix.advertisie.bean.bean.MineSignBean
import com.renralix.advertisie.bean.bean.MissionListItem
import com.renralix.advertisie.bean.bean.WeekSignListItem
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.databinding.ActivityMyTaskBinding
import com.renralix.advertisie.dialog.pop.TaskCompleteDialog
import com.renralix.advertisie.dialog.util.AppDialogUtil
import com.renralix.advertisie.iview.mine.MyTaskIView
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.persister.MyTaskPersister
import com.renralix.advertisie.recyclerview.adapter.DailyMissionAdapter
import com.renralix.advertisie.recyclerview.adapter.DailySignAdapter
import com.renralix.advertisie.recyclerview.helper.VCRecyclerViewCallback
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.TimeUtils
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.RedPointManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MyTaskActivity : BaseActivity(), MyTaskPersister, MyTaskIView {

    /**
     * Set as a side effect of getBinding, so every view access in this class goes through
     * null-safe calls.
     */
    var mBinding: ActivityMyTaskBinding? = null

    /**
     * The same list instance is passed to DailySignAdapter when it is built; mineMissionsucc
     * clears and refills it rather than replacing it.
     */
    private val mDailySignList: MutableList<WeekSignListItem> by lazy {
        mutableListOf<WeekSignListItem>()
    }
    private var mDailySignAdapter: DailySignAdapter? = null

    var mDailyMissionAdapter: DailyMissionAdapter? = null
    /**
     * Backs DailyMissionAdapter, and the claim callback and missionPrizeSucc look up missions here
     * by index and by mid.
     */
    val mDailyMissionListList: MutableList<MissionListItem> by lazy {
        mutableListOf<MissionListItem>()
    }

    override fun getBinding(): ViewBinding = ActivityMyTaskBinding.inflate(layoutInflater).also {
        mBinding = it
    }

    override fun loadUI() {
        immersiveStatusBar(android.R.color.transparent, true)
        mBinding?.includeTitle?.llTopTitle?.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                android.R.color.transparent
            )
        )
        mBinding?.includeTitle?.titleName?.text = "我的任务"
        mBinding?.includeTitle?.titleBack?.setOnClickListener {
            this.finish()
        }

        // The right-hand title text is blanked and hidden, and its click listener does nothing.
        val mTvRightText = mBinding?.includeTitle?.tvRightText
        mTvRightText?.apply {
            text = ""
            visibility = View.GONE
            setOnClickListener {
            }
        }

        // Opening the coin mall also finishes this screen, so going back does not return here.
        mBinding?.zzflToMall?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                startActivity(Intent(mContext, CoinMallActivity::class.java))
                finish()
            }
        })

    }

    override fun loadData() {
        RedPointManager.INSTANCE.clearRed("101003")
    }

    override fun requestData() {
    }

    override fun asynchIdle() {
        super.asynchIdle()
        //获取后台的签到和任务内容
        autoSign()
    }

    /**
     * Skips signing only when the stored date string equals today's date in DATE_FORMAT_DATE, so
     * the sign request is sent at most once per calendar date after a success.
     */
    override fun autoSign() {
        val timeByFormat =
            TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.DATE_FORMAT_DATE)
        val lashSignTIme =
            SpUtils.getParam(SpConstant.LAST_SIGN_TIME, "") as String
        if (timeByFormat == lashSignTIme) {
            mineMission(this)
        } else {
            mineSign(this)
        }
    }

    override fun mineSignSucc(data: MineSignBean) {

        val timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.DATE_FORMAT_DATE)
        // Stores today's date before anything else, so a later autoSign on the same date goes
        // straight to mineMission.
        SpUtils.setParam(SpConstant.LAST_SIGN_TIME, timeByFormat)

        val taskCompleteDialog = TaskCompleteDialog(this)
        // When signIncCoin is null, the dialog shows "0".
        taskCompleteDialog.setData(data.signIncCoin ?: "0", "签到成功")
        taskCompleteDialog.show()

        mineMission(this)
    }

    override fun mineSignFail() {
        // The date is not stored on failure, so the next autoSign tries to sign again; missions
        // still load so the page fills.
        mineMission(this)
    }

    override fun mineMissionsucc(data: MineMissionBean) {
        //////日常签到
        if (data.weekSignList != null) {
            mDailySignList.clear()
            mDailySignList.addAll(data.weekSignList!!)
            updateDailySign()
        }

        //累计金额
        mBinding?.tvDailyCoin?.text = data.dailyCoin
        mBinding?.tvTotalCoin?.text = "/" + data.totalCoin

        ///////日常任务
        if (data.missionList != null) {
            mDailyMissionListList.clear()
            mDailyMissionListList.addAll(data.missionList!!)
            updateDailyMission()
        }
    }

    /**
     * Counts the items whose status is "1" and writes grey "本周累计签到", then that count in green,
     * then grey "天". For example, seven items with three marked "1" give 本周累计签到3天.
     */
    private fun updateDailySign() {

        ////渲染天数
        var days = 0
        for (item in mDailySignList) {
            if ("1" == item.status) {
                days++
            }
        }

        val spanDay0 = SpanBuilder.Builder("本周累计签到")
            .drawTextColor(ContextCompat.getColor(mContext, R.color.c_grey_91908c))
            .build()

        val spanDayNum = SpanBuilder.Builder(days.toString())
            .drawTextColor(ContextCompat.getColor(mContext, R.color.c_green_007f43))
            .build()

        val spanDay1 = SpanBuilder.Builder("天")
            .drawTextColor(ContextCompat.getColor(mContext, R.color.c_grey_91908c))
            .build()

        SpanLite.with(mBinding?.tvSignDay)
            .append(spanDay0)
            .append(spanDayNum)
            .append(spanDay1)
            .active()

        // The adapter and its horizontal layout manager are created on the first call only; later
        // calls just notify, because the adapter was built on mDailySignList, which has been
        // refilled in place.
        if (mDailySignAdapter == null) {

            mDailySignAdapter =
                DailySignAdapter(mContext, mDailySignList, object : VCRecyclerViewCallback {
                    override fun onClick(position: Int) {
                    }
                })

            val linearLayoutManager = LinearLayoutManager(mContext)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

            mBinding?.rvDailySign?.layoutManager = linearLayoutManager
            mBinding?.rvDailySign?.adapter = mDailySignAdapter
            mBinding?.rvDailySign?.adapter?.notifyDataSetChanged()
        } else {
            mBinding?.rvDailySign?.adapter?.notifyDataSetChanged()
        }
    }

    private fun updateDailyMission() {

        if (mDailyMissionAdapter == null) {
            mDailyMissionAdapter =
                DailyMissionAdapter(mContext, mDailyMissionListList, object : VcEventCallback {
                    override fun onClick(index: Int, eventName: String) {
                        // Only the "typeObtainPrize" event is handled. The index is read from
                        // mDailyMissionListList, and mid and mText are passed as strings.
                        if (eventName == "typeObtainPrize") {
                            val missionListItem = mDailyMissionListList[index]
                            missionPrize(
                                this@MyTaskActivity,
                                missionListItem.mid + "",
                                missionListItem.mText + ""
                            )
                        }
                    }
                })

            mBinding?.rvDailyMission?.adapter = mDailyMissionAdapter
            // The adapter and layout manager are set on the first call only, as with the sign
            // list.
            mBinding?.rvDailyMission?.layoutManager = LinearLayoutManager(mContext)
            mBinding?.rvDailyMission?.adapter?.notifyDataSetChanged()
        } else {
            mBinding?.rvDailyMission?.adapter?.notifyDataSetChanged()
        }
    }

    override fun missionPrizeSucc(
        data: MineMissionPrizeBean,
        mid: String,
        taskName: String
    ) {
        AppDialogUtil.showTaskComplete(mContext, "${data.prizeCoin}", taskName)

        // runBlocking waits for the IO coroutine to finish, so the calling thread stays blocked
        // until the loop over the missions completes.
        runBlocking {
            launch(Dispatchers.IO) {
                //领取奖励成功后 余额 已完成 更新
                mDailyMissionListList.forEach { item ->
                    if (item.mid == mid) {
                        // Setting status "2" on the matching item marks it as claimed; coinEarn
                        // then reports the prize coins with type "1".
                        item.status = "2"
                        RenraLixEventManager.INSTANCE.coinEarn("1", data.prizeCoin)

                        // The loop runs on an IO thread, so the row refresh and text update are
                        // posted to the main looper; a zero delay still queues them after the main
                        // thread's current work.
                        val handler = Handler(mainLooper)
                        handler.postDelayed({
                            // indexOf finds the position of the updated item so that only that row
                            // is redrawn.
                            mDailyMissionAdapter?.notifyItemChanged(
                                mDailyMissionListList.indexOf(
                                    item
                                )
                            )
                            mBinding?.tvDailyCoin?.text = data.dailyCoin
                        }, 0)
                    }
                }
            }
        }
    }
}
