/*
 * Static bridge to the thread that called init, which stores the ThreadRunner and creates a
 * Handler on that thread's Looper; release clears both. postToMain posts to that Handler and
 * runOnUi goes through the runner. runInBackgroundDelayed waits on the Handler, then hands the
 * work to the runner's background path.
 */
package com.game.base.util;

import android.os.Handler;

/**
 * @Descrip:多线程和主线程交互类
 */
public class ThreadHelper {

    private static ThreadRunner runner;
    private static Handler handler;

    /**
     * 初始化
     *
     * @param runThread object ThreadRunner 运行线程对象
     */
    public static void init(ThreadRunner runThread) {
        runner = runThread;
        // The no-argument Handler binds to the calling thread's Looper, so init must run on a
        // thread that has one.
        handler = new Handler();
    }

    /**
     * 释放资源
     */
    public static void release() {
        runner = null;
        handler = null;
    }

    /**
     * 调用此方法在主线程运行。
     *
     * @param runnable 需要运行的线程方法
     */
    public static void postToMain(Runnable runnable) {
        // Throws when init has not run; a null runnable is ignored.
        if (runner == null) throw new RuntimeException("please frist call init in Main thread");
        if (runnable != null) handler.post(runnable);
    }

    /**
     * 调用此方法在后台线程运行。
     *
     * @param runnable 需要运行的线程方法
     * @param time     延迟时间
     */
    public static void runInBackgroundDelayed(Runnable runnable, long time) {
        // The runner is copied first, so a release during the delay does not stop work already
        // scheduled. For example, time 500 hands the runnable to runInBackground about 500 ms
        // later.
        final ThreadRunner background = runner;
        if (background != null) handler.postDelayed(() -> background.runInBackground(runnable), time);
    }

    /**
     * 运行线程方法
     *
     * @param runnable 需要运行的线程方法
     */
    public static void runOnUi(Runnable runnable) {
        // Unlike postToMain, this does nothing before init instead of throwing.
        if (runner != null) runner.runOnUiThread(runnable);
    }

}
