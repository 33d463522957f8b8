// Stand-in for Play Billing's internal client-event log builder (the library is not served): keeps each field set.
package com.google.android.gms.internal.play_billing;

public final class zzgg extends Payload<zzgg> {
    zzgg() {
    }

    public zzgg zzi(zzgn context) {
        return set("context", context);
    }

    public zzgg zzk(int type) {
        return set("type", type);
    }

    public zzgh zzc() {
        return build(new zzgh());
    }
}
