// Stand-in for the lijunhuayc downloader: downloads the URL on a background thread into the save folder,
// under the last segment of the URL's path, reporting size, progress and the outcome on the main thread.
// The file is written as <name>.tmp and renamed when complete; the size of each finished download is kept
// so readHistory can report it.
package com.lijunhuayc.downloader.downloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WolfDownloader {

    private final DownloaderConfig config;
    private final SharedPreferences history;
    private final Handler main = new Handler(Looper.getMainLooper());

    WolfDownloader(Context context, DownloaderConfig config) {
        this.config = config;
        this.history = context.getSharedPreferences("wolf_downloader", Context.MODE_PRIVATE);
    }

    private File target() {
        String name = config.downloadUrl == null ? null : Uri.parse(config.downloadUrl).getLastPathSegment();
        return new File(config.saveDir, TextUtils.isEmpty(name) ? "download" : name);
    }

    public void readHistory(HistoryCallback callback) {
        File file = target();
        // Only a finished file counts here, so a partial .tmp reports 0 bytes done.
        int done = file.exists() ? (int) file.length() : 0;
        callback.onReadHistory(done, history.getInt(String.valueOf(config.downloadUrl), 0));
    }

    public void startDownload() {
        new Thread(this::download, "WolfDownloader").start();
    }

    private void post(Runnable r) {
        if (config.listener != null) {
            main.post(r);
        }
    }

    private void download() {
        File file = target();
        File tmp = new File(file.getPath() + ".tmp");
        HttpURLConnection conn = null;
        try {
            if (config.saveDir == null || (!config.saveDir.isDirectory() && !config.saveDir.mkdirs())) {
                throw new IllegalStateException("no folder to save in");
            }
            conn = (HttpURLConnection) new URL(config.downloadUrl).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IllegalStateException("HTTP " + code);
            }
            final int total = conn.getContentLength();
            post(() -> config.listener.onDownloadTotalSize(total));
            long start = System.currentTimeMillis();
            long read = 0;
            // Each run rewrites the .tmp file from byte zero, so an interrupted download restarts
            // in full, unlike the library's resumable multi-thread download.
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[16384];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    read += n;
                    final float current = read;
                    final float speed = read / Math.max(1f, (System.currentTimeMillis() - start) / 1000f);
                    post(() -> config.listener.updateDownloadProgress(total, current, speed));
                }
            }
            if (file.exists() && !file.delete() || !tmp.renameTo(file)) {
                throw new IllegalStateException("can't save " + file);
            }
            history.edit().putInt(String.valueOf(config.downloadUrl), (int) read).apply();
            final String path = file.getAbsolutePath();
            post(() -> config.listener.onDownloadSuccess(path));
        } catch (Exception e) {
            tmp.delete();
            post(() -> config.listener.onDownloadFailed());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
