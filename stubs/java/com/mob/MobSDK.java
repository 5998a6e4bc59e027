// Stand-in for the MobSDK entry (share and deep-link services): records the privacy consent and, after
// init, lets MobLink look at each activity the app opens for a scene.
package com.mob;

import android.app.Application;
import android.content.Context;

import com.mob.moblink.MobLink;

public class MobSDK {

    private static boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static void init(Context context) {
        if (policyGranted && context.getApplicationContext() instanceof Application) {
            MobLink.watch((Application) context.getApplicationContext());
        }
    }
}
