/*
 * Bundles a client, a Bundle, an Activity and a ResultReceiver as a Callable; call() passes the
 * last three in that order to the client's o000000O and always returns null.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.util.concurrent.Callable;

public final class o000O0Oo implements Callable {
    public final BillingClientImpl OooO00o;
    public final Bundle OooO0O0;
    public final Activity OooO0OO;
    public final ResultReceiver OooO0Oo;

    public o000O0Oo(BillingClientImpl client, Bundle bundle, Activity activity, ResultReceiver resultReceiver) {
        this.OooO00o = client;
        this.OooO0O0 = bundle;
        this.OooO0OO = activity;
        this.OooO0Oo = resultReceiver;
    }

    @Override
    public final Object call() throws Exception {
        this.OooO00o.o000000O(this.OooO0O0, this.OooO0OO, this.OooO0Oo);
        return null;
    }
}
