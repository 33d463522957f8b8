// Stand-in for Play Billing's internal purchase-list log payload (the library is not served): its fields as set by zzgw.
package com.google.android.gms.internal.play_billing;

public final class zzgy extends Payload<zzgy> {
    zzgy() {
    }

    public static zzgw zzz() {
        return new zzgw();
    }

    /** The stand-in payloads have no wire format: parsing keeps the byte count. */
    public static zzgy zzB(byte[] serialized, zzcp registry) {
        return new zzgy().set("bytes", serialized.length);
    }
}
