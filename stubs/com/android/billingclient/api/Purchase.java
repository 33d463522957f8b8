// Stand-in for Play Billing's Purchase (the library is not served): one purchase, read from its JSON. Its members
// keep the obfuscated names GameWrapper and the fragments call.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    private final JSONObject json;

    Purchase(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    /** Purchase token. */
    public String OooO0Oo() {
        return json.optString("purchaseToken");
    }

    /** Order id. */
    public String OooO0o0() {
        return json.optString("orderId");
    }

    /** Product id. */
    public String OooO0o() {
        return json.optString("productId");
    }

    /** Purchase state (1 = purchased). */
    public int OooO0oO() {
        return json.optInt("purchaseState");
    }
}
