// Stand-in for Play Billing's internal client-event context builder (the library is not served): keeps each field set.
package com.google.android.gms.internal.play_billing;

public final class zzgn extends Payload<zzgn> {
    zzgn() {
    }

    public zzgn zzi(String message) {
        return set("message", message);
    }

    public zzgn zzj(int responseCode) {
        return set("responseCode", responseCode);
    }

    public zzgn zzk(String debugMessage) {
        return set("debugMessage", debugMessage);
    }

    public zzgn zzl(int flags) {
        return set("flags", flags);
    }
}
