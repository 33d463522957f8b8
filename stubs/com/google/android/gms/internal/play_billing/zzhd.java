// Stand-in for Play Billing's internal system info builder (the library is not served): keeps each field set.
package com.google.android.gms.internal.play_billing;

public final class zzhd extends Payload<zzhd> {
    zzhd() {
    }

    public zzhd zzi(boolean value) {
        return set("zzi", value);
    }
}
