/*
 * Wraps a single BillingClientImpl call as a Callable so it can be submitted for later execution.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

import java.util.concurrent.Callable;

public final class o0OO0o00 implements Callable {
    public final BillingClientImpl OooO00o;
    public final Activity OooO0O0;
    public final ResultReceiver OooO0OO;
    public final ResultListener OooO0Oo;

    public o0OO0o00(BillingClientImpl billingClient, Activity activity, ResultReceiver receiver, ResultListener resultListener) {
        this.OooO00o = billingClient;
        this.OooO0O0 = activity;
        this.OooO0OO = receiver;
        this.OooO0Oo = resultListener;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // Passes the stored activity, result receiver and listener unchanged, and any exception
        // propagates out of call.
        this.OooO00o.o00000OO(this.OooO0O0, this.OooO0OO, this.OooO0Oo);
        // The Callable returns no result of its own, so the value is always null.
        return null;
    }
}
