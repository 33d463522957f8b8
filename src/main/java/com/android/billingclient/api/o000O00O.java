package com.android.billingclient.api;

import java.util.concurrent.Callable;

/**
 * Defers the client's o000OOo call with its request and listener. The result is always null.
 */
public final class o000O00O implements Callable {
    public final OooOo00 OooO00o;
    public final o00000O0 OooO0O0;
    public final o000OOo OooO0OO;

    public o000O00O(OooOo00 client, o00000O0 request, o000OOo listener) {
        this.OooO00o = client;
        this.OooO0O0 = request;
        this.OooO0OO = listener;
    }

    @Override
    public final Object call() throws Exception {
        this.OooO00o.o000OOo(this.OooO0O0, this.OooO0OO);
        return null;
    }
}
