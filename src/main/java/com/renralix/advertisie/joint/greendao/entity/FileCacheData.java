/*
 * greenDAO entity for the FILE_CACHE_DATA table, one row per cached file. The seven-argument
 * constructor is what FileCacheDataDao uses when reading a row. The empty constructor plus the
 * setters build a row for insert.
 */
package com.renralix.advertisie.joint.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One cached media file keyed by its url: expected md5, local file name, type and source ("7" video,
 * "8" game zip), and whether it is downloaded ("1"/"0").
 */
@Entity
public class FileCacheData {
    /**
     * Left null on a new object so the insert assigns the next row id, which the DAO then writes
     * back here.
     */
    @Id(autoincrement = true)
    private Long id;
    private String url;
    private String fileMd5;
    private String fileName;
    private String typeId;
    /**
     * A String flag, not a boolean, so compare it with "1" or "0" using equals. A null value means
     * the column is NULL.
     */
    private String hasDownload;
    private String sourceType;

    public FileCacheData(Long id, String url, String fileMd5, String fileName, String typeId, String hasDownload,
            String sourceType) {
        this.id = id;
        this.url = url;
        this.fileMd5 = fileMd5;
        this.fileName = fileName;
        this.typeId = typeId;
        this.hasDownload = hasDownload;
        this.sourceType = sourceType;
    }

    /**
     * Every field stays null until it is set, and null fields are stored as NULL columns.
     */
    public FileCacheData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getHasDownload() {
        return hasDownload;
    }

    public void setHasDownload(String hasDownload) {
        this.hasDownload = hasDownload;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
