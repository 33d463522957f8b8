// Stand-in for Play Billing's billing-config request (the library is not served): nothing calls a member of it.
package com.android.billingclient.api;

public final class BillingConfigParams {
}
