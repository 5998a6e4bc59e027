/*
 * Checks one stored order with the server and settles it. An is_pay value of 1 completes the
 * payment, 0 deletes the local row, and any other value or a failed request schedules a retry
 * through Task.retry.
 */
package com.selteto.payment.task;

import com.selteto.common.helper.JSONHelper;
import com.selteto.common.net.HttpCallback;
import com.selteto.payment.Payment;
import com.selteto.payment.net.HttpClient;

class LocalOrderTask extends Task {

    private static final String TAG = "LocalOrderTask";

    private final String mOrderId;
    private final String mCpOrderId;

    LocalOrderTask(TaskManager taskManager, String cpOrderId, String orderId) {
        super(taskManager);
        this.mOrderId = orderId;
        this.mCpOrderId = cpOrderId;
    }

    @Override
    void invoke() {
        HttpClient.queryOrder(mOrderId, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // A missing is_pay key gives the default -1, which falls through to the retry
                // branch.
                int isPay = new JSONHelper(result).getJSONObject("data").getInt("is_pay", -1);
                if (isPay == 1) {
                    Payment.getInstance().getManager().payComplete(mCpOrderId, mOrderId);
                } else if (isPay == 0) {
                    // Once deleted, the row is no longer returned by
                    // TaskManager.checkLocaleStorage.
                    Payment.getInstance().getManager().getDbHelper(Payment.getInstance().getContext()).delete(mCpOrderId);
                } else {
                    retry();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                retry();
            }
        });
    }
}
