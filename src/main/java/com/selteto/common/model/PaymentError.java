package com.selteto.common.model;

/**
 * Why a payment failed: a code and its message.
 */
public class PaymentError {
    private final int code;
    private final String msg;

    public PaymentError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() { return code; }
    public String getMsg() { return msg; }

}
