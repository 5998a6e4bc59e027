/*
 * Declares the operations a platform SDK implementation must provide to the game, from
 * initialization with an EventPenetrateCallback through login, payment, role reporting, sharing
 * and several account and support screens. Most operations take the current Activity so the
 * implementation can show UI.
 */
package com.welnevia;

import android.app.Activity;

import com.selteto.common.EventPenetrateCallback;
import com.selteto.common.SharedCallback;
import com.selteto.common.SharedContent;
import com.selteto.common.model.OrderInfo;
import com.selteto.common.model.RoleInfo;

import org.json.JSONObject;

public interface SdkInterface {

    void init(Activity activity, EventPenetrateCallback eventPenetrateCallback);

    void pay(Activity activity, OrderInfo orderInfo, RoleInfo roleInfo);

    void login(Activity activity, String param, int type);

    void logout(Activity activity, boolean isRelogin);

    void exit(Activity activity);

    void setRoleInfo(Activity activity, RoleInfo roleInfo, int type);

    void setLanguage(Activity activity, String languageType);

    /**
     * Takes no Activity, unlike most operations, only the list of SKU ids to look up.
     */
    void querySkuDetail(String[] skuList);

    void getExtend(Activity activity, String param);

    void shared(Activity activity, SharedContent sharedContent, SharedCallback sharedCallback);

    void acceptAgreement(Activity activity);

    void enableFloatBall(boolean isShow);

    void appStoreComment(Activity activity);

    void customServer(Activity activity);

    void userCenter(Activity activity);

    void guestUpgrade(Activity activity);

    /**
     * Also Activity-free: an ad event name plus a JSON payload.
     */
    void adEvent(String eventName, JSONObject jsonObject);
}
