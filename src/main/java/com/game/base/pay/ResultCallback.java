package com.game.base.pay;

/**
 * Callback when pay channel result has return
 */
public interface ResultCallback {
    /**
     * call back when pay completed
     *
     * @param result pay result code
     */
    void onResult(final int result);
}
