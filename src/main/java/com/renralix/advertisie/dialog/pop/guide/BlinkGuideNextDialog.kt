/*
 * Shows a step of the blink card guide with a cancel text and a battle button, and keeps a pulsing
 * animation running on ivScale. Both buttons store "2" under newUserGuide in the app preference
 * file, notify the optional mOnGuideListener and report a blinkGuide code before dismissing. Only
 * cancel also calls GuideDialogManager.showNext; the battle button leaves the queue untouched
 * here.
 */
package com.renralix.advertisie.dialog.pop.guide

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import com.renralix.advertisie.R
import com.renralix.advertisie.databinding.DialogBlinkGuideNextBinding
import com.renralix.advertisie.dialog.pop.base.BaseGuideDialog
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.guide.GuideDialogManager

/**
 * 推荐参加卡牌大战*/

class BlinkGuideNextDialog(context: Context) : BaseGuideDialog(context) {

    private lateinit var mBinding: DialogBlinkGuideNextBinding
    override fun initView() {
        setContentView(R.layout.dialog_blink_guide_next)
        mBinding = DialogBlinkGuideNextBinding.bind(contentView)
        mBinding.tvCancel.setOnClickListener(object :IntervalOnClickListener(){
            override fun intervalOnClick(v: View?) {
                SpUtils.setParam(SpUtils.FILE_NAME_APP,mContext,"newUserGuide","2")
                if(null != mOnGuideListener){
                    mOnGuideListener!!.onGuideCancel()
                }
                // Cancel reports code "3" and, unlike the battle button, asks for the next queued
                // dialog itself after dismissing.
                RenraLixEventManager.INSTANCE.blinkGuide("3")
                dismiss()
                GuideDialogManager.INSTANCE.showNext()

            }
        })

        mBinding.zztvBattle.setOnClickListener(object :IntervalOnClickListener(){
            override fun intervalOnClick(v: View?) {
                SpUtils.setParam(SpUtils.FILE_NAME_APP,mContext,"newUserGuide","2")
                if(null != mOnGuideListener){
                    mOnGuideListener!!.onGuideNext()
                }
                // The battle button reports code "4" and only dismisses, with no showNext call.
                RenraLixEventManager.INSTANCE.blinkGuide("4")
                dismiss()
            }
        })
        showScaleAnim()
    }

    private fun showScaleAnim(){
        val width = mContext.resources.getDimension(R.dimen.size_81)
        val height = mContext.resources.getDimension(R.dimen.size_58)

        // Scale runs 1.0 to 0.85 and back each cycle, so ivScale is 15% smaller at mid-cycle.
        val objectAnimatorScaleX = ObjectAnimator.ofFloat(mBinding.ivScale,"scaleX",1.0f,0.85f,1.0f)
        objectAnimatorScaleX.repeatCount = ObjectAnimator.INFINITE
        objectAnimatorScaleX.repeatMode = ObjectAnimator.RESTART

        val objectAnimatorScaleY = ObjectAnimator.ofFloat(mBinding.ivScale,"scaleY",1.0f,0.85f,1.0f)
        objectAnimatorScaleY.repeatCount = ObjectAnimator.INFINITE
        objectAnimatorScaleY.repeatMode = ObjectAnimator.RESTART

        // The offset is 7.5% of the size_81 dimension; if that resolves to 200 px, the view drifts
        // 15 px right at mid-cycle and returns.
        val objectAnimatorTransitionX = ObjectAnimator.ofFloat(mBinding.ivScale,"translationX",0.0f,0.075f*width,0.0f)
        objectAnimatorTransitionX.repeatCount = ObjectAnimator.INFINITE
        objectAnimatorTransitionX.repeatMode = ObjectAnimator.RESTART

        val objectAnimatorTransitionY = ObjectAnimator.ofFloat(mBinding.ivScale,"translationY",0.0f,0.075f*height,0.0f)
        objectAnimatorTransitionY.repeatCount = ObjectAnimator.INFINITE
        objectAnimatorTransitionY.repeatMode = ObjectAnimator.RESTART

        val animatorSet = AnimatorSet()
        // AnimatorSet.setDuration applies 1000 ms to every child, so all four animators reach
        // their midpoint together at 500 ms.
        animatorSet.setDuration(1000)

        animatorSet.play(objectAnimatorScaleX).with(objectAnimatorScaleY).with(objectAnimatorTransitionX).with(objectAnimatorTransitionY)
        // Each child repeats INFINITE, so the set never ends on its own; it goes to
        // runWhileAttached with ivScale instead of being started here.
        runWhileAttached(mBinding.ivScale, animatorSet)
    }
}
