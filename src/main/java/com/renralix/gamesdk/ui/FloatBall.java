/*
 * Shows a draggable round button in a small unfocusable PopupWindow over an activity and, when it
 * is tapped, a centered panel with the user's IDs, name and avatar plus menu buttons. Touch events
 * on the button drive everything. A press records the pointer and the button's origin, and each
 * move repositions the popup by the pointer's total offset. A release opens the panel if the
 * pointer stayed within the touch slop, then snaps the button to an edge. ballX and ballY hold the
 * popup's top-left position between these events, and the panel's buttons route to onClick.
 */
package com.renralix.gamesdk.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.renralix.gamesdk.Gamesdk;
import com.renralix.gamesdk.R;
import com.selteto.common.SDKLog;
import com.selteto.common.helper.CommonHelper;
import com.selteto.common.helper.DeviceHelper;
import com.selteto.common.model.UserInfo;

public class FloatBall implements View.OnTouchListener, View.OnClickListener {

    private static final String TAG = "FloatBall";
    private ImageView ivBall;
    private Activity mActivity;
    private PopupWindow mBallPopupWindow;
    private PopupWindow mPopupWindow;
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Top-left popup position in pixels. The initial x of 0 puts the ball on the left. Both values
     * are rewritten on every move and edge snap.
     */
    private int ballX = 0;
    private int ballY = 400;
    /**
     * down_x and down_y keep the raw pointer at the press, and downX and downY keep the ball
     * position then. Each move is placed as start plus total offset, not by summing per-event
     * deltas.
     */
    private boolean is_down = false;
    private float down_x = 0;
    private float down_y = 0;
    private float downX = 0;
    private float downY = 0;
    public float pw_size = 0;


    /**
     * A null activity leaves mActivity null, which makes show() a no-op. The screen size is read
     * only here, so the edge and centering math never sees a later size change.
     */
    public FloatBall(Activity activity) {
        if (activity == null) {
            SDKLog.w(TAG, "activity is empty");
            return;
        }
        mActivity = activity;
        Point ds = DeviceHelper.getDisplaySize();
        mScreenWidth = ds.x;
        mScreenHeight = ds.y;

    }

    /**
     * Set on each press and cleared by the first move after it, so the alpha reset runs once per
     * drag.
     */
    private boolean isMoveFist = false;

    public void show() {
        // Returns early after hide(), which clears mActivity, so a hidden instance cannot be shown
        // again. A second call while the ball is up is also ignored.
        if (mActivity == null) return;

        if (mBallPopupWindow != null) return;
        int ball_size = CommonHelper.doToPx(50);
        pw_size = ball_size;
        ivBall = new ImageView(mActivity);
        ivBall.setMinimumWidth(ball_size);
        ivBall.setMinimumHeight(ball_size);
        // Picks the left or right edge image from which half of the screen the stored x lies in.
        if (ballX < mScreenWidth / 2) {
            ivBall.setImageResource(R.drawable.renralix_game_sdk_suspended_ball_lift);
            ivBall.setScaleType(ImageView.ScaleType.FIT_START);
        } else {
            ivBall.setImageResource(R.drawable.renralix_game_sdk_suspended_ball_right);
            ivBall.setScaleType(ImageView.ScaleType.FIT_END);
        }
        ivBall.setOnTouchListener(this);

        //初始化BallPopupWindow
        mBallPopupWindow = new PopupWindow();
        mBallPopupWindow.setWidth(ball_size);
        mBallPopupWindow.setHeight(ball_size);

        // 内容，设置内容
        mBallPopupWindow.setContentView(ivBall);
        // Neither focusable nor outside-touchable, so the activity keeps key input and the touches
        // around the ball.
        mBallPopupWindow.setFocusable(false);
        mBallPopupWindow.setOutsideTouchable(false);
        mBallPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mBallPopupWindow.showAtLocation(
                mActivity.getWindow().getDecorView(),
                Gravity.NO_GRAVITY,
                ballX, ballY);


    }

