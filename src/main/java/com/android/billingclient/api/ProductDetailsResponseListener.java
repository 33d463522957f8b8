/*
 * Callback that receives a result object together with a list of ProductDetails.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(@NonNull PurchaseContext result, @NonNull List<ProductDetails> productDetailsList);
}
