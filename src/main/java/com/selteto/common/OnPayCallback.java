package com.selteto.common;

import com.selteto.common.model.PaymentError;
import com.selteto.common.model.PaymentResult;

/**
 * Outcome of a payment: exactly one of the three is called per order.
 */
public interface OnPayCallback {
    void onComplete(PaymentResult result);

    void onFail(PaymentResult result, PaymentError error);

    void onCancel(PaymentResult result);
}
