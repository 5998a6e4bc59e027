/*
 * Base class for the SDK's window fragments. onCreateView inflates a shared frame and calls
 * onChildCreate to fill its content area, but only if the SDK was initialised when onCreate ran;
 * otherwise the fragment asks to remove all fragments. Subclasses hook in through onChildCreate,
 * onChildResume and onChildDestroy, and most lifecycle methods are final. popBackStack and
 * removeAll act at once while the fragment is started. Calls made while it is stopped are saved as
 * flags in a per-class Bundle held by GameWindowManager and replayed on the next onStart. It also
 * provides a progress bar and custom toasts posted to the main thread.
 */
package com.renralix.gamesdk.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renralix.gamesdk.Gamesdk;
import com.renralix.gamesdk.R;
import com.selteto.common.ActivityManager;
import com.selteto.common.SDKLog;

import java.util.List;

public abstract class BaseFragment extends Fragment {
    private static final String TAG = "BambooBaseFragment";

    /**
     * Flag keys stored in the Bundle that GameWindowManager keeps for each class, keyed by the
     * simple class name.
     */
    private final String KEY_NEED_POP = "KEY_NEED_POP";
    private final String KEY_NEED_REMOVE_ALL = "KEY_NEED_POP_ALL";
    private View mRootView;
    /**
     * Read once in onCreate. Because the instance is retained, the value persists across
     * configuration changes.
     */
    private boolean isSdkInit;
    private Toast mToast;
    /**
     * True between onStart and onStop, and decides whether navigation runs now or is deferred.
     */
    private boolean mIsStart;
    /**
     * Lets toast requests come from any thread, such as HTTP callbacks, and still be shown on the
     * main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // 防止横竖屏切换时，导致当前的Fragment被重新创建
        setRetainInstance(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSdkInit = Gamesdk.getInstance().isSdkInit();
        SDKLog.i(TAG, "onCreate: "+ isSdkInit);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so rootLayout becomes this fragment's view and the
        // FragmentManager adds it to container.
        FrameLayout rootLayout = (FrameLayout) inflater.inflate(R.layout.renralix_game_sdk_base_fragment, container, false);
        // mRootView holds the container, not rootLayout, so showProgressBar looks for
        // bamboo_core_pb in the container's tree.
        mRootView = container;
        // Tapping the background hides the soft keyboard.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
        FrameLayout flContent = rootLayout.findViewById(R.id.game_sdk_base_content);
        if (isSdkInit){
            // The view returned by onChildCreate is ignored, so subclasses must attach their
            // layout to flContent themselves.
            onChildCreate(inflater, flContent, savedInstanceState);
            container.setVisibility(View.VISIBLE);
        }else{
            // This runs before onStart, when mIsStart is false, so the request is only stored as a
            // flag. onStart removes everything again because isSdkInit is false.
            removeAll();
        }
        return rootLayout;
    }

    public abstract View onChildCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsStart = true;
        GameWindowManager gameWindowManager = Gamesdk.getInstance().getImpl().getGameWindowManager();
        if (gameWindowManager != null) {
            // The Bundle is shared by every instance of the same subclass, since it is keyed by
            // class name.
            Bundle stateBundle = gameWindowManager.getStatedBundle(getClass().getSimpleName());
            boolean needPopBackStack = stateBundle.getBoolean(KEY_NEED_POP, false);
            boolean needRemoveAll = stateBundle.getBoolean(KEY_NEED_REMOVE_ALL, false);
            SDKLog.i(TAG, "onResume needPop: " + needPopBackStack + "  needRemoveAll:" + needRemoveAll);
            // At this point mIsStart is true, so these calls act at once instead of being stored
            // again.
            if (needPopBackStack) {
                popBackStack();
            }
            if (needRemoveAll) {
                removeAll();
            }
            // The flags are cleared so that each deferred request runs only once.
            stateBundle.remove(KEY_NEED_POP);
            stateBundle.remove(KEY_NEED_REMOVE_ALL);
        }
        if (!isSdkInit){
            removeAll();
        }else{
            onChildResume();
        }
    }

    public void onChildResume(){

    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
        mIsStart = false;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Skips onChildDestroy when onChildCreate never ran.
        if (!isSdkInit) {
            return;
        }
        onChildDestroy();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    public void onChildDestroy(){

    }

    /**
     * True when the fragment is detached, hidden or being removed.
     */
    boolean isDismiss() {
        return isDetached() || isHidden() || isRemoving();
    }

