/*
 * Real-name verification form with a name field, an ID-card field, a submit button and a logout
 * button. checkInput validates the fields on every keystroke, to recolour the submit button, and
 * again on submit. Only a passing form is sent through HttpClient.realAuth with the current user's
 * token. On success it reports an event, starts the anti-addiction check, marks the user as
 * verified and closes all SDK fragments; on failure it shows the server's message. Typed values
 * survive recreation under "RealName" and "IdCard", and arguments with those keys can prefill the
 * form.
 */
package com.renralix.gamesdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.renralix.gamesdk.Gamesdk;
import com.renralix.gamesdk.GamesdkImpl;
import com.renralix.gamesdk.R;
import com.renralix.gamesdk.net.HttpClient;
import com.selteto.common.net.HttpCallback;

import java.util.regex.Pattern;

public class AuthGameWindow extends BaseFragment implements View.OnClickListener {
    private EditText mNameEt;
    private EditText mIdCardEt;
    private View mRootView;
    private AuthRegTextWatcher textWatcher;

    @Override
    public View onChildCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The returned view is the container itself, so mRootView below is the base fragment's
        // content frame.
        View view = inflater.inflate(R.layout.renralix_game_sdk_real_auth, container);
        view.findViewById(R.id.game_sdk_real_auth).setOnClickListener(this);
        view.findViewById(R.id.game_sdk_auth_logout).setOnClickListener(this);
        mRootView = view;
        mNameEt = view.findViewById(R.id.game_sdk_account_real_auth_name);
        mIdCardEt = view.findViewById(R.id.game_sdk_real_auth_ic_card);
        // A single watcher serves both fields, because either change re-runs the same whole-form
        // check.
        textWatcher = new AuthRegTextWatcher();
        mNameEt.addTextChangedListener(textWatcher);
        mIdCardEt.addTextChangedListener(textWatcher);
        Bundle bundle = getArguments();
        if (bundle != null){
            // A non-null arguments bundle fully replaces the saved state, so text saved in
            // onSaveInstanceState is ignored whenever arguments exist.
            savedInstanceState = bundle;
        }
        if (savedInstanceState != null){
            String name = savedInstanceState.getString("RealName");
            String idCard = savedInstanceState.getString("IdCard");
            if (name != null){
                mNameEt.setText(name);
            }
            if (idCard != null) {
                mIdCardEt.setText(idCard);
            }
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Empty fields are not written, so on restore getString returns null and that field is
        // left as it is.
        String name = mNameEt.getText().toString();
        String idCard = mIdCardEt.getText().toString();
        if (!TextUtils.isEmpty(name)){
            outState.putString("RealName",name);
        }
        if (!TextUtils.isEmpty(idCard)){
            outState.putString("IdCard",idCard);
        }
    }
    @Override
    public void onChildDestroy() {
        // Called from BaseFragment.onDestroyView only when the SDK was initialised, matching the
        // case in which the listeners were added.
        mNameEt.removeTextChangedListener(textWatcher);
        mIdCardEt.removeTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.game_sdk_real_auth) {
            realAuth();
        }else if(v.getId() == R.id.game_sdk_auth_logout){
            // The cast requires the button's context to be an Activity.
            getWindowManager().showLogout((Activity) v.getContext(), null);
        }
    }

    /**
     * @return 错误时返回错误提示，正确返回-1
     */
    private int checkInput(){
        // Returns a string resource ID for the first failing rule, or -1 when both fields pass.
        // For example, a one-character name such as "A" fails the first rule, and a 17-character
        // ID fails the length rule.
        String realName = mNameEt.getText().toString();
        String idCard = mIdCardEt.getText().toString();
        if (TextUtils.isEmpty(realName) || realName.length()<2){
            return R.string.renralix_game_sdk_wrong_input_name;
        }
        if (TextUtils.isEmpty(idCard) || idCard.length() < 18 || idCard.length() > 19){
            return R.string.renralix_game_sdk_input_id_card;
        }
        // The last character is dropped before the digit check, so it may be any character. For
        // example, "11010119900101123X" leaves "11010119900101123", which is all digits and
        // passes.
        idCard = idCard.substring(0,idCard.length()-1);
        // Only digits are accepted. For example "12345678901234567" matches and "1234A5678" does not.
        String isNum = "[0-9]+";
        final Pattern p = Pattern.compile(isNum);
        if (!p.matcher(idCard).matches()) {
            return R.string.renralix_game_sdk_input_id_card;
        }
        return -1;
    }

    private void realAuth(){
        // errorText is a resource ID, which showBadToast(int) resolves through the Activity.
        int errorText = checkInput();
         if (errorText != -1){
             showBadToast(errorText);
             return;
         }
        String realName = mNameEt.getText().toString();
        String idCard = mIdCardEt.getText().toString();
        // The progress bar is hidden again in both onSuccess and onFail.
        showProgressBar(true);
        HttpClient.realAuth(Gamesdk.getInstance().getUserInfo().getToken(), realName, idCard, 1, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                showProgressBar(false);

                // The event carries no parameters, unlike the anti-addiction events.
                GamesdkImpl.sentEvent("bamboo_real_auth",null);
                // 检测防沉迷
                getWindowManager().checkAntiAddiction();
                // 改变实名认证状态
                Gamesdk.getInstance().getUserInfo().setRealAuth(1);

                // The toast is shown only while the fragment still has a view, since the reply may
                // arrive after the view is gone.
                View v = getView();
                if (v != null) {
                    showNormalToast(R.string.renralix_game_sdk_auth_success);
                }

                // If the fragment is stopped when the reply arrives, the removal is stored and
                // carried out on the next onStart.
                removeAll();
            }

            @Override
            public void onFail(int code, String message) {
                showProgressBar(false);
                showBadToast(message);
            }
        });
    }

    /**
     * An inner, non-static class, so it can call checkInput and read mRootView from the enclosing
     * fragment.
     */
    class AuthRegTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only the button's text colour reflects validity. The button stays clickable, and
            // realAuth re-checks the input before sending.
            int res = checkInput();
            Button button = mRootView.findViewById(R.id.game_sdk_real_auth);
            if (res == -1){
                button.setTextColor(mRootView.getResources().getColor(R.color.renralix_game_sdk_btn_clickable));
            }else{
                button.setTextColor(mRootView.getResources().getColor(R.color.renralix_game_sdk_btn_unclickable));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


}
