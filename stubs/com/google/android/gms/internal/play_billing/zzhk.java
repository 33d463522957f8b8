// Stand-in for Play Billing's internal log envelope builder (the library is not served): keeps each field set.
package com.google.android.gms.internal.play_billing;

public final class zzhk extends Payload<zzhk> {
    zzhk() {
    }

    public zzhk zzi(zzgh event) {
        return set("event", event);
    }

    public zzhk zzj(zzgl error) {
        return set("error", error);
    }

    public zzhk zzk(zzgy purchases) {
        return set("purchases", purchases);
    }

    public zzhk zzl(zzhb clientInfo) {
        return set("clientInfo", clientInfo);
    }

    public zzhk zzm(zzhd systemInfo) {
        return set("systemInfo", systemInfo);
    }

    public zzhk zzn(zzhs consume) {
        return set("consume", consume);
    }

    public zzhl zzc() {
        return build(new zzhl());
    }
}
