/*
 * Parses a JSON string and keeps only its externalTransactionToken value, returned by OooO00o.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

@PublicApi
public final class o00oO0o {
  private final String OooO00o;

  o00oO0o(String originalJson) throws JSONException {
    JSONObject jsonObject = new JSONObject(originalJson);
    // optString yields an empty string when the key is absent, while malformed JSON throws from
    // the constructor.
    OooO00o = jsonObject.optString("externalTransactionToken");
  }

  @NonNull
  public String OooO00o() {
    return OooO00o;
  }
}
