/*
 * Holds one PK record as plain accessors over String fields for time, status, score and report ID,
 * plus a nested GameInfoItem and UserInfoBean. PkRevengeListBean carries a list of these records.
 * Nested objects are stored by reference, so changes made through getUserInfo() show up in this
 * record.
 */
package com.renralix.advertisie.bean.jbean.pk;

import com.renralix.advertisie.bean.bean.GameInfoItem;
import com.renralix.advertisie.bean.jbean.comm.UserInfoBean;

public class PkRandBean {

    /**
     * createAt is kept as raw text, and nothing here parses it into a time, so ordering records by
     * it needs parsing first.
     */
    private String createAt;
    private GameInfoItem gameInfo;
    private String isPositive;
    private String pStatus;
    private String revengeReportId;
    private String score;
    private UserInfoBean userInfo;

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getRevengeReportId() {
        return revengeReportId;
    }

    public void setRevengeReportId(String revengeReportId) {
        this.revengeReportId = revengeReportId;
    }

    /**
     * The lowercase p after "get" gives Kotlin no pStatus property, so Kotlin callers call
     * getpStatus() itself.
     */
    public String getpStatus() {
        return pStatus;
    }

    public void setpStatus(String pStatus) {
        this.pStatus = pStatus;
    }

    public String getIsPositive() {
        return isPositive;
    }

    public void setIsPositive(String isPositive) {
        this.isPositive = isPositive;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public GameInfoItem getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfoItem gameInfo) {
        this.gameInfo = gameInfo;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
