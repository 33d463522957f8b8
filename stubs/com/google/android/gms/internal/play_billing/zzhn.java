// Stand-in for Play Billing's internal purchase log entry builder (the library is not served): keeps each field set.
package com.google.android.gms.internal.play_billing;

public final class zzhn extends Payload<zzhn> {
    zzhn() {
    }

    public zzhn zzi(String productId) {
        return set("productId", productId);
    }

    public zzhn zzj(String orderId) {
        return set("orderId", orderId);
    }

    public zzhn zzk(int purchaseState) {
        return set("purchaseState", purchaseState);
    }
}
