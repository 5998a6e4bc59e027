/*
 * Turns named events into JSON records, keeps each one in EventStorage's list, and uploads them
 * from a background executor. sendMessage adds the elapsed seconds for events started with
 * timeEvent, builds the record through BAPresetProperties, stores it, and then submits a
 * one-record upload. After an upload succeeds, the sent records are deleted from storage. If the
 * executor queue is empty at that point, the main-thread handler calls reportStorageEvent, which
 * submits up to ten stored records. Leftover records therefore drain in batches as each upload
 * succeeds.
 */
package com.mibelix.analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.mibelix.analytics.net.HttpClient;
import com.mibelix.analytics.storage.EventStorage;
import com.selteto.common.SDKLog;
import com.selteto.common.exception.ErrorReporter;
import com.selteto.common.net.HttpCallback;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataHandler {

    private static final String TAG = "DataHandler";
    /**
     * Volatile so that the unlocked first check in getInstance reads the reference published by
     * another thread.
     */
    private static volatile DataHandler mInstance = null;
    /**
     * Core size 1 with an unbounded LinkedBlockingQueue means ThreadPoolExecutor never starts
     * threads beyond the core one, because it only does so when a queue offer fails. Uploads
     * therefore run one at a time in submit order, and the maximum of 10 is never reached.
     */
    private static ThreadPoolExecutor mSingleThreadPool;
    private static final int MSG_SEND_FILE_EVENT = 1;

    /**
     * Bound to the main looper, so reportStorageEvent always runs on the main thread, posted from
     * an upload's success callback.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SEND_FILE_EVENT:
                    reportStorageEvent();
                    break;
            }
        }
    };

    /**
     * Maps an event name to its start time in milliseconds, as set by timeEvent. sendMessage reads
     * and removes it under the instance lock.
     */
    private HashMap<String, Long> timeMap;

    private DataHandler() {
        mSingleThreadPool = new ThreadPoolExecutor(1, 10, 1, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>());
    }

    public static DataHandler getInstance() {
        if (mInstance == null) {
            synchronized (DataHandler.class) {
                if (mInstance == null) {
                    mInstance = new DataHandler();
                    // The timing map is assigned while the class lock is still held, before
                    // getInstance returns.
                    mInstance.timeMap = new HashMap<>();
                    mInstance.flush();
                }
            }
        }
        return mInstance;
    }

    public void sendEvent(String eventName, JSONObject eventProperties) {
        sendMessage(eventName, eventProperties);
    }

    public void sendEvent(String eventName) {
        sendMessage(eventName, null);
    }

    /**
     * Synchronized like the block in sendMessage, so a start time is never recorded while another
     * thread is reading or removing it. A second call for the same name overwrites the earlier
     * start.
     */
    public synchronized void timeEvent(String eventName) {
        timeMap.put(eventName, System.currentTimeMillis());
    }

    /**
     * 发送消息
     *
     * @param eventName       消息名字
     * @param eventProperties 消息属性
     */
    private void sendMessage(String eventName, JSONObject eventProperties) {
        // A null or empty name is logged and dropped, and nothing is stored or sent.
        if (null == eventName || eventName.length() <= 0) {
            SDKLog.e(TAG, "eventName is empty");
            return;
        }

        // Sending ba_app_start begins timing ba_app_end, so a later ba_app_end event carries the
        // seconds since the app started.
        if (eventName.equals("ba_app_start")) {
            timeEvent("ba_app_end");
        }

        try {
            synchronized (this) {
            if (timeMap.containsKey(eventName)) {
                long eventTime = timeMap.get(eventName);
                long currentTime = System.currentTimeMillis();
                // Example: a start at 1000 ms and a send at 3500 ms give 2500 ms, which becomes
                // 2.5 seconds in "#duration".
                double duration = currentTime - eventTime;

                duration = duration / 1000;
                // If no time has elapsed (same millisecond), no duration is added, but the start
                // entry is still removed below.
                if (duration > 0) {
                    try {
                        // A caller-supplied properties object is changed in place, while a null
                        // one is replaced with a fresh object.
                        if (eventProperties == null) {
                            eventProperties = new JSONObject();
                        }
                        eventProperties.put("#duration", duration);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Removing the entry means each timeEvent call times only the next send of that
                // name.
                timeMap.remove(eventName);
            }
            }

            // The record is stored before the upload is submitted, so it stays in the list if the
            // upload fails. delEvent later matches this exact string to remove it.
            String eventJsonStr = BAPresetProperties.shareInstance().getMessage(eventName, eventProperties).toString();
            EventStorage.getInstance().addEvent(eventJsonStr);
            DataHandlerRunnable mDataHandlerRunnable = new DataHandlerRunnable(eventJsonStr);
            mSingleThreadPool.submit(mDataHandlerRunnable);
        } catch (Exception e) {
            // Any exception from building, storing or submitting is reported, and processing of
            // this event stops.
            ErrorReporter.reportException("BamBooAnalytics", "DataHandler_sendMessage", e);
        }
    }

    /**
     * Empty; getInstance calls it once, right after creating the instance.
     */
    private void flush() {

    }

    private void reportStorageEvent() {
        // getEvent returns the live stored list rather than a copy.
        List<String> mEventList = EventStorage.getInstance().getEvent();
        SDKLog.e(TAG, "reportStorageEvent:" + mEventList.size());
        if (mEventList.size() <= 0) {
            return;
        }

        // With more than ten records, the first ten are copied into a fixed batch, and the rest
        // wait for the next successful upload. For example, 25 stored records go out as 10, 10 and
        // 5 over three successes.
        if (mEventList.size() > 10) {
            try {
                List<String> sendList = new ArrayList<>(mEventList.subList(0, 10));
                DataHandlerRunnable dataRunnable = new DataHandlerRunnable(sendList);
                mSingleThreadPool.submit(dataRunnable);
            } catch (ConcurrentModificationException e) {
                e.printStackTrace();
            }
        } else {
            // With ten or fewer records, the runnable is handed the live stored list itself
            // instead of a copy.
            DataHandlerRunnable dataRunnable = new DataHandlerRunnable(mEventList);
            mSingleThreadPool.submit(dataRunnable);
        }
    }

    /**
     * Upload task for one batch. sendMessage uses the single-record constructor, and
     * reportStorageEvent uses the list constructor.
     */
    private class DataHandlerRunnable implements Runnable {
        private final List<String> eventList;

        DataHandlerRunnable(String event) {
            eventList = new ArrayList<>(1);
            eventList.add(event);
        }

        DataHandlerRunnable(List<String> list) {
            eventList = list;
        }

        @Override
        public void run() {
            // Exceptions, such as a stored line that is not a JSON object, are only printed. The
            // batch stays in storage.
            try {
                reportEvent();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void reportEvent() throws JSONException {
            SDKLog.i(TAG, "Thread Poll Queue Size:" + mSingleThreadPool.getQueue().size()
                    + " Report Event List Size:" + eventList.size());

            //表层对象
            JSONObject object = new JSONObject();
            //拼装数据 使用jsonarray
            JSONArray ja = new JSONArray();

            // Empty strings are skipped. Each remaining string must parse as a JSON object,
            // otherwise JSONException aborts the whole batch before any request is made.
            for (String item : eventList) {
                if (!TextUtils.isEmpty(item)) {
                    ja.put(new JSONObject(item));
                }
            }
            SDKLog.json(TAG, ja);

            // One POST carries the whole array serialized as a single JSON string.
            HttpClient.reportEventList(ja.toString(), new HttpCallback() {

                @Override
                public void onSuccess(String response) {
                    // Removes the sent records from storage by string equality.
                    EventStorage.getInstance().delEvent(eventList);
                    //执行该方法，说明队列中已经没有数据，有可能存在内存中的部分数据，因为没有上传
                    if (mSingleThreadPool.getQueue().size() == 0) {
                        mMainHandler.sendEmptyMessage(MSG_SEND_FILE_EVENT);
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    // On failure the records stay in storage, and nothing here resubmits them.
                    SDKLog.d(TAG, "event send fail code:" + code);
                }
            });
        }
    }
}
