// Stand-in for the lijunhuayc downloader's history callback (bytes already on disk, file size).
package com.lijunhuayc.downloader.downloader;

public interface HistoryCallback {
    void onReadHistory(int downloadLength, int fileSize);
}
