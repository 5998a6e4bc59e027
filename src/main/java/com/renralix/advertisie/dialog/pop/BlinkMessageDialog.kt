/*
 * Shows a popup card for a randomly matched PK opponent, fills it from a PkRandBean, and animates
 * it with chains of ObjectAnimator steps whose durations all scale with mRate. On show it runs
 * showBack, then the slide-and-flip entry chain step1 to step4, then initView, and step4 ends by
 * opening a guide. The close button runs the out chain outStep1 to outStep5, the battle button
 * dismisses at once, and the change button fetches a new bean through pkRand while the changeStep
 * chain spins the card. Each step starts the next one from its end listener, so every chain runs
 * strictly in order. onDismiss hands control back to GuideDialogManager through onNext.
 */
package com.renralix.advertisie.dialog.pop

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.jbean.pk.PkRandBean
import com.renralix.advertisie.databinding.DialogBlinkMessageBinding
import com.renralix.advertisie.dialog.pop.base.BaseGuideDialog
import com.renralix.advertisie.dialog.util.AppGuideUtil
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.pk.PkRandIteractor
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.util.DeviceUtil
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.AppBlinkPicsManager
import com.renralix.advertisie.util.manager.guide.GuideDialogManager
import com.renralix.advertisie.util.manager.guide.OnSortShowListener
import com.renralix.advertisie.util.tool.UserUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import razerdp.basepopup.BasePopupWindow

/**
 * The card's resting state after the entry chain is rlSubRoot at rotationY 180 with its front face
 * shown. The out and change chains both start from that angle, so any new step that leaves the
 * card open must end there too.
 */
class BlinkMessageDialog(context: Context) : BasePopupWindow(context), OnSortShowListener {

    private val mContext: Context = context
    private lateinit var mBinding: DialogBlinkMessageBinding
    private var mCallback: OnBlinkCallBackListener? = null
    /**
     * Screen height in pixels, computed on first use. It is the off-screen offset the card slides
     * in from in step1 and out to in outStep5.
     */
    private val mScreenHeight: Int by lazy {
        DeviceUtil.getScreenHeight(
            mContext
        )
    }
    /**
     * Height read from the size_351 dimension. A third of it is how far outStep3 lifts the card
     * before outStep4 drops it back.
     */
    private val mViewHeight: Float by lazy {
        mContext.resources.getDimension(R.dimen.size_351)
    }
    /**
     * Current opponent. It is null until setData or a successful pkRand, and initView reads every
     * field from it with safe calls.
     */
    private var mPkRandBean: PkRandBean? = null

    //倍速动画转换
    var mRate = 5.0
    /**
     * True from a change tap until changeStep3 ends. While it is set, pkRand only stores a new
     * bean instead of redrawing, so the content cannot swap mid-spin.
     */
    private var mIsRandomIng = false

    /**
     * The binding is created here once, so every method can use mBinding without a lateinit check.
     */
    init {
        setContentView(R.layout.dialog_blink_message)
        mBinding = DialogBlinkMessageBinding.bind(contentView)
    }

