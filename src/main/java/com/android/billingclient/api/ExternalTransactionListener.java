/*
 * Callback with a PurchaseContext and an external transaction that may be null;
 * setExternalTransactionListener takes it.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@PublicApi
public interface ExternalTransactionListener {
    void onExternalTransactionResult(@NonNull PurchaseContext purchaseContext, @Nullable ExternalTransaction externalTransaction);
}
