// Stand-in for Play Billing's pending-purchases config (the library is not served), built by PendingPurchasesBuilder.
// The stand-in store never keeps a purchase pending, so nothing reads it.
package com.android.billingclient.api;

public final class PendingPurchasesConfig {
    PendingPurchasesConfig(boolean oneTimeProducts, boolean prepaidPlans, o0O000 accessTag) {
    }
}
