/*
 * A dialog that is configured through chainable setters before it is shown. onCreate copies the
 * texts into the views once, so text changes made after the first show do not appear. A non-null
 * single-button text selects a one-button layout; otherwise the cancel and confirm pair is shown.
 * show and dismiss are posted to the main thread, so any thread may call them, but they take
 * effect later.
 */
package com.welnevia.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welnevia.R;

public class BambooDialog extends Dialog {


    private ClickListener mConfirmClickListener;
    private ClickListener mCancelClickListener;
    private ClickListener mSingleClickListener;
    private String mCancelText;
    private String mContextText;
    private String mTitleText;
    private String mConfirmText;
    private String mSingleText;
    /**
     * show and dismiss both post through this main-looper handler, so a show followed by a dismiss
     * runs in that order.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public BambooDialog(Context context) {
        super(context, R.style.Bamboo_core_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bamboo_core_dialog);

        final TextView title = findViewById(R.id.bamboo_core_dialog_title);
        final TextView content = findViewById(R.id.bamboo_core_dialog_content);
        final Button cancel = findViewById(R.id.bamboo_core_dialog_cancel);
        final Button confirm = findViewById(R.id.bamboo_core_dialog_confirm);
        final Button single = findViewById(R.id.bamboo_core_dialog_single);
        // Unset texts are passed as null, which a TextView displays as empty text.
        title.setText(mTitleText);
        content.setText(mContextText);
        cancel.setText(mCancelText);
        confirm.setText(mConfirmText);
        single.setText(mSingleText);

        // The title is made visible only when one was set; otherwise it keeps the visibility from
        // the layout.
        if (mTitleText != null) {
            title.setVisibility(View.VISIBLE);
        }
        // When a single-button text is set, the cancel and confirm row is hidden even if it was
        // configured.
        if (mSingleText != null) {
            findViewById(R.id.bamboo_core_dialog_double_ll).setVisibility(View.GONE);
            findViewById(R.id.bamboo_core_dialog_single).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.bamboo_core_dialog_double_ll).setVisibility(View.VISIBLE);
            findViewById(R.id.bamboo_core_dialog_single).setVisibility(View.GONE);
        }

        // 设置按钮点击事件
        cancel.setOnClickListener((v) -> {
            // Listeners are read at click time, so one set after onCreate still works. A null
            // listener makes the button do nothing, and no button dismisses the dialog by itself.
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick();
            }
        });
        confirm.setOnClickListener((v) -> {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick();
            }
        });
        single.setOnClickListener((v) -> {
            if (mSingleClickListener != null) {
                mSingleClickListener.onClick();
            }
        });
        // 点击外部不取消窗口
        setCanceledOnTouchOutside(false);
    }

    public BambooDialog setTitle(String title) {
        mTitleText = title;
        return this;
    }

    public BambooDialog setContent(String content) {
        mContextText = content;
        return this;
    }

    /**
     * The resource id is resolved through the dialog's context and passed on to the String
     * overload.
     */
    public BambooDialog setSingleBtn(int confirmTextRes, ClickListener listener) {
        setSingleBtn(getContext().getString(confirmTextRes), listener);
        return this;
    }

    public BambooDialog setSingleBtn(String confirmText, ClickListener listener) {
        mSingleText = confirmText;
        mSingleClickListener = listener;
        return this;
    }

    public BambooDialog setCancelBtn(String cancelText, ClickListener listener) {
        mCancelText = cancelText;
        mCancelClickListener = listener;
        return this;
    }

    public BambooDialog setConfirmBtn(String confirmText, ClickListener listener) {
        mConfirmText = confirmText;
        mConfirmClickListener = listener;
        return this;
    }

    @Override
    public void show() {
        // show returns before the dialog appears, because the real show runs on a later main-loop
        // turn.
        mMainHandler.post(super::show);
    }

    @Override
    public void dismiss() {
        // Posted like show, so the dialog closes after any show queued earlier.
        mMainHandler.post(super::dismiss);
    }

    public interface ClickListener {
        void onClick();
    }
}
