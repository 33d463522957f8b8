/*
 * Deprecated callback with a PurchaseContext and a SkuDetails list that may be null.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

@Deprecated
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(@NonNull PurchaseContext purchaseContext, @Nullable List<SkuDetails> list);
}
