/*
 * Holds one user's account data behind plain getters and setters, and renders it in two forms.
 * toJson builds a JSON object string by concatenation. getQueryParams builds a query-string
 * fragment to append to other parameters. Only realName and userName are escaped in toJson or
 * encoded in getQueryParams; every other value is inserted as it stands. The expire field is
 * public and is compared against epoch seconds in isExpire.
 */
package com.selteto.common.model;

import android.net.Uri;

public class UserInfo {

    /**
     * These are the account-type values meant for accountType; nothing in this class checks
     * accountType against them.
     */
    public static final String ACCOUNT_EMAIL = "Email";
    public static final String ACCOUNT_GUEST = "Guest";
    public static final String ACCOUNT_FACEBOOK = "Facebook";
    public static final String ACCOUNT_GOOGLE = "Google";

    private String userID = "";
    private String openId = "";
    /**
     * accountType starts as null, unlike the other strings here, which start as "".
     */
    private String accountType;
    private String token = "";
    private String avatar = "";
    private int isGuest = 0;
    private int realAuth = 0;
    private String realName = "";
    private String idCard = "";
    /**
     * Age starts at -1 rather than 0, and both serialisers send it unchanged.
     */
    private int age = -1;
    private int loginTime = 0;
    /**
     * A new object reports itself as logged in until setLogin(false) is called.
     */
    private boolean isLogin = true;
    private String mobile="";
    private String mobileAccount = "";
    private String deviceId = "";
    private String userName = "";
    private String channelUserId="";
    private ThirdPartyUserInfo thirdPartyUserInfo;
    /**
     * Holds epoch seconds, because isExpire compares it with currentTimeMillis()/1000. It has no
     * accessor and can be set directly.
     */
    public long expire;
    private String extra = "";

    /**
     * bindAccount stays null until set and appears in neither serialised form.
     */
    private BindUserInfo[] bindAccount;


    public UserInfo() {

    }

    /**
     * Fields that are not parameters keep their defaults; for example, isLogin stays true and
     * avatar stays "".
     */
    public UserInfo(String userID, String openId, String channelUserId, String userName, String token, int age, String extra) {
        this.userID = userID;
        this.openId = openId;
        this.channelUserId = channelUserId;
        this.userName = userName;
        this.token = token;
        this.age = age;
        this.extra = extra;
    }

    public boolean isExpire() {
        long now = System.currentTimeMillis()/1000;
        // Returns true while more than 60 seconds remain before expire. With expire = now + 120,
        // 120 > 60 gives true; with now + 30, or an unset expire of 0, it gives false.
        return expire - now > 60;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getRealAuth() {
        return realAuth;
    }

    public void setRealAuth(int realAuth) {
        this.realAuth = realAuth;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public int getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(int loginTime) {
        this.loginTime = loginTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileAccount() {
        return mobileAccount;
    }

    public void setMobileAccount(String mobileAccount) {
        this.mobileAccount = mobileAccount;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public ThirdPartyUserInfo getThirdPartyUserInfo() {
        return thirdPartyUserInfo;
    }

    public void setThirdPartyUserInfo(ThirdPartyUserInfo thirdPartyUserInfo) {
        this.thirdPartyUserInfo = thirdPartyUserInfo;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
    public int getIsGuest() {
        return isGuest;
    }

    public void setIsGuest(int isGuest) {
        this.isGuest = isGuest;
    }

    public String getChannelUserId() {
        return channelUserId;
    }

    public void setChannelUserId(String channelUserId) {
        this.channelUserId = channelUserId;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public BindUserInfo[] getBindAccount() {
        return bindAccount;
    }

    public void setBindAccount(BindUserInfo[] bindAccount) {
        this.bindAccount = bindAccount;
    }

    public String toJson() {
        // Numbers and is_login are written unquoted. accountType, extra, channelUserId, isGuest,
        // expire, thirdPartyUserInfo and bindAccount are left out. A null string field comes out
        // as the text null inside quotes.
        return "{\"user_id\":\"" + userID +
                "\",\"open_id\":\"" + openId +
                "\",\"token\":\"" + token +
                "\",\"avatar\":\"" + avatar +
                "\",\"realauth\":" + realAuth +
                ",\"realname\":\"" + escapeJson(realName) +
                "\",\"idcard\":\"" + idCard +
                "\",\"age\":" + age +
                ",\"is_login\":" + isLogin +
                ",\"login_time\":" + loginTime +
                ",\"mobile\":\"" + mobile +
                "\",\"mobileAccount\":\"" + mobileAccount +
                "\",\"device_id\":\"" + deviceId +
                "\",\"username\":\"" + escapeJson(userName) +
                "\"}";    }

    /**
     * Starts with "&" so it can be appended to an existing query string such as
     * getBambooCommonParams; realname and username are URL-encoded, other values are
     * concatenated as they are.
     */
    public String getQueryParams() {
        // Uri.encode percent-encodes spaces and non-ASCII text in the two names. token, deviceId
        // and mobileAccount are not included, and an unset age goes out as -1.
        return "&user_id=" + userID +
                "&open_id=" + openId + "&realauth=" + realAuth +
                "&realname=" + Uri.encode(realName) +
                "&idcard=" + idCard +
                "&age=" + age +
                "&mobile=" + mobile +
                "&username=" + Uri.encode(userName);
    }

    private static String escapeJson(String s) {
        if (s == null) return null;
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
