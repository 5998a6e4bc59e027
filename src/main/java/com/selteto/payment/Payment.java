/*
 * A process-wide singleton that serves as the entry point for payments. init stores the
 * Application, builds a PaymentManager and starts Common and the manager. checkOrder and pay
 * forward to that manager. Every exception is caught and sent to ErrorReporter under MODULE rather
 * than reaching the caller. init must run before checkOrder or pay, because mManager stays null
 * until then.
 */
package com.selteto.payment;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.selteto.common.Common;
import com.selteto.common.OnPayCallback;
import com.selteto.common.SDKLog;
import com.selteto.common.exception.ErrorReporter;

public class Payment {

    public static final String MODULE = "RenralixPayment";

    public static Application mApp;

    public PaymentManager mManager;

    private static Payment mInstance;

    private static final String TAG = "Payment";

    //双重检测锁获取单例
    public static Payment getInstance(){
        // Once the instance exists, it is returned without locking. The synchronized block checks
        // again, so two threads making the first call create only one instance.
        if(mInstance != null){
            return  mInstance;
        }

        synchronized (Payment.class){
            if(mInstance == null){
                mInstance = new Payment();
            }
            return mInstance;
        }
    }

    /**
     * 初始化 在Application中调用
     */
    public void init(Application application){

        // mApp is set on the first call, so any later call returns here and the manager is built
        // only once.
        if(mApp != null){
            return;
        }

        SDKLog.i(TAG, "Init Version:2.2.26");
        try {
            // mApp must be assigned before the next line first loads PaymentManager. That class's
            // static PaymentError fields call PaymentHelper.getString, which reads Payment.mApp.
            mApp = application;
            mManager = new PaymentManager();
            Common.get().init(application);
            mManager.init();
        }catch (Exception e){
            // The failure is reported but not rethrown, so init returns normally.
            ErrorReporter.reportException(MODULE, "Payment_init", e);
        }

    }

    public Context getContext(){
        return mApp;
    }


    public void checkOrder(Context context, OnPayCallback callback) {
        try {
            mManager.checkOrder(context, callback);
        }catch (Exception e){
            ErrorReporter.reportException(MODULE, "Payment_checkOrder", e);
        }
    }

    /**
     * 支付接口 调用此接口进行支付操作
     */
    public void pay(Activity activity, final PaymentInfo paymentInfo, final OnPayCallback callback){
        try {
            mManager.pay(activity, paymentInfo, callback);
        }catch (Exception e){
            ErrorReporter.reportException(MODULE, "Payment_pay", e);
        }
    }

    public PaymentManager getManager(){
        return mManager;
    }
}
