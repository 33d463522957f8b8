/*
 * Parses a JSON string and keeps the raw text, the parsed object and its countryCode field.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

@ExperimentalApi
public final class CountryCodeResult {
    private final String countryCode;
    private final String rawJson;
    private final JSONObject json;

    /**
     * Malformed JSON throws JSONException here; a missing countryCode field gives an empty string,
     * the optString default.
     */
    CountryCodeResult(String json) throws JSONException {
        this.rawJson = json;
        this.json = new JSONObject(json);
        this.countryCode = this.json.optString("countryCode");
    }

    @NonNull
    public String getCountryCode() {
        return this.countryCode;
    }
}
