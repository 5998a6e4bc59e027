/*
 * Shows a draggable floating button over the current Activity through EasyFloat. Tapping it opens
 * a small panel with record, screenshot, share and close buttons; otherwise the button sits
 * half-width against the left or right screen edge. mViewStatus and mPosition carry the state
 * between steps: a drag restores the full-size button, dragEnd snaps it to the nearer edge, a logo
 * tap expands it, and a delayed handler message tucks it back three seconds after showing or
 * expanding. showFloat must run first, because its init call sets mContext, mRootView and
 * mBinding, which the view methods and the handler read. Panel taps are passed to registered
 * OnFloatCallback listeners as the companion's event strings.
 */
package com.renralix.advertisie.dialog

import android.app.Activity
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.anim.DefaultAnimator
import com.lzf.easyfloat.enums.ShowPattern
import com.renralix.advertisie.R
import com.renralix.advertisie.databinding.DialogWebviewFloatBinding
import com.renralix.advertisie.joint.glide.GlideNetUtil
import com.renralix.advertisie.util.DeviceUtil
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.ZZL
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.login.AppUserManager

/**
 * Each instance owns one float under WEBVIEW_FLOAT_TAG. INSTANCE in the companion gives a shared,
 * lazily created one.
 */
class WebviewFloatDialog {

    private lateinit var mContext: Context
    lateinit var mBinding: DialogWebviewFloatBinding
    private lateinit var mRootView: View
    /**
     * Makes showFloat re-show the existing float instead of inflating and registering it again.
     * onDestroy sets it back to false.
     */
    private var mHasInit = false
    /**
     * Screen size is read once in init. showHintView uses it to clamp y and to choose the left or
     * right edge.
     */
    private var mScreenWidth = 0
    private var mScreenHeight = 0
    /**
     * Set on the first ACTION_MOVE so the collapse to the full mini view runs once per drag.
     * Cleared on ACTION_UP.
     */
    internal var mIsMoving = false

    /**
     * Kept free of duplicates by addOnFloatCallback. Listeners are notified in the order they were
     * registered.
     */
    private val listenerContainer by lazy { mutableListOf<OnFloatCallback>() }
    private val mIsLogOpen = true
    private val WEBVIEW_FLOAT_TAG = "WebviewFloatDialog"
    /**
     * These dimensions are lazy because mContext is only assigned in init. Reading one before init
     * throws UninitializedPropertyAccessException.
     */
    private val mRotationRadius by lazy { mContext.resources.getDimension(R.dimen.size_20) }
    /**
     * Full side of the mini button in pixels. The edge tuck uses half of it as the width.
     */
    private val mMainSize by lazy { mContext.resources.getDimension(R.dimen.size_47) }
    private val mBtnSize by lazy { mContext.resources.getDimension(R.dimen.size_25) }
    private val mAnimDuration = 500L
    /**
     * Starts as RIGHT to match the END gravity the float is created with in init.
     */
    internal var mPosition = Position.RIGHT
    internal var mViewStatus = ViewStatus.MINI
    private object MessageType {
        const val TYPE_HINT_VIEW = 0x100001
    }
    private val mResContainer = mutableListOf(
        R.drawable.app_record_wv,
        R.drawable.app_screenshot_wv,
        R.drawable.app_share_wv,
        R.drawable.app_exit_wv
    )

