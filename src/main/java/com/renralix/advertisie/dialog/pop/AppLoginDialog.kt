/*
 * Runs a two-page popup that logs a user in with a phone number and an SMS code. Page one takes
 * the number and requires the agreement box to be ticked; Next asks Gamesdk to send a code and, on
 * success, switches to page two, which starts a 60-second resend countdown. When the code view
 * reports a finished code, loginBySdk sends the stored visitor token, the code and the phone to
 * Gamesdk. Parsed response data is saved to SpUtils and handed to UserLoginManager after 500 ms.
 * The popup listens to UserLoginManager from construction until onDestroy and closes itself on any
 * login status change.
 */
package com.renralix.advertisie.dialog.pop

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chaoliu.spanlite.SpanBuilder
import com.chaoliu.spanlite.SpanLite
import com.renralix.advertisie.R
import com.renralix.advertisie.bean.bean.VisitorMobileBean
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.http.model.BambooCommon
import com.renralix.advertisie.joint.zzdata.RenraLixEventManager
import com.renralix.advertisie.util.KeyBoardUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.StrUtil
import com.renralix.advertisie.util.SystemUtil
import com.renralix.advertisie.util.T
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.manager.login.UserLoginManager
import com.renralix.advertisie.util.tool.PageUtil
import com.renralix.advertisie.view.VerificationCodeView
import com.renralix.advertisie.view.common.RenraLixTextView
import com.renralix.gamesdk.Gamesdk

import razerdp.basepopup.BasePopupWindow

/**
 * Implements the code view's completion callback, which drives loginBySdk, and the login manager's
 * status callback, which dismisses the popup.
 */