    /**
     * Redraws every field from mPkRandBean and re-attaches the three button listeners. It runs on
     * show, at both ends of the change spin, and after pkRand succeeds outside a spin, so it must
     * stay safe to call repeatedly.
     */
    private fun initView() {
        GlideNetUtil.loadUrlCircleAvatar(
            mContext,
            mPkRandBean?.userInfo?.head,
            mBinding.ivAvator
        )
        mBinding.tvUserName.setText(
            UserUtil.getUserName(
                mPkRandBean?.userInfo?.visitorname,
                mPkRandBean?.userInfo?.nickname
            )
        )
        mBinding.tvVipLevel.setText("VIP" + mPkRandBean?.userInfo?.vipLvl)
        // A city of "0" is shown as blank text instead of the literal value.
        if (mPkRandBean?.userInfo?.city == "0") {
            mBinding.tvLocation.setText("")
        } else {
            mBinding.tvLocation.setText(mPkRandBean?.userInfo?.city)
        }

        GlideNetUtil.loadUrl(mContext, mPkRandBean?.gameInfo?.icon, mBinding.ivGameIcon)
        mBinding.tvGameName.setText(mPkRandBean?.gameInfo?.name)
        mBinding.tvPkCondition.setText("当前分数:" + mPkRandBean?.score)
        // The funny picture comes from AppBlinkPicsManager for type "1" on every redraw, not from
        // the bean.
        var picUrl = AppBlinkPicsManager.INSTANCE.getPicByType("1")
        GlideNetUtil.loadUrlFull(mContext, picUrl, mBinding.ivFunnyPic)
        // Close reports the current bean through onCancel right away, but the popup is only
        // dismissed when outStep5 finishes. At rate 5 that is about 2 seconds later: 400 + default
        // 300 + 500 + 300 + 500 ms.
        mBinding.zztvClose.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                mCallback?.onCancel(mPkRandBean)
                startOutAnim()
                RenraLixEventManager.INSTANCE.blinkCancel(
                    mPkRandBean?.gameInfo?.gid,
                    mPkRandBean?.gameInfo?.name
                )
            }
        })
        // Battle reports the bean through onPk and dismisses with no exit animation; onDismiss
        // then moves the guide queue on.
        mBinding.zztvBattle.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                mCallback?.onPk(mPkRandBean)
                dismiss()
            }
        })

        // The flag is set before pkRand starts, so a response that arrives during the spin is only
        // stored; the spin starts from the same tap.
        mBinding.zztvChange.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                mIsRandomIng = true
                pkRand()
                startChangeAnim()
                RenraLixEventManager.INSTANCE.blinkNext(
                    mPkRandBean?.gameInfo?.gid,
                    mPkRandBean?.gameInfo?.name
                )
            }
        })

        // The bean's isPositive string decides the wording. Only "1" counts as positive; anything
        // else, including null, takes the other branch.
        showPkCondition(mPkRandBean?.isPositive == "1")

    }

    /**
     * Only one listener is held, so a second call replaces the first.
     */
    fun setBlinkListener(obj: OnBlinkCallBackListener) {
        mCallback = obj
    }

    override fun onShowing() {
        super.onShowing()
    }

    /**
     * Opens the second blink guide step once the entry animation ends. Choosing next there behaves
     * like the battle button, and cancelling leaves the card open.
     */
    private fun showGuide() {
        AppGuideUtil.showBlinkGuideStep2(
            context,
            object : BaseGuideDialog.OnGuideListener {
                override fun onGuideNext() {
                    mCallback?.onPk(mPkRandBean)
                    dismiss()
                }

                override fun onGuideCancel() {
                }

            })
    }

    /**
     * Only stores the bean; nothing is drawn until showPopupWindow calls initView, so call this
     * before showing.
     */
    fun setData(data: PkRandBean) {
        mPkRandBean = data
    }

    private fun startInAnim() {
        step1()
    }

    /**
     * Slides rlRoot up from one screen height below its place to 0. At rate 5 this takes 1 * 100 *
     * 5 = 500 ms.
     */
    private fun step1() {
        var animator: ObjectAnimator = ObjectAnimator.ofFloat(
            mBinding.rlRoot,
            "translationY", mScreenHeight.toFloat(), 0f
        )
        // mRate is truncated by toLong, so a rate of 2.5 acts as 2 and gives 200 ms here.
        animator.duration = 1 * 100 * mRate.toLong()
        animator.repeatCount = 0
        animator.interpolator = DecelerateInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator) {
                // After landing, waits 3 * 10 * 5 = 150 ms at rate 5 before the flip starts.
                mBinding.rlRoot.postDelayed({ step2() }, 3 * 10 * mRate.toLong())

            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationStart(p0: Animator) {
            }
        })
        animator.start()
    }

    /**
     * First half of the flip: rotates rlSubRoot from its current angle to 90 degrees, where it is
     * edge-on, while narrowing scaleX to 0.6. It runs for 60 * rate ms, which is 300 ms at rate 5.
     */
    fun step2() {
        var animator: ObjectAnimator =
            ObjectAnimator.ofFloat(mBinding.rlSubRoot, "rotationY", 90f)
        animator.duration = 1 * 60 * mRate.toLong()
        animator.interpolator = AccelerateInterpolator()

        var animatorX = ObjectAnimator.ofFloat(
            mBinding.rlSubRoot,
            "scaleX", 1.0f, 0.6f
        )
        animatorX.interpolator = AccelerateInterpolator()
        animatorX.duration = 1 * 60 * mRate.toLong()

        var animatorSet = AnimatorSet()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator) {
                // The faces are swapped while the card is edge-on at 90 degrees, so the swap
                // itself is never visible.
                showFront()
                step3()
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

            override fun onAnimationStart(p0: Animator) {
            }
        })
        animatorSet.play(animator).with(animatorX)
        animatorSet.start()

    }

    /**
     * Second half of the flip: continues to 180 degrees and widens back to full width, leaving the
     * card at the resting angle the out and change chains start from.
     */
    private fun step3() {
        var animator: ObjectAnimator =
            ObjectAnimator.ofFloat(mBinding.rlSubRoot, "rotationY", 180f)
        animator.duration = 1 * 60 * mRate.toLong()
        animator.interpolator = DecelerateInterpolator()

        var animatorX = ObjectAnimator.ofFloat(
            mBinding.rlSubRoot,
            "scaleX", 0.6f, 1.0f
        )
        animatorX.interpolator = AccelerateInterpolator()
        animatorX.duration = 1 * 60 * mRate.toLong()

        var animatorSet = AnimatorSet()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator) {
                step4()
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

            override fun onAnimationStart(p0: Animator) {
            }
        })
        animatorSet.play(animator).with(animatorX)
        animatorSet.start()
    }

    /**
     * Pops the change button in from half size and half opacity over 150 ms at rate 5. It is made
     * visible first because showBack left it invisible.
     */
    private fun step4() {
        mBinding.zztvChange.visibility = View.VISIBLE
        var scaleX =
            ObjectAnimator.ofFloat(mBinding.zztvChange, "scaleX", 0.5f, 1.0f)
        var scaleY =
            ObjectAnimator.ofFloat(mBinding.zztvChange, "scaleY", 0.5f, 1.0f)
        var alpha =
            ObjectAnimator.ofFloat(mBinding.zztvChange, "alpha", 0.5f, 1.0f)
        var animatorSet = AnimatorSet()
        animatorSet.duration = 3 * 10 * mRate.toLong()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator) {
                // The guide is shown only after the whole entry chain has ended, so it appears
                // over a settled card.
                showGuide()
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

            override fun onAnimationStart(p0: Animator) {
            }

        })
        animatorSet.play(scaleX).with(scaleY).with(alpha)
        animatorSet.start()
    }


    private fun startOutAnim() {
        outStep1()
    }

    /**
     * Turns the card from 180 to 270 degrees, edge-on, while shrinking and fading the change
     * button to 0.1. The set's duration of 8 * 10 * rate ms (400 ms at rate 5) overrides each
     * child's own duration.
     */
    private fun outStep1() {
        var animator: ObjectAnimator =
            ObjectAnimator.ofFloat(mBinding.rlSubRoot, "rotationY", 180f, 270f)//正面按钮翻至反面按钮
        animator.interpolator = DecelerateInterpolator()

        var animatorX = ObjectAnimator.ofFloat(
            mBinding.rlSubRoot,
            "scaleX", 1.0f, 0.6f
        )
        animatorX.interpolator = DecelerateInterpolator()

        var scaleX =
            ObjectAnimator.ofFloat(mBinding.zztvChange, "scaleX", 1.0f, 0.1f)
        var scaleY =
            ObjectAnimator.ofFloat(mBinding.zztvChange, "scaleY", 1.0f, 0.1f)
        var alpha =
            ObjectAnimator.ofFloat(mBinding.zztvChange, "alpha", 1.0f, 0.1f)


        var animatorSet = AnimatorSet()
        animatorSet.duration = 8 * 10 * mRate.toLong()
        animatorSet.play(animator).with(scaleX).with(scaleY).with(alpha).with(animatorX)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator) {
                // At 270 degrees the card is edge-on, so switching to the back face here hides the
                // swap. showBack also hides the change button.
                showBack()
                outstep2()
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

            override fun onAnimationStart(p0: Animator) {
            }
        })
        animatorSet.start()
    }

    /**
     * Completes the turn from 270 to 360 degrees with the back face showing. No duration is set,
     * so the animators keep the platform default.
     */
    private fun outstep2() {
        var animator: ObjectAnimator =
            ObjectAnimator.ofFloat(mBinding.rlSubRoot, "rotationY", 270f, 360f)//反面按钮翻至正面

        animator.interpolator = DecelerateInterpolator()

        var animatorX = ObjectAnimator.ofFloat(
            mBinding.rlSubRoot,
            "scaleX", 0.6f, 1.0f
        )
        animatorX.interpolator = DecelerateInterpolator()

        var animatorSet = AnimatorSet()
        animatorSet.play(animator).with(animatorX)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator) {
                outStep3()
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

            override fun onAnimationStart(p0: Animator) {
            }
        })
        animatorSet.start()
    }

    /**
     * Lifts rlRoot by a third of mViewHeight while squashing it to 0.6 height over 500 ms at rate
     * 5, as a wind-up before the card drops off screen.
     */
    private fun outStep3() {
        val animator: ObjectAnimator =
            ObjectAnimator.ofFloat(mBinding.rlRoot, "translationY", 0f, -1 * mViewHeight / 3)
        animator.interpolator = DecelerateInterpolator()

        var animatorX = ObjectAnimator.ofFloat(
            mBinding.rlRoot,
            "scaleY", 1.0f, 0.6f
        )
        animatorX.interpolator = DecelerateInterpolator()

        val animatorSet = AnimatorSet()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator) {
                outStep4()
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

            override fun onAnimationStart(p0: Animator) {
            }
        })
        animatorSet.duration = 1 * 100 * mRate.toLong()
        animatorSet.play(animator).with(animatorX)
        animatorSet.start()
    }

    /**
     * Brings rlRoot back to its place and to full height over 300 ms at rate 5. It starts from the
     * exact values outStep3 ended at, so there is no jump.
     */
    private fun outStep4() {
        var animator: ObjectAnimator =
            ObjectAnimator.ofFloat(mBinding.rlRoot, "scaleY", 0.6f, 1.0f)
        animator.interpolator = AccelerateInterpolator()
        animator.duration = 1 * 60 * mRate.toLong()

        var animatorPos: ObjectAnimator = ObjectAnimator.ofFloat(
            mBinding.rlRoot,
            "translationY", -1 * mViewHeight / 3, 0f
        )
        animatorPos.interpolator = AccelerateInterpolator()
        animatorPos.duration = 1 * 60 * mRate.toLong()

        var animatorSet = AnimatorSet()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator) {
                outStep5()
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

            override fun onAnimationStart(p0: Animator) {
            }
        })
        animatorSet.play(animator).with(animatorPos)
        animatorSet.start()
    }

    /**
     * Slides the card down by one screen height, fully off screen, then dismisses, which runs
     * onDismiss and onNext.
     */
    private fun outStep5() {
        var animator: ObjectAnimator = ObjectAnimator.ofFloat(
            mBinding.rlRoot,
            "translationY", 0f, mScreenHeight.toFloat()
        )
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 1 * 100 * mRate.toLong()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator) {
                dismiss()
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

            override fun onAnimationStart(p0: Animator) {
            }

        })
        animator.start()
    }

    /**
     * Starts the change spin without waiting for the pkRand response; the new bean is drawn by
     * changeStep3.
     */
    private fun startChangeAnim() {
        changeStep1()
    }

    /**
     * Turns from 180 through 194 to 270 degrees over 1 * 160 * 5 = 800 ms at rate 5. Keyframes are
     * spread evenly over the interpolated fraction, so the first half covers only 14 degrees and
     * the second half 76, giving a slow start before the card goes edge-on.
     */
    private fun changeStep1() {
        var animator: ObjectAnimator =
            ObjectAnimator.ofFloat(mBinding.rlSubRoot, "rotationY", 180f, 194f, 270f)
        animator.interpolator = DecelerateInterpolator()

        var animatorX = ObjectAnimator.ofFloat(
            mBinding.rlSubRoot,
            "scaleX", 1.0f, 0.6f
        )
        animatorX.interpolator = DecelerateInterpolator()

        var animatorSet = AnimatorSet()
        animatorSet.play(animator).with(animatorX)
        // Unlike the out chain, this chain never calls showBack or showFront, so the front face
        // stays visible for the whole spin.
        animatorSet.duration = 1 * 160 * mRate.toLong()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator) {
                changeStep2()
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

            override fun onAnimationStart(p0: Animator) {
            }
        })
        animatorSet.start()
    }

    /**
     * Turns from 270 to 360 degrees with the default duration. 360 degrees looks the same as 0, so
     * changeStep3 can restart from 0 without a visible jump.
     */
    private fun changeStep2() {
        var animator: ObjectAnimator =
            ObjectAnimator.ofFloat(mBinding.rlSubRoot, "rotationY", 270f, 360f)
        animator.interpolator = DecelerateInterpolator()

        var animatorX = ObjectAnimator.ofFloat(
            mBinding.rlSubRoot,
            "scaleX", 0.6f, 1.0f
        )
        animatorX.interpolator = DecelerateInterpolator()

        var animatorSet = AnimatorSet()
        animatorSet.play(animator).with(animatorX)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator) {
                changeStep3()
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

            override fun onAnimationStart(p0: Animator) {
            }
        })
        animatorSet.start()
    }

    /**
     * Spins one and a half more turns, then wobbles. Rotation runs from 0 to 540, overshoots to
     * 560, swings back through 530 and 550, and settles at 540, which looks the same as the
     * resting 180 degrees.
     */
    private fun changeStep3() {
        var animator: ObjectAnimator = ObjectAnimator.ofFloat(
            mBinding.rlSubRoot,
            "rotationY",
            0f,
            90f,
            180f,
            270f,
            360f,
            450f,
            540f,
            560f,
            530f,
            550f,
            540f
        )
        animator.interpolator = DecelerateInterpolator()

        // Both animators have 11 keyframes, so they line up one to one. The card narrows to 0.6 at
        // each edge-on angle (90, 270, 450) and to 0.95 during the two wobbles at 560 and 550.
        val animatorX = ObjectAnimator.ofFloat(
            mBinding.rlSubRoot,
            "scaleX",
            1.0f,
            0.6f,
            1.0f,
            0.6f,
            1.0f,
            0.6f,
            1.0f,
            0.95f,
            1.0f,
            0.95f,
            1.0f
        )
        animatorX.interpolator = DecelerateInterpolator()

        var animatorSet = AnimatorSet()
        // The whole spin takes 3 * 80 * 5 = 1200 ms at rate 5.
        animatorSet.duration = 3 * 80 * mRate.toLong()
        animatorSet.play(animator).with(animatorX)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator) {
                // Clears the flag before redrawing, so later pkRand responses redraw at once. This
                // redraw also picks up a bean that arrived during the spin.
                mIsRandomIng = false
                initView()

            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {

            }

            override fun onAnimationStart(p0: Animator) {
                // Redraws at the start as well, which shows a bean that already arrived during
                // changeStep1 or changeStep2.
                initView()

            }
        })
        animatorSet.start()
    }

    /**
     * When positive, pairs the play title image with one pair of button labels; otherwise uses the
     * kill title image with the other pair.
     */
    private fun showPkCondition(isPositive: Boolean) {
        if (isPositive) {
            mBinding.ivIsPositive.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.app_title_play_blm
                )
            )
            mBinding.zztvClose.setText("惹不起")
            mBinding.zztvBattle.setText("挑战他")
        } else {
            mBinding.ivIsPositive.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.app_title_kill_blm
                )
            )
            mBinding.zztvClose.setText("怂了")
            mBinding.zztvBattle.setText("打回去")
        }
    }

    /**
     * Front face: hides the back layer and shows the title image and the change button.
     */
    private fun showFront() {
        mBinding.zzflBack.visibility = View.GONE
        mBinding.ivIsPositive.visibility = View.VISIBLE
        mBinding.zztvChange.visibility = View.VISIBLE
    }

    /**
     * Back face: uses INVISIBLE rather than GONE for the title image and change button, so they
     * keep their layout space while hidden.
     */
    private fun showBack() {
        mBinding.zzflBack.visibility = View.VISIBLE
        mBinding.ivIsPositive.visibility = View.INVISIBLE
        mBinding.zztvChange.visibility = View.INVISIBLE
    }

    override fun onBeforeShow(): Boolean {
        return super.onBeforeShow()
    }

    /**
     * Requests a new opponent with an empty parameter map; the result arrives through the
     * NetAction callbacks.
     */
    fun pkRand() {
        val params = HashMap<String, String>()
        PkRandIteractor().conn(
            mContext,
            params,
            object :
                NetAction<PkRandBean?> {
                override fun succ(data: PkRandBean?) {
                    if (data != null) {
                        // Every fetched opponent is marked positive, so after a change
                        // showPkCondition always uses the positive image and labels.
                        data.isPositive = "1"
                        // The bean is always kept; while the change animation runs it is only
                        // stored, so the card does not change content mid-flip (changeStep3 draws it).
                        mPkRandBean = data
                        if (!mIsRandomIng) {
                            initView()
                        }
                    }
                }

                // On failure only a message is shown and the old bean stays. If a spin is running,
                // changeStep3 redraws that old bean.
                override fun fail(code: Int, message: String) {
                    T.showMessage(message)
                }
            })
    }

    /**
     * The order matters: super shows the window, showBack puts the card on its back face for step2
     * to flip, the entry chain starts, and initView fills the fields.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        showBack()
        startInAnim()
        initView()

    }

    /**
     * Calling onNext here means the battle button, the guide's next action and the end of the out
     * chain all move GuideDialogManager on.
     */
    override fun onDismiss() {
        super.onDismiss()
        onNext()
    }

    /**
     * Removes this popup from GuideDialogManager before asking it to show the next one.
     */
    override fun onNext() {
        GuideDialogManager.INSTANCE.removeDialog(this)
        GuideDialogManager.INSTANCE.showNext()
    }

    /**
     * The OnSortShowListener entry point; it only shows the popup.
     */
    override fun showDialog() {
        showPopupWindow()
    }

    /**
     * onPk is sent by the battle button and by the guide's next action, and onCancel by the close
     * button.
     */
    interface OnBlinkCallBackListener {
        fun onPk(data: PkRandBean?)
        fun onCancel(data: PkRandBean?)
        fun onNextBlink(data: PkRandBean?)
    }
}
