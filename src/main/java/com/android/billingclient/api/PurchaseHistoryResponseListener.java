/*
 * Callback with a PurchaseContext and a history list that may be null; QueryHistoryTask calls it.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(@NonNull PurchaseContext purchaseContext, @Nullable List<PurchaseHistoryRecord> list);
}
