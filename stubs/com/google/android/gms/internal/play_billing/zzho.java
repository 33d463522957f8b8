// Stand-in for Play Billing's internal purchase log entry (the library is not served): its fields as set by zzhn.
package com.google.android.gms.internal.play_billing;

public final class zzho extends Payload<zzho> {
    zzho() {
    }

    public static zzhn zzz() {
        return new zzhn();
    }
}
