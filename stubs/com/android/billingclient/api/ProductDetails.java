// Stand-in for Play Billing's ProductDetails (the library is not served): a product's details, read from its JSON.
// The fragments name it o0O0O00; its members keep the obfuscated names GameWrapper and the fragments call.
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
    private final OooO00o oneTimePurchaseOfferDetails;
    @Nullable
    private final List<String> subscriptionOfferTokens;

    /** Only productId is required. */
    ProductDetails(String json) throws JSONException {
        JSONObject details = new JSONObject(json);
        this.productId = details.getString("productId");
        this.productType = details.optString("type");
        this.packageName = details.optString("packageName");
        JSONObject oneTime = details.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTimePurchaseOfferDetails = oneTime != null ? new OooO00o(oneTime) : null;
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
    public String OooO0Oo() {
        return productId;
    }

    /** Product type, BillingClient.SkuType. */
    public String OooO0o0() {
        return productType;
    }

    /** Package name. */
    public String OooO0oo() {
        return packageName;
    }

    /** The one-time purchase offer; null for a subscription. */
    @Nullable
    public OooO00o getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    /** The fragments' name for getOneTimePurchaseOfferDetails. */
    @Nullable
    public OooO00o OooO0OO() {
        return oneTimePurchaseOfferDetails;
    }

    /** The offer tokens of a subscription's offers; null for a one-time product. */
    @Nullable
    public List<String> OooO0o() {
        return subscriptionOfferTokens;
    }

    /** A one-time purchase offer. */
    public static final class OooO00o {
        private final String formattedPrice;
        @Nullable
        private final String offerToken;

        OooO00o(JSONObject offer) {
            this.formattedPrice = offer.optString("formattedPrice");
            this.offerToken = offer.optString("offerToken", null);
        }

        /** Formatted price. */
        public String OooO00o() {
            return formattedPrice;
        }

        /** Offer token, or null. */
        @Nullable
        public String OooO0Oo() {
            return offerToken;
        }
    }

    /** A pricing phase; nothing reads its fields. */
    public static final class OooO0O0_2 {
        OooO0O0_2(JSONObject pricingPhase) {
        }
    }
}
