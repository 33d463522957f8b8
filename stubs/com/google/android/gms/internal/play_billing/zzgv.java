// Stand-in for Play Billing's internal logged broadcast action (the library is not served).
package com.google.android.gms.internal.play_billing;

public enum zzgv {
    BROADCAST_ACTION_UNSPECIFIED,
    PURCHASES_UPDATED_ACTION,
    LOCAL_BROADCAST_PURCHASES_UPDATED_ACTION,
    ALTERNATIVE_BILLING_ACTION
}
