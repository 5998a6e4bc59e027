/*
 * Two-choice confirmation popup. The constructor binds dialog_common and wires zztvLeft and
 * zztvRight. The getters and setters read and write the text of the bound views directly. callBack
 * is a mutable field that is consulted only when a button is pressed.
 */
package com.renralix.advertisie.dialog.pop;

import android.content.Context;
import android.view.View;

import com.renralix.advertisie.R;
import com.renralix.advertisie.databinding.DialogCommonBinding;
import com.renralix.advertisie.dialog.base.DialogConfirmCallBack;
import com.renralix.advertisie.util.helper.IntervalOnClickListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * Two-button popup on dialog_common: left button calls onLeft, right button onRight, then it closes.
 * Java with getters and setters, so Kotlin callers can use either dialog.title = .. or dialog.setTitle(..).
 */
public class CommDialog extends BasePopupWindow {
    private final DialogCommonBinding mBinding;
    /**
     * This field is read at click time, so setCallBack may be called after construction or even
     * after show. If it is still null, a press only dismisses.
     */
    private DialogConfirmCallBack callBack;

    public CommDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_common);
        mBinding = DialogCommonBinding.bind(getContentView());
        mBinding.zztvLeft.setOnClickListener(new IntervalOnClickListener() {
            @Override
            public void intervalOnClick(View view) {
                if (callBack != null) {
                    callBack.onLeft();
                }
                // On both paths dismiss follows the callback, so onLeft and onRight run while the
                // popup is still visible.
                dismiss();
            }
        });
        mBinding.zztvRight.setOnClickListener(new IntervalOnClickListener() {
            @Override
            public void intervalOnClick(View view) {
                if (callBack != null) {
                    callBack.onRight();
                }
                dismiss();
            }
        });
    }

    /**
     * Returns whatever the TextView holds at this moment, including the layout's own text if
     * setTitle was never called; the other getters behave the same way.
     */
    public String getTitle() {
        return mBinding.tvTitle.getText().toString();
    }

    public void setTitle(String title) {
        mBinding.tvTitle.setText(title);
    }

    public String getContent() {
        return mBinding.tvContent.getText().toString();
    }

    public void setContent(String content) {
        mBinding.tvContent.setText(content);
    }

    public String getLeftBtn() {
        return mBinding.zztvLeft.getText().toString();
    }

    public void setLeftBtn(String leftBtn) {
        mBinding.zztvLeft.setText(leftBtn);
    }

    public String getRightBtn() {
        return mBinding.zztvRight.getText().toString();
    }

    public void setRightBtn(String rightBtn) {
        mBinding.zztvRight.setText(rightBtn);
    }

    public DialogConfirmCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(DialogConfirmCallBack callBack) {
        this.callBack = callBack;
    }
}
