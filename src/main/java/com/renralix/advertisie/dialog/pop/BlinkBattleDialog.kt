/*
 * Shows the result of a PK battle or a revenge match, then lets the player close it or share the
 * score to WeChat. The constructor binds the layout and plays the slide-in animation, then
 * initView compares the player's score with the score of the PK item held by PkManager. From
 * isPositive and that comparison it picks one of four outcomes, each with its title image, button
 * texts, click actions and a type code used to load a picture. Sharing first resolves the game id
 * from the hosting web activity, then requests share content signed with an MD5 token. Closing
 * runs a two-step slide-out animation that dismisses the popup at its end.
 */
package com.renralix.advertisie.dialog.pop

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.MutableContextWrapper
import android.view.View

import androidx.core.content.ContextCompat

import com.tencent.smtt.utils.Md5Utils
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.ShareGameBean
import com.renralix.advertisie.databinding.DialogBlinkBattleSuccBinding
import com.renralix.advertisie.iteractor.base.NetAction
import com.renralix.advertisie.iteractor.plat.share.ShareGameScoreIteractor
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.joint.mob.ShareSdkUtil
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.util.DeviceUtil
import com.renralix.advertisie.util.NumberUtil
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.AppBlinkPicsManager
import com.renralix.advertisie.util.manager.PkManager
import com.renralix.advertisie.util.manager.login.AppUserManager
import com.renralix.advertisie.webapp.LandScopeWebAppActivity
import com.renralix.advertisie.webapp.WebAppActivity

import java.util.HashMap

import razerdp.basepopup.BasePopupWindow

/**
 * PK 对战结果弹窗
 *
 */