    public void popBackStack() {
        // While stopped, the pop is stored as KEY_NEED_POP and done in onStart.
        if (mIsStart) {
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                fm.popBackStack();
            }
        } else {
            GameWindowManager windowManager = getWindowManager();
            if (windowManager != null) {
                Bundle stateBundle = windowManager.getStatedBundle(getClass().getSimpleName());
                stateBundle.putBoolean(KEY_NEED_POP, true);
            }
        }
    }

    public void removeAll() {
        if (mIsStart) {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                // On API 26 and above, every fragment the manager reports is removed in one
                // transaction. Below that, the back stack is popped down to and including the
                // entry named "OverseasBackStack".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    List<Fragment> fragments = fragmentManager.getFragments();
                    if (fragments!=null) {
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        for (Fragment fragment : fragments) {
                            transaction.remove(fragment);
                        }
                        transaction.commit();
                    }
                }else{
                    fragmentManager.popBackStack("OverseasBackStack",FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }
        } else {
            // While stopped, the request is stored as KEY_NEED_REMOVE_ALL and replayed in onStart.
            GameWindowManager windowManager = getWindowManager();
            if (windowManager != null) {
                Bundle stateBundle = windowManager.getStatedBundle(getClass().getSimpleName());
                stateBundle.putBoolean(KEY_NEED_REMOVE_ALL, true);
            }
        }
    }

    public void close() {
        FragmentManager fm = getFragmentManager();
        // The count is read once before the loop, so it issues exactly as many pops as there were
        // entries, then detaches this fragment.
        int num = fm.getBackStackEntryCount();
        for (int i = 0; i < num; i++) {
            Log.e(TAG, "close popBackStack : " + num);
            fm.popBackStack();
        }
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.detach(this);
        fragmentTransaction.commit();
    }


    void showProgressBar(boolean isShow) {
        ProgressBar pb = mRootView.findViewById(R.id.bamboo_core_pb);
        if (isShow) {
            pb.setVisibility(View.VISIBLE);
        } else {
            pb.setVisibility(View.GONE);
        }
    }

    GameWindowManager getWindowManager() {
        return Gamesdk.getInstance().getImpl().getGameWindowManager();
    }

    void showBadToast(int resId){
        // Needs an attached Activity to resolve the resource ID.
        showBadToast(getActivity().getString(resId));
    }
    void showBadToast(String content){
        mMainHandler.post(()-> showToast(content,false));
    }

    void showNormalToast(int resId){
        showNormalToast(getActivity().getString(resId));
    }

    void showNormalToast(String content){
        mMainHandler.post(()-> showToast(content,true));
    }

    private void showToast(String content,boolean isSuccess){
        // Cancelling the previous toast keeps a new message from waiting behind an old one.
        if (mToast != null){
            mToast.cancel();
        }

        Activity activity = getActivity();
        // If the Activity is not valid according to ActivityManager.isValid, the message is
        // dropped without being shown.
        if (ActivityManager.isValid(activity)) {
            View view = LayoutInflater.from(activity).inflate(R.layout.renralix_game_sdk_toast, null);
            TextView tv = view.findViewById(R.id.renralix_game_sdk_toast_tv);
            tv.setText(content);
            ImageView iv = view.findViewById(R.id.renralix_game_sdk_toast_iv);
            // A success toast shows the success icon and an error toast shows the wrong icon; both
            // use the same centred, long-duration layout.
            if (isSuccess){
                iv.setImageResource(R.drawable.renralix_game_sdk_toast_success);
            }else{
                iv.setImageResource(R.drawable.renralix_game_sdk_wrong);
            }
            mToast = new Toast(activity);
            mToast.setView(view);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.show();
        }
    }
}
