/*
 * A phone-number login form: the player enters a number, requests an SMS code, ticks the agreement
 * and logs in. checkInput is the single set of validation rules. The text watcher and the
 * agreement radio button rerun it on each change to color the login button, and loginMobile runs
 * it again before sending. A successful code request starts a one-second countdown on mTimer that
 * disables the resend label until it reaches zero, and onChildDestroy cancels that countdown. A
 * successful login closes the form and hands off to the window manager and the SDK.
 */
package com.renralix.gamesdk.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renralix.gamesdk.Gamesdk;
import com.renralix.gamesdk.R;
import com.renralix.gamesdk.common.Helper;
import com.renralix.gamesdk.net.HttpClient;
import com.selteto.common.helper.StringHelper;
import com.selteto.common.net.HttpCallback;

import java.util.Timer;
import java.util.TimerTask;

public class PhoneRegGameWindow extends BaseFragment implements View.OnClickListener {

    private View mRootView;
    private EditText mPhoneNumEt;
    private EditText mVerifyCodeEt;
    private TextView mCodeTv;
    /**
     * Holds the current countdown task, which is replaced on each successful code request and
     * cancelled when the countdown ends or the fragment is destroyed.
     */
    private TimerTask timerTask;

    /**
     * Seconds left before another code may be requested; it is reset to 60 when the countdown
     * finishes.
     */
    private int mResendTime = 60;
    /**
     * One timer serves the fragment's whole life. After onChildDestroy cancels it, schedule
     * throws, and sendCode catches that.
     */
    private final Timer mTimer = new Timer();

