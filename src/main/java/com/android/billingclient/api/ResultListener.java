/*
 * Single callback receiving a PurchaseContext; launchSubscriptionFlow takes it.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

@PublicApi
public interface ResultListener {
    void onResult(@NonNull PurchaseContext purchaseContext);
}
