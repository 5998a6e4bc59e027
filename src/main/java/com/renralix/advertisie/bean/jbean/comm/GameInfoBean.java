/*
 * Plain serializable holder for one game entry. It has twenty-seven fields, twenty-five of them
 * private, each with a getter and setter pair. Nothing here checks or converts any value: each
 * getter returns exactly what was last set, or null.
 */
package com.renralix.advertisie.bean.jbean.comm;

import java.io.Serializable;

/**
 * Game entry of the list services (game tag lists, ranks, search, play lists). All fields are strings as the
 * server sends them; rank, score and seconds belong to the current user's play of this game. iDownStatus and
 * iProgress are set on the client only and are public fields, so Kotlin reads them by name as well as through
 * getiDownStatus/getiProgress.
 */
public class GameInfoBean implements Serializable {
    /**
     * gid is text, so compare ids with equals, not ==.
     */
    private String gid;
    private String name;
    private String gameUrl;
    private String intro;
    private String icon;
    private String cover;
    /**
     * star, loadingTime and size are text as well; any numeric use must parse them and cope with
     * null or non-numeric input.
     */
    private String star;
    private String banner;
    private String video;
    private String screenMode;
    private String type;
    private String loadingTime;
    private String size;
    private String published;
    /**
     * isHot and isNew are strings, not booleans, so a flag test has to compare text and treat null
     * as a separate case.
     */
    private String isHot;
    private String isNew;
    private String status;
    /**
     * videoMd5 and gameMd5 are kept next to video and gameDownUrl, but nothing in this class
     * checks them against any file.
     */
    private String videoMd5;
    private String gameDownUrl;
    private String gameMd5;
    private String packageName;
    private String iDownSource;
    /**
     * rank, score and seconds are text, so sorting them as strings puts "10" before "9"; parse
     * them before comparing.
     */
    private String rank;
    private String score;
    private String seconds;
    /**
     * Both client-side fields are public and not transient, so Java serialization writes them with
     * the server fields, and a serialized copy carries the download state at that moment.
     */
    public String iDownStatus;
    public String iProgress;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getScreenMode() {
        return screenMode;
    }

    public void setScreenMode(String screenMode) {
        this.screenMode = screenMode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLoadingTime() {
        return loadingTime;
    }

    public void setLoadingTime(String loadingTime) {
        this.loadingTime = loadingTime;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPublished() {
        return published;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVideoMd5() {
        return videoMd5;
    }

    public void setVideoMd5(String videoMd5) {
        this.videoMd5 = videoMd5;
    }

    public String getGameDownUrl() {
        return gameDownUrl;
    }

    public void setGameDownUrl(String gameDownUrl) {
        this.gameDownUrl = gameDownUrl;
    }

    public String getGameMd5() {
        return gameMd5;
    }

    public void setGameMd5(String gameMd5) {
        this.gameMd5 = gameMd5;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getIDownSource() {
        return iDownSource;
    }

    public void setIDownSource(String iDownSource) {
        this.iDownSource = iDownSource;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSeconds() {
        return seconds;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    /**
     * Reads the same public field that callers can also write directly, so both routes always see
     * one value.
     */
    public String getiDownStatus() {
        return iDownStatus;
    }

    public void setiDownStatus(String iDownStatus) {
        this.iDownStatus = iDownStatus;
    }

    public String getiProgress() {
        return iProgress;
    }

    public void setiProgress(String iProgress) {
        this.iProgress = iProgress;
    }
}
