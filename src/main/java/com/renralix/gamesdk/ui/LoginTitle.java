/*
 * Welcome banner shown in a PopupWindow across the top of the activity, with the user's name or a
 * fallback label. It slides down, waits, slides back up and then dismisses itself. The start
 * animation's end listener queues handler message 1 after 1800 ms, the handler runs the end
 * animation, and that animation's end calls dismiss. Each instance shows once, because showTitle
 * returns early while a popup exists.
 */
package com.renralix.gamesdk.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renralix.gamesdk.R;
import com.selteto.common.helper.CommonHelper;
import com.selteto.common.model.UserInfo;

public class LoginTitle {
    private static final String TAG = "LoginTitle";

    private PopupWindow mPopupWindow;
    private View mView;
    private Activity mActivity;
    private ValueAnimator mStartAnim;
    private ValueAnimator mEndAnimator;
    private boolean mIsShowing;

    /**
     * Any message runs the end animation. Only message 1 is sent and later removed by dismiss.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showEndAnim();
        }
    };


    public void showTitle(Activity activity, UserInfo userInfo) {
        Log.e(TAG, "showTitle: " + userInfo.toString());
        // A popup already made, or a null activity, makes the call a no-op. A dismissed instance
        // can show again because dismiss clears the popup.
        if(mPopupWindow != null || activity == null){
            return;
        }
        mIsShowing = true;
        mActivity = activity;
        mView = LayoutInflater.from(mActivity).inflate(R.layout.renralix_game_sdk_login_title, null);
        TextView tvName = mView.findViewById(R.id.game_sdk_login_title_name);
        String showName = "";
        if (!TextUtils.isEmpty(userInfo.getUserName())) {
            showName = userInfo.getUserName();
        } else {
            showName = getString(R.string.renralix_game_sdk_unknown_name);
        }
        tvName.setText(String.format(getString(R.string.renralix_game_sdk_welcome), showName));

        // The popup is as wide as the default display and a fixed 110 units (through doToPx) tall.
        // It is placed at the top-left of the decor view.
        int titleH = CommonHelper.doToPx(110);
        mPopupWindow = new PopupWindow();
        mPopupWindow.setWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth());
        mPopupWindow.setHeight(titleH);
        mPopupWindow.setContentView(mView);
        // Not focusable and not touchable outside, so the game keeps receiving input while the
        // banner is up.
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View parent = mActivity.getWindow().getDecorView();
        mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        // Starts the content 100 pixels above its slot, so the start animation can slide it down
        // from out of view.
        mView.setTranslationY(-100);
        showStartAnim();
    }

    public boolean isShowing() {
        return mIsShowing;
    }

    /**
     * Can be called at any stage. It removes the pending end-animation message, stops running
     * animators, closes the popup and clears the activity. Once this has run, isShowing returns
     * false and a later showTitle can show again.
     */
    public void dismiss() {
        mIsShowing = false;
        mMainHandler.removeMessages(1);
        if (mStartAnim != null && mStartAnim.isRunning()) {
            mStartAnim.cancel();
            mStartAnim = null;
        }
        if (mEndAnimator != null && mEndAnimator.isRunning()) {
            mEndAnimator.cancel();
            mEndAnimator = null;
        }
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        mActivity = null;
    }

    /**
     * Uses mActivity, so it is only valid between showTitle setting the activity and dismiss
     * clearing it.
     */
    private String getString(int id) {
        return mActivity.getString(id);
    }

    private void showStartAnim() {
        // With one value, the animator runs from 0 to doToPx(85). Translation is value minus 100:
        // if doToPx(85) returns 255, the banner moves from -100 to 155 over 800 ms.
        mStartAnim = ValueAnimator.ofInt(CommonHelper.doToPx(85));
        mStartAnim.setDuration(800);
        mStartAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        mStartAnim.addUpdateListener(animator -> {
            int value = (int) animator.getAnimatedValue();
            mView.setTranslationY(value - 100);
        });
        mStartAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Keeps the banner in place for 1800 ms before the handler starts the end
                // animation.
                mMainHandler.sendEmptyMessageDelayed(1, 1800);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mStartAnim.start();
    }

    private void showEndAnim() {
        // The slide-up starts from wherever the start animation left the view. With a start of 155
        // and doToPx(100) returning 300, it ends at -145.
        float startValue = mView.getTranslationY();
        mEndAnimator = ValueAnimator.ofInt(CommonHelper.doToPx(100));
        mEndAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mEndAnimator.setDuration(800);
        mEndAnimator.addUpdateListener(animator -> {
            // Skips updates once dismiss has closed the popup.
            if (mPopupWindow != null) {
                int offset = (int) animator.getAnimatedValue();
                mView.setTranslationY(startValue + (-offset));
            }
        });
        mEndAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Closing the popup at the end of the slide-up frees this instance for another
                // showTitle.
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mEndAnimator.start();
    }

    
}
