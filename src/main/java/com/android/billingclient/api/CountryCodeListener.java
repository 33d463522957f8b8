/*
 * Callback with a PurchaseContext and a country-code result that may be null.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@ExperimentalApi
public interface CountryCodeListener {
    void onCountryCodeResponse(@NonNull PurchaseContext purchaseContext, @Nullable CountryCodeResult countryCodeResult);
}
