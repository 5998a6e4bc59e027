/*
 * Shows an agreement prompt with clickable links to the user agreement and privacy policy pages.
 * onChildCreate joins five string resources into one TextView and turns the second and fourth into
 * coloured links that ask the window manager for the matching page. Disagreeing ends the process.
 * Agreeing stores the agreement flag in Storage and clears the window stack.
 */
package com.renralix.gamesdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renralix.gamesdk.R;
import com.renralix.gamesdk.common.Storage;

public class AgreementGameWindow extends BaseFragment implements View.OnClickListener {
  private static final String TAG = "AgreementGameWindow";

  @Override
  public View onChildCreate(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.renralix_game_sdk_user_agreement, root);
    view.findViewById(R.id.game_sdk_agreement_disagree).setOnClickListener(this);
    view.findViewById(R.id.game_sdk_agreement_agree).setOnClickListener(this);
    TextView textView = (TextView) view.findViewById(R.id.game_sdk_agreement_text);

    String text1;
    String text2;
    String text3;
    String text4;
    String text5;

    Context context = view.getContext();
    text1 = context.getString(R.string.renralix_game_sdk_agreement_text1);
    text2 = context.getString(R.string.renralix_game_sdk_agreement_text2);
    text3 = context.getString(R.string.renralix_game_sdk_agreement_text3);
    text4 = context.getString(R.string.renralix_game_sdk_agreement_text4);
    text5 = context.getString(R.string.renralix_game_sdk_agreement_text5);

    // 用户协议
    ClickableSpan span1 = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        getWindowManager().showLoginUserAgreement();
      }
    };
    SpannableString text2Span = new SpannableString(text2);
    ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#FF4ED5B2"));
    text2Span.setSpan(colorSpan1, 0, text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    text2Span.setSpan(span1, 0, text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

    // 隐私政策
    ClickableSpan span2 = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        getWindowManager().showLoginPrivacy();
      }
    };
    SpannableString text4Span = new SpannableString(text4);
    ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#FF4ED5B2"));
    text4Span.setSpan(colorSpan2, 0, text4.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    text4Span.setSpan(span2, 0, text4.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    // The append order sets the reading order: text1, the agreement link, text3, the privacy link,
    // then text5.
    textView.append(text1);
    textView.append(text2Span);
    textView.append(text3);
    textView.append(text4Span);
    textView.append(text5);
    // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
    textView.setMovementMethod(LinkMovementMethod.getInstance());
    return view;
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.game_sdk_agreement_disagree) {
      // System.exit ends the whole app process, not just this window.
      System.exit(-1);
    } else if (v.getId() == R.id.game_sdk_agreement_agree) {
      // The flag is saved under the key agreement with value true before the windows are removed.
      Storage.save("agreement", true);
      removeAll();
    }
  }
}
