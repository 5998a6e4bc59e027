/*
 * Mutable bean for an order. String fields default to empty, num to 1 and currency to CNY, so no
 * field is null unless a setter stores null.
 */
package com.selteto.common.model;

/**
 * An order as the game places it. money is in fen (1/100 yuan).
 */
public class OrderInfo {
    private String cpOrderId = "";
    private String itemId = "";
    private String itemName = "";
    private String itemDesc = "";
    /**
     * In fen, so 648 means 6.48 yuan; the default is 0.
     */
    private int money;
    private int coin;
    /**
     * Number of items; defaults to 1.
     */
    private int num = 1;
    private String currency = "CNY";
    /**
     * Opaque text carried with the order; ZZOrderInfo exposes it as custom.
     */
    private String extra = "";
    /**
     * ZZOrderInfo reads and writes this field as notifyUrl.
     */
    private String callBackUrl = "";

    public String getCpOrderId() { return cpOrderId; }
    public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }
    public String getItemId() { return itemId; }
    public void setItemId(String itemId) { this.itemId = itemId; }
    public String getItemName() { return itemName; }
    public void setItemName(String itemName) { this.itemName = itemName; }
    public String getItemDesc() { return itemDesc; }
    public void setItemDesc(String itemDesc) { this.itemDesc = itemDesc; }
    public int getMoney() { return money; }
    public void setMoney(int money) { this.money = money; }
    public int getCoin() { return coin; }
    public void setCoin(int coin) { this.coin = coin; }
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public String getCallBackUrl() { return callBackUrl; }
    public void setCallBackUrl(String callBackUrl) { this.callBackUrl = callBackUrl; }
}
