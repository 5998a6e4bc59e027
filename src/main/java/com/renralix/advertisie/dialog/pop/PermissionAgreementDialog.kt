/*
 * Asks the user to accept the user agreement and privacy policy before going on. Construction
 * inflates the layout, looks up the views, then builds two styled paragraphs in which the
 * bracketed titles are clickable links to the matching web pages; this has to follow
 * setContentView, since findViewById reads from the content view. Tapping submit dismisses the
 * dialog and then calls onAgree, while tapping exit calls onExitApp without dismissing, so what
 * follows is up to the caller's listener. Both buttons use IntervalOnClickListener.
 */
package com.renralix.advertisie.dialog.pop

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chaoliu.spanlite.SpanBuilder
import com.chaoliu.spanlite.SpanLite
import com.renralix.advertisie.R
import com.renralix.advertisie.util.helper.IntervalOnClickListener
import com.renralix.advertisie.util.tool.PageUtil
import com.renralix.advertisie.view.common.RenraLixTextView
import razerdp.basepopup.BasePopupWindow

/**
 * 功能：用户协议与隐私政策确认
 */
class PermissionAgreementDialog(
    private val mContext: Context,
    private val mListener: OnAgreeClickListener,
) : BasePopupWindow(mContext) {

    /**
     * These are nullable because they are looked up by id in initView, and each listener call on
     * them uses ?., so a missing view just gets no click listener.
     */
    private var tvExitApp: TextView? = null
    private var tvProtocol4: TextView? = null
    private var tvProtocolGuide: TextView? = null
    private var zztvSubmit: RenraLixTextView? = null

    init {
        setContentView(R.layout.dialog_permission_agreement)
        initView()
    }

    private fun initView() {
        zztvSubmit = findViewById(R.id.zztvSubmit)
        tvExitApp = findViewById(R.id.tvExitApp)
        tvProtocolGuide = findViewById(R.id.tvProtocolGuide)
        // The field named tvProtocol4 holds the view with id tvProtocol7, and toProtocol7 fills
        // that view.
        tvProtocol4 = findViewById(R.id.tvProtocol7)

        toProtocol()
        toProtocol7()

        // Dismissal happens before onAgree, so the listener runs with the popup already closing.
        zztvSubmit?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                dismiss()
                mListener.onAgree()
            }
        })

        // Exit does not dismiss, so the popup stays open until the listener acts.
        tvExitApp?.setOnClickListener(object : IntervalOnClickListener() {
            override fun intervalOnClick(view: View?) {
                mListener.onExitApp()
            }
        })
    }

    /**
     * Builds the intro paragraph from five spans, with grey plain text alternating with two
     * colored titles. The titles' click handlers open the user agreement and privacy policy pages,
     * each with a matching page title.
     */
    private fun toProtocol() {
        val span1: SpannableStringBuilder = SpanBuilder.Builder("欢迎您使用“乐玩盒子”软件及相关服务！我们非常重视保护您的个人信息和隐私，您可以通过").drawTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.c_grey_545454
            )
        ).build()
        // Only the colored titles get click handlers, and the grey spans have none, so tapping
        // plain text does nothing.
        val span2: SpannableStringBuilder = SpanBuilder.Builder("《用户协议》").drawTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.c_dialog_btn
            )
        ).setOnClick(object : SpanBuilder.Listerner {
            override fun onClick(widget: View) {
                PageUtil.toWebPage(mContext, "https://h5-static.app.example/app/protocol/user.html","用户协议")
            }
        }).build()
        val span3: SpannableStringBuilder = SpanBuilder.Builder("，和").drawTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.c_grey_545454
            )
        ).build()
        val span4: SpannableStringBuilder = SpanBuilder.Builder("《隐私政策》").drawTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.c_dialog_btn
            )
        ).setOnClick(object : SpanBuilder.Listerner {
            override fun onClick(widget: View) {
                PageUtil.toWebPage(mContext, "https://h5-static.app.example/app/protocol/private.html","隐私政策")
            }
        }).build()
        val span5: SpannableStringBuilder = SpanBuilder.Builder("了解我们如何收集、处理个人信息，以及您享有的相关权利。请您仔细阅读并充分理解相关内容：").drawTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.c_grey_545454
            )
        ).build()
        // The append order sets the reading order: intro text, user agreement, conjunction,
        // privacy policy, closing text. active() then applies the combined text to the view.
        SpanLite.with(tvProtocolGuide).append(span1).append(span2).append(span3).append(span4)
            .append(span5).active()
    }

    /**
     * Follows the same five-span pattern as toProtocol, this time for the numbered seventh clause.
     * Its links open the same two pages, and the closing grey span repeats both titles as plain
     * text that cannot be tapped.
     */
    private fun toProtocol7() {
        val span1: SpannableStringBuilder = SpanBuilder.Builder("7.请您仔细阅读完整版").drawTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.c_grey_545454
            )
        ).build()
        val span2: SpannableStringBuilder = SpanBuilder.Builder("《用户协议》").drawTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.c_dialog_btn
            )
        ).setOnClick(object : SpanBuilder.Listerner {
            override fun onClick(widget: View) {
                PageUtil.toWebPage(mContext, "https://h5-static.app.example/app/protocol/user.html","用户协议")
            }
        }).build()
        val span3: SpannableStringBuilder = SpanBuilder.Builder("，和").drawTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.c_grey_545454
            )
        ).build()
        val span4: SpannableStringBuilder = SpanBuilder.Builder("《隐私政策》").drawTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.c_dialog_btn
            )
        ).setOnClick(object : SpanBuilder.Listerner {
            override fun onClick(widget: View) {
                PageUtil.toWebPage(mContext, "https://h5-static.app.example/app/protocol/private.html","隐私政策")
            }
        }).build()
        val span5: SpannableStringBuilder = SpanBuilder.Builder("以便了解我们收集、使用、共享、存储信息的情况，以及对信息的保护措施。如您为未成年人，请在您的监护人陪同下阅读并充分理解《用户协议》和《隐私政策》，并在征得您的监护人授权同意的前提下使用“乐玩盒子”软件及相关服务或向我们提供个人信息。").drawTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.c_grey_545454
            )
        ).build()
        SpanLite.with(tvProtocol4).append(span1).append(span2).append(span3).append(span4)
            .append(span5).active()
    }

    /**
     * The caller supplies this when creating the dialog; onAgree fires after dismissal, and
     * onExitApp leaves the dialog showing.
     */
    interface OnAgreeClickListener {
        fun onAgree()
        fun onExitApp()
    }


}
