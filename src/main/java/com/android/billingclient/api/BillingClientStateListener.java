/*
 * Two callbacks for a billing connection: setup finished, or service disconnected.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface BillingClientStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(@NonNull PurchaseContext purchaseContext);
}
