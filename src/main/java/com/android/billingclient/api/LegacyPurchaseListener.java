/*
 * Deprecated callback receiving a PurchasesResult; the builder stores it as
 * alternativeBillingListener.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

@Deprecated
@RestrictedApi
public interface LegacyPurchaseListener {
    @RestrictedApi
    void onLegacyPurchasesUpdated(@NonNull PurchasesResult purchasesResult);
}
