/*
 * Shows a welcome banner with the user's name that slides down from above, holds, then slides back
 * up and detaches its own fragment. create puts the name into the arguments, and onChildCreate
 * fills in the text and starts the entry animation. The end of the entry animation posts a delayed
 * message to mMainHandler, which runs the exit animation, and the end of the exit animation
 * detaches the fragment. onChildDestroy breaks this chain at whichever step is pending.
 */
package com.renralix.gamesdk.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.renralix.gamesdk.R;
import com.selteto.common.helper.CommonHelper;

public class LoginTitleFragment extends BaseFragment {
    private static final String TAG = "LoginTitle";
    private ValueAnimator mStartAnim;
    private ValueAnimator mEndAnimator;
    private View mView;

    /**
     * Stores the name under the "UserName" argument key, which onChildCreate reads back; a null or
     * empty name later falls back to the unknown-name string.
     */
    public static LoginTitleFragment create(String userName) {
        Bundle bundle = new Bundle();
        bundle.putString("UserName", userName);
        LoginTitleFragment fragment = new LoginTitleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onChildCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.renralix_game_sdk_login_title, container);
        TextView name = mView.findViewById(R.id.game_sdk_login_title_name);

        // The name is looked up in the arguments first, then in the saved state only if the
        // arguments gave nothing, then in the unknown-name string, so the shown text never has an
        // empty name.
        Bundle bt = getArguments();
        String n = null;
        if (bt != null) {
            n = bt.getString("UserName");
        }

        if (TextUtils.isEmpty(n) && savedInstanceState != null) {
            n = savedInstanceState.getString("UserName");
        }

        n = TextUtils.isEmpty(n) ? getString(R.string.renralix_game_sdk_unknown_name) : n;

        name.setText(String.format(getString(R.string.renralix_game_sdk_welcome), n));

        // Starts the banner 100 pixels above its place. The entry animation's update subtracts the
        // same 100, so its first value of 0 keeps the banner where this line put it.
        mView.setTranslationY(-100);
        showStartAnim();

        return mView;
    }

    @Override
    public void onChildDestroy() {
        // Listeners are removed before cancel because cancel still delivers onAnimationEnd.
        // Without this, a destroyed fragment would post the exit message or try to detach itself.
        mMainHandler.removeMessages(1);
        if (mStartAnim != null && mStartAnim.isRunning()) {
            mStartAnim.removeAllListeners();
            mStartAnim.cancel();
            mStartAnim = null;
        }

        if (mEndAnimator != null && mEndAnimator.isRunning()) {
            mEndAnimator.removeAllListeners();
            mEndAnimator.cancel();
            mEndAnimator = null;
        }
    }

    private void showStartAnim() {
        mStartAnim = ValueAnimator.ofInt(CommonHelper.doToPx(85));
        mStartAnim.setDuration(800);
        mStartAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        mStartAnim.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            mView.setTranslationY(value - 100);
        });

        mStartAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Holds the banner in place for 1800 ms before the handler starts the exit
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

    /**
     * Runs showEndAnim for any message it receives; the entry animation sends message 1, and
     * onChildDestroy removes it.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showEndAnim();
        }
    };

    private void showEndAnim() {
        // Captures the resting offset once, so the exit moves up by a growing amount from wherever
        // the entry animation stopped.
        float start = mView.getTranslationY();
        mEndAnimator = ValueAnimator.ofInt(CommonHelper.doToPx(100));
        mEndAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mEndAnimator.setDuration(800);
        mEndAnimator.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            mView.setTranslationY(start + -value);
        });

        mEndAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // commitAllowingStateLoss lets the detach go through even if the host's state was
                // already saved when the animation ends.
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.detach(LoginTitleFragment.this);
                ft.commitAllowingStateLoss();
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
