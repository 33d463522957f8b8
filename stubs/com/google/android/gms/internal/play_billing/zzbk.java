// Stand-in for Play Billing's internal logging settings (the library is not served).
package com.google.android.gms.internal.play_billing;

public final class zzbk {
    /** The percentage of devices whose purchase lists are logged: none, as the stand-in sends no logs. */
    public static final int zza = 0;

    private zzbk() {
    }
}
