// Stand-in for MobLink (deep-link scene restore). It hands the app nothing unless a scene is given: an
// activity opened with a data Uri that has query parameters gives those parameters as the scene; the
// listener is asked which activity shows it, that activity is started, and the restore is completed.
package com.mob.moblink;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;

public class MobLink {

    private static final String EXTRA_DONE = "moblink_scene_done";

    private static RestoreSceneListener listener;
    private static Application watched;

    public static void setRestoreSceneListener(RestoreSceneListener restoreSceneListener) {
        listener = restoreSceneListener;
    }

    public static synchronized void watch(Application app) {
        if (watched == app) {
            return;
        }
        watched = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                restore(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void restore(Activity activity) {
        Intent intent = activity.getIntent();
        Uri data = intent == null ? null : intent.getData();
        if (listener == null || data == null || !data.isHierarchical() || intent.getBooleanExtra(EXTRA_DONE, false)) {
            return;
        }
        if (data.getQueryParameterNames().isEmpty()) {
            return;
        }
        intent.putExtra(EXTRA_DONE, true);
        // The scene is built from the link's own query parameters; MobLink instead looks the scene
        // up from its server by the id the link carries.
        HashMap<String, Object> params = new HashMap<>();
        for (String name : data.getQueryParameterNames()) {
            params.put(name, data.getQueryParameter(name));
        }
        Scene scene = new Scene(params);
        Class<? extends Activity> target = listener.willRestoreScene(scene);
        if (target == null) {
            listener.notFoundScene(scene);
            return;
        }
        if (!target.isInstance(activity)) {
            Intent open = new Intent(activity, target);
            open.setData(data);
            open.putExtra(EXTRA_DONE, true);
            activity.startActivity(open);
        }
        listener.completeRestore(scene);
    }
}
