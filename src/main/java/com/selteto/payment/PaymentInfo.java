/*
 * A plain mutable holder for one order: each field has one getter and one setter that read or
 * write it directly, with no checks or derived values, so every getter returns just what was last
 * set.
 */
package com.selteto.payment;

/**
 * An order handed to Payment. money is in fen; setItem and getItemName are the item name.
 */
public class PaymentInfo {
    /**
     * The int fields read 0 until set, so an unset appId, userId, money or num cannot be told
     * apart from an explicit 0.
     */
    private int appId;
    private int userId;
    /**
     * String fields stay null until their setter is called.
     */
    private String channel;
    private String custom;
    private String itemName;
    private String itemId;
    private String deviceId;
    private String cpOrderId;
    private int money;
    private String notifyUrl;
    private int num;
    private String roleName;
    private String roleId;
    private String serverId;
    /**
     * ts is kept as text, so whatever format the caller sets comes back unchanged.
     */
    private String ts;
    /**
     * sign is only stored: nothing here builds it from the other fields or checks it, and changing
     * a field after setSign leaves sign as it was.
     */
    private String sign;

    public int getAppId() { return appId; }
    public void setAppId(int appId) { this.appId = appId; }
    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getCustom() { return custom; }
    public void setCustom(String custom) { this.custom = custom; }
    public String getItemName() { return itemName; }
    public void setItem(String item) { this.itemName = item; }
    public String getItemId() { return itemId; }
    public void setItemId(String itemId) { this.itemId = itemId; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getCpOrderId() { return cpOrderId; }
    public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }
    public int getMoney() { return money; }
    /**
     * Any int is accepted, zero and negative amounts included.
     */
    public void setMoney(int money) { this.money = money; }
    public String getNotifyUrl() { return notifyUrl; }
    public void setNotifyUrl(String notifyUrl) { this.notifyUrl = notifyUrl; }
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public String getTs() { return ts; }
    public void setTs(String ts) { this.ts = ts; }
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
}
