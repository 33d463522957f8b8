// Stand-in for Play Billing's ProductDetails (the library is not served): a product's details, read from its JSON.
package com.android.billingclient.api;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String packageName;
    @Nullable
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    @Nullable
    private final List<String> subscriptionOfferTokens;

    /** Only productId is required. */
    ProductDetails(String json) throws JSONException {
        JSONObject details = new JSONObject(json);
        this.productId = details.getString("productId");
        this.productType = details.optString("type");
        this.packageName = details.optString("packageName");
        JSONObject oneTime = details.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTimePurchaseOfferDetails = oneTime != null ? new OneTimePurchaseOfferDetails(oneTime) : null;
        JSONArray offers = details.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            this.subscriptionOfferTokens = null;
        } else {
            this.subscriptionOfferTokens = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                this.subscriptionOfferTokens.add(offers.getJSONObject(i).optString("offerToken"));
            }
        }
    }

    /** Product id. */
    public String getProductId() {
        return productId;
    }

    /** Product type, BillingClient.SkuType. */
    public String getProductType() {
        return productType;
    }

    /** Package name. */
    public String getPackageName() {
        return packageName;
    }

    /** The one-time purchase offer; null for a subscription. */
    @Nullable
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    /** The offer tokens of a subscription's offers; null for a one-time product. */
    @Nullable
    public List<String> getSubscriptionOfferTokens() {
        return subscriptionOfferTokens;
    }

    /** A one-time purchase offer. */
    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        @Nullable
        private final String offerToken;

        OneTimePurchaseOfferDetails(JSONObject offer) {
            this.formattedPrice = offer.optString("formattedPrice");
            this.offerToken = offer.optString("offerToken", null);
        }

        /** Formatted price. */
        public String getFormattedPrice() {
            return formattedPrice;
        }

        /** Offer token, or null. */
        @Nullable
        public String getOfferToken() {
            return offerToken;
        }
    }

    /** A pricing phase; nothing reads its fields. */
    public static final class PricingPhase {
        PricingPhase(JSONObject pricingPhase) {
        }
    }
}
