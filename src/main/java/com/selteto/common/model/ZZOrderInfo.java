package com.selteto.common.model;

/**
 * The order passed with a Gamesdk payment. custom, item and notifyUrl are OrderInfo's extra,
 * itemName and callBackUrl under the payment server's names; ts and sign come signed from the
 * game server.
 */
public class ZZOrderInfo extends OrderInfo {
    private String ts = "";
    private String sign = "";

    public String getCustom() { return getExtra(); }
    public void setCustom(String custom) { setExtra(custom); }
    public String getItem() { return getItemName(); }
    public void setItem(String item) { setItemName(item); }
    public String getNotifyUrl() { return getCallBackUrl(); }
    public void setNotifyUrl(String notifyUrl) { setCallBackUrl(notifyUrl); }
    public String getTs() { return ts; }
    public void setTs(String ts) { this.ts = ts; }
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
}
