// Stand-in for Play Billing's alternative-billing request (the library is not served): nothing calls a member of it.
package com.android.billingclient.api;

public final class AlternativeBillingParams {
}
