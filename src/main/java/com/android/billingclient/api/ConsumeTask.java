/*
 * Callable that runs BillingClientImpl.consumeInternal with its stored params and listener. call()
 * returns null, and any exception thrown by consumeInternal propagates from call().
 */
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public final class ConsumeTask implements Callable {
    public final BillingClientImpl client;
    public final ConsumeParams params;
    public final LogCallback listener;

    public ConsumeTask(BillingClientImpl client, ConsumeParams params, LogCallback listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public final Object call() throws Exception {
        client.consumeInternal(params, listener);
        return null;
    }
}