    public void hide() {
        if (mBallPopupWindow != null) {
            mBallPopupWindow.dismiss();
            mBallPopupWindow = null;
        }
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        // Later show() calls now return at once. putTextIntoClip and showToast use the activity,
        // so they must not run after this.
        mActivity = null;
    }

    private void ballClick() {
        // Only one panel exists at a time, until an exit or logout button clears mPopupWindow.
        if (mPopupWindow != null) return;
        View popView = LayoutInflater.from(mActivity).inflate(R.layout.renralix_game_sdk_popup, null);

        popView.findViewById(R.id.game_sdk_pop_exit).setOnClickListener(this);
        popView.findViewById(R.id.game_sdk_pop_exit_fl).setOnClickListener(this);
        popView.findViewById(R.id.game_sdk_account).setOnClickListener(this);
        popView.findViewById(R.id.game_sdk_gift_bag).setOnClickListener(this);
        popView.findViewById(R.id.game_sdk_strategy).setOnClickListener(this);
        // Without user info the panel is never shown, and the listeners above stay on a view that
        // is discarded.
        UserInfo userInfo = Gamesdk.getInstance().getUserInfo();
        if (userInfo == null) {
            SDKLog.i(TAG, "ballClick user info null");
            return;
        }

        TextView uid = (TextView) popView.findViewById(R.id.game_sdk_tv_uid);
        TextView user_name = (TextView) popView.findViewById(R.id.game_sdk_tv_user_name);
        ImageView portrait = (ImageView) popView.findViewById(R.id.game_sdk_portrait);
        popView.findViewById(R.id.game_sdk_pop_logout).setOnClickListener(this);

        if (!TextUtils.isEmpty(userInfo.getUserID())) {
            // Shows the user ID and open ID separated by two spaces, keeping the layout's text
            // when the user ID is empty.
            uid.setText(userInfo.getUserID() + "  " + userInfo.getOpenId());
        }
        uid.setFocusableInTouchMode(true);
        uid.setSelectAllOnFocus(true);
        // A tap copies only the open ID, not the displayed pair.
        uid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putTextIntoClip(userInfo.getOpenId());
            }
        });
        if (TextUtils.isEmpty(userInfo.getUserName())) {
            user_name.setText(R.string.renralix_game_sdk_unknown_name);
        } else {
            user_name.setText(userInfo.getUserName());
        }
        // An empty avatar falls back to the default ball drawable. Any other value is parsed as a
        // URI for the ImageView.
        if (TextUtils.isEmpty(userInfo.getAvatar()) && mActivity != null) {
            portrait.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.renralix_game_sdk_suspended_ball));
        } else {
            portrait.setImageURI(Uri.parse(userInfo.getAvatar()));
        }

        int pw = CommonHelper.doToPx(330);
        int ph = CommonHelper.doToPx(306);

        mPopupWindow = new PopupWindow();
        mPopupWindow.setWidth(pw);
        mPopupWindow.setHeight(ph);

        mPopupWindow.setContentView(popView);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Centers the panel: with a 1080-pixel-wide screen and a 990-pixel panel, x = 540 - 495 =
        // 45.
        int x = mScreenWidth / 2 - pw / 2;
        int y = mScreenHeight / 2 - ph / 2;
        mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.NO_GRAVITY, x, y);
    }


    public void putTextIntoClip(String content) {
        ClipboardManager clipboard = (ClipboardManager)
                mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData plainText = ClipData.newPlainText("HSFAppDemoClip", content);
        clipboard.setPrimaryClip(plainText);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen coordinates are used because the view moves with the popup, which would shift
        // local coordinates under the finger.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                is_down = true;
                isMoveFist = true;
                down_x = event.getRawX();
                down_y = event.getRawY();
                downX = ballX;
                downY = ballY;
                // The ball shows the centered image while pressed, and the edge snap on release
                // sets an edge image.
                ivBall.setImageResource(R.drawable.renralix_game_sdk_suspended_ball);
                break;
            case MotionEvent.ACTION_UP:
                is_down = false;
                float x = event.getRawX();
                float y = event.getRawY();
                float x_mov = x - down_x;
                float y_mov = y - down_y;
                // Only the net displacement from press to release is tested, so a drag that
                // returns to its start still counts as a tap.
                int touchSlop = ViewConfiguration.get(mActivity).getScaledTouchSlop();
                // a release within the touch slop counts as a click
                if (Math.abs(x_mov) < touchSlop && Math.abs(y_mov) < touchSlop) {
                    ballClick();
                }
                // Left half: snaps so half the ball hangs off the left edge. With a 150-pixel
                // ball, tx = -75.
                if (ballX < 10 || ballX < mScreenWidth / 2) {
                    ivBall.setImageResource(R.drawable.renralix_game_sdk_suspended_ball_lift);
                    ivBall.setScaleType(ImageView.ScaleType.FIT_START);
                    float ball_size = pw_size;
                    int tx = (int) (-ball_size / 2);
                    mBallPopupWindow.update(tx, ballY, (int) ball_size, (int) ball_size);
                    ballX = tx;
                }
                // Snaps flush to the right edge, fully visible: 1080 - 150 = 930. After a left
                // snap this fires only if the screen is narrower than half a ball plus 10 pixels.
                if (ballX + pw_size > mScreenWidth - 10 || ballX > mScreenWidth / 2) {
                    ivBall.setImageResource(R.drawable.renralix_game_sdk_suspended_ball_right);
                    ivBall.setScaleType(ImageView.ScaleType.FIT_END);
                    float ball_size = pw_size;
                    int tx = (int) (mScreenWidth - ball_size);
                    mBallPopupWindow.update(tx, ballY, (int) ball_size, (int) ball_size);
                    ballX = tx;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isMoveFist) {
                    isMoveFist = false;
                    mBallPopupWindow.getContentView().setAlpha(1.0f);
                }
                if (is_down) {

                    // Press at raw (100, 500) with the ball at (0, 400), then move to (160, 520):
                    // the ball goes to (60, 420).
                    float x1 = downX + (event.getRawX() - down_x);
                    float y1 = downY + (event.getRawY() - down_y);

                    int tx = (int) x1;
                    int ty = (int) y1;

                    mBallPopupWindow.update(tx, ty, (int) pw_size, (int) pw_size);
                    ballX = tx;
                    ballY = ty;
                }
                break;
        }
        // Consuming every event keeps the ImageView from making its own clicks, so taps are found
        // in ACTION_UP instead.
        return true;
    }


    @Override
    public void onClick(View v) {
        // Exit closes only the panel, and the ball stays.
        if (v.getId() == R.id.game_sdk_pop_exit || v.getId() == R.id.game_sdk_pop_exit_fl) {
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }

        } else if (v.getId() == R.id.game_sdk_account) {
            // The account, gift bag and strategy entries all show the same fixed toast.
            showToast("功能暂未开放");
        } else if (v.getId() == R.id.game_sdk_gift_bag) {
            showToast("功能暂未开放");
        } else if (v.getId() == R.id.game_sdk_strategy) {
            showToast("功能暂未开放");
        } else if (v.getId() == R.id.game_sdk_pop_logout) {
            // Logout closes the panel and calls clear() on the SDK implementation before the
            // logout callback, if one is set. The ball stays on screen.
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
            Gamesdk.getInstance().getImpl().clear();
            //logout回调
            if (Gamesdk.getInstance().getImpl().mLogoutCallback != null)
                Gamesdk.getInstance().getImpl().mLogoutCallback.onSuccess();
        }
    }

    private void showToast(String str) {
        Toast.makeText(mActivity, str, Toast.LENGTH_SHORT).show();
    }


}
