// Stand-in for Play Billing's purchase-history request (the library is not served): nothing calls a member of it.
package com.android.billingclient.api;

public final class PurchaseHistoryParams {
}
