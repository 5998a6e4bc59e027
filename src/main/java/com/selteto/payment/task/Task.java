/*
 * Base class for jobs run on TaskManager's executor. run logs the subclass name and calls invoke.
 * A subclass reschedules itself by calling retry or unfinished, each of which adds the same
 * instance back to the manager after a delay.
 */
package com.selteto.payment.task;

import com.selteto.common.SDKLog;

import java.util.Timer;
import java.util.TimerTask;

public abstract class Task implements Runnable {

    private static final String TAG = "Task";

    private int mRetryCount;
    /**
     * Retries are counted per task instance; at the limit a further retry call does not reschedule
     * and resets the count to zero.
     */
    private static final int MAX_RETRY_COUNT = 15;

    private final TaskManager mTaskManager;

    Task(TaskManager taskManager) {
        this.mTaskManager = taskManager;
    }

    @Override
    public void run() {
        SDKLog.i(getClass().getSimpleName(), "run");
        invoke();
    }

    abstract void invoke();

    /**
     * Re-queues this task once after 30 seconds and does not touch the retry count; each call
     * creates its own Timer, which is cancelled after it fires.
     */
    void unfinished() {
        final Timer timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        mTaskManager.addTask(Task.this);
                        timer.cancel();
                    }
                },
                30000
        );
    }

    void retry() {
        // With a 10 second delay, a task that fails every time is re-run at most 15 times, about
        // 150 seconds of waiting in total, before it gives up.
        if (mRetryCount < MAX_RETRY_COUNT) {
            mRetryCount++;
            final Timer timer = new Timer();
            timer.schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            mTaskManager.addTask(Task.this);
                            timer.cancel();
                        }
                    },
                    10000
            );
        } else {
            mRetryCount = 0;
        }
    }
}
