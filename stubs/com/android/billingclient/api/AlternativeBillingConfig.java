// Stand-in for Play Billing's alternative-billing config (the library is not served): nothing calls a member of it.
package com.android.billingclient.api;

public final class AlternativeBillingConfig {
}
