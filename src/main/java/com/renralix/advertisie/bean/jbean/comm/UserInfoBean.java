/*
 * Holds one user's profile as eighteen String fields, each with a plain getter and setter and no
 * other logic. Every value is kept as text with no parsing or range check, so a caller that needs
 * a number or a flag must convert it and handle null or malformed text itself. Each field stays
 * null until its setter runs. The same type is nested as the userInfo of PkRandBean, so a PK
 * record carries this whole profile.
 */
package com.renralix.advertisie.bean.jbean.comm;

public class UserInfoBean {
    private String platId;
    private String uid;
    private String channelUserId;
    private String visitorname;
    private String mobile;
    private String vipLvl;
    private String vipPoint;
    private String nickname;
    private String head;
    private String coin;
    private String adTicket;
    private String blockStatus;
    private String loginDay;
    private String signDay;
    private String followed;
    private String city;
    private String rank;
    /**
     * rank and score are stored as text, and nothing here orders or compares them, so sorting by
     * rank needs parsing first: as strings, "10" sorts before "9".
     */
    private String score;


    public String getRank() {
        return rank;
    }

    /**
     * Setters take any value, including null or empty text, and overwrite without checks, so the
     * last write wins.
     */
    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getFollowed() {
        return followed;
    }

    public void setFollowed(String followed) {
        this.followed = followed;
    }

    public String getVisitorname() {
        return visitorname;
    }

    public void setVisitorname(String visitorname) {
        this.visitorname = visitorname;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * uid and platId are independent strings; nothing here ties them together or checks that both
     * are set.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getChannelUserId() {
        return channelUserId;
    }

    public void setChannelUserId(String channelUserId) {
        this.channelUserId = channelUserId;
    }

    public String getPlatId() {
        return platId;
    }

    public void setPlatId(String platId) {
        this.platId = platId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVipLvl() {
        return vipLvl;
    }

    public void setVipLvl(String vipLvl) {
        this.vipLvl = vipLvl;
    }

    public String getVipPoint() {
        return vipPoint;
    }

    public void setVipPoint(String vipPoint) {
        this.vipPoint = vipPoint;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getAdTicket() {
        return adTicket;
    }

    public void setAdTicket(String adTicket) {
        this.adTicket = adTicket;
    }

    public String getBlockStatus() {
        return blockStatus;
    }

    public void setBlockStatus(String blockStatus) {
        this.blockStatus = blockStatus;
    }

    public String getLoginDay() {
        return loginDay;
    }

    public void setLoginDay(String loginDay) {
        this.loginDay = loginDay;
    }

    public String getSignDay() {
        return signDay;
    }

    public void setSignDay(String signDay) {
        this.signDay = signDay;
    }
}
