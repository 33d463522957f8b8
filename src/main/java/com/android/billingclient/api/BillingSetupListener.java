/*
 * Single callback receiving a PurchaseContext; setBillingSetupListener takes it.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

@PublicApi
public interface BillingSetupListener {
    void onSetupFinished(@NonNull PurchaseContext purchaseContext);
}
