/*
 * Shows a configurable alert as a full-window activity that callers launch through Builder.
 * Builder setters store layout type, style and text as Intent extras, and create() plus show()
 * start the activity. On start, loadUI binds the views and click handlers, getIntentData copies
 * the extras into fields, and fillData applies visibility, style and text in that order. The click
 * listener and any SpannableString content do not travel in the Intent; they sit in companion
 * fields shared by every instance. The span text is cleared once shown, while the listener stays
 * until another Builder replaces it.
 */
package com.renralix.advertisie.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.renralix.advertisie.R
import com.renralix.advertisie.activity.base.BaseActivity
import com.renralix.advertisie.databinding.DialogJcCommonBinding
import com.renralix.advertisie.iview.special.DialogIView
import com.renralix.advertisie.util.ErrLoggerUtil
import com.renralix.advertisie.util.helper.IntervalOnClickListener

/**
 * An Activity used as a dialog; DialogIView supplies its show and finish animations.
 */
class VCCommonDialog : BaseActivity(), DialogIView {
    private var tvLeft: TextView? = null
    private var tvRight: TextView? = null
    private var tvAll: TextView? = null
    private var llTwoBt: LinearLayout? = null
    private var tvAlert: TextView? = null
    private var tvTitle: TextView? = null

    /**
     * Holds one of the four ALERT_TYPE constants (17 to 20); the Intent can override it.
     */
    private var mAlertType = ALERT_TYPE_NOTITILE_TWOBUTTON
    private var mTitleSize = DEFFAULT_ALERT_TITILE_SIZE
    /**
     * Colour fields hold colour resource IDs, not ARGB values, because setAlertStytle resolves
     * them through resources.getColor.
     */
    private var mTitleColor = DEFFAULT_ALERT_TITILE_COLOR
    private var mTitleGravity = DEFFAULT_ALERT_TITLE_GRAVITY
    private var mContentSize = DEFFAULT_ALERT_CONTENT_SIZE
    private var mContentColor = DEFFAULT_ALERT_CONTENT_COLOR
    private var mContentGravity = DEFFAULT_ALERT_CONTENT_GRAVITY
    private var mLeftBTColor = DEFFAULT_ALERT_LEFT_BT_COLOR
    private var mRightBtColor = DEFFAULT_ALERT_RIGHT_BT_COLOR
    private var mAllBtColor = DEFFAULT_ALERT_ALL_BT_COLOR
    private var mLeftBtSize = DEFFAULT_ALERT_LEFT_BT_SIZE
    private var mRightBtSize = DEFFAULT_ALERT_RIGHT_BT_SIZE
    private var mAllBtSize = DEFFAULT_ALERT_ALL_BT_SIZE
    private var isLeftBtTextBold = DEFFAULT_ALERT_LEFT_BT_BOLD
    private var isRightBtTextBold = DEFFAULT_ALERT_RIGHT_BT_BOLD
    private var isAllBtTextBold = DEFFAULT_ALERT_ALL_BT_BOLD
    /**
     * Gates both the root-view tap and the back key; false by default, so the dialog closes only
     * through a button unless the caller sets it.
     */
    private var canClose = DEFFAULT_CAN_CLOSE

    private var mTitleText: String? = ""
    private var mContentText: String? = ""
    /**
     * These labels last only until getIntentData assigns the getStringExtra result, so a missing
     * extra makes them null, and fillAlertText then keeps whatever text the layout already has.
     */
    private var mBtLeftText: String? = "取消"
    private var mBtRightText: String? = "确定"
    private var mBtAllText: String? = "确定"

    /**
     * Set in getBinding; loadUI reads rlRoot from it.
     */
    private var mBinding: DialogJcCommonBinding? = null

    override fun finishAnim(context: Context) {
        // The explicit super<DialogIView> picks the interface's default animation rather than any
        // BaseActivity version.
        super<DialogIView>.finishAnim(context)
    }

    override fun showAnim(context: Context) {
        super<DialogIView>.showAnim(context)
    }