class BlinkBattleDialog(context: Context, sorce: String, isPositive: Boolean) :
    BasePopupWindow(context) {
    //上下文
    private val mContext: Context = context
    //积分
    private val mSorce = sorce
    //是否主动发起PK
    var isPositive = isPositive
    /**
     * Multiplies every animation duration: with 5.0, the in-animation lasts 150 × 5 = 750 ms and
     * each out step 110 × 5 = 550 ms.
     */
    private var mRate = 5.0
    /**
     * Computed on first use, which is the in-animation during construction, and reused by both out
     * steps.
     */
    private val mScreenWidth: Int by lazy {
        DeviceUtil.getScreenWidth(context)
    }
    private lateinit var mBinding: DialogBlinkBattleSuccBinding

    init {
        setContentView(R.layout.dialog_blink_battle_succ)
        // The binding must exist before startInAnim and initView run, since both read views
        // through it.
        mBinding = DialogBlinkBattleSuccBinding.bind(contentView)
        // The in-animation starts even when initView returns early, so the dialog still slides in
        // with unset texts and no button actions.
        startInAnim()
        initView()
    }

    /**
     * Returns without setting texts, listeners, picture or share action when no user is logged in
     * or no PK item is selected.
     */
    private fun initView() {
        if (AppUserManager.INSTANCE.getUserInfo() == null) {
            return
        }
        // The opponent's score comes from the PK item that PkManager currently holds, and left
        // buttons clear that item when pressed.
        val itemData = PkManager.INSTANCE.selectedPkItem
        if (itemData == null) {
            return
        }
        //匹配到的目标数据
        val target: Int = NumberUtil.toIntSafeDefalutZero(itemData.score)
        //玩家完成后的分数
        val mine: Long = NumberUtil.toLongSafeDefalutZero(mSorce)
        // Default picture type. Every branch below assigns its own value, so the default only
        // matters if the branches change.
        var type = "5"
        //是否为主动攻击
        if (isPositive) {
            //当前玩家的积分需大于匹配到的目标才算胜利
            if (mine > target) {
                //胜利
                RenraLixEventManager.INSTANCE
                    .pkSucc(itemData.gameInfo?.gid, itemData.gameInfo?.name)

                // Attack won: the player's score is strictly greater than the target's. For
                // example, 120 against 100 wins, while 100 against 100 counts as a loss.
                mBinding?.ivTitle?.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.app_battle_succ
                    )
                )
                mBinding?.zztvLeft?.setText("继续游戏")
                mBinding?.zztvLeft?.setOnClickListener(object : IntervalOnClickListener() {
                    override fun intervalOnClick(v: View?) {
                        // Clears the selected PK item before the out-animation so that the
                        // finished match is no longer held by PkManager.
                        PkManager.INSTANCE.clearSelectedPkItem()
                        //执行移除动画
                        startOutAnim()
                    }
                })
                mBinding?.zztvRight?.setText("立即分享")
                mBinding?.zztvRight?.setOnClickListener(object : IntervalOnClickListener() {
                    override fun intervalOnClick(v: View?) {
                        // Only reveals the share bar; the actual share request runs when its
                        // WeChat button is tapped.
                        mBinding.zzflShowShare.visibility = View.VISIBLE
                    }
                })
                type = "2"
            } else {
                // Attack lost, including a tied score. A fail event is recorded with the game id
                // and name; the win branch records a success event the same way.
                RenraLixEventManager.INSTANCE
                    .pkFail(itemData.gameInfo?.gid, itemData.gameInfo?.name)
                mBinding?.ivTitle?.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.app_battle_fail
                    )
                )
                mBinding?.zztvLeft?.setText("放你一马")
                mBinding?.zztvLeft?.setOnClickListener(object : IntervalOnClickListener() {
                    override fun intervalOnClick(v: View?) {
                        PkManager.INSTANCE.clearSelectedPkItem()
                        //执行移除动画
                        startOutAnim()
                    }
                })
                // Unlike the left button, this only animates out and keeps the selected PK item in
                // PkManager.
                mBinding?.zztvRight?.setText("死磕到底")
                mBinding?.zztvRight?.setOnClickListener(object : IntervalOnClickListener() {
                    override fun intervalOnClick(v: View?) {
                        //执行移除动画
                        startOutAnim()
                    }
                })
                type = "3"
            }
        } else {
            // Revenge branch, entered when isPositive is false; the same strict comparison decides
            // success, and neither revenge outcome sends an event.
            if (mine > target) {
                //复仇成功
                mBinding?.ivTitle?.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.app_revenge_succ
                    )
                )
                mBinding?.zztvLeft?.setText("继续挑战")
                mBinding?.zztvLeft?.setOnClickListener(object : IntervalOnClickListener() {
                    override fun intervalOnClick(v: View?) {
                        PkManager.INSTANCE.clearSelectedPkItem()
                        //执行移除动画
                        startOutAnim()
                    }
                })
                mBinding?.zztvRight?.setText("立即分享")
                mBinding?.zztvRight?.setOnClickListener(object : IntervalOnClickListener() {
                    override fun intervalOnClick(v: View?) {
                        mBinding.zzflShowShare.visibility = View.VISIBLE
                    }
                })
                // Each outcome sets its own code: 2 attack won, 3 attack lost, 4 revenge won, 5
                // revenge lost. The code picks the picture loaded below.
                type = "4"
            } else {
                //复仇失败
                mBinding?.ivTitle?.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.app_revenge_fail
                    )
                )
                mBinding?.zztvLeft?.setText("怂了")
                mBinding?.zztvLeft?.setOnClickListener(object : IntervalOnClickListener() {
                    override fun intervalOnClick(v: View?) {
                        PkManager.INSTANCE.clearSelectedPkItem()
                        //执行移除动画
                        startOutAnim()
                    }
                })
                mBinding?.zztvRight?.setText("死磕到底")
                mBinding?.zztvRight?.setOnClickListener(object : IntervalOnClickListener() {
                    override fun intervalOnClick(v: View?) {
                        //执行移除动画
                        startOutAnim()
                    }
                })
                type = "5"
            }
        }
        // Loads the picture that AppBlinkPicsManager returns for the outcome's type code into
        // ivAppPic.
        GlideNetUtil.loadUrl(mContext, AppBlinkPicsManager.INSTANCE.getPicByType(type), mBinding?.ivAppPic)
        //设置微信好友按钮点击监听器
        mBinding?.includeShareBar?.llWechat?.setOnClickListener(object : IntervalOnClickListener() {
            // The share request is sent only after canShare has found a game id, so a tap does
            // nothing but show a message when it is missing.
            override fun intervalOnClick(v: View?) {
                //数据齐全时才获取分享内容
                if (canShare()) {
                    getShareInfo()
                }
            }
        })
    }

    /**
     * Filled by canShare from the hosting activity's game info and kept between taps once it has
     * been set.
     */
    private var mGid: String? = null

    /**
     * 检查分享所需的数据是否齐全
     */
    private fun canShare(): Boolean {
        // The game id can only be found when the popup's context is a MutableContextWrapper whose
        // base context is one of the two web activities; with any other context mGid keeps its
        // previous value.
        if (this.mContext is MutableContextWrapper) {
            if ((mContext as MutableContextWrapper).baseContext is WebAppActivity) {
                mGid =
                    ((mContext as MutableContextWrapper).baseContext as WebAppActivity).mGameInfo?.gid
            }
            if ((mContext as MutableContextWrapper).baseContext is LandScopeWebAppActivity) {
                mGid =
                    ((mContext as MutableContextWrapper).baseContext as LandScopeWebAppActivity).mGameInfo?.gid
            }
        }
        // On the first tap mGid is still null, so a missing hosting activity or missing game info
        // stops sharing with a message.
        if (mGid == null || mSorce == null) {
            T.showMessage("数据异常，无法进行分享")
            return false
        }
        return true
    }

    /**
     * 获取分享数据内容
     */
    private fun getShareInfo() {
        // Builds the request parameters: gid, score and the stoken computed below.
        val map = HashMap<String, String>()
        map["gid"] = "$mGid"
        map["score"] = "$mSorce"
        // The token is the MD5 of the user's uid, a fixed literal, the game id and the score
        // joined as shown, so the request carries a signature over the same gid and score it
        // sends.
        val stoken = Md5Utils.getMD5(
            AppUserManager.INSTANCE.mAppUserInfo?.uid + "_YOUR_SHARE_SALT_" + mGid + "_"
                    + mSorce
        )
        map["stoken"] = stoken
        // Success passes the returned title, content, icon and URL to the WeChat web-page share;
        // failure only shows the server's message.
        ShareGameScoreIteractor().conn(mContext, map, object : NetAction<ShareGameBean> {
            override fun succ(data: ShareGameBean?) {
                data?.let {
                    // Strips the "<br />" tags from the returned content before it is used as the
                    // share text.
                    data?.content = data?.content?.replace("<br />", "")
                    ShareSdkUtil.weinxinWebPage(
                        data.title, data.content, data.icon, data.url
                    )
                }
            }

            override fun fail(code: Int, message: String) {
                T.showMessage(message)
            }
        })
    }

    /**
     * 开始进场动画
     */
    private fun startInAnim() {
        // Both animations start together: the inner frame turns from 45° to upright while the
        // whole root slides in from one screen width to the right.
        val mMainRootAnim = ObjectAnimator.ofFloat(mBinding.flSubRoot, "rotation", 45f, 0f)
        val mRootTranslateAnim =
            ObjectAnimator.ofFloat(mBinding.root, "translationX", mScreenWidth.toFloat(), 0f)
        val animatorSet = AnimatorSet()
        animatorSet.duration = (150 * mRate).toLong()
        animatorSet.play(mMainRootAnim).with(mRootTranslateAnim)
        animatorSet.start()
    }

    /**
     * 开始离场动画
     */
    private fun startOutAnim() {
        //分成两步走
        outStep1()
    }

    /**
     * 离场动画1
     */
    private fun outStep1() {
        // Step one leans the root 15°, narrows it to 70% width and moves it a third of the screen
        // to the right; at a width of 1080 px that is 360 px.
        val mMainRootAnim =
            ObjectAnimator.ofFloat(mBinding.root, "rotation", 0f, 15f)
        val mRootScaleAnim = ObjectAnimator.ofFloat(mBinding.root, "scaleX", 1f, 0.7f)
        // mScreenWidth / 3.toFloat() divides an Int by a Float, so the result is a float; 1080 /
        // 3f gives 360f.
        val mRootTranslateAnim =
            ObjectAnimator.ofFloat(mBinding.root, "translationX", 0f, mScreenWidth / 3.toFloat())
        val animatorSet = AnimatorSet()
        animatorSet.duration = (110 * mRate).toLong()
        animatorSet.play(mMainRootAnim)
            .with(mRootScaleAnim)
            .with(mRootTranslateAnim)
        animatorSet.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {

            }

            // Chains the second step only after the first has finished, so the two steps run one
            // after the other, not together.
            override fun onAnimationEnd(animation: Animator) {
                //持续动画2的启动
                outStep2()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animatorSet.start()
    }

    /**
     * 离场动画2
     */
    private fun outStep2() {
        // Step two swings the root from 15° to -45° and restores full width, starting from where
        // step one ended.
        val mMainRootAnim = ObjectAnimator.ofFloat(mBinding.root, "rotation", 15f, -45f)
        val mRootScaleAnim = ObjectAnimator.ofFloat(mBinding.root, "scaleX", 0.7f, 1f)
        // Moves from a third of the screen on the right to one full screen width on the left; at
        // 1080 px that is 360 to -1080, so the popup leaves the screen.
        val mRootTranslateAnim = ObjectAnimator.ofFloat(
            mBinding.root,
            "translationX",
            mScreenWidth / 3.toFloat(),
            -mScreenWidth.toFloat()
        )
        val animatorSet = AnimatorSet()
        animatorSet.duration = (110 * mRate).toLong()
        animatorSet.play(mMainRootAnim)
            .with(mRootScaleAnim)
            .with(mRootTranslateAnim)
        animatorSet.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {

            }

            // Dismisses only when the second step finishes, so any button that closes the popup
            // does so after about 1100 ms at the default rate.
            override fun onAnimationEnd(animation: Animator) {
                //动画结束后关闭弹窗
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animatorSet.start()
    }
}
