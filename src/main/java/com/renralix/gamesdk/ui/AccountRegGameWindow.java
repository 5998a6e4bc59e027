/*
 * Shows the account registration window and checks the account, password, repeated password and
 * agreement box before registering with the server. onChildCreate binds the views into fields and
 * attaches one AccountRegTextWatcher to all three text fields plus a checked-change listener on
 * the agreement button; both only recolour the register button from checkInput. Field text is
 * restored from the fragment arguments or saved state under the keys Account, Password and
 * PwdVerify, the same keys onSaveInstanceState writes. registerAccount sends the hashed password
 * and, on success, clears the window stack, shows the float ball and login title, runs the
 * anti-addiction check and reports parsed user info to the login callback.
 */
package com.renralix.gamesdk.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.renralix.gamesdk.Gamesdk;
import com.renralix.gamesdk.R;
import com.renralix.gamesdk.common.Helper;
import com.renralix.gamesdk.net.HttpClient;
import com.selteto.common.helper.DeviceHelper;
import com.selteto.common.helper.StringHelper;
import com.selteto.common.net.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountRegGameWindow extends BaseFragment implements View.OnClickListener {
  private static final String TAG = "AccountRegGameWindow";
  private View mRootView;
  private AccountRegTextWatcher mTextWatcher;
  /**
   * Holds the credentials last filled in by getUsernameAndPassword. registerAccount compares the
   * submitted values against them, and both registerAccount and onChildDestroy clear them.
   */
  private String mQuickUserName;
  private String mQuickPassword;
  private EditText mAccountEt;
  private EditText mPasswordEt;
  private EditText mPwdVerifyEt;

  @Override
  public View onChildCreate(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.renralix_game_sdk_account_register, root);
    view.findViewById(R.id.game_sdk_phone_agreement).setOnClickListener(this);
    view.findViewById(R.id.game_sdk_phone_privacy).setOnClickListener(this);
    view.findViewById(R.id.game_sdk_phone_login).setOnClickListener(this);
    view.findViewById(R.id.game_sdk_account_reg_reg).setOnClickListener(this);
    view.findViewById(R.id.game_sdk_reg_close).setOnClickListener(this);
    view.findViewById(R.id.renralix_game_sdk_reg_eye).setOnClickListener(this);
    view.findViewById(R.id.renralix_game_sdk_reg_eye_verify).setOnClickListener(this);
    view.findViewById(R.id.game_sdk_account_agree_rb_rl).setOnClickListener(this);
    view.findViewById(R.id.game_sdk_account_tv).setOnClickListener(this);

    mRootView = view;

    mTextWatcher = new AccountRegTextWatcher();
    ((ImageView)view.findViewById(R.id.game_sdk_auth_title)).setImageResource(getWindowManager().getIcon());
    ImageView eye = (ImageView) view.findViewById(R.id.renralix_game_sdk_reg_eye_iv);
    eye.setOnClickListener(this);
    // Each eye image's tag records whether its field is masked; both start true and onClick flips
    // them. The images get their own click listener as well as their containers, so a tap on
    // either one toggles.
    eye.setTag(true);
    ImageView eye_verify = (ImageView) view.findViewById(R.id.renralix_game_sdk_reg_eye_iv_verify);
    eye_verify.setOnClickListener(this);
    eye_verify.setTag(true);

    ((RadioButton)view.findViewById(R.id.game_sdk_account_agree_rb)).setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ticking or unticking the agreement box re-runs the full validation, since the agreement
        // is the last rule checkInput applies.
        int ret = checkInput();
        Button reg = (Button) view.findViewById(R.id.game_sdk_account_reg_reg);
        if (ret == -1) {
          reg.setTextColor(view.getResources().getColor(R.color.renralix_game_sdk_btn_clickable));
        } else {
          reg.setTextColor(view.getResources().getColor(R.color.renralix_game_sdk_btn_unclickable));
        }
      }
    });

    // All three fields are assigned before any watcher is attached. This order matters because the
    // first text change calls checkInput, which reads every one of them.
    mAccountEt = (EditText) view.findViewById(R.id.game_sdk_account_reg_account);
    mPasswordEt = (EditText) view.findViewById(R.id.game_sdk_account_reg_password);
    mPwdVerifyEt = (EditText) view.findViewById(R.id.game_sdk_account_reg_password_verify);
    mAccountEt.addTextChangedListener(mTextWatcher);
    mPasswordEt.addTextChangedListener(mTextWatcher);
    mPwdVerifyEt.addTextChangedListener(mTextWatcher);

    // When fragment arguments are present they replace the saved state, so text passed in by the
    // caller wins over text saved before recreation.
    Bundle bundle = getArguments();
    if (bundle != null) {
      savedInstanceState = bundle;
    }
    if (savedInstanceState != null) {
      String account = savedInstanceState.getString("Account");
      String password = savedInstanceState.getString("Password");
      String pwdVerify = savedInstanceState.getString("PwdVerify");
      // The watchers are already attached, so each setText here re-validates the form and
      // recolours the register button.
      mAccountEt.setText(account);
      mPasswordEt.setText(password);
      mPwdVerifyEt.setText(pwdVerify);
    }

    if ("vivo".equalsIgnoreCase(DeviceHelper.getBrand())) {
      // 在 vivo 设备上，键盘收起后重绘视图
      KeyboardChangeListener.create(getActivity()).setKeyboardListener(new KeyboardChangeListener.KeyBoardListener() {
        @Override
        public void onKeyboardChange(boolean isShow, int keyboardHeight) {
          if (!isShow) {
            view.invalidate();
          }
        }
      });
    }
    return view;
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    String account;
    String password;
    String pwdVerify;
    // The null checks cover a save that happens before onChildCreate has bound the fields. Empty
    // fields are left out of the bundle, so the restore step finds no key for them.
    if (mAccountEt != null) {
      account = mAccountEt.getText().toString();
      if (account.length() > 0) {
        savedInstanceState.putString("Account", account);
      }
    }
    if (mPasswordEt != null) {
      password = mPasswordEt.getText().toString();
      if (password.length() > 0) {
        savedInstanceState.putString("Password", password);
      }
    }
    if (mPwdVerifyEt != null) {
      pwdVerify = mPwdVerifyEt.getText().toString();
      if (pwdVerify.length() > 0) {
        savedInstanceState.putString("PwdVerify", pwdVerify);
      }
    }
  }

  @Override
  public void onChildDestroy() {
    // Assumes onChildCreate ran, because the field references are used without null checks.
    // Removing the watchers stops later text changes from calling checkInput after teardown.
    mQuickUserName = null;
    mQuickPassword = null;
    mAccountEt.removeTextChangedListener(mTextWatcher);
    mPasswordEt.removeTextChangedListener(mTextWatcher);
    mPwdVerifyEt.removeTextChangedListener(mTextWatcher);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.game_sdk_account_reg_reg) {
      registerAccount();
    } else if (v.getId() == R.id.game_sdk_phone_login) {
      getWindowManager().showPhoneQuickReg();
    } else if (v.getId() == R.id.game_sdk_reg_close) {
      popBackStack();
    } else if (v.getId() == R.id.game_sdk_phone_agreement) {
      getWindowManager().showLoginUserAgreement();
    } else if (v.getId() == R.id.game_sdk_phone_privacy) {
      getWindowManager().showLoginPrivacy();
    } else if (v.getId() == R.id.game_sdk_account_agree_rb_rl || v.getId() == R.id.game_sdk_account_tv) {
      // The row and its label flip the button themselves because tapping a checked RadioButton
      // does not uncheck it.
      RadioButton rb = (RadioButton) getView().findViewById(R.id.game_sdk_account_agree_rb);
      rb.setChecked(!rb.isChecked());
    } else if (v.getId() == R.id.renralix_game_sdk_reg_eye || v.getId() == R.id.renralix_game_sdk_reg_eye_iv) {
      // The two eye branches are independent: this one changes only the password field, and the
      // next one changes only the repeat field.
      ImageView eye = (ImageView) getView().findViewById(R.id.renralix_game_sdk_reg_eye_iv);
      if ((boolean)eye.getTag()) {
        eye.setImageResource(R.drawable.renralix_game_sdk_eye_open);
        mPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        eye.setTag(false);
      } else {
        eye.setImageResource(R.drawable.renralix_game_sdk_eye_close);
        mPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
        eye.setTag(true);
      }
    } else if (v.getId() == R.id.renralix_game_sdk_reg_eye_verify || v.getId() == R.id.renralix_game_sdk_reg_eye_iv_verify) {
      ImageView eye = (ImageView) getView().findViewById(R.id.renralix_game_sdk_reg_eye_iv_verify);
      if ((boolean)eye.getTag()) {
        eye.setImageResource(R.drawable.renralix_game_sdk_eye_open);
        mPwdVerifyEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        eye.setTag(false);
      } else {
        eye.setImageResource(R.drawable.renralix_game_sdk_eye_close);
        mPwdVerifyEt.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
        eye.setTag(true);
      }
    } else if (v.getId() == R.id.game_sdk_auth_title) {
      ImageView eye = (ImageView) getView().findViewById(R.id.renralix_game_sdk_reg_eye_iv);
      eye.setImageResource(R.drawable.renralix_game_sdk_eye_open);
      mPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
      eye.setTag(false);
      getView().setDrawingCacheEnabled(true);
      Helper.saveBitmapPhoto(getView().getDrawingCache());

      Log.e(TAG, "test save password");
    }
  }

  /**
   * Returns the string resource of the first failing rule, or -1 when all pass. The rules run in
   * order: account length 6 to 20, password length 6 to 30, exact match with the repeat field,
   * then the agreement box. An empty account gives the same username error as a short one. For
   * example, account player1 (7 chars), password secret12 and repeat secret13 pass the first two
   * rules and return the verify error.
   */
  private int checkInput() {

    String account = mAccountEt.getText().toString();
    if (TextUtils.isEmpty(account) || account.length() < 6 || account.length() > 20) {
      return R.string.renralix_game_sdk_username_error;
    }
    String pwd = mPasswordEt.getText().toString();
    if (TextUtils.isEmpty(pwd) || pwd.length() < 6 || pwd.length() > 30) {
      return R.string.renralix_game_sdk_password_error;
    }
    String verifyPwd = mPwdVerifyEt.getText().toString();
    if (!pwd.equals(verifyPwd)) {
      return R.string.renralix_game_sdk_password_verify_error;
    }
    RadioButton rb = (RadioButton) mRootView.findViewById(R.id.game_sdk_account_agree_rb);
    if (!rb.isChecked()) {
      return R.string.renralix_game_sdk_pleale_privacy;
    }

    return -1;
  }

  public void registerAccount() {

    // Validation repeats here because the register button stays tappable whatever colour the
    // watchers gave it.
    int ret = checkInput();
    if (ret != -1) {
      showBadToast(ret);
      return;
    }

    // These values are captured as finals before the request, so the success callback compares
    // what was actually submitted even if the fields change meanwhile.
    final String username = mAccountEt.getText().toString();
    final String password = mPasswordEt.getText().toString();
    showProgressBar(true);
    // The server receives only the MD5 of the password.
    HttpClient.register(username, StringHelper.stringToMD5(password), new HttpCallback() {
      @Override
      public void onSuccess(String data) {
        showProgressBar(false);
        // The progress bar is hidden first. If the window has been dismissed since the request,
        // nothing else in the success path runs, including the login callback.
        if (isDismiss()) { return; }
        if (username.equals(mQuickUserName) && password.equals(mQuickPassword)) { //代表证明由快速注册拿数据填入
          mQuickUserName = null;
          mQuickPassword = null;
          // This branch unmasks the password, captures the window's drawing cache as a bitmap and
          // saves it through Helper.saveBitmapPhoto, then tells the user the credentials are in
          // their album. The quick values are cleared first, so it runs once per filled-in pair.
          ImageView eye = (ImageView) getView().findViewById(R.id.renralix_game_sdk_reg_eye_iv);
          eye.setImageResource(R.drawable.renralix_game_sdk_eye_open);
          mPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
          eye.setTag(false);
          getView().setDrawingCacheEnabled(true);
          Helper.saveBitmapPhoto(getView().getDrawingCache());
          Toast.makeText(eye.getContext(), "用户名和密码已经保存到您的相册", Toast.LENGTH_SHORT).show();
        }
        // The order differs from the login window: here the anti-addiction check runs after the
        // float ball and title are shown.
        removeAll();
        Gamesdk.getInstance().showFloatBall();
        getWindowManager().showLoginTitle();
        getWindowManager().checkAntiAddiction();
        if (getWindowManager().getLoginCallback() != null) {
          getWindowManager().getLoginCallback().onSuccess(Helper.parserUserinfo(data));
        }
      }
      @Override
      public void onFail(int code, String message) {
        showProgressBar(false);
        showBadToast(message);
      }
    });
  }

  private void getUsernameAndPassword() {
    showProgressBar(true);
    // Expects a JSON body with a data object holding username and password. A missing data object
    // or a parse error falls through to the parser-error toast, while the successful path returns
    // before reaching it.
    HttpClient.quickAccount(new HttpCallback() {
      @Override
      public void onSuccess(String data) {
        showProgressBar(false);

        try {
          if (isDismiss()) { return; }

          JSONObject json = new JSONObject(data);
          json = json.optJSONObject("data");
          if (json != null) {
            // optString returns an empty string for an absent key, so a partial response still
            // fills the fields.
            String username = json.optString("username");
            String password = json.optString("password");
            mAccountEt.setText(username);
            mPasswordEt.setText(password);
            mQuickUserName = username;
            mQuickPassword = password;
            return;
          }

        } catch (JSONException e) {
          e.printStackTrace();
        }
        showBadToast(R.string.renralix_game_sdk_data_parser_error);
      }
      @Override
      public void onFail(int code, String message) {
        showProgressBar(false);
        showBadToast(message);
      }
    });
  }

  class AccountRegTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Every edit in any of the three fields re-runs the full validation, including the agreement
      // box, and only changes the button text colour.
      int ret = checkInput();
      Button reg = (Button) mRootView.findViewById(R.id.game_sdk_account_reg_reg);
      if (ret == -1) {
        reg.setTextColor(mRootView.getResources().getColor(R.color.renralix_game_sdk_btn_clickable));
      } else {
        reg.setTextColor(mRootView.getResources().getColor(R.color.renralix_game_sdk_btn_unclickable));
      }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  }
}
