// Stand-in for Play Billing's SkuDetails (the library is not served): a SKU's details, read from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    private final String type;
    private final String packageName;

    public SkuDetails(String json) throws JSONException {
        JSONObject details = new JSONObject(json);
        this.type = details.optString("type");
        this.packageName = details.optString("packageName");
    }

    /** SKU type, BillingClient.SkuType. */
    public String getType() {
        return type;
    }

    /** Package name. */
    public String getPackageName() {
        return packageName;
    }
}
