package com.welnevia;

import com.selteto.common.helper.JSONHelper;
import com.selteto.common.model.PaymentResult;
import com.welnevia.listener.LoginListener;

/**
 * The app's entry to the SDK: hear about logins, report payments.
 */
public class WelneVia {
    private static WelneVia mInstance;
    private LoginListener mLoginListener;

    public static synchronized WelneVia getInstance() {
        if (mInstance == null) {
            mInstance = new WelneVia();
        }
        return mInstance;
    }

    /**
     * Receives the results of Sdk.loginWithType.
     */
    public void setLoginListener(LoginListener listener) {
        mLoginListener = listener;
    }

    LoginListener getLoginListener() {
        return mLoginListener;
    }

    /**
     * Reports a paid order to analytics and attribution (event bamboo_pay_success).
     */
    public void payComplete(PaymentResult result) {
        JSONHelper properties = new JSONHelper()
                .put("cp_order_id", result.getCpOrderId())
                .put("order_id", result.getOrderId())
                .put("item_id", result.getItemId())
                .put("currency", result.getCurrency())
                .put("money", result.getMoney())
                .put("role_id", result.getRoleId())
                .put("server_id", result.getServerId());
        Sdk.getInstance().taEvent("bamboo_pay_success", properties.jsonObject());
    }
}
