/*
 * Manages a single draggable EasyFloat window, found by LOGO_FLOAT_TAG, that starts on the right
 * side of an activity. After a touch or drag ends, it snaps to the nearer screen edge, and a tap
 * opens the user-center float. showWebviewFloat reshows the window for the activity it last built
 * it for and builds a new one for any other activity; hintFloat only hides it. mActivity is the
 * shared state behind that choice, and destory clears it so the next call rebuilds the window.
 */
package com.renralix.advertisie.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.anim.DefaultAnimator
import com.lzf.easyfloat.enums.ShowPattern
import com.renralix.advertisie.R
import com.renralix.advertisie.channel.ChannelUtil
import com.renralix.advertisie.constants.SpConstant
import com.renralix.advertisie.util.DeviceUtil
import com.renralix.advertisie.util.SpUtils
import com.renralix.advertisie.util.ZZL

class LogoFloatDialog {
    private var isInitView = false;
    /**
     * The activity the float was last built for; it is compared by equality to decide between
     * reshowing and rebuilding.
     */
    private var mActivity: Activity? = null;

    companion object {
        val INSTANCE: LogoFloatDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LogoFloatDialog()
        }
    }

    val LOGO_FLOAT_TAG = "WebviewFloat"

    fun hintFloat() {
        EasyFloat.hide(LOGO_FLOAT_TAG);
    }

    fun showWebviewFloat(activity: Activity) {
        ZZL.d("===showWebviewFloat===");
        ZZL.d("===isInitView:$isInitView===");

        // No float is shown when the stored LAND_MODE value is "1"; since "1" is also the default,
        // nothing is shown when no value is stored.
        if ("1" == SpUtils.getParam(
                SpUtils.FILE_NAME_APP,
                activity,
                SpConstant.LAND_MODE,
                "1"
            )
        ) {
            return;
        }
        ChannelUtil.isOpenPlat()

        // Same activity as last time: the float already exists, so it is only made visible again.
        if (mActivity != null) {

            if (mActivity == activity) {
                ZZL.d("mActivity!=null && mActivity!!.equals(activity)");
                EasyFloat.show(LOGO_FLOAT_TAG);
                return;
            }
        }
        mActivity = activity;
        ZZL.d("mActivity==null");
        // The float starts at the right edge, vertically centered and offset 200 down;
        // CURRENT_ACTIVITY limits it to this activity.
        EasyFloat.with(activity)
            .setLayout(R.layout.dialog_webview_tool)
            .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
            .setTag(LOGO_FLOAT_TAG)
            .setDragEnable(true)
            .setAnimator(DefaultAnimator())
            .hasEditText(false)
            .setGravity(Gravity.END or Gravity.CENTER_VERTICAL, 0, 200)
            .setLayoutChangedGravity(Gravity.END)
            .registerCallback {
                touchEvent { view, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // The edge background is cleared while the finger is down or moving;
                        // updateViewPosition sets an edge-specific background again on release.
                        view.findViewById<RelativeLayout>(com.renralix.advertisie.R.id.rlRoot)
                            .background = null;
                    }
                    if (event.action == MotionEvent.ACTION_MOVE) {
                        view.findViewById<RelativeLayout>(com.renralix.advertisie.R.id.rlRoot)
                            .background = null;
                    }
                    if (event.action == MotionEvent.ACTION_UP) {
                        view.findViewById<RelativeLayout>(com.renralix.advertisie.R.id.rlRoot)
                            .let {
                                updateViewPosition(activity, it);
                            }
                    }
                }
                // When a drag ends, the view also snaps to an edge and gets its matching
                // background.
                dragEnd {
                    it.findViewById<RelativeLayout>(com.renralix.advertisie.R.id.rlRoot).let {
                        updateViewPosition(activity, it);
                    }
                }
                createResult { isCreated, msg, view ->
                    view?.let {
                        it.setOnClickListener {
                            UserCenterFloatDialog.INSTANCE.showUserCenterFloat(activity);
                        }
                    }
                }
            }.show()
        isInitView = true;

    }


    fun updateViewPosition(context: Context, rootView: View) {
        val locs = IntArray(2)
        rootView.getLocationOnScreen(locs)
        val width = DeviceUtil.getScreenWidth(context!!)
        val viewWidth: Int = rootView.getWidth()
        // The view snaps by comparing its left x with the x at which a centered view would start.
        // For example, with a width of 1080 and a view 100 wide the threshold is 490: a view at x
        // 600 moves to x 980, and a view at x 300 moves to x 0.
        if (locs[0] > width / 2 - viewWidth / 2) {
            rootView.setBackground(
                ContextCompat.getDrawable(
                    context,
                    com.renralix.advertisie.R.drawable.drawable_webview_float_right
                )
            )
            EasyFloat.updateFloat(LOGO_FLOAT_TAG, x = width - viewWidth);
        } else {
            rootView.setBackground(
                ContextCompat.getDrawable(
                    context,
                    com.renralix.advertisie.R.drawable.drawable_webview_float_left
                )
            )
            EasyFloat.updateFloat(LOGO_FLOAT_TAG, x = 0);
        }
    }

    fun destory() {
        isInitView = false;
        mActivity = null;
    }

}
