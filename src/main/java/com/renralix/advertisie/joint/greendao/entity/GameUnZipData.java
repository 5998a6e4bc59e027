/*
 * greenDAO entity for one H5 game package. The nine-argument constructor covers every persisted
 * field and leaves fileSize at 0. The no-argument constructor and the setters let callers build or
 * update a record field by field before it is stored.
 */
package com.renralix.advertisie.joint.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * One H5 game package: where it is downloaded from, whether the zip is downloaded and unzipped ("1"/"0"),
 * and when the game was last opened. fileSize is measured on the storage-clean page and not stored.
 */
@Entity
public class GameUnZipData {
    /**
     * Left null on a new object so the database assigns the row id on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String gameDownUrl;
    private String gameUrl;
    private String gameMd5;
    private String fileName;
    private String icon;
    /**
     * hasDownload and hasUnzipSucc are tracked separately, so a row can hold "1" and "0": a
     * downloaded zip that is not yet unzipped. Compare both with equals on the string.
     */
    private String hasDownload;
    private String hasUnzipSucc;
    /**
     * A boxed Long, so a row can hold null here; unboxing it without a check throws a
     * NullPointerException.
     */
    private Long lastOpenTime;
    @Transient
    private long fileSize;

    public GameUnZipData(Long id, String gameDownUrl, String gameUrl, String gameMd5, String fileName, String icon,
            String hasDownload, String hasUnzipSucc, Long lastOpenTime) {
        this.id = id;
        this.gameDownUrl = gameDownUrl;
        this.gameUrl = gameUrl;
        this.gameMd5 = gameMd5;
        this.fileName = fileName;
        this.icon = icon;
        this.hasDownload = hasDownload;
        this.hasUnzipSucc = hasUnzipSucc;
        this.lastOpenTime = lastOpenTime;
    }

    public GameUnZipData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGameDownUrl() {
        return gameDownUrl;
    }

    public void setGameDownUrl(String gameDownUrl) {
        this.gameDownUrl = gameDownUrl;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getGameMd5() {
        return gameMd5;
    }

    public void setGameMd5(String gameMd5) {
        this.gameMd5 = gameMd5;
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

    public String getHasDownload() {
        return hasDownload;
    }

    public void setHasDownload(String hasDownload) {
        this.hasDownload = hasDownload;
    }

    public String getHasUnzipSucc() {
        return hasUnzipSucc;
    }

    public void setHasUnzipSucc(String hasUnzipSucc) {
        this.hasUnzipSucc = hasUnzipSucc;
    }

    public Long getLastOpenTime() {
        return lastOpenTime;
    }

    public void setLastOpenTime(Long lastOpenTime) {
        this.lastOpenTime = lastOpenTime;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
