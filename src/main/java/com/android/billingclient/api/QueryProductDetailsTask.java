/*
 * Bundles a client, query params and a listener as a Callable; call() passes the params and
 * listener to the client's o000OOo and always returns null, so callers get no value back from it.
 */
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public final class QueryProductDetailsTask implements Callable {
    public final BillingClientImpl OooO00o;
    public final QueryProductDetailsParams OooO0O0;
    public final ProductDetailsResponseListener OooO0OO;

    public QueryProductDetailsTask(BillingClientImpl client, QueryProductDetailsParams request, ProductDetailsResponseListener listener) {
        this.OooO00o = client;
        this.OooO0O0 = request;
        this.OooO0OO = listener;
    }

    @Override
    public final Object call() throws Exception {
        this.OooO00o.o000OOo(this.OooO0O0, this.OooO0OO);
        return null;
    }
}
