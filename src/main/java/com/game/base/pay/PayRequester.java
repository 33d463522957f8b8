package com.game.base.pay;

import com.game.base.SdkPlugin;

/**
 * Plugin that opens a pay flow for info and reports the outcome through cb.
 */
public interface PayRequester extends SdkPlugin{
    /**
     * Send a request to open pay process
     * @param info buy information
     * @param cb result call-back handler
     */
     void request(PayInfo info, ResultCallback cb);
}
