/*
 * Keeps pending event records, one JSON string each, in an in-memory list capped at 800, backed by
 * a file in the app cache directory. The constructor loads up to 800 lines left in that file.
 * addEvent appends new records and skips strings already present, and delEvent removes records
 * once they are uploaded. writeToFile rewrites the file from the current list, one record per
 * line. clearEvent empties both the list and the file when a delete leaves the list empty and the
 * save-state flag is on. The list is a CopyOnWriteArrayList, so callers of getEvent can iterate it
 * while other threads change it.
 */
package com.mibelix.analytics.storage;

import android.util.Log;

import com.mibelix.analytics.BamBooAnalyticsSDK;
import com.selteto.common.exception.ErrorReporter;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 事件缓存<br>
 */
public class EventStorage {

    //单例
    private static volatile EventStorage mInstance = null;

    //为true时，事件列表清空后同时清空缓存文件
    private boolean isSaveInstanceState = false;

    //事件列表
    private final CopyOnWriteArrayList<String> mEventList;
    //数据上报，网络异常，则暂时写入到指定file
    private final File mEventFile;

    // 内存中日志缓存限制
    private static final int MAX_EVENT_NUM = 800;

    //文件名
    private static final String FILE_NAME = "AnalyticsEvent";
    private static final String TAG = "EventStorage";

    private EventStorage() {
        mEventList = new CopyOnWriteArrayList<>();
        // The SDK context must be available before the first getInstance call.
        File cacheDir = BamBooAnalyticsSDK.shareInstance().getContext().getCacheDir();
        mEventFile = new File(cacheDir.getAbsolutePath(), FILE_NAME);

        try {
            // Makes sure the file exists before reading. If creating it fails, the error is only
            // printed, and the read then reports a FileNotFoundException, which is an IOException,
            // through ErrorReporter.
            if (!mEventFile.exists()) {
                mEventFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        //读取上次残留的事件
        readEventFromFile();
    }

    public static EventStorage getInstance() {
        if (mInstance == null) {
            synchronized (EventStorage.class) {
                if (mInstance == null) {
                    mInstance = new EventStorage();
                }
            }
        }

        return mInstance;
    }

    /**
     * When true, a delete that leaves the list empty also empties the cache file.
     */
    public void changeSaveState(boolean state) {
        isSaveInstanceState = state;
    }

    /**
     * 删除事件
     *
     * @param sendList 待删除事件
     */
    public void delEvent(List<String> sendList) {
        if (sendList != null && sendList.size() > 0) {
            // removeAll drops every stored string equal to any sent record.
            mEventList.removeAll(sendList);

            // Otherwise the file keeps its old content until the next writeToFile.
            if (isSaveInstanceState && mEventList.size() == 0)
                clearEvent();
        }
        testPrint("删除事件之后", mEventList);
    }

    /**
     * 添加事件
     *
     * @param eventJsonStr 事件json
     */
    public void addEvent(String eventJsonStr) {
        if (null != eventJsonStr && eventJsonStr.length() > 0) {
            Log.i(TAG, "event list size: " + mEventList.size());
            // An identical string already in the list makes the add a no-op.
            if (!mEventList.contains(eventJsonStr)) {
                mEventList.add(eventJsonStr);
            }
            // Example: reaching 801 removes index 0, the oldest record, to get back to 800. One
            // removal is enough because each call adds at most one record.
            if (mEventList.size() > MAX_EVENT_NUM) {
                mEventList.remove(0);
            }
            testPrint("保存事件之后", mEventList);
        }
    }

    public List<String> getEvent() {
        testPrint("获取事件", mEventList);
        // Because this is the live list, callers see later changes, and any removal through it
        // changes storage.
        return mEventList;
    }

    private void clearEvent() {
        Log.d("sdk", "clearEvent");
        mEventList.clear();

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(mEventFile);
            try {
                // Opening the stream without append already truncates the file, so writing empty
                // bytes leaves it at zero length.
                fileOutputStream.write("".getBytes());
                fileOutputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            closeStream(fileOutputStream);
        }
    }

    /**
     * 从文件中读取事件
     */
    private void readEventFromFile() {
        testPrint("从缓存文件中读取事件之前", mEventList);
        String sData;
        int i = 0;

        FileInputStream fileinput = null;
        BufferedReader bufferedReader = null;
        try {
            fileinput = new FileInputStream(mEventFile);
            bufferedReader = new BufferedReader(new InputStreamReader(fileinput));
            // Each line is one record, matching the format written by writeToFile. Lines are added
            // without a duplicate check, and reading stops after 800 lines.
            while ((sData = bufferedReader.readLine()) != null) {
                mEventList.add(sData);
                if (++i >= MAX_EVENT_NUM)
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();

            ErrorReporter.reportException("BamBooAnalytics", "EventStorage_readEventFromFile", e);
        } finally {
            closeStream(bufferedReader);
            closeStream(fileinput);
        }
        testPrint("从缓存文件中读取事件之后", mEventList);
    }

    /**
     * Overwrites the file with the whole current list. An empty list returns early and leaves the
     * file's previous content unchanged.
     */
    public void writeToFile() {
        Log.d("sdk", "saveToFile");
        testPrint("保存到文件", mEventList);
        if (mEventList.size() <= 0) {
            return;
        }
        Log.d("sdk", "size:" + mEventList.size());

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(mEventFile);
            byte[] buffer;
            for (String item : mEventList) {
                // getBytes and the reader's InputStreamReader both use the platform default
                // charset, which is UTF-8 on Android, so records are read back as written.
                buffer = (item + "\n").getBytes();
                fileOutputStream.write(buffer, 0, buffer.length);
            }
            fileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();

            ErrorReporter.reportException("BamBooAnalytics", "EventStorage_saveToFile", e);
        } finally {
            closeStream(fileOutputStream);
        }
    }

    /**
     * Close failures are printed and ignored, so the finally blocks that call this never throw.
     */
    private void closeStream(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty, so every call to it has no effect.
     */
    private void testPrint(String tag, List<String> eventList) {
    }

}
