/*
 * Callback with a PurchaseContext and a purchase list that may be null; build() requires it unless
 * an enable flag is set.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(@NonNull PurchaseContext purchaseContext, @Nullable List<Purchase> list);
}
