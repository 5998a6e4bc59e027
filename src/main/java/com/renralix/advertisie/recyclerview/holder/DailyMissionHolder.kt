/*
 * Renders one daily mission row from a MissionListItem: a type icon, a name with optional
 * progress, a description and an action button. The button's state comes from curNum, needNum and
 * status. A finished but unclaimed mission reports a claim through the adapter callback and
 * RenraLixEventManager, and a claimed one shows a label that does nothing on click. An unfinished
 * one posts a MessageEvent on the default EventBus and then finishes the host activity. The
 * binding is created once at construction and reused across binds.
 */
package com.renralix.advertisie.recyclerview.holder

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.bean.bean.MissionListItem
import com.renralix.advertisie.constants.MessageEvent
import com.renralix.advertisie.databinding.HolderDailyMissionBinding
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.recyclerview.helper.VcEventCallback
import com.renralix.advertisie.recyclerview.holder.base.BaseNewHolder
import com.renralix.advertisie.util.helper.IntervalOnClickListener

import org.greenrobot.eventbus.EventBus

class DailyMissionHolder(private val mContext: Context, parent: ViewGroup):BaseNewHolder(mContext, parent, R.layout.holder_daily_mission){
    private val isOpenLog = true
    /**
     * Bound once to the holder's itemView, so every bind writes into these same views.
     */
    private val mBinding: HolderDailyMissionBinding = HolderDailyMissionBinding.bind(itemView)

    init {
        initView()
    }
    override fun initView() {
    }

    override fun bindDataByPos(data: Any, pos: Int, callback: VcEventCallback?) {
        if(data is MissionListItem){

            // Hiding the divider at position 0 keeps a line from showing above the first row.
            // INVISIBLE still keeps the divider's space, so row heights stay equal.
            if(pos==0){
                mBinding.viewDivider.visibility = View.INVISIBLE
            }else{
                mBinding.viewDivider.visibility = View.VISIBLE
            }

            // 三种类型：启动游戏 1 | 观看广告 2 | 玩游戏时长 3
            if("1" == data.mType){
                // An mType outside "1" to "3" sets no icon, so a recycled row keeps the icon of
                // the mission it showed before.
                mBinding.ivMissionLogo.background = ContextCompat.getDrawable(mContext, R.drawable.app_launch_game)
            }else if("2" == data.mType){
                mBinding.ivMissionLogo.background = ContextCompat.getDrawable(mContext, R.drawable.app_watch_ads)
            }else if("3" == data.mType){
                mBinding.ivMissionLogo.background = ContextCompat.getDrawable(mContext, R.drawable.app_game_duration)
            }

            // 重复的任务“数量(1,2)”
            if("1" == data.mRepeatType){
                // For repeat type "1", a mission with mText "Play", curNum 2 and needNum 5 shows
                // "Play(2/5)".
                mBinding.tvMissionName.text = "${data.mText}(${data.curNum}/${data.needNum})"
            }else{
                mBinding.tvMissionName.text = "${data.mText}"
            }

            mBinding.tvMissionDesc.text = data.pText

            // The button's text and listener are cleared first. With a null curNum it stays cleared
            // and keeps its colours from the earlier bind.
            mBinding.zztvOpen.text = ""
            mBinding.zztvOpen.setOnClickListener(null)
            if(data.curNum!=null){
                // Only an exact match counts as done. A count above needNum, such as 6 of 5, goes
                // to the "去完成" branch. When done with a status other than "1" or "2", the button
                // stays cleared.
                if(data.curNum==data.needNum){
                    if(data.status=="1"){
                        mBinding.zztvOpen.text = "去领取"
                        mBinding.zztvOpen.setTextColor(ContextCompat.getColor(mContext, R.color.c_black_000000))
                        mBinding.zztvOpen.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_orange_fcd089))
                        mBinding.zztvOpen.setOnClickListener(object : IntervalOnClickListener(){
                            override fun intervalOnClick(v: View?) {
                                // pos is the position captured at bind time. The callback gets it
                                // with TYPE_OBTAIN_PRZIE before the completion is reported with
                                // the mission's mid.
                                callback?.onClick(pos, TYPE_OBTAIN_PRZIE)

                                // 完成任务
                                RenraLixEventManager.INSTANCE.taskComplete(data.mid)
                            }
                        })

                    }else if(data.status=="2"){
                        mBinding.zztvOpen.text = "已完成"
                        mBinding.zztvOpen.setTextColor(ContextCompat.getColor(mContext, R.color.c_grey_545454))
                        mBinding.zztvOpen.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_grey_e6e6e6))
                        mBinding.zztvOpen.setOnClickListener(object : IntervalOnClickListener(){
                            override fun intervalOnClick(v: View?) {
                            }
                        })
                    }
                }else{
                    mBinding.zztvOpen.text = "去完成"
                    mBinding.zztvOpen.setTextColor(ContextCompat.getColor(mContext, R.color.c_black_000000))
                    mBinding.zztvOpen.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_green_00ed7d))
                    mBinding.zztvOpen.setOnClickListener(object : IntervalOnClickListener(){
                        override fun intervalOnClick(v: View?) {

                            // The event is posted before the host closes. The finish runs 100 ms
                            // later on the main looper and only when the context is a
                            // BaseActivity, so any other context only posts the event.
                            EventBus.getDefault().post(MessageEvent(MessageEvent.MAIN_MAIN, ""))

                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                if(mContext is BaseActivity){
                                    mContext.finish()
                                }
                            }, 100)

                        }
                    })
                }
            }
        }
    }

    companion object{
        /**
         * Action key passed to the callback's onClick when the reward button is tapped.
         */
        const val TYPE_OBTAIN_PRZIE = "typeObtainPrize"
    }

}
