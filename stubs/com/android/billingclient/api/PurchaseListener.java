// Stand-in for Play Billing's acknowledge request (the library is not served): nothing calls a member of it.
package com.android.billingclient.api;

public final class PurchaseListener {
}
