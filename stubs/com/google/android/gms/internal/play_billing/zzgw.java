// Stand-in for Play Billing's internal purchase-list log builder (the library is not served): keeps each field set.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.List;

public final class zzgw extends Payload<zzgw> {
    zzgw() {
    }

    public zzgw zzi(List records) {
        return set("records", records);
    }

    /** Adds one purchase entry. */
    @SuppressWarnings("unchecked")
    public zzgw zzj(zzhn purchase) {
        ((List<zzhn>) fields.computeIfAbsent("purchases", key -> new ArrayList<zzhn>())).add(purchase);
        return this;
    }

    public zzgw zzk(zzgn context) {
        return set("context", context);
    }

    public zzgw zzl(boolean recovered) {
        return set("recovered", recovered);
    }

    public zzgw zzm(boolean deduped) {
        return set("deduped", deduped);
    }

    public zzgw zzn(int type) {
        return set("type", type);
    }

    public zzgy zzc() {
        return build(new zzgy());
    }
}
