/*
 * Builds an agreement prompt whose tip text joins five string resources, with the second and
 * fourth pieces coloured and made clickable. Tapping either link opens a web page in a web-view
 * fragment through the SDK's GameWindowManager. Deny reports an error to the listener. Accept
 * reports completion, then pops the back stack entry that GameWindowManager.showFragment added.
 * Call setListener before the user can click; onDestroy clears the listener, so later clicks
 * report nothing.
 */
package com.welnevia.ui;

import android.app.FragmentManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnevia.R;
import com.welnevia.Sdk;
import com.welnevia.listener.WelneViaListener;
import com.selteto.common.AppConfig;

public class AgreementFragment extends BambooBaseFragment implements View.OnClickListener {
    private WelneViaListener<Void> mAcceptAgreementListener;
    public View view;

    public void setListener(WelneViaListener<Void> acceptAgreementListener) {
        mAcceptAgreementListener = acceptAgreementListener;
    }

    @Override
    public View onChildCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With this two-argument inflate, a non-null container receives the layout and is itself
        // the view returned and stored in the field.
        view = inflater.inflate(R.layout.bamboo_core_sdk_agreement, container);
        // A click listener makes the root clickable, so taps on the backdrop are consumed here
        // instead of reaching views beneath; onClick matches neither button id for it and does
        // nothing.
        view.setOnClickListener(this);
        view.findViewById(R.id.bamboo_core_sdk_agreement_deny).setOnClickListener(this);
        view.findViewById(R.id.bamboo_core_sdk_agreement_accept).setOnClickListener(this);

        Resources resources = view.getResources();
        String a1 = resources.getString(R.string.bamboo_core_sdk_agreement1);
        String a2 = resources.getString(R.string.bamboo_core_sdk_agreement2);
        String a3 = resources.getString(R.string.bamboo_core_sdk_agreement3);
        String a4 = resources.getString(R.string.bamboo_core_sdk_agreement4);
        String a5 = resources.getString(R.string.bamboo_core_sdk_agreement5);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(resources.getColor(R.color.bamboo_core_sdk_color_main));

        // The colour span and clickable span cover the whole of a2; a 10-character a2 gets both
        // over 0..10. Exclusive bounds keep text appended later from inheriting them.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(a2);
        stringBuilder.setSpan(colorSpan, 0, a2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Opens the user agreement page in a web-view fragment on this fragment's activity, titled
        // with the user-agreement string.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                final AppConfig config = AppConfig.getInstance();
                config.getAppId();
                final String title = resources.getString(R.string.bamboo_core_sdk_user_agreement);
                final String url = "https://sdk-wv.studio.example/agreement.html";
                final GameWindowManager manager = Sdk.getInstance().getGameWindowManager();
                manager.showWebViewFragment(getActivity(), url, title);

            }
        }, 0, a2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // a4 is treated the same way as a2, with its own colour span, but its link opens the
        // privacy page.
        SpannableStringBuilder stringBuilder1 = new SpannableStringBuilder(a4);
        stringBuilder1.setSpan(new ForegroundColorSpan(resources.getColor(R.color.bamboo_core_sdk_color_main)), 0, a4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                final AppConfig config = AppConfig.getInstance();
                config.getAppId();
                final String title = resources.getString(R.string.bamboo_core_sdk_privacy_agreement);
                final String url = "https://sdk-wv.studio.example/privacy.html";
                final GameWindowManager manager = Sdk.getInstance().getGameWindowManager();
                manager.showWebViewFragment(getActivity(), url, title);
            }
        }, 0, a4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tv = (TextView) view.findViewById(R.id.game_sdk_agreement_tip);
        // Without LinkMovementMethod the TextView ignores taps on ClickableSpans, and neither link
        // would open.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // The pieces are appended in reading order a1, linked a2, a3, linked a4, a5. The builders
        // carry their spans into the TextView.
        tv.append(a1);
        tv.append(stringBuilder);
        tv.append(a3);
        tv.append(stringBuilder1);
        tv.append(a5);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放监听对象
        mAcceptAgreementListener = null;
    }

    @Override
    public void onClick(View v) {
        // Deny only reports onError(-1, "") and leaves the fragment in place. Accept reports
        // completion and then closes it.
        final int viewId = v.getId();
        if (viewId == R.id.bamboo_core_sdk_agreement_deny) {
            if (mAcceptAgreementListener != null) {
                mAcceptAgreementListener.onError(-1, "");
            }
        } else if (viewId == R.id.bamboo_core_sdk_agreement_accept) {
            if (mAcceptAgreementListener != null) {
                mAcceptAgreementListener.onComplete(null);
            }
            // Popping undoes the replace transaction pushed when this fragment was shown, which
            // restores the previous content of the container.
            final FragmentManager fragmentManager = getFragmentManager();
            fragmentManager.popBackStack();
        }
    }
}
