/*
 * Packages one BillingClientImpl call as a Callable, so an executor can run it later with
 * arguments fixed when the task is built.
 */
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Defers passing the captured bundle and listener to o0O0O00. It always returns null.
 */
public final class BillingConfigTask implements Callable {
    public final BillingClientImpl OooO00o;
    public final Bundle OooO0O0;
    public final CountryCodeListener OooO0OO;

    /**
     * Only references are stored, so any changes made to the bundle before call runs are seen by
     * o0O0O00.
     */
    public BillingConfigTask(BillingClientImpl billingClient, Bundle bundle, CountryCodeListener countryCodeListener) {
        this.OooO00o = billingClient;
        this.OooO0O0 = bundle;
        this.OooO0OO = countryCodeListener;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // An exception thrown here leaves call without returning.
        this.OooO00o.o0O0O00(this.OooO0O0, this.OooO0OO);
        return null;
    }
}
