// Stand-in for Play Billing's pending-purchases config (the library is not served; the fragments' o0O000Oo,
// BillingClient's PendingPurchasesConfig), built by o0O000O. The stand-in store never keeps a purchase pending,
// so nothing reads it.
package com.android.billingclient.api;

public final class o0O000Oo {
    o0O000Oo(boolean oneTimeProducts, boolean prepaidPlans, o0O000 accessTag) {
    }
}
