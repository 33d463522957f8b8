/*
 * Reads product fields from a JSON object. productId is required, and the other text fields
 * default to empty strings when absent. A nested pricingPhase object becomes a
 * ProductDetails.PricingPhase, or null when it is absent.
 */
package com.android.billingclient.api;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class o0O00OOO {

  /** Product ID. */
  private final String OooO00o;

  private final String OooO0O0;

  private final String OooO0OO;

  private final String OooO0Oo;

  /**
   * Base plan id.
   */
  private final String OooO0o0;

  /**
   * Pricing phase, or null if none is given.
   */
  @Nullable
  private final ProductDetails.PricingPhase OooO0o;

  o0O00OOO(JSONObject productDetailsJsonObject) throws JSONException {
    // getString throws JSONException when productId is missing, so construction fails for such
    // input.
    this.OooO00o = productDetailsJsonObject.getString("productId");
    this.OooO0O0 = productDetailsJsonObject.optString("title");
    this.OooO0OO = productDetailsJsonObject.optString("name");
    this.OooO0Oo = productDetailsJsonObject.optString("description");
    this.OooO0o0 = productDetailsJsonObject.optString("basePlanId");

    // optJSONObject returns null for a missing or non-object value, which leaves the pricing phase
    // null.
    JSONObject pricingPhaseJSONObject = productDetailsJsonObject.optJSONObject("pricingPhase");
    this.OooO0o = pricingPhaseJSONObject != null ? new ProductDetails.PricingPhase(pricingPhaseJSONObject)
        : null;

  }
}
