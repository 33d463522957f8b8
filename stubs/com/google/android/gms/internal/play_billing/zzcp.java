// Stand-in for Play Billing's internal parser registry (the library is not served): the stand-in payloads need none.
package com.google.android.gms.internal.play_billing;

public final class zzcp {
    private static final zzcp EMPTY = new zzcp();

    private zzcp() {
    }

    public static zzcp zza() {
        return EMPTY;
    }
}