    @Override
    public View onChildCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.renralix_game_sdk_phone_register, container);
        view.findViewById(R.id.game_sdk_phone_reg_back).setOnClickListener(this);
        view.findViewById(R.id.game_sdk_phone_reg_back_iv).setOnClickListener(this);
        view.findViewById(R.id.game_sdk_phone_account_login).setOnClickListener(this);
        view.findViewById(R.id.game_sdk_phone_agreement).setOnClickListener(this);
        view.findViewById(R.id.game_sdk_phone_privacy).setOnClickListener(this);
        view.findViewById(R.id.game_sdk_phone_login).setOnClickListener(this);
        view.findViewById(R.id.game_sdk_phone_agree_agree_rb_rl).setOnClickListener(this);
        view.findViewById(R.id.game_sdk_phone_tv).setOnClickListener(this);
        mCodeTv = view.findViewById(R.id.game_sdk_phone_code_get);
        mCodeTv.setOnClickListener(this);
        mRootView = view;
        LoginRegTextWatcher watcher = new LoginRegTextWatcher();
        mPhoneNumEt = view.findViewById(R.id.game_sdk_phone_reg_phone_num);
        mVerifyCodeEt = view.findViewById(R.id.game_sdk_phone_reg_verification);
        mPhoneNumEt.addTextChangedListener(watcher);
        mVerifyCodeEt.addTextChangedListener(watcher);

        ImageView logo = view.findViewById(R.id.game_sdk_phone_reg_logo);
        logo.setImageResource(getWindowManager().getIcon());
        // Arguments, when present, replace the saved state. A fragment created with a "PhoneNum"
        // or "VerifyCode" argument therefore prefills those fields instead of restoring what was
        // typed.
        Bundle bundle = getArguments();

        if (bundle != null) {
            savedInstanceState = bundle;
        }

        if (savedInstanceState != null) {
            String phoneNum = savedInstanceState.getString("PhoneNum");
            String verifyCode = savedInstanceState.getString("VerifyCode");
            mPhoneNumEt.setText(phoneNum);
            mVerifyCodeEt.setText(verifyCode);
        }

        RadioButton agreeRb = view.findViewById(R.id.game_sdk_phone_agree_rb);
        agreeRb.setOnClickListener(this);

        // Rechecks the input whenever the agreement changes, including toggles made from the
        // surrounding row and label in onClick. This keeps the button color in step with all three
        // rules, not only the text fields.
        agreeRb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int ret = checkInput();
            Button login = mRootView.findViewById(R.id.game_sdk_phone_login);
            if (ret == -1) {
                login.setTextColor(view.getResources().getColor(R.color.renralix_game_sdk_btn_clickable));
            } else {
                login.setTextColor(view.getResources().getColor(R.color.renralix_game_sdk_btn_unclickable));
            }
        });
        return view;
    }

    /**
     * Only non-empty values are saved, so on restore a missing key yields null and setText leaves
     * that field empty.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        if (mPhoneNumEt != null) {
            String phoneNum = mPhoneNumEt.getText().toString();
            if (phoneNum.length() > 0) {
                outState.putString("PhoneNum", phoneNum);
            }
        }

        if (mVerifyCodeEt != null) {
            String verifyCode = mVerifyCodeEt.getText().toString();
            if (verifyCode.length() > 0) {
                outState.putString("VerifyCode", verifyCode);
            }
        }
    }

    @Override
    public void onChildDestroy() {
        // Cancels both the running task and the timer thread, so no tick posts to the view of a
        // destroyed fragment.
        if (timerTask != null) {
            timerTask.cancel();
        }
        mTimer.cancel();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.game_sdk_phone_reg_back || v.getId() == R.id.game_sdk_phone_reg_back_iv) {
            // Back closes every window before telling the login callback that the player
            // cancelled.
            removeAll();
            getWindowManager().getLoginCallback().onCancel();
        } else if (v.getId() == R.id.game_sdk_phone_code_get) {
            sendCode();
        } else if (v.getId() == R.id.game_sdk_phone_login) {
            loginMobile();
        } else if (v.getId() == R.id.game_sdk_phone_agreement) {
            getWindowManager().showLoginUserAgreement();
        } else if (v.getId() == R.id.game_sdk_phone_privacy) {
            getWindowManager().showLoginPrivacy();
        } else if (v.getId() == R.id.game_sdk_phone_agree_agree_rb_rl || v.getId() == R.id.game_sdk_phone_tv) {
            // Tapping the row or its label toggles the radio button, which fires the check-changed
            // listener set in onChildCreate.
            RadioButton agreeRb = getView().findViewById(R.id.game_sdk_phone_agree_rb);
            agreeRb.setChecked(!agreeRb.isChecked());
        } else if (v.getId() == R.id.game_sdk_phone_account_login) {
            getWindowManager().showAccountLogin();
        }
    }

    public void sendCode() {
        String phoneNum = mPhoneNumEt.getText().toString();
        // A code is only requested for a non-empty number that StringHelper accepts. Focus moves
        // to the code field so the player can type the code next.
        if (!TextUtils.isEmpty(phoneNum) && StringHelper.isPhoneNumber(phoneNum)) {
            mPhoneNumEt.clearFocus();
            mVerifyCodeEt.requestFocus();
            showProgressBar(true);
            HttpClient.sendSMSCode(phoneNum, new HttpCallback() {

                @Override
                public void onSuccess(String result) {
                    // Each tick posts to the view's thread because a TimerTask runs on the timer's
                    // own thread. Tracing from 60: the ticks at 0 to 59 seconds show 60 down to 1
                    // with the label disabled. The tick at 60 seconds sees 0, re-enables the
                    // label, resets the count to 60 and cancels this task.
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            getView().post(() -> {
                                if (!isDismiss()) {
                                    try {
                                        if (mResendTime <= 0) {
                                            mCodeTv.setText(R.string.renralix_game_sdk_get);
                                            mCodeTv.setTextColor(Color.parseColor("#FF4ED5B2"));
                                            mCodeTv.setEnabled(true);
                                            mResendTime = 60;
                                            timerTask.cancel();
                                        } else {
                                            String t = getString(R.string.renralix_game_sdk_sms_resend);
                                            mCodeTv.setText(String.format(t, mResendTime));
                                            mCodeTv.setTextColor(Color.parseColor("#33000000"));
                                            mCodeTv.setEnabled(false);
                                            mResendTime--;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    };
                    try {
                        // The first tick runs at once, then one runs every 1000 ms.
                        mTimer.schedule(timerTask, 0, 1 * 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showProgressBar(false);
                    // The toast is skipped when the fragment no longer has a view.
                    if (getView() != null) {
                        showNormalToast(R.string.renralix_game_sdk_smscode_send_success);
                    }
                }

                @Override
                public void onFail(int errorcode, String result) {
                    showProgressBar(false);
                    showBadToast(result);
                }
            });
        } else {
            showBadToast(R.string.renralix_game_sdk_phone_num_error);
        }
    }

    /**
     * Returns the string id of the first failing rule, checked in this order: phone number, code
     * length of 4 to 8 characters, agreement ticked. It returns -1 when all pass, so a 3-character
     * code yields the code error even when the agreement is unticked.
     */
    private int checkInput() {
        String phoneNum = mPhoneNumEt.getText().toString();
        if (TextUtils.isEmpty(phoneNum) || !StringHelper.isPhoneNumber(phoneNum)) {
            return R.string.renralix_game_sdk_phone_num_error;
        }

        String verifyCode = mVerifyCodeEt.getText().toString();
        if (TextUtils.isEmpty(verifyCode) || verifyCode.length() < 4 || verifyCode.length() > 8) {
            return R.string.renralix_game_sdk_smscode_error;
        }

        RadioButton agreeRb = mRootView.findViewById(R.id.game_sdk_phone_agree_rb);

        if (!agreeRb.isChecked()) {
            return R.string.renralix_game_sdk_pleale_privacy;
        }

        return -1;
    }


    public void loginMobile() {
        int ret = checkInput();
        // A failing rule shows its own message, and nothing is sent.
        if (ret != -1) {
            showBadToast(ret);
            return;
        }

        String phoneNum = mPhoneNumEt.getText().toString();
        String verifyCode = mVerifyCodeEt.getText().toString();
        showProgressBar(true);

        HttpClient.loginMobile(phoneNum, verifyCode, new HttpCallback() {

            @Override
            public void onSuccess(String result) {
                showProgressBar(false);
                // The form closes first; then the float ball, the login title banner and the
                // anti-addiction check are shown. Only after that does the login callback receive
                // the parsed user info.
                close();
                Gamesdk mgr = Gamesdk.getInstance();
                mgr.showFloatBall();
                getWindowManager().showLoginTitle();
                getWindowManager().checkAntiAddiction();
                if (getWindowManager().getLoginCallback() != null) {
                    getWindowManager().getLoginCallback().onSuccess(Helper.parserUserinfo(result));
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                showProgressBar(false);
                showBadToast(errorMsg);
            }
        });
    }

    /**
     * Both fields share this watcher, so editing either one recolors the login button using the
     * same rules as the agreement listener.
     */
    class LoginRegTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int ret = checkInput();
            Button login = mRootView.findViewById(R.id.game_sdk_phone_login);
            if (ret == -1) {
                login.setTextColor(mRootView.getResources().getColor(R.color.renralix_game_sdk_btn_clickable));
            } else {
                login.setTextColor(mRootView.getResources().getColor(R.color.renralix_game_sdk_btn_unclickable));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
