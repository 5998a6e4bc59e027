/*
 * Registers itself on the content view's layout observer when created; each layout pass compares
 * the visible frame's bottom with the root height and reports only changes between shown and
 * hidden.
 */
package com.renralix.gamesdk.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, by the same visible-frame measure as
 * AndroidBug5497Workaround: a loss of more than a quarter of the root height is a keyboard.
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final View mContentView;
    private KeyBoardListener mListener;
    private boolean mShowing;

    public static KeyboardChangeListener create(Activity activity) {
        return new KeyboardChangeListener(activity);
    }

    private KeyboardChangeListener(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyboardListener(KeyBoardListener listener) {
        // Transitions before a listener is set still update mShowing but are not delivered.
        mListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        mContentView.getWindowVisibleDisplayFrame(r);
        int rootHeight = mContentView.getRootView().getHeight();
        // E.g. root 2000 and visible bottom 1200 give 800, above 500, so shown; a 100px navigation
        // bar alone stays hidden.
        int keyboardHeight = rootHeight - r.bottom;
        boolean showing = keyboardHeight > rootHeight / 4;
        // mShowing starts false, so a first pass with the keyboard closed reports nothing.
        if (showing != mShowing) {
            mShowing = showing;
            if (mListener != null) {
                mListener.onKeyboardChange(showing, showing ? keyboardHeight : 0);
            }
        }
    }
}
