// Stand-in for Play Billing's PurchasesResponseListener (the library is not served): receives the owned purchases a
// purchases query found.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(@NonNull PurchaseContext purchaseContext, @NonNull List<Purchase> list);
}
