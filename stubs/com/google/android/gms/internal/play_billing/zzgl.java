// Stand-in for Play Billing's internal error log payload (the library is not served): its fields as set by zzgk.
package com.google.android.gms.internal.play_billing;

public final class zzgl extends Payload<zzgl> {
    zzgl() {
    }

    public static zzgk zzz() {
        return new zzgk();
    }
}
