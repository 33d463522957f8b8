/*
 * Callback receiving a PurchaseContext and a purchase list; consumePurchase takes it.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

public interface ConsumeResponseListener {
    void onConsumeResponse(@NonNull PurchaseContext purchaseContext, @NonNull List<Purchase> list);
}
