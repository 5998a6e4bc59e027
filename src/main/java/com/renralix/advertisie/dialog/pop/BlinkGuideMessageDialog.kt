/*
 * Shows a popup card for one PkRandBean record that slides up and flips over, and lets the user
 * leave, accept a battle or fetch another record. A caller constructs it, sets a listener with
 * setBlinkListener and calls setData, which binds the views and starts the entry chain step1 to
 * step4. The close button runs the exit chain outStep1 to outStep5, which ends in dismiss. The
 * change button runs pkRand and the change chain changeStep1 to changeStep3 at the same time.
 * mPkRandBean holds the record on screen, mIsRandomIng holds back redraws while the change chain
 * runs, and mRate scales most durations.
 */
package com.renralix.advertisie.dialog.pop

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.renralix.advertisie.R
import com.renralix.advertisie.activity.MainActivity
import com.renralix.advertisie.bean.jbean.pk.PkRandBean
import com.renralix.advertisie.databinding.DialogBlinkGuideMessageBinding
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.pk.PkRandIteractor
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.util.DeviceUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.AppBlinkPicsManager
import com.renralix.advertisie.util.manager.guide.PlatManager
import com.renralix.advertisie.util.tool.UserUtil
import java.io.Serializable
import java.util.HashMap
import kotlinx.coroutines.runBlocking
import razerdp.basepopup.BasePopupWindow

/**
 * 唰一下的消息弹窗
 */
class BlinkGuideMessageDialog : BasePopupWindow {

    /**
     * True from a change tap until changeStep3 ends; while it is true, pkRand stores a new record
     * but does not redraw.
     */
    private var mIsRandomIng = false
    /**
     * Duration multiplier, truncated by toLong: 5.0 gives step1 100 × 5 = 500 ms, 2.7 gives 200
     * ms, and any value below 1 gives 0 ms.
     */
    var mRate = 5.0

    /**
     * Set by setData and replaced by each non-null pkRand response.
     */
    private var mPkRandBean: PkRandBean? = null

    private var mBinding: DialogBlinkGuideMessageBinding
    private val mContext: Context
    /**
     * Read once on first use; it is the slide distance for both the entry and the final exit step.
     */
    private val screenHeight: Int by lazy {
        DeviceUtil.getScreenHeight(mContext)
    }

    /**
     * outStep3 lifts the card by a third of this dimension, and outStep4 brings it back down.
     */
    private val viewHeight: Float by lazy {
        mContext.resources.getDimension(R.dimen.size_351)
    }


    /**
     * The close button calls onCancel and the battle button calls onPk, each with the current
     * record, which may be null.
     */
    interface OnBlinkCallBackListener {
        fun onCancel(data: PkRandBean?)

        fun onPk(data: PkRandBean?)

        fun onNextBlink(data: PkRandBean?)
    }

    private var mCallback: OnBlinkCallBackListener? = null


    fun setBlinkListener(obj: OnBlinkCallBackListener) {
        mCallback = obj
    }

    /**
     * contentView exists only after setContentView, so the binding has to be created after it.
     */
    constructor(context: Context) : super(context) {
        mContext = context
        setContentView(R.layout.dialog_blink_guide_message)
        mBinding = DialogBlinkGuideMessageBinding.bind(contentView)

    }

    override fun onShowing() {
        super.onShowing()

    }


