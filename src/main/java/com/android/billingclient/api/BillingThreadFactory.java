/*
 * Wraps the default thread factory and names each new thread PlayBillingLibrary-N, where N starts
 * at 1 and comes from an atomic counter, so threads made concurrently still get distinct numbers;
 * the client argument is not stored.
 */
package com.android.billingclient.api;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class BillingThreadFactory implements ThreadFactory {
    private final ThreadFactory OooO00o = Executors.defaultThreadFactory();
    private final AtomicInteger OooO0O0 = new AtomicInteger(1);

    BillingThreadFactory(BillingClientImpl client) {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        AtomicInteger counter = this.OooO0O0;
        Thread newThread = this.OooO00o.newThread(runnable);
        newThread.setName("PlayBillingLibrary-" + counter.getAndIncrement());
        return newThread;
    }
}
