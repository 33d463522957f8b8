// Stand-in for Play Billing's internal client-event log payload (the library is not served): its fields as set by zzgg.
package com.google.android.gms.internal.play_billing;

public final class zzgh extends Payload<zzgh> {
    zzgh() {
    }

    public static zzgg zzz() {
        return new zzgg();
    }
}
