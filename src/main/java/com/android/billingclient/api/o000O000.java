/*
 * Bundles a client, an Activity, a ResultReceiver and an oo000o value as a Callable; call() passes
 * the last three to the client's o00000Oo and always returns null.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

import java.util.concurrent.Callable;

public final class o000O000 implements Callable {
    public final BillingClientImpl OooO00o;
    public final Activity OooO0O0;
    public final ResultReceiver OooO0OO;
    public final oo000o OooO0Oo;

    public o000O000(BillingClientImpl client, Activity activity, ResultReceiver resultReceiver, oo000o params) {
        this.OooO00o = client;
        this.OooO0O0 = activity;
        this.OooO0OO = resultReceiver;
        this.OooO0Oo = params;
    }

    @Override
    public final Object call() throws Exception {
        this.OooO00o.o00000Oo(this.OooO0O0, this.OooO0OO, this.OooO0Oo);
        return null;
    }
}
