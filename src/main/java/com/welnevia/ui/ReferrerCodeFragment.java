/*
 * Confirm trims the typed id, rejects an empty one with a toast, shows the progress bar and calls
 * HttpClient.loginInherit; the callback hides the bar, then swaps the input panel for the hint
 * panel or toasts the error. Both cancels and the second confirm pop the back stack.
 */
package com.welnevia.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selteto.common.net.HttpCallback;
import com.welnevia.R;
import com.welnevia.Sdk;
import com.welnevia.net.HttpClient;

/**
 * Account inheritance: the player enters the inherit id of an earlier account and the server binds
 * it (POST /user/inherit). On success the input gives way to the result; either cancel closes.
 */
public class ReferrerCodeFragment extends BambooBaseFragment implements View.OnClickListener {
    private View mView;

    @Override
    public View onChildCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With container as root the layout is attached at once and inflate returns the frame
        // itself, so mView lookups reach every id in the layout.
        mView = inflater.inflate(R.layout.bamboo_core_sdk_referrer_input, container);
        mView.findViewById(R.id.game_sdk_referrer_confirm).setOnClickListener(this);
        mView.findViewById(R.id.game_sdk_referrer_cancel).setOnClickListener(this);
        mView.findViewById(R.id.game_sdk_referrer_confirm2).setOnClickListener(this);
        mView.findViewById(R.id.game_sdk_referrer_cancel2).setOnClickListener(this);
        return mView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.game_sdk_referrer_confirm) {
            // Trimming makes spaces-only input empty: "  " becomes "" and gets the toast.
            String inheritId = ((EditText) mView.findViewById(R.id.game_sdk_referrer_et)).getText().toString().trim();
            if (TextUtils.isEmpty(inheritId)) {
                Sdk.getInstance().getGameWindowManager().showBadToast(R.string.bamboo_core_sdk_referrer_empty);
                return;
            }
            showProgressBar(true);
            HttpClient.loginInherit(inheritId, new HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    // The reply can arrive after the fragment has left its activity; then the
                    // result is dropped, since the views are gone.
                    if (getActivity() == null) {
                        return;
                    }
                    showProgressBar(false);
                    mView.findViewById(R.id.renralix_game_sdk_referrer_input_ll).setVisibility(View.GONE);
                    mView.findViewById(R.id.renralix_game_sdk_referrer_hint_ll).setVisibility(View.VISIBLE);
                    ((TextView) mView.findViewById(R.id.renralix_game_sdk_bind_status)).setText(R.string.bamboo_core_sdk_bind_inherit_success);
                }

                @Override
                public void onFail(int code, String msg) {
                    if (getActivity() == null) {
                        return;
                    }
                    showProgressBar(false);
                    // An empty server message falls back to the generic network-error text, so the
                    // toast is never blank.
                    Sdk.getInstance().getGameWindowManager().showBadToast(
                            TextUtils.isEmpty(msg) ? getString(R.string.bamboo_core_sdk_net_error) : msg);
                }
            });
        } else if (id == R.id.game_sdk_referrer_cancel || id == R.id.game_sdk_referrer_cancel2
                || id == R.id.game_sdk_referrer_confirm2) {
            // Leaves this screen only if it was added to the back stack.
            getFragmentManager().popBackStack();
        }
    }
}
