package com.huawei.media.video.utils;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * RunnableQueue
 */
public class RunnableQueue extends Thread {
    private static final String TAG = "hme_engine_java";

    private final LinkedBlockingDeque<Runnable> runnableQueue = new LinkedBlockingDeque<>();

    private boolean isStarted = false;

    private Callback callback = null;

    private boolean isStopping = false;

    /**
     * RunnableQueue Constructor function
     *
     * @param callback callback
     */
    public RunnableQueue(Callback callback) {
        this.callback = callback;
    }

    /**
     * RunnableQueue Constructor function
     */
    public RunnableQueue() {
        this(null);
    }

    @Override
    public void run() {
        setName(TAG);
        if (callback != null) {
            callback.onRunnableQueueStart();
        }

        isStarted = true;

        while (isStarted) {

            try {
                // take() blocks until a task is queued. An interrupt only restarts the wait, so
                // queuing the stop task through stopThread is the only shown way to leave this
                // loop.
                Runnable runnable = runnableQueue.take();
                // Tasks run one at a time, in the order they were offered. A runtime exception
                // thrown by a task is caught below, so later tasks and the stop task still run.
                runnable.run();
            } catch (InterruptedException e) {
                // ignore
            } catch (RuntimeException e) {
                // ignore
            }

        }

        // Reached only after the stop task has cleared isStarted, so this callback runs on the
        // queue thread after every task that was queued ahead of the stop task.
        if (callback != null) {
            callback.onRunnableQueueStop();
        }
    }

    /**
     * start RunnableQueue thread
     */
    public final void startThread() {
        isStopping = false;
        // Thread.start may be called once per instance, so a second startThread on the same object
        // throws IllegalThreadStateException.
        start();
    }

    /**
     * stop RunnableQueue thread
     */
    public final void stopThread() {
        isStopping = true;
        // The stop request is itself a queued task. Runnables offered before stopThread still run
        // first, and the loop ends only when this task runs.
        runOnThread(new Runnable() {
            @Override
            public void run() {
                isStarted = false;
            }
        });
    }

    /**
     * run on thread.
     *
     * @param runnable runnable
     */
    public void runOnThread(Runnable runnable) {
        if (null == runnable) {
            return;
        }
        if (null == runnableQueue) {
            return;
        }
        // The lock pairs with the one in the two-argument overload, so an offer cannot slip
        // between that overload's clear and its own offer.
        synchronized (runnableQueue) {
            runnableQueue.offer(runnable);
        }
    }

    /**
     * run on thread, optionally dropping the runnables still pending.
     *
     * @param runnable runnable
     * @param infuture true to clear the pending runnables before adding this one
     */
    public void runOnThread(Runnable runnable, boolean infuture) {
        if (null == runnable) {
            return;
        }
        if (null == runnableQueue) {
            return;
        }
        synchronized (runnableQueue) {
            if (infuture) {
                // When infuture is true, every pending task is dropped, including a queued stop
                // task. In that case the thread keeps running until stopThread is called again.
                runnableQueue.clear();
            }
            runnableQueue.offer(runnable);
        }
    }

    /**
     * check thread is running or not.
     *
     * @return true of false
     */
    public final boolean isRunning() {
        return isStarted;
    }

    /**
     * check thread is stopping or not.
     *
     * @return true of false
     */
    public final boolean isStopping() {
        return isStopping;
    }

    /**
     * thread waiting. Note: it will stall caller thread.
     *
     * @param msecond millisecond
     */
    public final void waiting(long msecond) {
        try {
            // join waits at most msecond milliseconds for run to return, and 0 waits with no
            // limit. If the caller is interrupted, the wait ends early without notice.
            join(msecond);
        } catch (InterruptedException e) {
            // ignore
        }
    }

    /**
     * RunnableQueue thread callback interface.
     * description：This class provides the callback methods
     * for the two main life cycles of the thread.
     */
    public interface Callback {

        /**
         * on thread start.
         */
        void onRunnableQueueStart();

        /**
         * onRunnableQueueStop
         */
        void onRunnableQueueStop();
    }
}
