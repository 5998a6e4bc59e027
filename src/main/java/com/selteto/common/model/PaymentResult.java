/*
 * Immutable record of an order's outcome: each field is set once in the constructor and only read
 * afterwards.
 */
package com.selteto.common.model;

/**
 * What a payment callback reports about its order. money is in fen.
 */
public class PaymentResult {
    private final String cpOrderId;
    private final String orderId;
    private final String extra;
    private final String currency;
    private final String itemId;
    private final String roleId;
    private final String serverId;
    /**
     * In fen, so 100 means one yuan.
     */
    private final int money;

    /**
     * Takes eight values by position. The seven strings are easy to swap, so callers must pass
     * them as cpOrderId, orderId, extra, currency, itemId, roleId, serverId, then money.
     */
    public PaymentResult(String cpOrderId, String orderId, String extra, String currency,
                         String itemId, String roleId, String serverId, int money) {
        this.cpOrderId = cpOrderId;
        this.orderId = orderId;
        this.extra = extra;
        this.currency = currency;
        this.itemId = itemId;
        this.roleId = roleId;
        this.serverId = serverId;
        this.money = money;
    }

    public String getCpOrderId() { return cpOrderId; }
    public String getOrderId() { return orderId; }
    public String getExtra() { return extra; }
    public String getCurrency() { return currency; }
    public String getItemId() { return itemId; }
    public String getRoleId() { return roleId; }
    public String getServerId() { return serverId; }
    public int getMoney() { return money; }
}