    override fun loadUI() {

        // Stretches the activity window to the full screen instead of a wrapped dialog size.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT)
        immersiveStatusBar(android.R.color.transparent, true)

        // The casts throw if the layout lacks these IDs; every later step dereferences these views
        // with !!.
        tvLeft = findViewById<View>(R.id.tv_left) as TextView
        tvRight = findViewById<View>(R.id.tv_right) as TextView
        tvAll = findViewById<View>(R.id.tv_all) as TextView
        tvAlert = findViewById<View>(R.id.tv_alert) as TextView
        tvTitle = findViewById<View>(R.id.tv_title) as TextView
        llTwoBt = findViewById<View>(R.id.ll_two_bt) as LinearLayout

        // Each button notifies the static listener first and then closes the activity, so the
        // callback runs while the activity is still alive.
        tvAll!!.setOnClickListener {
            mListener?.onAll()
            finish()
        }
        tvRight!!.setOnClickListener {
            mListener?.onRightButton()
            finish()
        }
        tvLeft!!.setOnClickListener {
            mListener?.onLeftButton()
            finish()
        }

        // Registered only when mBinding is already non-null. A root tap closes the dialog when
        // canClose is true, without calling any listener method.
        mBinding?.rlRoot?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                if (canClose) {
                    finish()
                }
            }
        })

        // The order matters: the views must be found before fillData touches them, and
        // getIntentData must fill the fields that fillData reads.
        getIntentData()
        fillData()
    }

    fun fillData() {
        // Visibility comes first, then style, then text; fillAlertText decides the content view's
        // visibility last, so nothing here overrides it.
        setAlertType(mAlertType)
        setAlertStytle()
        fillAlertText()
    }

    override fun loadData() {
    }

    override fun requestData() {
    }

    override fun getBinding(): ViewBinding {
        // Stores the inflated binding as well as returning it, so loadUI can reach rlRoot.
        mBinding = DialogJcCommonBinding.inflate(layoutInflater)
        return mBinding!!
    }

    override fun finish() {
        super.finish()
    }

    fun setAlertType(type: Int) {
        // For example, type 19 hides the title and the two-button row and shows the single button.
        // An unknown value only logs an error and leaves visibility as the layout defines it.
        when (type) {
            //通用提示框 2个按钮, 无title
            ALERT_TYPE_NOTITILE_TWOBUTTON -> {
                tvTitle!!.visibility = View.GONE
                tvAll!!.visibility = View.GONE
                llTwoBt!!.visibility = View.VISIBLE
            }
            //通用提示框 2个按钮, 有title
            ALERT_TYPE_TITILE_TWOBUTTON -> {
                tvTitle!!.visibility = View.VISIBLE
                tvAll!!.visibility = View.GONE
                llTwoBt!!.visibility = View.VISIBLE
            }
            //通用提示框 1个按钮, 无title
            ALERT_TYPE_NOTITILE_ONEBUTTON -> {
                tvTitle!!.visibility = View.GONE
                tvAll!!.visibility = View.VISIBLE
                llTwoBt!!.visibility = View.GONE
            }
            //通用提示框 1个按钮, 有title
            ALERT_TYPE_TITILE_ONEBUTTON -> {
                tvTitle!!.visibility = View.VISIBLE
                tvAll!!.visibility = View.VISIBLE
                llTwoBt!!.visibility = View.GONE
            }
            else -> ErrLoggerUtil.showErrLogger(mContext, "JcCommonDialog type is error")
        }
    }

    private fun getIntentData() {
        // Int and boolean extras fall back to the current field value, so an unset key keeps the
        // companion default, such as title size 16.
        mAlertType = intent.getIntExtra(INTENT_ALERT_TYPE, mAlertType)
        mTitleSize = intent.getIntExtra(INTENT_TITLE_SIZE, mTitleSize)
        mTitleColor = intent.getIntExtra(INTENT_TITLE_COLOR, mTitleColor)
        mTitleGravity = intent.getIntExtra(INTENT_TITLE_GRAVITY, mTitleGravity)
        mContentSize = intent.getIntExtra(INTENT_CONTENT_SIZE, mContentSize)
        mContentColor = intent.getIntExtra(INTENT_CONTENT_COLOR, mContentColor)
        mContentGravity = intent.getIntExtra(INTENT_CONTENT_GRAVITY, mContentGravity)
        // String extras have no fallback and become null when absent.
        mTitleText = intent.getStringExtra(INTENT_TITLE_TEXT)
        mContentText = intent.getStringExtra(INTENT_CONTENT_TEXT)
        mBtLeftText = intent.getStringExtra(INTENT_BT_LEFT_TEXT)
        mBtRightText = intent.getStringExtra(INTENT_BT_RIGHT_TEXT)
        mBtAllText = intent.getStringExtra(INTENT_BT_ALL_TEXT)
        mLeftBTColor = intent.getIntExtra(INTENT_LEFT_BT_COLOR, mLeftBTColor)
        mRightBtColor = intent.getIntExtra(INTENT_RIGHT_BT_COLOR, mRightBtColor)
        mAllBtColor = intent.getIntExtra(INTENT_ALL_BT_COLOR, mAllBtColor)
        mLeftBtSize = intent.getIntExtra(INTENT_LEFT_BT_SIZE, mLeftBtSize)
        mRightBtSize = intent.getIntExtra(INTENT_RIGHT_BT_SIZE, mRightBtSize)
        mAllBtSize = intent.getIntExtra(INTENT_ALL_BT_SIZE, mAllBtSize)
        isLeftBtTextBold = intent.getBooleanExtra(INTENT_LEFT_BT_TEXT_BOLD, isLeftBtTextBold)
        isRightBtTextBold = intent.getBooleanExtra(INTENT_RIGHT_BT_TEXT_BOLD, isRightBtTextBold)
        isAllBtTextBold = intent.getBooleanExtra(INTENT_ALL_BT_TEXT_BOLD, isAllBtTextBold)
        canClose = intent.getBooleanExtra(INTENT_CAN_CLOSE, canClose)
    }

    private fun setAlertStytle() {
        // Sizes are applied in dp units, so the default 16 becomes 16dp text.
        tvLeft!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mLeftBtSize.toFloat())
        // getColor treats the value as a resource ID; passing a raw ARGB int from Builder would
        // fail the resource lookup.
        tvLeft?.setTextColor(mContext.resources.getColor(mLeftBTColor))
        if (isLeftBtTextBold) {
            tvLeft!!.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            tvLeft!!.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
        tvRight!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mRightBtSize.toFloat())
        tvRight?.setTextColor(mContext.resources.getColor(mRightBtColor))
        if (isRightBtTextBold) {
            tvRight!!.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            tvRight!!.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
        tvAll!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mAllBtSize.toFloat())
        tvAll?.setTextColor(mContext.resources.getColor(mAllBtColor))
        if (isAllBtTextBold) {
            tvAll!!.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            tvAll!!.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
        tvAlert!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mContentSize.toFloat())
        tvAlert?.setTextColor(mContext.resources.getColor(mContentColor))
        // Gravity values are Gravity flags, Gravity.CENTER by default.
        tvAlert?.gravity = mContentGravity
        tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTitleSize.toFloat())
        tvTitle?.setTextColor(mContext.resources.getColor(mTitleColor))
        tvTitle?.gravity = mTitleGravity
    }

    private fun fillAlertText() {
        // Null or empty strings are skipped, so the view keeps its layout text instead of being
        // blanked.
        if (!TextUtils.isEmpty(mBtLeftText)) {
            tvLeft!!.text = mBtLeftText
        }
        if (!TextUtils.isEmpty(mBtRightText)) {
            tvRight!!.text = mBtRightText
        }
        if (!TextUtils.isEmpty(mBtAllText)) {
            tvAll!!.text = mBtAllText
        }
        if (!TextUtils.isEmpty(mTitleText)) {
            tvTitle!!.text = mTitleText
        }
        if (!TextUtils.isEmpty(mContentText)) {
            tvAlert!!.text = mContentText
        }

        // Captured before the static field is cleared below, because the visibility check at the
        // end needs to know whether span text was shown.
        val hasSpanText = mContentSpanText != null
        if (mContentSpanText != null) {
            // Span text overrides mContentText when both are set. LinkMovementMethod makes
            // clickable spans in it respond to taps.
            val stringBuilder = SpannableString.valueOf(mContentSpanText)
            tvAlert!!.text = stringBuilder
            tvAlert!!.movementMethod = LinkMovementMethod.getInstance()
            // Cleared so the next dialog opened without setContentSpanText does not show stale
            // content.
            mContentSpanText = null
        }
        // Visibility is decided by mContentText and the span text.
        if (TextUtils.isEmpty(mContentText) && !hasSpanText) {
            // For example, a null content text with no span text gives GONE, while span text alone
            // keeps the view visible.
            tvAlert?.visibility = View.GONE
        } else {
            tvAlert?.visibility = View.VISIBLE
        }
    }

    // The back key only closes the dialog when it is closable
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the back press, so the activity stays open.
        return if (keyCode == KeyEvent.KEYCODE_BACK && !canClose) true else super.onKeyDown(keyCode, event)
    }

    /**
     * Collects settings into childIntent. Nothing is shown until create() and then
     * VCCommonDialog.show are called.
     */
    class Builder(mContext: Context) {
        /**
         * Every setter writes into this Intent; a setter called twice for the same key keeps the
         * last value.
         */
        var childIntent: Intent = Intent(mContext, VCCommonDialog::class.java)
        var childContext: Context = mContext
        /**
         * Must be true before show accepts the builder.
         */
        var isCreate = false

        fun setAlertType(type: Int): Builder {
            childIntent.putExtra(INTENT_ALERT_TYPE, type)
            return this
        }

        fun setCanClose(canClose: Boolean): Builder {
            childIntent.putExtra(INTENT_CAN_CLOSE, canClose)
            return this
        }


        /**
         * Uses the default centred gravity for the title.
         */
        fun setTitleStytle(titleColor: Int, titleSize: Int): Builder {
            return setTitleStytle(titleColor, titleSize, DEFFAULT_ALERT_TITLE_GRAVITY)
        }

        fun setTitleStytle(titleColor: Int, titleSize: Int, titleGravity: Int): Builder {
            childIntent.putExtra(INTENT_TITLE_COLOR, titleColor)
            childIntent.putExtra(INTENT_TITLE_SIZE, titleSize)
            childIntent.putExtra(INTENT_TITLE_GRAVITY, titleGravity)
            return this
        }

        fun setTitleText(titleText: String?): Builder {
            childIntent.putExtra(INTENT_TITLE_TEXT, titleText)
            return this
        }

        /**
         * Uses the default centred gravity for the content.
         */
        fun setContentStytle(contentColor: Int, contentSize: Int): Builder {
            return setContentStytle(contentColor, contentSize, DEFFAULT_ALERT_CONTENT_GRAVITY)
        }

        fun setContentStytle(contentColor: Int, contentSize: Int, contentGravity: Int): Builder {
            childIntent.putExtra(INTENT_CONTENT_COLOR, contentColor)
            childIntent.putExtra(INTENT_CONTENT_SIZE, contentSize)
            childIntent.putExtra(INTENT_CONTENT_GRAVITY, contentGravity)
            return this
        }

        /**
         * Writes the companion listener at call time, not at show time. If two Builders are
         * configured before either is shown, both dialogs report to the listener set last.
         */
        fun setOnJcCommonDialogListener(listener: OnVCCommonDialogListener?): Builder {
            mListener = listener
            return this
        }

        fun setContentText(contentText: String?): Builder {
            childIntent.putExtra(INTENT_CONTENT_TEXT, contentText)
            return this
        }

        /**
         * Stored statically rather than in the Intent. It is consumed and cleared by the next
         * dialog that runs fillAlertText, whichever Builder that dialog came from.
         */
        fun setContentSpanText(contentSpanText: SpannableString?): Builder {
            mContentSpanText = contentSpanText
            return this
        }

        /**
         * Colour must be a colour resource ID and size is in dp. The bold flag switches between
         * the default bold and normal typefaces.
         */
        fun setLeftBtStytle(leftColor: Int,
                            leftSize: Int,
                            isLeftBtTextBold: Boolean): Builder {
            childIntent.putExtra(INTENT_LEFT_BT_COLOR, leftColor)
            childIntent.putExtra(INTENT_LEFT_BT_SIZE, leftSize)
            childIntent.putExtra(INTENT_LEFT_BT_TEXT_BOLD, isLeftBtTextBold)
            return this
        }

        fun setRightBtStytle(rightColor: Int,
                             rightSize: Int,
                             isRightBtTextBold: Boolean): Builder {
            childIntent.putExtra(INTENT_RIGHT_BT_COLOR, rightColor)
            childIntent.putExtra(INTENT_RIGHT_BT_SIZE, rightSize)
            childIntent.putExtra(INTENT_RIGHT_BT_TEXT_BOLD, isRightBtTextBold)
            return this
        }

        /**
         * Styles the single full-width button, which appears only in the one-button alert types.
         */
        fun setAllBtStytle(allColor: Int, allSize: Int, isAllBtTextBold: Boolean): Builder {
            childIntent.putExtra(INTENT_ALL_BT_COLOR, allColor)
            childIntent.putExtra(INTENT_ALL_BT_SIZE, allSize)
            childIntent.putExtra(INTENT_ALL_BT_TEXT_BOLD, isAllBtTextBold)
            return this
        }

        fun setBtAllText(btAllText: String?): Builder {
            childIntent.putExtra(INTENT_BT_ALL_TEXT, btAllText)
            return this
        }

        fun setRightBtText(btRightText: String?): Builder {
            childIntent.putExtra(INTENT_BT_RIGHT_TEXT, btRightText)
            return this
        }

        fun setLeftBtText(btLeftText: String?): Builder {
            childIntent.putExtra(INTENT_BT_LEFT_TEXT, btLeftText)
            return this
        }

        /**
         * Only marks the builder as ready; it does not start anything.
         */
        fun create(): Builder {
            isCreate = true
            return this
        }
    }

    interface OnVCCommonDialogListener {
        fun onLeftButton()

        fun onRightButton()

        fun onAll()

        /**
         * Has an empty default body, so implementers can leave it out.
         */
        fun onOut() {}
    }

    companion object {

        /**
         * Values passed to setAlertType; setAlertType in the activity decides title and button
         * visibility from them.
         */
        const val ALERT_TYPE_NOTITILE_TWOBUTTON = 17
        const val ALERT_TYPE_TITILE_TWOBUTTON = 18
        const val ALERT_TYPE_NOTITILE_ONEBUTTON = 19
        const val ALERT_TYPE_TITILE_ONEBUTTON = 20

        /**
         * Extra keys shared by Builder, which writes them, and getIntentData, which reads them;
         * both sides must use the same constant.
         */
        const val INTENT_ALERT_TYPE = "alertType"
        const val INTENT_TITLE_SIZE = "titleSize"
        const val INTENT_TITLE_COLOR = "titleColor"
        const val INTENT_TITLE_GRAVITY = "titleGravity"
        const val INTENT_CONTENT_SIZE = "contentSize"
        const val INTENT_CONTENT_COLOR = "contentColor"
        const val INTENT_CONTENT_GRAVITY = "contentGravity"
        const val INTENT_LEFT_BT_COLOR = "leftBtColor"
        const val INTENT_RIGHT_BT_COLOR = "rightBtColor"
        const val INTENT_ALL_BT_COLOR = "allBtColor"
        const val INTENT_LEFT_BT_SIZE = "leftBtSize"
        const val INTENT_RIGHT_BT_SIZE = "rightBtSize"
        const val INTENT_ALL_BT_SIZE = "allBtSize"
        const val INTENT_LEFT_BT_TEXT_BOLD = "leftBtTextBold"
        const val INTENT_RIGHT_BT_TEXT_BOLD = "rightBtTextBold"
        const val INTENT_ALL_BT_TEXT_BOLD = "allBtTextBold"
        const val INTENT_CAN_CLOSE = "canClose"

        const val INTENT_TITLE_TEXT = "titleText"
        const val INTENT_CONTENT_TEXT = "contentText"
        const val INTENT_BT_LEFT_TEXT = "btLeftText"
        const val INTENT_BT_RIGHT_TEXT = "btRightText"
        const val INTENT_BT_ALL_TEXT = "btAllText"

        const val INTENT_CONTENT_SPANTEXT = "contentSpanText"

        /**
         * Static, so one listener serves every instance and stays set after the dialog finishes.
         */
        var mListener: OnVCCommonDialogListener? = null
        private var mContentSpanText: SpannableString? = null

        /**
         * Defaults used when the Intent lacks the matching extra: title 16, content 12 and buttons
         * 16, all in dp.
         */
        private val DEFFAULT_ALERT_TITILE_SIZE = 16
        private val DEFFAULT_ALERT_TITILE_COLOR = R.color.black
        private val DEFFAULT_ALERT_TITLE_GRAVITY = Gravity.CENTER

        private val DEFFAULT_ALERT_CONTENT_SIZE = 12
        private val DEFFAULT_ALERT_CONTENT_COLOR = R.color.black
        private val DEFFAULT_ALERT_CONTENT_GRAVITY = Gravity.CENTER

        private val DEFFAULT_ALERT_LEFT_BT_COLOR = R.color.c_grey_a3acb4
        private val DEFFAULT_ALERT_RIGHT_BT_COLOR = R.color.c_dialog_btn
        private val DEFFAULT_ALERT_ALL_BT_COLOR = R.color.c_dialog_btn

        private val DEFFAULT_ALERT_LEFT_BT_SIZE = 16
        private val DEFFAULT_ALERT_RIGHT_BT_SIZE = 16
        private val DEFFAULT_ALERT_ALL_BT_SIZE = 16

        private const val DEFFAULT_ALERT_LEFT_BT_BOLD = false
        private const val DEFFAULT_ALERT_RIGHT_BT_BOLD = false
        private const val DEFFAULT_ALERT_ALL_BT_BOLD = false

        private const val DEFFAULT_CAN_CLOSE = false

        /**
         * A null builder does nothing. The activity is started from the builder's own context.
         */
        fun show(mContext: Context, builder: Builder?) {
            if (builder != null) {
                // require throws IllegalArgumentException with this message when create() was not
                // called.
                require(builder.isCreate) { "JcCommonDialog builder 未创建成功" }
                builder.childContext.startActivity(builder.childIntent)
            }
        }
    }
}
