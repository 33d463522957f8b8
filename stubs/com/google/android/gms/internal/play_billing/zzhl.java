// Stand-in for Play Billing's internal log envelope (the library is not served): its fields as set by zzhk.
package com.google.android.gms.internal.play_billing;

public final class zzhl extends Payload<zzhl> {
    zzhl() {
    }

    public static zzhk zzz() {
        return new zzhk();
    }
}
