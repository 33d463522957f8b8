/*
 * Immutable request holding the purchase token for a consume call, made through newBuilder(),
 * setPurchaseToken() and build(). Because build() throws when the token is missing, an instance
 * made through build() always carries a non-null token.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public final class ConsumeParams {
    private final String purchaseToken;

    public static class Builder {

        private String purchaseToken;

        @NonNull
        public ConsumeParams build() {
            if (this.purchaseToken == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            return new ConsumeParams(this);
        }

        private Builder() {
        }

        @NonNull
        public Builder setPurchaseToken(@NonNull String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Reads the builder's field without validation, so it returns null if setPurchaseToken was
         * never called.
         */
        static String getPurchaseToken(Builder params) {
            return params.purchaseToken;
        }
    }

    ConsumeParams(Builder builder) {
        this.purchaseToken = builder.purchaseToken;
    }

    @NonNull
    public final String getPurchaseToken() {
        return this.purchaseToken;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }
}