    /**
     * Redraws every field from mPkRandBean and registers the three click listeners again. It runs
     * from setData, from pkRand when no change animation is running, and at the start and end of
     * changeStep3.
     */
    private fun initView() {
        GlideNetUtil.loadUrlCircleAvatar(mContext, mPkRandBean?.userInfo?.head, mBinding.ivAvator)
        mBinding.tvUserName.text = UserUtil.getUserName(mPkRandBean?.userInfo?.visitorname, mPkRandBean?.userInfo?.nickname)
        // Kotlin string concatenation writes a null level as the text null after VIP.
        mBinding.tvVipLevel.text = "VIP" + mPkRandBean?.userInfo?.vipLvl
        // A city of "0" shows an empty label; any other value, null included, is passed straight
        // to the view.
        if (mPkRandBean?.userInfo?.city == "0") {
            mBinding.tvLocation.text = ""
        } else {
            mBinding.tvLocation.text = mPkRandBean?.userInfo?.city
        }
        GlideNetUtil.loadUrl(mContext, mPkRandBean?.gameInfo?.icon, mBinding.ivGameIcon)
        mBinding.tvGameName.text = mPkRandBean?.gameInfo?.name
        mBinding.tvPkCondition.text = "当前分数:" + mPkRandBean?.score
        val url = AppBlinkPicsManager.INSTANCE.getPicByType("1")
        GlideNetUtil.loadUrlFull(mContext, url, mBinding.ivFunnyPic)
        // The listener gets the record before toMain runs. The exit animation then plays, and its
        // last step dismisses the popup.
        mBinding.zztvClose.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                mCallback?.onCancel(mPkRandBean)
                RenraLixEventManager.INSTANCE.platOpen("4")
                toMain(mContext)
                startOutAnim()
            }

        })

        // Unlike close, battle dismisses at once, with no exit animation.
        mBinding.zztvBattle.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                mCallback?.onPk(mPkRandBean)
                RenraLixEventManager.INSTANCE.platOpen("5")
                toMain(mContext)
                dismiss()
            }

        })

        // The flag is set before the request starts, so even a fast response is only stored. The
        // request and the animation run side by side.
        mBinding.zztvChange.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                mIsRandomIng = true
                pkRand()
                startChangeAnim()

            }

        })

        // "1" selects the first icon and label set; any other value, or a null record, selects the
        // second.
        if (mPkRandBean?.isPositive == "1") {
            showPkCondition(true)
        } else {
            showPkCondition(false)
        }
    }


    /**
     * Sends an empty parameter map. Each fetched record is marked isPositive "1", so after a
     * change initView always picks the first label set. On failure only the message is shown, and
     * the current record stays.
     */
    fun pkRand() {
        var map = HashMap<String, String>()
        PkRandIteractor().conn(mContext, map, object : NetAction<PkRandBean> {
            override fun succ(t: PkRandBean?) {
                if (t != null) {
                    t?.isPositive = "1"
                    // The response is always kept. While a change animation runs it is only
                    // stored here, and changeStep3 shows it when it starts and when it ends; later it is drawn at once.
                    mPkRandBean = t
                    if (!mIsRandomIng) {
                        initView()
                    }
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }

        })
    }


    /**
     * Shows the back face first so that the flip in step2 can reveal the front. initView runs
     * right away, so the data is in place while the card is still face down.
     */
    fun setData(data: PkRandBean) {
        mPkRandBean = data
        showBack()
        startInAnim()
        initView()
    }


    override fun onBeforeShow(): Boolean {
        return super.onBeforeShow()
    }


    private fun startInAnim() {
        step1()
    }

    /**
     * Slides rlRoot up from one screen height below to its place over 100 × 5 = 500 ms. step2 only
     * starts animators and returns, so runBlocking finishes as soon as that call does.
     */
    private fun step1() {
        val alignBottomAnim = ObjectAnimator.ofFloat(mBinding.rlRoot, "translationY",
            screenHeight.toFloat(), 0f)
        alignBottomAnim.duration = 100L * mRate.toLong()
        alignBottomAnim.repeatCount = 0
        alignBottomAnim.interpolator = DecelerateInterpolator()
        alignBottomAnim.addListener(object : Animator.AnimatorListener {
            //该处可以不用实现,这是动画监听器
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

                runBlocking {
                    step2()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        alignBottomAnim.start()
    }


    /**
     * Turns rlSubRoot from its current angle to 90 degrees and narrows it to 0.6 over 60 × 5 = 300
     * ms. At 90 degrees the card is edge-on, so the face swap in showFront is hidden.
     */
    private fun step2() {
        val animator1 = ObjectAnimator.ofFloat(mBinding.rlSubRoot, "rotationY", 90f)
        animator1.duration = 60L * mRate.toLong()
        animator1.interpolator = AccelerateInterpolator()
        val animator2 = ObjectAnimator.ofFloat(mBinding.rlSubRoot, "scaleX", 1f, 0.6f)
        animator2.interpolator = AccelerateInterpolator()
        animator2.duration = 60L * mRate.toLong()
        val animatorSet = AnimatorSet()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                showFront()
                step3()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        animatorSet.play(animator1).with(animator2)
        animatorSet.start()


    }


    /**
     * Turns from 90 to 180 degrees and widens back to full size. The front face therefore rests at
     * rotationY 180, and the exit and change chains begin from that angle.
     */
    private fun step3() {
        val animator1 = ObjectAnimator.ofFloat(mBinding.rlSubRoot, "rotationY", 180f)
        animator1.duration = 60L * mRate.toLong()
        animator1.interpolator = DecelerateInterpolator()
        val animator2 = ObjectAnimator.ofFloat(mBinding.rlSubRoot, "scaleX", 0.6f, 1f)
        animator2.interpolator = AccelerateInterpolator()
        animator2.duration = 60L * mRate.toLong()
        val animatorSet = AnimatorSet()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                step4()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        animatorSet.play(animator1).with(animator2)
        animatorSet.start()


    }


    /**
     * Last step of the entry chain; its listener is empty, so nothing runs after it.
     */
    private fun step4() {


        // The button is shown, then scales and fades in over 30 × 5 = 150 ms.
        mBinding.zztvChange.visibility = View.VISIBLE
        val scaleXHkAnim = ObjectAnimator.ofFloat(mBinding.zztvChange, "scaleX", 0.5f, 1.0f)
        val scaleYHkAnim = ObjectAnimator.ofFloat(mBinding.zztvChange, "scaleY", 0.5f, 1.0f)
        val alphaHkAnim = ObjectAnimator.ofFloat(mBinding.zztvChange, "alpha", 0.5f, 1f)


        val animSet = AnimatorSet()
        animSet.duration = 30L * mRate.toLong()
        animSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })


        animSet.play(scaleXHkAnim).with(scaleYHkAnim).with(alphaHkAnim)
        animSet.start()
    }

    private fun startOutAnim() {
        outStep1()
    }

    /**
     * Turns the card from 180 to 270 degrees while shrinking and fading the change button to 0.1,
     * all in 80 × 5 = 400 ms. It then shows the back face at the edge-on point.
     */
    private fun outStep1() {
        val animator1 = ObjectAnimator.ofFloat(mBinding.rlSubRoot, "rotationY", 180f, 270f)
        animator1.interpolator = DecelerateInterpolator()
        val animator2 = ObjectAnimator.ofFloat(mBinding.rlSubRoot, "scaleX", 1f, 0.6f)
        animator2.interpolator = DecelerateInterpolator()

        val zzAnim = ObjectAnimator.ofFloat(mBinding.zztvChange, "scaleX", 1f, 0.1f)

        val zzAnimY = ObjectAnimator.ofFloat(mBinding.zztvChange, "scaleY", 1f, 0.1f)
        val zzAnimAl = ObjectAnimator.ofFloat(mBinding.zztvChange, "alpha", 1f, 0.1f)
        val set = AnimatorSet()
        set.duration = 80L * mRate.toLong()
        set.play(animator1).with(zzAnim).with(zzAnimY).with(zzAnimAl).with(animator2)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                showBack()
                outstep2()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        set.start()
    }


    /**
     * No duration is set here, so each animator keeps the ObjectAnimator default of 300 ms
     * whatever mRate is, and the back face ends at 360 degrees.
     */
    private fun outstep2() {
        val animator1 = ObjectAnimator.ofFloat(mBinding.rlSubRoot, "rotationY", 270f, 360f)
        animator1.interpolator = DecelerateInterpolator()
        val animator2 = ObjectAnimator.ofFloat(mBinding.rlSubRoot, "scaleX", 0.6f, 1f)
        animator2.interpolator = DecelerateInterpolator()
        val set = AnimatorSet()
        set.play(animator1).with(animator2)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                outStep3()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        set.start()
    }

    /**
     * Lifts rlRoot by viewHeight / 3 and squashes it to 0.6 height over 100 × 5 = 500 ms.
     */
    private fun outStep3() {
        val alignBottomAnim = ObjectAnimator.ofFloat(mBinding.rlRoot, "translationY",
            0f, (-viewHeight / 3))
        alignBottomAnim.interpolator = DecelerateInterpolator()
        val scalAnim = ObjectAnimator.ofFloat(mBinding.rlRoot, "scaleY", 1.0f, 0.6f)
        scalAnim.interpolator = DecelerateInterpolator()
        val set = AnimatorSet()
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                outStep4()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        set.duration = 100L * mRate.toLong()
        set.play(alignBottomAnim).with(scalAnim)
        set.start()
    }


    /**
     * Undoes outStep3 in 60 × 5 = 300 ms, bringing the card back to 0 offset and full height.
     */
    private fun outStep4() {
        val scaleAnim = ObjectAnimator.ofFloat(mBinding.rlRoot, "scaleY", 0.6f, 1.0f)
        scaleAnim.interpolator = AccelerateInterpolator()
        scaleAnim.duration = 60L * mRate.toLong()
        val alignBottomAnim = ObjectAnimator.ofFloat(mBinding.rlRoot, "translationY",
            (-viewHeight / 3), 0f)
        alignBottomAnim.interpolator = AccelerateInterpolator()
        alignBottomAnim.duration = 60L * mRate.toLong()
        val set = AnimatorSet()
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                outStep5()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        set.play(scaleAnim).with(alignBottomAnim)
        set.start()
    }


    /**
     * Slides the card down by a full screen height in 500 ms and dismisses the popup only when
     * that ends.
     */
    private fun outStep5() {
        val alignBottomAnim = ObjectAnimator.ofFloat(mBinding.rlRoot, "translationY",
            0f, screenHeight.toFloat())
        alignBottomAnim.interpolator = DecelerateInterpolator()
        alignBottomAnim.duration = 100L * mRate.toLong()
        alignBottomAnim.addListener(object : Animator.AnimatorListener {
            //该处可以不用实现,这是动画监听器
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        alignBottomAnim.start()
    }


    private fun startChangeAnim() {
        changeStep1()
    }

    /**
     * Starts from 180 explicitly, which is the front rest angle, and passes 180, 194 and 270 over
     * 160 × 5 = 800 ms: a small turn, then on to edge-on. The change chain never calls showFront
     * or showBack, so the front face stays visible the whole time.
     */
    private fun changeStep1() {
        val animator1 = ObjectAnimator.ofFloat(mBinding.rlSubRoot, "rotationY",
            180f, 194f, 270f)
        animator1.interpolator = DecelerateInterpolator()
        val animator2 = ObjectAnimator.ofFloat(mBinding.rlSubRoot, "scaleX", 1f, 0.6f)
        animator2.interpolator = DecelerateInterpolator()
        val set = AnimatorSet()
        set.play(animator1).with(animator2)
        set.duration = 160L * mRate.toLong()
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                changeStep2()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        set.start()
    }

    /**
     * Finishes the turn from 270 to 360 degrees at the default 300 ms.
     */
    private fun changeStep2() {
        val animator1 = ObjectAnimator.ofFloat(mBinding.rlSubRoot, "rotationY", 270f, 360f)
        animator1.interpolator = DecelerateInterpolator()
        val animator2 = ObjectAnimator.ofFloat(mBinding.rlSubRoot, "scaleX", 0.6f, 1f)
        animator2.interpolator = DecelerateInterpolator()
        val set = AnimatorSet()
        set.play(animator1).with(animator2)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                changeStep3()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        set.start()
    }

    /**
     * Starting at 0 looks the same as the 360 left by changeStep2. The eleven keyframes are spaced
     * evenly over 240 × 5 = 1200 ms and spin to 540 degrees, which looks the same as 180. The 560,
     * 530 and 550 frames make a wobble before it settles. The next changeStep1 jumps to 180, which
     * shows the same angle as 540.
     */
    private fun changeStep3() {
        val animator1 = ObjectAnimator.ofFloat(mBinding.rlSubRoot,
            "rotationY", 0f, 90f, 180f, 270f, 360f, 450f, 540f, 560f, 530f, 550f, 540f)
        animator1.interpolator = DecelerateInterpolator()
        val animator2 = ObjectAnimator.ofFloat(mBinding.rlSubRoot,
            "scaleX", 1f, 0.6f, 1f, 0.6f, 1f, 0.6f, 1f, 0.95f, 1f, 0.95f, 1f)
        animator2.interpolator = DecelerateInterpolator()
        val set = AnimatorSet()

        set.duration = 240L * mRate.toLong()
        set.play(animator1).with(animator2)

        set.addListener(object : Animator.AnimatorListener {
            // Draws whatever record is stored now, which is still the old one if the response has
            // not arrived yet.
            override fun onAnimationStart(animation: Animator) {
                initView()
            }

            // The flag is cleared before the redraw, so any response that arrives later is drawn
            // at once by pkRand.
            override fun onAnimationEnd(animation: Animator) {
                mIsRandomIng = false
                initView()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        set.start()

    }


    /**
     * Stores hasOpenPlat = "1" and starts MainActivity with a homeInit extra. The cast lets null
     * through but throws ClassCastException if the bean is not Serializable. The host is finished
     * only when the context is an Activity.
     */
    private fun toMain(context: Context) {
        SpUtils.setParam(SpUtils.FILE_NAME_APP, context, "hasOpenPlat", "1")
        var intent1 = Intent(context, MainActivity::class.java)
        var bundle1 = Bundle()
        bundle1.putSerializable("homeInit", PlatManager.INSTANCE.mHomeInitBean as Serializable?)
        intent1.putExtras(bundle1)
        context.startActivity(intent1)
        if (context is Activity) {
            context.finish()
        }
    }



    /**
     * Picks the header drawable and the two button labels for the record's side; the true branch
     * is used when isPositive is "1".
     */
    private fun showPkCondition(isPositive: Boolean) {
        if (isPositive) {
            mBinding.ivIsPositive.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_title_play_blm))
            mBinding.zztvClose.text = "惹不起"
            mBinding.zztvBattle.text = "挑战他"
        } else {
            mBinding.ivIsPositive.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.app_title_kill_blm))
            mBinding.zztvClose.text = "怂了"
            mBinding.zztvBattle.text = "打回去"
        }
    }





    /**
     * The change button stays invisible on both faces. Only step4 shows and animates it.
     */
    private fun showFront() {
        mBinding.zzflBack.visibility = View.GONE
        mBinding.ivIsPositive.visibility = View.VISIBLE
        mBinding.zztvChange.visibility = View.INVISIBLE
    }

    /**
     * Used before the entry animation and at the edge-on point of the exit. It hides the positive
     * icon and the change button with INVISIBLE, so the layout keeps their space.
     */
    private fun showBack() {
        mBinding.zzflBack.visibility = View.VISIBLE
        mBinding.ivIsPositive.visibility = View.INVISIBLE
        mBinding.zztvChange.visibility = View.INVISIBLE
    }
}
