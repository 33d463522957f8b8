/*
 * Immutable request holding a product type string, made through newBuilder(), setProductType() and
 * build(); queryPurchasesAsync takes it. build() rejects a missing type, but the string is not
 * checked against SkuType values.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public final class ProductTypeParams {
    private final String productType;

    public static class Builder {

        private String productType;

        @NonNull
        public ProductTypeParams build() {
            if (this.productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            return new ProductTypeParams(this);
        }

        private Builder() {
        }

        @NonNull
        public Builder setProductType(@NonNull String productType) {
            this.productType = productType;
            return this;
        }

        /**
         * Reads the builder's field without validation, so it returns null if setProductType was
         * never called.
         */
        static String getProductType(Builder params) {
            return params.productType;
        }
    }

    ProductTypeParams(Builder builder) {
        this.productType = builder.productType;
    }

    @NonNull
    public final String getProductType() {
        return this.productType;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }
}
