// Stand-in for Play Billing's alternative-billing listener (the library is not served): nothing calls a member of it.
package com.android.billingclient.api;

public interface AlternativeBillingResponseListener {
}