    private val mViewContainer = arrayListOf<ImageView>()
    /**
     * Runs on the main looper. Handling TYPE_HINT_VIEW reads mRootView, so a message must not be
     * delivered before init.
     */
    private var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when(msg.what) {
                MessageType.TYPE_HINT_VIEW -> {
                    showHintView(mRootView)
                }
            }
        }
    }

    fun init(context: Context) {
        mContext = context

        mRootView = View.inflate(context, R.layout.dialog_webview_float, null)
        mBinding = DialogWebviewFloatBinding.bind(mRootView)

        mScreenWidth = DeviceUtil.getScreenWidth(context)
        mScreenHeight = DeviceUtil.getScreenHeight(context)

        val appUserInfo = AppUserManager.INSTANCE.mAppUserInfo
        GlideNetUtil.loadUrlCircleAvatar(mContext, appUserInfo?.head, mBinding.ivLogo)
        GlideNetUtil.loadUrlCircleAvatar(mContext, appUserInfo?.head, mBinding.includeFloatExpand.ivLogo)

        // The cast requires an Activity context; any other context throws ClassCastException here.
        EasyFloat.with(mContext as Activity)
            .setLayout(mRootView)
            .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
            .setTag(WEBVIEW_FLOAT_TAG)
            .setDragEnable(true)
            .setAnimator(DefaultAnimator())
            .hasEditText(false)
            .setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            .setLayoutChangedGravity(Gravity.END)
            .registerCallback {
                touchEvent { view, event ->
                    if (event.action == 0 && mViewStatus == ViewStatus.MINI) {
                        ZZL.d(mIsLogOpen, "mViewStatus==WebviewFloatDialog.ViewStatus.MINI")
                        showMiniView()
                    }
                    if (event.action == MotionEvent.ACTION_MOVE) {
                        // Skips every move event after the first one in the same drag.
                        if (mIsMoving) return@touchEvent
                        mIsMoving = true
                        // When the open panel is dragged, pending tuck messages are cancelled so a
                        // delayed tuck cannot resize the float mid-drag, and the panel shrinks
                        // back to the button.
                        if (mViewStatus == ViewStatus.EXPAND) {
                            ZZL.d(mIsLogOpen, "mViewStatus==WebviewFloatDialog.ViewStatus.MINI")
                            cancelAllHandler()
                            showMiniView()
                        }
                    }
                    if (event.action == MotionEvent.ACTION_UP) {
                        mIsMoving = false
                        ZZL.d(mIsLogOpen, "event.action== MotionEvent.ACTION_UP")
                    }
                }
                dragEnd {
                    ZZL.d(mIsLogOpen, "dragEnd")
                    // showHintView sets the status to MINI straight after, so STOPING lasts only
                    // for this call.
                    mViewStatus = ViewStatus.STOPING
                    showHintView(it)
                }
                // The logo click listener is attached once EasyFloat reports the creation result;
                // isCreated is not checked.
                createResult { isCreated, msg, view ->
                    mBinding.ivLogo.setOnClickListener(object : IntervalOnClickListener() {
                        override fun intervalOnClick(view: View?) {
                            ZZL.d(mPosition.name)
                            showExpandView()
                        }
                    }
                    )
                }
            }
            .show()
    }

    fun addOnFloatCallback(listener: OnFloatCallback) {
        if (!listenerContainer.contains(listener)) {
            listenerContainer.add(listener)
        }
    }

    fun removeOnFloatCallback(listener: OnFloatCallback) {
        if (listenerContainer.contains(listener)) {
            listenerContainer.remove(listener)
        }
    }

    /**
     * Hides the float but keeps it and any pending tuck message. mHasInit stays true, so the next
     * showFloat only re-shows it.
     */
    fun hintFloat() {
        EasyFloat.hide(WEBVIEW_FLOAT_TAG)
    }

    /**
     * A null token removes every pending message and callback on this handler, including the
     * scheduled tuck.
     */
    internal fun cancelAllHandler() {
        mHandler.removeCallbacksAndMessages(null)
    }

    // Collapses the float to the screen edge after 3 seconds, unless already scheduled
    private fun handleHintView() {
        if (!mHandler.hasMessages(MessageType.TYPE_HINT_VIEW)) {
            mHandler.sendEmptyMessageDelayed(MessageType.TYPE_HINT_VIEW, 3000)
        }
    }

    /**
     * The context is used only on the first call (or the first after onDestroy). Every call then
     * schedules a tuck.
     */
    fun showFloat(context: Context) {
        if (mHasInit) {
            EasyFloat.show(WEBVIEW_FLOAT_TAG)
        } else {
            init(context)
            mHasInit = true
        }
        handleHintView()
    }

    fun showExpandView() {
        mViewStatus = ViewStatus.EXPAND
        EasyFloat.updateFloat(
            WEBVIEW_FLOAT_TAG,
            width = mContext.resources.getDimension(R.dimen.size_88).toInt(),
            height = mContext.resources.getDimension(R.dimen.size_119).toInt()
        )
        mBinding.ivLogo.visibility = View.GONE
        mBinding.includeFloatExpand.root.visibility = View.VISIBLE
        // On the right edge the panel is turned 180°, and its inner logo is turned 180° again so
        // the two rotations cancel and the logo appears upright.
        when (mPosition) {
            Position.LEFT -> {
                mBinding.includeFloatExpand.root.rotation = 0f
                mBinding.includeFloatExpand.ivLogo.rotation = 0f
            }
            Position.RIGHT -> {
                mBinding.includeFloatExpand.root.rotation = 180f
                mBinding.includeFloatExpand.ivLogo.rotation = 180f
            }
            else -> {
                // showHintView only ever sets LEFT or RIGHT, so this branch runs only if mPosition
                // is set to TOP or DWON from somewhere else.
                ErrLoggerUtil.showErrLogger(mContext, "类型有误mPosition:${mPosition.name}")
            }
        }

        val layoutParams = mBinding.ivLogo.layoutParams
        if (layoutParams is FrameLayout.LayoutParams) {
            // Resets the LEFT/RIGHT gravity that hintLeft or hintRight gave the logo.
            layoutParams.gravity = when(mPosition) {
                Position.RIGHT -> { Gravity.NO_GRAVITY }
                else -> { Gravity.NO_GRAVITY }
            }
        }
        mBinding.ivLogo.setLayoutParams(layoutParams)

        // The panel listeners are replaced on every expand. Close tucks the float and then
        // finishes the host Activity.
        mBinding.includeFloatExpand.ivClose.setOnClickListener(object: IntervalOnClickListener(){
            override fun intervalOnClick(view: View?) {
                showHintView(mRootView)
                (mContext as Activity).finish()
            }
        })
        mBinding.includeFloatExpand.ivShare.setOnClickListener(object: IntervalOnClickListener(){
            override fun intervalOnClick(view: View?) {
                // Every listener receives the event with empty content, and then the panel
                // collapses to the edge.
                listenerContainer.forEach {
                    it.onCallback(TYPE_SHARE, "")
                }
                showHintView(mRootView)
            }
        })
        mBinding.includeFloatExpand.ivScreenshot.setOnClickListener(object: IntervalOnClickListener(){
            override fun intervalOnClick(view: View?) {
                listenerContainer.forEach {
                    it.onCallback(TYPE_SCREENSHOT, "")
                }
                showHintView(mRootView)
            }
        })
        mBinding.includeFloatExpand.ivRecord.setOnClickListener(object: IntervalOnClickListener(){
            override fun intervalOnClick(view: View?) {
                listenerContainer.forEach {
                    it.onCallback(TYPE_RECORD, "")
                }
                showHintView(mRootView)
            }
        })
        // If a tuck is already pending, its earlier time is kept. Example: showFloat at 0 s and
        // expand at 2 s makes the panel collapse at 3 s, not 5 s.
        handleHintView()
    }

    internal fun showMiniView() {
        // MOVE marks the full-size square shown while dragging. It is the same size_47 dimension
        // as mMainSize.
        mViewStatus = ViewStatus.MOVE
        EasyFloat.updateFloat(
            WEBVIEW_FLOAT_TAG,
            width = mContext.resources.getDimension(R.dimen.size_47).toInt(),
            height = mContext.resources.getDimension(R.dimen.size_47).toInt()
        )
        mBinding.ivLogo.visibility = View.VISIBLE
        mBinding.includeFloatExpand.root.visibility = View.GONE
        mBinding.ivLogo.rotation = 0f
    }

    /**
     * Example for a 1080×2000 screen: a view top at y=300 is clamped up to 500 and one at 1600
     * down to 1500. With mMainSize 141 the side threshold is 540−70.5=469.5, so x=400 tucks left.
     */
    internal fun showHintView(rootView: View) {
        mViewStatus = ViewStatus.MINI
        val location2 = IntArray(2)
        rootView.getLocationOnScreen(location2)
        val y = if (location2[1] < mScreenHeight / 4) {
            mScreenHeight / 4
        } else if (location2[1] > mScreenHeight * 3 / 4) {
            mScreenHeight * 3 / 4
        } else {
            location2[1]
        }
        if (location2[0] < mScreenWidth / 2 - mMainSize / 2) {
            hintLeft(rootView, y)
        } else {
            hintRight(rootView, y)
        }
    }

    /**
     * Narrows the window to half the button and places it at the right edge. Example: mMainSize
     * 141 gives width 70 at x=1080−70=1010. The logo is rotated 270° with LEFT gravity.
     */
    private fun hintRight(rootView: View, y: Int) {
        mPosition = Position.RIGHT
        mBinding.includeFloatExpand.root.visibility = View.GONE
        mBinding.ivLogo.visibility = View.VISIBLE
        val width = rootView.width
        mBinding.ivLogo.rotation = 270f
        val layoutParams = mBinding.ivLogo.layoutParams
        if (layoutParams is FrameLayout.LayoutParams) {
            layoutParams.gravity = Gravity.LEFT
        }
        // Arguments are passed as tag, x, y, width, height.
        EasyFloat.updateFloat(WEBVIEW_FLOAT_TAG, mScreenWidth - mMainSize.toInt() / 2, y, mMainSize.toInt() / 2, mMainSize.toInt())
    }

    /**
     * The window is first resized to half width with the logo's gravity set to RIGHT. The move to
     * x=0 is posted to the main looper with zero delay, so it runs as a later message instead of
     * inside this call.
     */
    private fun hintLeft(rootView: View, y: Int) {
        mPosition = Position.LEFT
        mBinding.ivLogo.rotation = 90f
        EasyFloat.updateFloat(
            WEBVIEW_FLOAT_TAG,
            width = mContext.resources.getDimension(R.dimen.size_47).toInt() / 2,
            height = mContext.resources.getDimension(R.dimen.size_47).toInt()
        )
        val layoutParams = mBinding.ivLogo.layoutParams
        if (layoutParams is FrameLayout.LayoutParams) {
            layoutParams.gravity = Gravity.RIGHT
        }
        mBinding.includeFloatExpand.root.visibility = View.GONE
        mBinding.ivLogo.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            EasyFloat.updateFloat(
                WEBVIEW_FLOAT_TAG,
                0,
                y
            )
        }, 0)
    }

    /**
     * Centres the float horizontally using the root view's current width, half a button below the
     * top, with a 180° logo and BOTTOM gravity.
     */
    private fun hintTop(rootView: View) {
        mPosition = Position.TOP
        val width = rootView.width
        mBinding.ivLogo.rotation = 180f
        val layoutParams = mBinding.ivLogo.layoutParams
        if (layoutParams is FrameLayout.LayoutParams) {
            layoutParams.gravity = Gravity.BOTTOM
        }
        mBinding.ivLogo.setLayoutParams(layoutParams)
        EasyFloat.updateFloat(
            WEBVIEW_FLOAT_TAG,
            mScreenWidth / 2 - width / 2,
            mMainSize.toInt() / 2,
            mMainSize.toInt(),
            mMainSize.toInt() / 2
        )
    }

    /**
     * Centres the float horizontally, with y set half a button past mScreenHeight, a 0° logo and
     * TOP gravity.
     */
    private fun hintDown(rootView: View) {
        mPosition = Position.DWON
        val width = rootView.width
        mBinding.ivLogo.rotation = 0f
        val layoutParams = mBinding.ivLogo.layoutParams
        if (layoutParams is FrameLayout.LayoutParams) {
            layoutParams.gravity = Gravity.TOP
        }
        mBinding.ivLogo.setLayoutParams(layoutParams)
        EasyFloat.updateFloat(
            WEBVIEW_FLOAT_TAG,
            mScreenWidth / 2 - mMainSize.toInt() / 2,
            mScreenHeight + mMainSize.toInt() / 2,
            mMainSize.toInt(),
            mMainSize.toInt() / 2
        )
    }

    private fun move(
        view: View,
        x: Int,
        y: Int
    ) {
        // Both translations animate from the given coordinate to 600, together over mAnimDuration
        // (500 ms).
        val translationX = ObjectAnimator.ofFloat(view, "translationX", *floatArrayOf(
            x.toFloat(),
            600f
        ))
        val translationY = ObjectAnimator.ofFloat(view, "translationY", *floatArrayOf(
            y.toFloat(),
            600f
        ))
        translationX.duration = mAnimDuration
        translationY.duration = mAnimDuration
        val animatorSet = AnimatorSet()
        animatorSet.play(translationX).with(translationY)
        animatorSet.start()
    }

    /**
     * Dismisses the float and clears mHasInit, so the next showFloat inflates it again. Pending
     * tucks are cancelled so none runs showHintView after the float is gone.
     */
    fun onDestroy() {
        EasyFloat.dismiss(WEBVIEW_FLOAT_TAG)
        mHasInit = false
        cancelAllHandler()
    }

    internal enum class Position {
        LEFT, TOP, RIGHT, DWON
    }

    internal enum class ViewStatus {
        MINI, EXPAND, MOVE, STOPING
    }

    interface OnFloatCallback {
        /**
         * event is one of the TYPE_* constants; every call shown here passes an empty content
         * string.
         */
        fun onCallback(event: String, content: String)
    }

    companion object {
        const val TYPE_RECORD = "record"
        const val TYPE_SCREENSHOT = "screenShot"
        const val TYPE_SHARE = "share"

        /**
         * SYNCHRONIZED makes sure only one instance is created, even if several threads read
         * INSTANCE first at the same time.
         */
        val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WebviewFloatDialog()
        }
    }
}
