package com.android.billingclient.api;

import androidx.annotation.o0000O0O;

import java.util.List;

/**
 * Callback that receives a result together with the product details list.
 */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(@o0000O0O PurchaseContext result, @o0000O0O List<ProductDetails> productDetailsList);
}
