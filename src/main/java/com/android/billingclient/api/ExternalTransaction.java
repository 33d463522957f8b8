/*
 * Reads externalTransactionToken from a JSON string; invalid JSON throws JSONException, and a
 * missing field leaves an empty token.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import org.json.JSONException;
import org.json.JSONObject;

@PublicApi
@KeepForSdk
public final class ExternalTransaction {
    private final String token;

    ExternalTransaction(String json) throws JSONException {
        this.token = new JSONObject(json).optString("externalTransactionToken");
    }

    @NonNull
    public String getToken() {
        return this.token;
    }
}
