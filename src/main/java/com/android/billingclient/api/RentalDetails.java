package com.android.billingclient.api;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class RentalDetails {

  /** Rental period. */
  private final String OooO00o;

  /**
   * Rental expiration period; null if none is given for the product.
   */
  @Nullable
  private final String OooO0O0;

  RentalDetails(JSONObject rentalInfoJsonObject) throws JSONException {
    // getString throws JSONException when rentalPeriod is absent, so the period is mandatory.
    OooO00o = rentalInfoJsonObject.getString("rentalPeriod");
    String rentExpirationPeriod = rentalInfoJsonObject.optString("rentalExpirationPeriod");
    // A missing or empty expiration period is stored as null, never as an empty string.
    OooO0O0 = (true == rentExpirationPeriod.isEmpty()) ? null : rentExpirationPeriod;
  }
}
