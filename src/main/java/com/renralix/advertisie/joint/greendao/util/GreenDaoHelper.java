package com.renralix.advertisie.joint.greendao.util;

import android.content.Context;

import com.renralix.advertisie.joint.greendao.gen.DaoMaster;
import com.renralix.advertisie.joint.greendao.gen.DaoSession;

/**
 * Opens the app's greenDAO database once (from AppInit) and hands out its session. Kotlin callers read
 * daoSession as a property, others call getDaoSession(); both reach the same session.
 */
public class GreenDaoHelper {
    private static final String DB_NAME = "renralix.db";

    private static volatile GreenDaoHelper instance;

    private DaoSession daoSession;

    private GreenDaoHelper() {
    }

    public static GreenDaoHelper getInstance() {
        if (instance == null) {
            synchronized (GreenDaoHelper.class) {
                if (instance == null) {
                    instance = new GreenDaoHelper();
                }
            }
        }
        return instance;
    }

    /**
     * A second call keeps the session already open.
     */
    public synchronized void init(Context context) {
        if (daoSession != null) {
            return;
        }
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
