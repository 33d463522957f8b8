package com.game.base.util;

/**
 * @Descrip:线程运行接口类
 */
public interface ThreadRunner {
    /**
     * 运行后台线程
     *
     * @param runnable 需要运行的线程
     */
    void runInBackground(Runnable runnable);

    /**
     * 运行UI线程
     *
     * @param runnable 需要运行的线程
     */
    void runOnUiThread(Runnable runnable);
}
