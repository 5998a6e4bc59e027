// Stand-in for the lijunhuayc downloader's progress listener.
package com.lijunhuayc.downloader.downloader;

public interface DownloadProgressListener {
    void onDownloadTotalSize(int totalSize);

    void updateDownloadProgress(int total, float current, float speed);

    void onDownloadSuccess(String path);

    void onDownloadFailed();

    /**
     * The stub downloader has no pause or stop, so it never calls this or onStopDownload.
     */
    void onPauseDownload();

    void onStopDownload();
}
