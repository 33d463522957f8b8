/*
 * Deferred purchase query: call() asks BillingClientImpl.access$3400 for a PurchasesResult using
 * the stored string and the fixed value 9. It then passes that result's context and list to the
 * listener and returns null.
 */
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzai;

import java.util.concurrent.Callable;

final class QueryPurchasesTask implements Callable {
    final String OooO00o;
    final PurchasesResponseListener OooO0O0;
    final BillingClientImpl OooO0OO;

    @Override
    public final Object call() throws Exception {
        PurchasesResult result = BillingClientImpl.access$3400(this.OooO0OO, this.OooO00o, 9);
        // With no list in the result, the listener gets zzai.zzk() instead of null.
        if (result.OooO0O0() != null) {
            this.OooO0O0.onQueryPurchasesResponse(result.OooO00o(), result.OooO0O0());
        } else {
            this.OooO0O0.onQueryPurchasesResponse(result.OooO00o(), zzai.zzk());
        }
        return null;
    }

    /**
     * The arguments are stored in a different order from the fields: the string goes to OooO00o,
     * the listener to OooO0O0 and the client to OooO0OO.
     */
    QueryPurchasesTask(BillingClientImpl client, String str, PurchasesResponseListener listener) {
        this.OooO00o = str;
        this.OooO0O0 = listener;
        this.OooO0OO = client;
    }
}
