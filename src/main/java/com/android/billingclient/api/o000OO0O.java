/*
 * Callable holding a client and an o00Ooo listener; call() passes the listener to the client's
 * o00000O and returns null.
 */
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public final class o000OO0O implements Callable {
    public final BillingClientImpl OooO00o;
    public final o00Ooo OooO0O0;

    public o000OO0O(BillingClientImpl client, o00Ooo listener) {
        this.OooO00o = client;
        this.OooO0O0 = listener;
    }

    @Override
    public final Object call() throws Exception {
        this.OooO00o.o00000O(this.OooO0O0);
        return null;
    }
}
