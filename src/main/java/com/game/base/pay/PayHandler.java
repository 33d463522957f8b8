package com.game.base.pay;

import com.game.base.SdkPlugin;

/**
 * PayManager calls only the first registered PayHandler, from a background thread.
 */
public interface PayHandler  extends SdkPlugin{
    //init the payHandler
    void onInit(final String channelName);

    //pay the product
    void pay(String sdk,String productId,ResultCallback cb);

    //consume this order
    void consumeOrder(final String orderid);
}
