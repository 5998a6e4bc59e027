/*
 * Shows the username-and-password login window and sends its fields to the server. onChildCreate
 * inflates the layout, routes clicks to onClick, keeps the root view in mRootView and attaches one
 * LoginRegTextWatcher to both text fields. checkInput is shared by the watcher and by login. The
 * watcher only uses it to recolour the login button, while login refuses to send until it returns
 * -1. On a successful response login clears the window stack and passes the parsed user info to
 * the window manager's login callback.
 */
package com.renralix.gamesdk.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.renralix.gamesdk.Gamesdk;
import com.renralix.gamesdk.R;
import com.renralix.gamesdk.common.Helper;
import com.renralix.gamesdk.net.HttpClient;
import com.selteto.common.helper.StringHelper;
import com.selteto.common.net.HttpCallback;

public class AccountLoginGameWindow extends BaseFragment implements View.OnClickListener{
  private View mRootView;

  @Override
  public View onChildCreate(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.renralix_game_sdk_login, root);
    view.findViewById(R.id.game_sdk_login_exit).setOnClickListener(this);
    view.findViewById(R.id.game_sdk_login_exit_fl).setOnClickListener(this);
    view.findViewById(R.id.game_sdk_login_login).setOnClickListener(this);
    view.findViewById(R.id.game_sdk_login_sign_in).setOnClickListener(this);
    view.findViewById(R.id.renralix_game_sdk_eye).setOnClickListener(this);
    // The tag on the eye image records whether the password is currently masked. It starts true
    // and onClick reads and flips it, so it must be set before the first eye tap, or unboxing the
    // null tag in the cast there throws.
    view.findViewById(R.id.renralix_game_sdk_eye_iv).setTag(true);

    mRootView = view;
    // A single watcher instance serves both fields, so an edit in either one revalidates the whole
    // form.
    LoginRegTextWatcher watcher = new LoginRegTextWatcher();
    EditText userEt = (EditText) view.findViewById(R.id.game_sdk_login_user_name);
    EditText pwdEt = (EditText) view.findViewById(R.id.game_sdk_login_password);
    userEt.addTextChangedListener(watcher);
    pwdEt.addTextChangedListener(watcher);
    ((ImageView)view.findViewById(R.id.renralix_game_sdk_login_icon)).setImageResource(getWindowManager().getIcon());
    return view;
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.game_sdk_login_exit || v.getId() == R.id.game_sdk_login_exit_fl) {
      popBackStack();
    } else if (v.getId() == R.id.game_sdk_login_login) {
      login();
    } else if (v.getId() == R.id.game_sdk_login_sign_in) {
      getWindowManager().showAccountReg();
    }  else if (v.getId() == R.id.renralix_game_sdk_phone_login) {
      getWindowManager().showPhoneQuickReg();
    } else if (v.getId() == R.id.renralix_game_sdk_eye) {
      // Switching between the VISIBLE_PASSWORD and PASSWORD input variations is what shows or
      // masks the typed characters. The eye image swap only mirrors that state.
      ImageView eye = (ImageView) getView().findViewById(R.id.renralix_game_sdk_eye_iv);
      EditText pwdEt = (EditText) getView().findViewById(R.id.game_sdk_login_password);
      if ((boolean)eye.getTag()) {
        eye.setImageResource(R.drawable.renralix_game_sdk_eye_open);
        pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        eye.setTag(false);
      } else {
        eye.setImageResource(R.drawable.renralix_game_sdk_eye_close);
        pwdEt.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
        eye.setTag(true);
      }
    }
  }

  /**
   * Returns the string resource of the first failing rule, or -1 when the form is valid. The
   * account must be 6 to 20 characters and the password 6 to 30, and the account is checked first.
   * For example, a 5-character account returns the username error without the password being read,
   * and a valid account with a 31-character password returns the password error.
   */
  private int checkInput() {
    EditText userEt = (EditText) mRootView.findViewById(R.id.game_sdk_login_user_name);
    String account = userEt.getText().toString();
    if (TextUtils.isEmpty(account)) {
      return R.string.renralix_game_sdk_input_user_name;
    }
    if (account.length() < 6 || account.length() > 20) {
      return R.string.renralix_game_sdk_username_error;
    }
    EditText pwdEt = (EditText) mRootView.findViewById(R.id.game_sdk_login_password);
    String pwd = pwdEt.getText().toString();
    if (TextUtils.isEmpty(pwd)) {
      return R.string.renralix_game_sdk_input_password;
    }
    if (pwd.length() < 6 || pwd.length() > 30) {
      return R.string.renralix_game_sdk_password_error;
    }

    return -1;
  }

  public void login() {

    // Validation runs again here because the watcher only colours the button and does not stop
    // taps on an invalid form.
    int ret = checkInput();
    if (ret != -1) {
      showBadToast(ret);
      return;
    }

    String account = ((EditText) getView().findViewById(R.id.game_sdk_login_user_name)).getText().toString();
    String password = ((EditText) getView().findViewById(R.id.game_sdk_login_password)).getText().toString();
    showProgressBar(true);
    // Only the MD5 of the password, computed by StringHelper, is sent; the plain text stays in the
    // field.
    HttpClient.login(account, StringHelper.stringToMD5(password), new HttpCallback() {
      @Override
      public void onSuccess(String data) {
        showProgressBar(false);
        // The window stack is cleared before the anti-addiction check, float ball and login title
        // are shown. The callback only runs when one is registered.
        removeAll();
        getWindowManager().checkAntiAddiction();
        Gamesdk.getInstance().showFloatBall();
        getWindowManager().showLoginTitle();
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

  class LoginRegTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Runs the same rules on every keystroke and re-reads both fields through mRootView. The
      // button colour therefore reflects the whole form, not just the field being edited.
      int ret = checkInput();
      Button login = (Button) mRootView.findViewById(R.id.game_sdk_login_login);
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
