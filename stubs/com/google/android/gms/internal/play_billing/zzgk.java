// Stand-in for Play Billing's internal error log builder (the library is not served): keeps each field set.
package com.google.android.gms.internal.play_billing;

public final class zzgk extends Payload<zzgk> {
    zzgk() {
    }

    public zzgk zzj(int responseCode) {
        return set("responseCode", responseCode);
    }

    public zzgl zzc() {
        return build(new zzgl());
    }
}
