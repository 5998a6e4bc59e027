/*
 * Static helpers for the payment flow. getString resolves a string resource through Payment.mApp,
 * so Payment.init must already have run. isInstallPayApp picks a detection method from the pay
 * type: "alipay" checks whether any activity handles the alipays URI, and "wxpay" scans for the
 * com.tencent.mm package.
 */
package com.selteto.payment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.List;

public class PaymentHelper {

    public static String getString(int id){
        return Payment.mApp.getResources().getString(id);
    }

    public static boolean isInstallPayApp(Context context, String payType){
        if ("alipay".equals(payType)) {
            return isInstallAliPay(context);
        } else if("wxpay".equals(payType)){
            return isInstallPackage(context, "com.tencent.mm");
        }

        // Any other pay type, including null, counts as installed.
        return true;
    }

    public static boolean isInstallAliPay(Context context){
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no installed activity can handle a VIEW intent for
        // this URI.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;  //如果未安装支付宝 则返回false
    }

    /**
     * 检测是否安装指定包名的APP
     * @param packageName 包名
     */
    public static boolean isInstallPackage(Context context, String packageName){
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pInfo = packageManager.getInstalledPackages(0);

        // A null package list is treated as not installed.
        if (pInfo == null){
            return false;
        }
        // The package names are compared exactly, and the scan stops at the first match.
        for (PackageInfo info:pInfo) {
            if (info.packageName.equals(packageName)){
                return true;
            }
        }
        return false;
    }

}
