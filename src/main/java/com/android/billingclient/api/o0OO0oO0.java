/*
 * Wraps a single BillingClientImpl call as a Callable for deferred execution.
 */
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public final class o0OO0oO0 implements Callable {
    public final BillingClientImpl OooO00o;
    public final OooO0O0_2 OooO0O0;
    public final OooO0OO_2 OooO0OO;

    public o0OO0oO0(BillingClientImpl billingClient, OooO0O0_2 request, OooO0OO_2 callback) {
        this.OooO00o = billingClient;
        this.OooO0O0 = request;
        this.OooO0OO = callback;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // Forwards the stored request and callback to o0OO00O, and any exception it throws
        // propagates out of call.
        this.OooO00o.o0OO00O(this.OooO0O0, this.OooO0OO);
        return null;
    }
}
