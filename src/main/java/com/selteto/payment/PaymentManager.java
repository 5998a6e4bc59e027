/*
 * Holds the state of one payment flow and reports how it ends. pay checks its input, records the
 * PaymentInfo and callback, and replaces any open window. It then either shows the pay list or, in
 * pay-test mode, orders an "alipay" pay URL directly. The flow ends through payComplete, payCancel
 * or payFail. Each of these calls the stored callback with a PaymentResult, deletes the order row
 * by cpOrderId and calls destroy. init must run first, or pay logs and returns without calling the
 * callback.
 */
package com.selteto.payment;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.selteto.common.AppConfig;
import com.selteto.common.OnPayCallback;
import com.selteto.common.SDKLog;
import com.selteto.common.exception.ErrorReporter;
import com.selteto.common.model.PaymentError;
import com.selteto.common.model.PaymentResult;
import com.selteto.common.net.HttpCallback;
import com.selteto.payment.helper.OrderDBHelper;
import com.selteto.payment.net.HttpClient;
import com.selteto.payment.task.TaskManager;
import com.selteto.payment.ui.GameWindowManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentManager {

    private static final String TAG = "PaymentManager";
    private static final String MODULE = "RenralixPayment";

    private GameWindowManager mGameWindowManager;

    // 是否已初始化
    public boolean mIsInit = false;

    /**
     * Holds the latest callback from pay or checkOrder, and each new call overwrites it. The
     * outcome methods call it only when it is non-null.
     */
    private OnPayCallback mPayCallback;

    /**
     * pay appends each valid PaymentInfo here, and getPaymentInfo searches the list by cpOrderId.
     * Nothing in this class removes entries, although init replaces the whole list.
     */
    public List<PaymentInfo> mPaymentInfo;

    /**
     * Set by checkOrder and pay, and passed to getDbHelper by the outcome methods.
     */
    public static Application mApp;

    public static final PaymentError ERROR_PAY_FAIL = new PaymentError(15, PaymentHelper.getString(R.string.renralix_game_sdk_pay_fail));

    public static final PaymentError ERROR_PARAMS = new PaymentError(1, PaymentHelper.getString(R.string.renralix_game_sdk_params_error));

    /**
     * This has its own code, 5, but shows the same params_error string as ERROR_PARAMS, which uses
     * code 1.
     */
    public static final PaymentError ERROR_PLACE_ORDER_FAIL = new PaymentError(5, PaymentHelper.getString(R.string.renralix_game_sdk_params_error));

    public static final PaymentError ERROR_MINOR = new PaymentError(100, PaymentHelper.getString(R.string.renralix_game_sdk_pay_nonage_hint));

    public static final PaymentError ERROR_OPEN_ALIPAY_ERROR = new PaymentError(102, PaymentHelper.getString(R.string.renralix_game_sdk_pay_install_hint));

    public static final PaymentError ERROR_OPEN_WEIXIN_ERROR = new PaymentError(103, PaymentHelper.getString(R.string.renralix_game_sdk_open_weixin_error));

    public static final PaymentError ERROR_NOT_AUTH = new PaymentError(101, PaymentHelper.getString(R.string.renralix_game_sdk_pay_auth_hint));

    private OrderDBHelper dbHelper;

    /**
     * Releases the window and closes the database helper. A later getDbHelper call opens a new
     * helper, so outcome methods still work after destroy.
     */
    public void destroy(){

        if (mGameWindowManager != null) {
            mGameWindowManager.destroy();
        }
        mGameWindowManager = null;

        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
    }

    /**
     * The helper is created lazily from the application context and reused until destroy clears
     * it.
     */
    public OrderDBHelper getDbHelper(Context context) {
        if (dbHelper == null) {
            dbHelper = new OrderDBHelper(context.getApplicationContext());
        }
        return dbHelper;
    }

    public void init() {
        mIsInit = true;
        mPaymentInfo = new ArrayList<>();
    }

    /**
     * Stores the callback for the outcome methods and hands the check of locally stored orders to
     * TaskManager. The cast requires the application context to be an Application.
     */
    public void checkOrder(Context context, OnPayCallback callback){
        mPayCallback = callback;
        mApp = (Application) context.getApplicationContext();
        TaskManager.get().checkLocaleStorage(context);

    }


    public void pay(Activity activity, final PaymentInfo paymentInfo, final OnPayCallback callback) {
        if (!mIsInit) {
            SDKLog.e(TAG, "还未初始化");
            return;
        }

        // With a missing argument, the callback gets onFail with ERROR_PARAMS. The result comes
        // from the PaymentInfo if there is one, otherwise from an empty cpOrderId. The callback
        // itself must be non-null here.
        if (paymentInfo == null || activity == null) {
            SDKLog.i(TAG, "pay:" + paymentInfo);

            ErrorReporter.reportError(MODULE, "PaymentManager_pay", "参数为空 activity："+activity+" paymentInfo:" + paymentInfo );
            if (paymentInfo != null) {
                callback.onFail(createPaymentResult(paymentInfo, ""), ERROR_PARAMS);
            } else {
                callback.onFail(createPaymentResult("",""), ERROR_PARAMS);
            }
            return;
        }

        SDKLog.i(TAG, "pay item_name:" + paymentInfo.getItemName() + " " + paymentInfo.getUserId());

        // 调起手机支付的UI
        mApp = activity.getApplication();
        // Recorded before the window opens, so getPaymentInfo can find it by cpOrderId during the
        // flow.
        mPaymentInfo.add(paymentInfo);

        mPayCallback = callback;

        // Any window left from an earlier pay is dismissed before a new one is built for this
        // activity.
        if (mGameWindowManager != null) {
            mGameWindowManager.dismissWindow();
        }

        mGameWindowManager = new GameWindowManager(activity);

        if (AppConfig.getInstance().isPayTest()) {
            //直接支付
            paymentTest(paymentInfo);
        } else {
            //支付列表
            mGameWindowManager.showPayList(paymentInfo, callback);
        }


    }

    private void paymentTest(final PaymentInfo paymentInfo) {
        if (AppConfig.getInstance().isPayTest()) {
            PayChannel payChannel = new PayChannel();
            payChannel.setName("alipay");
            new HttpClient().getPayUrl(payChannel, paymentInfo,  new HttpCallback() {
                @Override
                public void onSuccess(String data) {
                    try {
                        // The response must be JSON with a "data" object that carries order_id and
                        // rsp. optString returns an empty string for a missing key, so the equals
                        // call below cannot throw.
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject resultJson = jsonObject.optJSONObject("data");

                        if (resultJson != null){
                            String orderId = resultJson.optString("order_id");
                            String status = resultJson.optString("rsp");
                            // Any other rsp is reported through payFail, as is missing or
                            // unparsable data.
                            if (status.equals("success")){
                               PaymentManager.this.payComplete(paymentInfo, orderId);
                            } else {
                               PaymentManager.this.payFail(paymentInfo, orderId, ERROR_PLACE_ORDER_FAIL);
                            }
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Reached when "data" is absent or parsing threw, and reported with an empty
                    // orderId.
                    Payment.getInstance().getManager().payFail(paymentInfo, "", ERROR_PLACE_ORDER_FAIL);
                }

                @Override
                public void onFail(int code, String msg) {
                    // A network failure only shows a toast. The callback is not called and the
                    // order row is not deleted.
                    PaymentManager.this.mGameWindowManager.showBadToast(msg);
                }
            });
        }
    }

    /**
     * The stored database row is preferred, so the result carries item, role, server and money. If
     * no row exists, only the ids are reported; for example, cpOrderId "A1" gives ("A1", orderId,
     * "", "CNY", "", "", "", 0).
     */
    public void payComplete(String cpOrderId, String orderId) {
        SDKLog.i(TAG, "Pay complete "+orderId);
        if (cpOrderId == null) {
            ErrorReporter.reportError(MODULE, "PaymentManager_payComplete", "payComplete: cpOrderId为空");
            return;
        }
        if (mPayCallback != null){
            List<OrderDBHelper.DBOrderInfo> list = getDbHelper(mApp).queryByCpOrderId(cpOrderId);
            if (list != null && list.size() > 0){
                mPayCallback.onComplete(createPaymentResult(list.get(0), orderId));
            }else {
                ErrorReporter.reportError(MODULE, "PaymentManager_pauComplete", "没有从数据库查询到订单："+cpOrderId);
                mPayCallback.onComplete(createPaymentResult(cpOrderId, orderId));
            }
        }
        // The row is deleted and resources released even when no callback is registered.
        getDbHelper(mApp).delete(cpOrderId);
        destroy();
    }


    /**
     * Same lookup by cpOrderId, but when no row exists the fields fall back to the in-memory
     * PaymentInfo.
     */
    public void payComplete(PaymentInfo paymentInfo, String orderId) {
        SDKLog.i(TAG, "Pay complete1 "+orderId);
        if (paymentInfo == null) {
            ErrorReporter.reportError(MODULE, "PaymentManager_payComplete2", "payComplete: PaymentInfo为空");
            return;
        }
        if (mPayCallback != null) {
            String cpOrderId = paymentInfo.getCpOrderId();
            List<OrderDBHelper.DBOrderInfo> list = getDbHelper(mApp).queryByCpOrderId(cpOrderId);
            if (list != null && list.size() >0){
                mPayCallback.onComplete(createPaymentResult(list.get(0), orderId));
            }else{
                ErrorReporter.reportError(MODULE, "PaymentManager_pauComplete", "没有从数据库查询到订单："+cpOrderId);
                mPayCallback.onComplete(createPaymentResult(paymentInfo, orderId));
            }

        }
        getDbHelper(mApp).delete(paymentInfo.getCpOrderId());
        destroy();

    }

    /**
     * The cancel result is built from the PaymentInfo alone, without querying the database.
     */
    public void payCancel(PaymentInfo paymentInfo, String orderId) {
        SDKLog.i(TAG, "Pay cancel "+orderId);

        if (paymentInfo == null) {
            ErrorReporter.reportError(MODULE, "PaymentManager_payCancel", "payCancel: PaymentInfo为空");
            return;
        }
        if (mPayCallback != null) {
            mPayCallback.onCancel(createPaymentResult(paymentInfo, orderId));
        }
        getDbHelper(mApp).delete(paymentInfo.getCpOrderId());
        destroy();
    }

    /**
     * The given error is passed to the callback unchanged. The row is deleted and destroy runs as
     * for the other outcomes.
     */
    public void payFail(PaymentInfo paymentInfo, String orderId, PaymentError error) {
        SDKLog.i(TAG, "Pay fail "+orderId);
        if (paymentInfo == null) {
            ErrorReporter.reportError(MODULE, "PaymentManager_payFail", "payFail: PaymentInfo为空");
            return;
        }
        if (mPayCallback != null) {
            mPayCallback.onFail(createPaymentResult(paymentInfo, orderId), error);
        }
        getDbHelper(mApp).delete(paymentInfo.getCpOrderId());
        destroy();
    }

    /**
     * Returns the first PaymentInfo with a matching cpOrderId, so with duplicates the earliest
     * added wins. A null argument returns null without a report, while no match is reported and
     * also returns null.
     */
    public PaymentInfo getPaymentInfo(String cpOrderInfo) {
        if (cpOrderInfo == null) {
            return null;
        }
        for (PaymentInfo paymentInfo : mPaymentInfo) {
            if (cpOrderInfo.equals(paymentInfo.getCpOrderId())) {
                return paymentInfo;
            }
        }

        ErrorReporter.reportError(MODULE, "PaymentManager_getPaymentInfo", "getPaymentInfo: 获取PaymentInfo失败 CpOrderInfo："+cpOrderInfo );

        return null;
    }

    /**
     * The currency is fixed to "CNY", and the channel fills the result's third field.
     */
    public PaymentResult createPaymentResult(PaymentInfo paymentInfo, String orderId) {
        if (paymentInfo == null) {
            ErrorReporter.reportError(MODULE, "PaymentResult_create", "PaymentInfo为空");
            return null;
        }
          PaymentResult paymentResult = new PaymentResult(
                paymentInfo.getCpOrderId(), orderId, paymentInfo.getChannel(), "CNY",
                paymentInfo.getItemId(), paymentInfo.getRoleId(), paymentInfo.getServerId(), paymentInfo.getMoney());
        return paymentResult;
    }

    /**
     * The row's extra fills the slot that getChannel fills in the PaymentInfo variant, and
     * serviceId supplies the server id.
     */
    public PaymentResult createPaymentResult(OrderDBHelper.DBOrderInfo paymentInfo, String orderId) {
        if (paymentInfo == null) {
            ErrorReporter.reportError(MODULE, "PaymentResult_create", "PaymentInfo为空");
            return null;
        }
        PaymentResult paymentResult = new PaymentResult(
                paymentInfo.cpOrderId, orderId, paymentInfo.extra, "CNY",
                paymentInfo.itemId, paymentInfo.roleId, paymentInfo.serviceId, paymentInfo.money);
        return paymentResult;
    }

    /**
     * Used when no order details are available: only the ids are set, the text fields are empty
     * and money is 0.
     */
    public PaymentResult createPaymentResult(String cpOrderId, String orderId) {
        PaymentResult paymentResult = new PaymentResult(
                cpOrderId, orderId, "", "CNY",
                "", "", "", 0);
        return paymentResult;
    }

}
