package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzai;

import java.util.concurrent.Callable;

final class o000OOo0 implements Callable {
    final String OooO00o;
    final o000000O OooO0O0;
    final OooOo00 OooO0OO;

    @Override
    public final Object call() throws Exception {
        o0O00oO0 result = OooOo00.access$3400(this.OooO0OO, this.OooO00o, 9);
        // With no list in the result, the listener gets zzai.zzk() instead of null.
        if (result.OooO0O0() != null) {
            this.OooO0O0.OooO00o(result.OooO00o(), result.OooO0O0());
        } else {
            this.OooO0O0.OooO00o(result.OooO00o(), zzai.zzk());
        }
        return null;
    }

    o000OOo0(OooOo00 client, String str, o000000O listener) {
        this.OooO00o = str;
        this.OooO0O0 = listener;
        this.OooO0OO = client;
    }
}