class AppLoginDialog(context: Context) : BasePopupWindow(context),
    VerificationCodeView.OnCodeFinishListener, UserLoginManager.OnUserLoginListener {
    private var mContext = context

    //登录
    private var llFirstPage: LinearLayout? = null
    private var etPhone: EditText? = null
    private var zztvNext: RenraLixTextView? = null
    private var tvSkip2QQ: TextView? = null
    private var ctvIsChecked: CheckedTextView? = null
    private var tvProtocol: TextView? = null
    //验证码
    private var llSecondPage: LinearLayout? = null
    private var ivBack: ImageView? = null
    private var tvPhoneText: TextView? = null
    private var tvReSend: TextView? = null
    private var vcvSmsCode: VerificationCodeView? = null

    /**
     * Copied from etPhone only when Next passes firstVerify. It is then used for sending the code,
     * the "sent to" label, the bind request and the saved phone value.
     */
    private var mPhone = "" //手机号
    /**
     * Reset to 60 by startTimer and lowered by one on each tick before it is shown, so the first
     * tick shows 59.
     */
    private var mCount = 60

    private var ivClose: ImageView? = null
    /**
     * Ends on page one, so the phone keyboard opens and any countdown is cancelled as soon as the
     * views are wired.
     */
    private fun initView() {
        ivClose = findViewById(R.id.ivClose)
        ivBack = findViewById(R.id.ivBack)
        ivClose?.setOnClickListener {
            dismiss()
        }
        ivBack?.setOnClickListener {
            showPage(1)
        }
        //第一步
        initFirstPage()
        initSecondPage()


        showPage(1)
    }

    private fun initFirstPage() {
        llFirstPage = findViewById(R.id.llFirstPage)
        etPhone = findViewById(R.id.etPhone)
        zztvNext = findViewById(R.id.zztvNext)
        ctvIsChecked = findViewById(R.id.ctvIsChecked)
        tvSkip2QQ = findViewById(R.id.tvSkip2QQ)
        tvProtocol = findViewById(R.id.tvProtocol)
        // Nothing is sent unless the agreement box is ticked. Button enabling by length is handled
        // separately in updateNextBtn.
        zztvNext?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(v: View?) {
                if (firstVerify()) {
                    mPhone = etPhone?.text.toString()
                    sendSms()
                }
            }
        })
        etPhone?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                //1. 改变按钮颜色
                updateNextBtn(s.toString())
            }
        })
        // The checked state is toggled by hand here, and firstVerify reads it when Next is
        // pressed.
        ctvIsChecked?.setOnClickListener {
            val isChecked = ctvIsChecked?.isChecked ?: false
            ctvIsChecked?.isChecked = !isChecked

        }

        // Passes a fixed id to SystemUtil.skip2QQChat, with a 2000 argument given to the interval
        // listener.
        tvSkip2QQ?.setOnClickListener(object : IntervalOnClickListener(2000) {
            override fun intervalOnClick(v: View?) {
                SystemUtil.skip2QQChat(mContext, "1000000001")
            }
        })

        //用户协议
        val protocolSpan1 = SpanBuilder.Builder("已阅读并同意")
            .drawTextColor(ContextCompat.getColor(mContext, R.color.c_grey_545454)).build()
        val protocolSpan2 = SpanBuilder.Builder("《用户协议》")
            .drawTextColor(ContextCompat.getColor(mContext, R.color.c_dialog_btn))
            .setOnClick(object : SpanBuilder.Listerner {
                override fun onClick(widget: View?) {
                    PageUtil.toWebPage(mContext, "https://static.example/app/protocol/user.html", "用户协议")
                }
            }).build()

        val protocolSpan3 = SpanBuilder.Builder("和")
            .drawTextColor(ContextCompat.getColor(mContext, R.color.c_grey_545454)).build()
        val protocolSpan4 = SpanBuilder.Builder("《隐私政策》")
            .drawTextColor(ContextCompat.getColor(mContext, R.color.c_dialog_btn))
            .setOnClick(object : SpanBuilder.Listerner {
                override fun onClick(widget: View?) {
                    PageUtil.toWebPage(mContext, "https://static.example/app/protocol/private.html", "隐私政策")
                }
            }).build()
        // The four spans are appended in order: plain text, a clickable user-agreement link, plain
        // text, and a clickable privacy-policy link. Each link opens a web page with its own title
        // through PageUtil.
        SpanLite.with(tvProtocol)
            .append(protocolSpan1)
            .append(protocolSpan2)
            .append(protocolSpan3)
            .append(protocolSpan4)
            .active()
    }

    private fun initSecondPage() {
        llSecondPage = findViewById(R.id.llSecondPage)
        tvPhoneText = findViewById(R.id.tvPhoneText)
        tvReSend = findViewById(R.id.tvReSend)
        vcvSmsCode = findViewById(R.id.vcvSmsCode)
        // Without this registration, onComplete never fires and no login request is made.
        vcvSmsCode?.onCodeFinishListener = this
    }

    /**
     * Returns false and shows a prompt when the checkbox view is missing or unticked.
     */
    private fun firstVerify(): Boolean {
        if (ctvIsChecked == null || !ctvIsChecked!!.isChecked) {
            T.showMessage("阅读并同意底部相关协议才可登录")
            return false
        }
        return true
    }

    /**
     * Runs for 60000 ms with 1000 ms ticks. Each tick lowers mCount and refreshes the label, and
     * onFinish makes resend clickable.
     */
    private val mTimer: CountDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            //倒计时
            mCount -= 1
            tvReSend?.text = "${mCount}s重发"
        }

        override fun onFinish() {
            //当60s计时结束后，需要做一下UI状态的切换
            //1.button不可点击状态，置为初始值。
            tvReSend?.setTextColor(ContextCompat.getColor(mContext, R.color.c_green_00ed7d))
            tvReSend?.text = "重新发送"
            tvReSend?.isEnabled = true
            // Resend is enabled again only after the countdown ends. A click sends a new code,
            // and its success restarts the countdown.
            tvReSend?.setOnClickListener(object : IntervalOnClickListener() {
                override fun intervalOnClick(v: View?) {
                    sendSms()
                }
            })
        }
    }

    // Runs after all property initializers, so the views, mPhone and mTimer are ready
    init {
        setContentView(R.layout.dialog_app_login)
        UserLoginManager.INSTANCE.addListener(this)
        initView()
    }

    /**
     * Cancels first so that a resend restarts the countdown instead of running two timers. The
     * label is greyed and disabled until onFinish. It is called every time page two is shown.
     */
    internal fun startTimer() {
        mTimer.cancel()
        mCount = 60
        tvPhoneText?.text = "已发送至：${StrUtil.formatPhoneBlank(mPhone)}"
        //更新
        tvReSend?.setTextColor(ContextCompat.getColor(mContext, R.color.c_grey_939393))
        tvReSend?.isEnabled = false
        mTimer.start()
    }

    /**
     * Besides cancelling the countdown, this empties the phone field, so returning to page one
     * asks for the number again.
     */
    private fun stopTimer() {
        etPhone?.setText("")
        mTimer.cancel()
    }

    /**
     * The callback is set on the shared Gamesdk instance before sendSmsCode is called, and a later
     * call replaces it. Success shows page two, which restarts the timer, and opens the code
     * keyboard. Failure only shows the message.
     */
    private fun sendSms() {
        Gamesdk.getInstance().setSendCodeCallback(object : Gamesdk.NetCallBack {
            override fun onSuccess(result: String) {
                showPage(2)
                vcvSmsCode?.openKeyboard(mContext)
            }

            override fun onFail(code: Int, msg: String?) {
                T.showMessage(msg)
            }
        })
        Gamesdk.getInstance().sendSmsCode(mPhone)
    }

    /**
     * Page 1 clears the entered code, hides page two and the back arrow, opens the phone keyboard
     * and stops the timer. Page 2 does the reverse and starts the timer. Any other number changes
     * nothing. etPhone must have been found, because it is dereferenced with !!.
     */
    private fun showPage(pageNum: Int) {
        when (pageNum) {
            1 -> {
                vcvSmsCode?.clearText()
                llFirstPage?.visibility = View.VISIBLE
                llSecondPage?.visibility = View.GONE
                ivBack?.visibility = View.GONE
                KeyBoardUtil.openKeybord(etPhone!!, mContext)
                stopTimer()
            }
            2 -> {
                llFirstPage?.visibility = View.GONE
                llSecondPage?.visibility = View.VISIBLE
                ivBack?.visibility = View.VISIBLE
                startTimer()
            }
            else -> {

            }
        }
    }

    /**
     * Only the length is checked. For example, "1381234567" (10 characters) gives the pale colour
     * and a disabled button, while any 11th character enables it.
     */
    private fun updateNextBtn(str: String) {
        if (str.length < 11) {
            zztvNext?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_green_88eebe))
            zztvNext?.isEnabled = false
        } else {
            zztvNext?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_green_00ed7d))
            zztvNext?.isEnabled = true
        }
    }

    /**
     * The visitor token is read from SpUtils with "" as the default, and a null code is sent as
     * "". On success, the response is parsed with BambooCommon. A parse exception or null data
     * both end in the failure message.
     */
    private fun loginBySdk(view: View?, content: String?) {
        Gamesdk.getInstance().setBindVisitorCallback(object :Gamesdk.NetCallBack {
            override fun onSuccess(result: String) {
                val bean = try {
                    BambooCommon.fromJson(result, VisitorMobileBean::class.java).data
                } catch (e: Exception) {
                    null
                }
                if(null != bean){
                    // The binding event is reported only when the returned data carries a mobile
                    // value.
                    if(null!= bean?.mobile) RenraLixEventManager.INSTANCE.bindingPhone(mPhone)  //绑定手机号事件上传
                    // Login state and phone are saved before the delayed hand-off, so they are
                    // already stored when UserLoginManager is called.
                    SpUtils.setParam(SpConstant.IS_LOGIN, "1")
                    SpUtils.setParam(SpConstant.USER_PHONE, mPhone)
                    // Posted to the main looper, so loginSucc runs on the UI thread 500 ms later,
                    // whichever thread delivered the callback.
                    Handler(Looper.getMainLooper()).postDelayed({
                        loginSucc(bean!!)
                    }, 500)

                }else{
                    T.showMessage("登录失败")
                }
            }

            override fun onFail(code: Int, msg: String?) {
                T.showMessage(msg)
            }
        })
        Gamesdk.getInstance().bindVisitorMobile(SpUtils.getParam(SpConstant.VISTOR_TOKEN,"") as String,content?:"",mPhone)
    }


    /**
     * Both keyboards are closed before the popup goes away. This relies on etPhone being non-null.
     */
    override fun dismiss() {
        KeyBoardUtil.closeKeybord(etPhone!!, mContext)
        vcvSmsCode?.closeKeyboard(mContext)
        super.dismiss()
    }

    override fun onTextChange(view: View?, content: String?) {

    }

    /**
     * Fires once the code view reports a complete code, and starts the bind/login request.
     */
    override fun onComplete(view: View?, content: String?) {
        loginBySdk(view, content)
    }

    private fun loginSucc(it: VisitorMobileBean){
        UserLoginManager.INSTANCE.bambooLoginSucc(context,it)

    }

    /**
     * The manager calls this on login status changes, including those triggered by loginSucc, and
     * the popup closes in response.
     */
    override fun onLoginStatusChange() {
        dismiss()
    }

    /**
     * Balances the addListener call in init, so the manager stops calling into this popup once it
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        UserLoginManager.INSTANCE.removeListener(this)
    }
}
