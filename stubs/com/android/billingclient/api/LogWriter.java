// Stand-in for Play Billing's log writer (the library is not served): the stand-in has no log transport, so each
// record goes to the Android log.
package com.android.billingclient.api;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzhl;

final class LogWriter {
    LogWriter(Context context) {
    }

    void OooO00o(zzhl record) {
        Log.v("BillingLogger", String.valueOf(record));
    }
}
