/*
 * Shows the first step of the blink card guide: tapping ivFlash accepts and tapping the cancel
 * text declines. Each choice saves a newUserGuide value, notifies the optional mOnGuideListener,
 * reports a blinkGuide code and dismisses. Flash stores and reports "1", and cancel stores and
 * reports "2". Only cancel calls GuideDialogManager.showNext; the flash path leaves the queue as
 * it is.
 */
package com.renralix.advertisie.dialog.pop.guide

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import com.renralix.advertisie.R
import com.renralix.advertisie.databinding.DialogBlinkGuideStartBinding
import com.renralix.advertisie.dialog.pop.base.BaseGuideDialog
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.guide.GuideDialogManager

/**
 * 描述：blink 卡牌点击开始*/

class BlinkGuideStartDialog(context: Context) : BaseGuideDialog(context) {

    private lateinit var mBinding: DialogBlinkGuideStartBinding
    override fun initView() {
        setContentView(R.layout.dialog_blink_guide_start)
        mBinding = DialogBlinkGuideStartBinding.bind(contentView)
        mBinding.tvCancel.setOnClickListener(object :IntervalOnClickListener(){
            override fun intervalOnClick(v: View?) {
                // Declining stores "2", the same value that both buttons of BlinkGuideNextDialog
                // store.
                SpUtils.setParam(SpUtils.FILE_NAME_APP,mContext,"newUserGuide","2")
                if(null != mOnGuideListener){
                    mOnGuideListener!!.onGuideCancel()
                }
                RenraLixEventManager.INSTANCE.blinkGuide("2")
                dismiss()
                // Called after dismiss, so the next queued dialog is requested once this one is
                // closing.
                GuideDialogManager.INSTANCE.showNext()
            }

        })

        mBinding.ivFlash.setOnClickListener(object :IntervalOnClickListener(){
            override fun intervalOnClick(v: View?) {
                // Accepting stores "1"; among these guide dialogs, only this path writes that
                // value.
                SpUtils.setParam(SpUtils.FILE_NAME_APP,mContext,"newUserGuide","1")
                if(null != mOnGuideListener){
                    mOnGuideListener!!.onGuideNext()
                }
                RenraLixEventManager.INSTANCE.blinkGuide("1")
                dismiss()
            }

        })
        showScaleAnim()
    }

    private fun showScaleAnim(){
        val width = mContext.resources.getDimension(R.dimen.size_81)
        val height = mContext.resources.getDimension(R.dimen.size_58)

        // Same pulse as BlinkGuideNextDialog: scale dips to 0.85 and the view shifts by 7.5% of
        // size_81 and size_58, for example 15 px for 200 px, all in one 1000 ms cycle.
        val objectAnimatorScaleX = ObjectAnimator.ofFloat(mBinding.ivScale,"scaleX",1.0f,0.85f,1.0f)
        objectAnimatorScaleX.repeatCount = ObjectAnimator.INFINITE
        objectAnimatorScaleX.repeatMode = ObjectAnimator.RESTART

        val objectAnimatorScaleY = ObjectAnimator.ofFloat(mBinding.ivScale,"scaleY",1.0f,0.85f,1.0f)
        objectAnimatorScaleY.repeatCount = ObjectAnimator.INFINITE
        objectAnimatorScaleY.repeatMode = ObjectAnimator.RESTART

        val objectAnimatorTransitionX = ObjectAnimator.ofFloat(mBinding.ivScale,"translationX",0.0f,0.075f*width,0.0f)
        objectAnimatorTransitionX.repeatCount = ObjectAnimator.INFINITE
        objectAnimatorTransitionX.repeatMode = ObjectAnimator.RESTART


        val objectAnimatorTransitionY = ObjectAnimator.ofFloat(mBinding.ivScale,"translationY",0.0f,0.075f*height,0.0f)
        objectAnimatorTransitionY.repeatCount = ObjectAnimator.INFINITE
        objectAnimatorTransitionY.repeatMode = ObjectAnimator.RESTART


        val animatorSet = AnimatorSet()
        animatorSet.setDuration(1000)

        animatorSet.play(objectAnimatorScaleX).with(objectAnimatorScaleY).with(objectAnimatorTransitionX).with(objectAnimatorTransitionY)
        // The infinitely repeating set is handed to runWhileAttached with ivScale instead of being
        // started here.
        runWhileAttached(mBinding.ivScale, animatorSet)
    }

}
