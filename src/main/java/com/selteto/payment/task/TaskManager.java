/*
 * Process-wide singleton that runs payment tasks on a cached thread pool. checkLocaleStorage reads
 * every locally stored order and queues a LocalOrderTask for each one, so each order is verified
 * with the server again.
 */
package com.selteto.payment.task;

import android.content.Context;

import com.selteto.common.SDKLog;
import com.selteto.payment.Payment;
import com.selteto.payment.helper.OrderDBHelper;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskManager {

    private static final String TAG = "TaskManager";
    private static volatile TaskManager mInstance;
    /**
     * A cached pool creates threads as needed, so queued tasks run at the same time with no queue
     * limit.
     */
    private final Executor mExecutor = Executors.newCachedThreadPool();

    public static TaskManager get() {
        // Double-checked locking; the volatile field lets other threads see only a fully
        // constructed instance.
        if (mInstance == null) {
            synchronized (TaskManager.class) {
                if (mInstance == null) {
                    mInstance = new TaskManager();
                }
            }
        }
        return mInstance;
    }

    public void checkLocaleStorage(Context context) {
        // The database query runs on the calling thread; only the per-order checks move to the
        // executor.
        List<OrderDBHelper.DBOrderInfo> list = Payment.getInstance().getManager().getDbHelper(context).queryAll();
        SDKLog.i(TAG, "Local order:" + list.size());
        for (OrderDBHelper.DBOrderInfo i : list) {
            addLocalOrderTask(i.cpOrderId, i.orderId);
        }
    }

    public void addLocalOrderTask(String cpOrderId, String orderId) {
        addTask(new LocalOrderTask(this, cpOrderId, orderId));
    }

    /**
     * Package-private so Task can resubmit itself after a delay.
     */
    void addTask(Task task) {
        mExecutor.execute(task);
    }
}
