// Stand-in for Play Billing's internal system info (the library is not served): its fields as set by zzhd.
package com.google.android.gms.internal.play_billing;

public final class zzhe extends Payload<zzhe> {
    zzhe() {
    }

    public static zzhd zzz() {
        return new zzhd();
    }
}
