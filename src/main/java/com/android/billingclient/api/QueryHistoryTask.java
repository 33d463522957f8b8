/*
 * Callable that fetches purchase history for one product type through
 * BillingClientImpl.fetchPurchaseHistory and passes the result's OooO00o() and OooO0O0() values to
 * the listener.
 */
package com.android.billingclient.api;

import java.util.concurrent.Callable;

final class QueryHistoryTask implements Callable {
    final BillingClientImpl billingClient;
    final PurchaseHistoryResponseListener listener;
    final String sku;

    QueryHistoryTask(final BillingClientImpl billingClientImpl, final String skuType, final PurchaseHistoryResponseListener listener) {
        this.sku = skuType;
        this.listener = listener;
        this.billingClient = billingClientImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        PurchasesResult res = BillingClientImpl.fetchPurchaseHistory(this.billingClient, this.sku);
        // The listener runs on whatever thread executes this task, and call() always returns null.
        this.listener.onPurchaseHistoryResponse(res.OooO00o(), res.OooO0O0());
        return null;
    }
}
