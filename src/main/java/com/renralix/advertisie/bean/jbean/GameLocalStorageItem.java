/*
 * Plain holder for one row of the storage-clean list, with a getter and a setter for each of its
 * six fields and no checks on the values set.
 */
package com.renralix.advertisie.bean.jbean;

/**
 * One unzipped game on the storage-clean page, copied from GameUnZipData by field name. isChecked is "1"
 * when the row is selected for deletion, "0" otherwise.
 */
public class GameLocalStorageItem {
    private String gameDownUrl;
    private String fileName;
    private String icon;
    /**
     * fileSize and lastOpenTime are primitive longs, so a row whose value was never set reads 0,
     * not null.
     */
    private long fileSize;
    private long lastOpenTime;
    /**
     * Null until set, which is neither "1" nor "0"; a test for "1" treats such a row as
     * unselected.
     */
    private String isChecked;

    public String getGameDownUrl() {
        return gameDownUrl;
    }

    public void setGameDownUrl(String gameDownUrl) {
        this.gameDownUrl = gameDownUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getLastOpenTime() {
        return lastOpenTime;
    }

    public void setLastOpenTime(long lastOpenTime) {
        this.lastOpenTime = lastOpenTime;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }
}
