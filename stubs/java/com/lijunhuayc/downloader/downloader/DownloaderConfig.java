// Stand-in for the lijunhuayc downloader configuration: URL, folder to save in and listener.
package com.lijunhuayc.downloader.downloader;

import android.content.Context;

import java.io.File;

public class DownloaderConfig {

    String downloadUrl;
    File saveDir;
    DownloadProgressListener listener;

    /**
     * The stand-in downloads over one connection whatever the count.
     */
    public DownloaderConfig setThreadNum(int threadNum) {
        return this;
    }

    public DownloaderConfig setDownloadUrl(String url) {
        downloadUrl = url;
        return this;
    }

    public DownloaderConfig setSaveDir(File dir) {
        saveDir = dir;
        return this;
    }

    public DownloaderConfig addDownloadListener(DownloadProgressListener l) {
        listener = l;
        return this;
    }

    public WolfDownloader buildWolf(Context context) {
        return new WolfDownloader(context, this);
    }
}
