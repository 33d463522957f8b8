// Stand-in for Play Billing's internal logger (the library is not served): writes to the Android log.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzb {
    private zzb() {
    }

    /** Logs a warning with its cause. */
    public static void zzm(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }
}
