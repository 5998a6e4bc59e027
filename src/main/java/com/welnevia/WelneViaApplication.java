package com.welnevia;

import android.app.Application;

import com.selteto.common.Common;

/**
 * Application base for apps using the SDK: loads the SDK config, starts activity tracking and
 * attribution. Subclasses call super.onCreate().
 */
public class WelneViaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Common.get().init(this);
        Common.get().onApplicationCreate(this);
        Sdk.getInstance().onApplicationCreate(this);
    }
}
