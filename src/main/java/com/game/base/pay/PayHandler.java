package com.game.base.pay;

import com.game.base.SdkPlugin;

/**
 * PayManager calls only the first registered PayHandler, from a background thread.
 */
public interface PayHandler  extends SdkPlugin{
    //init the payHandler
    void onInit(final String param);

    //pay the product
    void pay(String productId,String orderId,ResultCallback cb);

    //query the details of these products
    void consumeOrder(final String productIds);
}
