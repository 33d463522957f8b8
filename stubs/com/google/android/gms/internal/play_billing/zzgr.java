// Stand-in for Play Billing's internal client-event context (the library is not served): its fields as set by zzgn.
package com.google.android.gms.internal.play_billing;

public final class zzgr extends Payload<zzgr> {
    zzgr() {
    }

    public static zzgn zzz() {
        return new zzgn();
    }
}
