/*
 * Collects and checks the parameters of a billing flow request: either a list of SkuDetails or a
 * list of ProductDetailsParams, plus optional account and profile ids, a personalization flag and
 * subscription update params. Builder gathers the values, checks in build() that exactly one
 * non-empty list is set, that it has no null entries and that its entries share one type and
 * package name apart from play_pass_subs entries, then writes the private fields through
 * package-level static setters. ProductDetailsParams pairs a ProductDetails with an offer token,
 * and SubscriptionUpdateParams holds an old purchase token or an original external transaction id
 * together with two int modes.
 */
package com.android.billingclient.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzai;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class BillingFlowParams {
    @NonNull
    public static final String OooO00o_3 = "accountId";
    /**
     * Account id copied from the builder's account id setter, or null if that setter was never
     * called.
     */
    private String OooO0OO;
    /**
     * Profile id copied from the builder's profile id setter, or null if unset.
     */
    private String OooO0Oo;
    /**
     * Copy of the builder's SKU list; build stores an empty list rather than null when none was
     * set.
     */
    private ArrayList OooO0oO;
    /**
     * Value from setIsOfferPersonalized, false unless set.
     */
    private boolean OooO0oo;
    private zzai OooO0o_3;
    /**
     * Set by Builder.build to true when the first entry of the chosen list has a non-empty package
     * name.
     */
    private boolean OooO0O0 = false;
    /**
     * Built from the builder's nested SubscriptionUpdateParams.Builder; every successful
     * Builder.build sets it, so the four getters that read it find it non-null on instances made
     * that way.
     */
    private SubscriptionUpdateParams OooO0o0;

    private BillingFlowParams() {
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder(null);
    }

    BillingFlowParams(o00OOO00 marker) {
    }

    /**
     * These static setters let Builder.build fill the private fields of a freshly made instance;
     * within this file only Builder.build calls them.
     */
    static void OooOOOo(BillingFlowParams params, SubscriptionUpdateParams updateParams) {
        params.OooO0o0 = updateParams;
    }

    static void OooOO0(BillingFlowParams params, boolean z) {
        params.OooO0O0 = z;
    }

    static void OooOO0o(BillingFlowParams params, String str) {
        params.OooO0OO = str;
    }

    static void OooOOOO(BillingFlowParams params, ArrayList arrayList) {
        params.OooO0oO = arrayList;
    }

    static void OooOOO0(BillingFlowParams params, String str) {
        params.OooO0Oo = str;
    }

    static void OooOO0O(BillingFlowParams params, boolean z) {
        params.OooO0oo = z;
    }

    static void OooOOO(BillingFlowParams params, zzai list) {
        params.OooO0o_3 = list;
    }

    /**
     * Returns the stored value itself, unlike OooO0oo, which hands out a copy.
     */
    @NonNull
    public final List getProductDetailsParamsList() {
        return this.OooO0o_3;
    }

    /**
     * Proration mode from the subscription update params, 0 unless the nested builder set it.
     */
    @Deprecated
    public final int OooO0O0() {
        return this.OooO0o0.OooO0O0();
    }

    /**
     * Replacement mode from the subscription update params, 0 unless set.
     */
    public final int OooO0OO() {
        return this.OooO0o0.OooO0OO();
    }

    /**
     * Old purchase token from the subscription update params.
     */
    @Nullable
    public final String OooO0o() {
        return this.OooO0o0.OooO0o0();
    }

    /**
     * Original external transaction id from the subscription update params.
     */
    @Nullable
    public final String OooO0oO() {
        return this.OooO0o0.OooO0o();
    }

    @Nullable
    public final String OooO0Oo() {
        return this.OooO0OO;
    }

    @Nullable
    public final String OooO0o0() {
        return this.OooO0Oo;
    }

    /**
     * Returns a fresh copy, so callers that change the returned list leave the stored SKU list
     * unchanged.
     */
    @NonNull
    public final ArrayList OooO0oo() {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.OooO0oO);
        return arrayList;
    }

    public final boolean OooOOo0() {
        return this.OooO0oo;
    }

    /**
     * True when any extra option is present: account id, profile id, external transaction id, a
     * non-zero proration or replacement mode, the package name flag or the personalization flag.
     * Example: a build with only setIsOfferPersonalized(true) gives true; one with no options and
     * an empty package name gives false. An old purchase token on its own does not make it true.
     */
    final boolean OooOOo() {
        return (this.OooO0OO == null && this.OooO0Oo == null && this.OooO0o0.OooO0o() == null && this.OooO0o0.OooO0O0() == 0 && this.OooO0o0.OooO0OO() == 0 && !this.OooO0O0 && !this.OooO0oo) ? false : true;
    }

    /**
     * Source retention means these int constants exist only at compile time.
     */
    @Deprecated
    @Retention(RetentionPolicy.SOURCE)
    public @interface OooO0OO_2 {
        public static final int o00Oo0 = 4;
        public static final int o00Ooo = 5;
        public static final int o0OoOo0 = 1;
        public static final int o00O0O = 3;
        public static final int ooOO = 2;
        public static final int Ooooooo = 0;
    }

    public static class Builder {
        private String OooO00o_3;
        private String OooO0O0;
        /**
         * Product params list copied by setProductDetailsParamsList; null until that call.
         */
        private List OooO0OO;
        /**
         * SKU list; setSkuDetails replaces it with a one-element list.
         */
        private ArrayList OooO0Oo;
        private boolean OooO0o0;
        /**
         * Nested builder for the subscription update params; setSubscriptionUpdateParams replaces
         * it wholesale.
         */
        private SubscriptionUpdateParams.Builder OooO0o_3;

        /**
         * Both constructors pre-mark the nested builder through access$3400, so its build()
         * succeeds here even when no subscription update option is set.
         */
        Builder(o00OO00O marker) {
            SubscriptionUpdateParams.Builder newBuilder = SubscriptionUpdateParams.newBuilder();
            ((SubscriptionUpdateParams.Builder) null).access$3400(newBuilder);
            this.OooO0o_3 = newBuilder;
        }

        @NonNull
        public BillingFlowParams build() {
            ArrayList arrayList = this.OooO0Oo;
            boolean hasPackageName = false;
            // A list counts as set only when it is non-null and non-empty, so passing an empty
            // list has the same effect as not setting it.
            boolean hasSkuDetails = (arrayList == null || arrayList.isEmpty()) ? false : true;
            List list = this.OooO0OO;
            boolean hasProductDetails = (list == null || list.isEmpty()) ? false : true;
            // Exactly one list may be set: both set throws just below, and neither set falls
            // through to the exception at the end.
            if (hasSkuDetails || hasProductDetails) {
                if (hasSkuDetails && hasProductDetails) {
                    throw new IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.");
                } else if (hasSkuDetails) {
                    // Null entries are rejected before any getType call could dereference them.
                    if (this.OooO0Oo.contains(null)) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                    // A one-element list skips the type and package checks, which compare each
                    // entry with the first one.
                    if (this.OooO0Oo.size() > 1) {
                        SkuDetails firstSku = (SkuDetails) this.OooO0Oo.get(0);
                        String skuType = firstSku.getType();
                        ArrayList arrayList2 = this.OooO0Oo;
                        int size = arrayList2.size();
                        for (int i = 0; i < size; i++) {
                            SkuDetails skuDetails2 = (SkuDetails) arrayList2.get(i);
                            // A mismatch is allowed when either the first SKU or the current one
                            // has type play_pass_subs. Example: subs then inapp throws, while subs
                            // then play_pass_subs passes.
                            if (!skuType.equals("play_pass_subs") && !skuDetails2.getType().equals("play_pass_subs") && !skuType.equals(skuDetails2.getType())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        String packageName = firstSku.getPackageName();
                        ArrayList arrayList3 = this.OooO0Oo;
                        int size2 = arrayList3.size();
                        for (int i2 = 0; i2 < size2; i2++) {
                            SkuDetails skuDetails = (SkuDetails) arrayList3.get(i2);
                            // Package names use the same exemption: a pair is not compared when
                            // either side has type play_pass_subs.
                            if (!skuType.equals("play_pass_subs") && !skuDetails.getType().equals("play_pass_subs") && !packageName.equals(skuDetails.getPackageName())) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                } else {
                    // The first entry is the reference; if it is null, the loop throws at index 0
                    // before it is dereferenced.
                    ProductDetailsParams productDetailsParams = (ProductDetailsParams) this.OooO0OO.get(0);
                    for (int i3 = 0; i3 < this.OooO0OO.size(); i3++) {
                        ProductDetailsParams productDetailsParams2 = (ProductDetailsParams) this.OooO0OO.get(i3);
                        if (productDetailsParams2 == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        } else if (i3 != 0 && !productDetailsParams2.getProductDetails().getProductType().equals(productDetailsParams.getProductDetails().getProductType()) && !productDetailsParams2.getProductDetails().getProductType().equals("play_pass_subs")) {
                            throw new IllegalArgumentException("All products should have same ProductType.");
                        }
                    }
                    // The package check exempts a pair when either the first entry or the current
                    // one has type play_pass_subs.
                    String packageName = productDetailsParams.getProductDetails().getPackageName();
                    for (ProductDetailsParams productDetailsParams3 : (List<ProductDetailsParams>) this.OooO0OO) {
                        if (!productDetailsParams.getProductDetails().getProductType().equals("play_pass_subs") && !productDetailsParams3.getProductDetails().getProductType().equals("play_pass_subs") && !packageName.equals(productDetailsParams3.getProductDetails().getPackageName())) {
                            throw new IllegalArgumentException("All products must have the same package name.");
                        }
                    }
                }
                BillingFlowParams params = new BillingFlowParams(null);
                // Only the first entry of the chosen list decides the flag: a non-empty package
                // name makes it true, an empty one leaves it false.
                if ((hasSkuDetails && !((SkuDetails) this.OooO0Oo.get(0)).getPackageName().isEmpty()) || (hasProductDetails && !((ProductDetailsParams) this.OooO0OO.get(0)).getProductDetails().getPackageName().isEmpty())) {
                    hasPackageName = true;
                }
                BillingFlowParams.OooOO0(params, hasPackageName);
                BillingFlowParams.OooOO0o(params, this.OooO00o_3);
                BillingFlowParams.OooOOO0(params, this.OooO0O0);
                // The nested build can throw IllegalArgumentException; see builderFrom for when
                // that happens after setSubscriptionUpdateParams.
                BillingFlowParams.OooOOOo(params, this.OooO0o_3.build());
                ArrayList arrayList4 = this.OooO0Oo;
                // The copy keeps later builder calls from changing this instance, and a null list
                // becomes an empty one, so OooO0oo never calls addAll with null.
                BillingFlowParams.OooOOOO(params, arrayList4 != null ? new ArrayList(arrayList4) : new ArrayList());
                BillingFlowParams.OooOO0O(params, this.OooO0o0);
                List list2 = this.OooO0OO;
                BillingFlowParams.OooOOO(params, list2 != null ? zzai.zzj(list2) : zzai.zzk());
                return params;
            }
            throw new IllegalArgumentException("Details of the products must be provided.");
        }

        @NonNull
        public Builder setObfuscatedAccountId(@NonNull String str) {
            this.OooO00o_3 = str;
            return this;
        }

        @NonNull
        public Builder setObfuscatedProfileId(@NonNull String str) {
            this.OooO0O0 = str;
            return this;
        }

        @Deprecated
        @NonNull
        public Builder setSkuDetails(@NonNull SkuDetails skuDetails) {
            // Replaces any earlier SKU list, so only the last call's SkuDetails is kept; a null
            // argument becomes a null entry that build rejects.
            ArrayList arrayList = new ArrayList();
            arrayList.add(skuDetails);
            this.OooO0Oo = arrayList;
            return this;
        }

        @NonNull
        public Builder setProductDetailsParamsList(@NonNull List<ProductDetailsParams> list) {
            // Copies the list so the caller's later changes do not reach the builder; null entries
            // are kept and rejected by build.
            this.OooO0OO = new ArrayList(list);
            return this;
        }

        @NonNull
        public Builder setSubscriptionUpdateParams(@NonNull SubscriptionUpdateParams updateParams) {
            // The builder made by builderFrom is not pre-marked like the one from the
            // constructors.
            this.OooO0o_3 = SubscriptionUpdateParams.builderFrom(updateParams);
            return this;
        }

        @NonNull
        public Builder setIsOfferPersonalized(boolean z) {
            this.OooO0o0 = z;
            return this;
        }

        private Builder() {
            SubscriptionUpdateParams.Builder newBuilder = SubscriptionUpdateParams.newBuilder();
            ((SubscriptionUpdateParams.Builder) null).access$3400(newBuilder);
            this.OooO0o_3 = newBuilder;
        }
    }

    /**
     * Pairs a ProductDetails with an optional offer token in final fields.
     */
    public static final class ProductDetailsParams {
        private final ProductDetails OooO00o_3;
        @Nullable
        private final String OooO0O0;

        /**
         * Reads the builder's fields through its static accessors, so builder calls made after
         * build() do not affect this instance.
         */
        ProductDetailsParams(Builder builder, o00OO0OO marker) {
            this.OooO00o_3 = Builder.getProductDetails(builder);
            this.OooO0O0 = Builder.getOfferToken(builder);
        }

        @NonNull
        public static Builder newBuilder() {
            return new Builder(null);
        }

        @NonNull
        public final ProductDetails getProductDetails() {
            return this.OooO00o_3;
        }

        @Nullable
        public final String getOfferToken() {
            return this.OooO0O0;
        }

        public static class Builder {
            private ProductDetails OooO00o;
            @Nullable
            private String OooO0O0;

            Builder(o00OO0O0 marker) {
            }

            static ProductDetails getProductDetails(Builder builder) {
                return builder.OooO00o;
            }

            static String getOfferToken(Builder builder) {
                return builder.OooO0O0;
            }

            @NonNull
            public ProductDetailsParams build() {
                // Product details must be set. An offer token is needed only when the details'
                // getSubscriptionOfferTokens() is non-null.
                zzaa.zzc(this.OooO00o, "ProductDetails is required for constructing ProductDetailsParams.");
                if (this.OooO00o.getSubscriptionOfferTokens() != null) {
                    zzaa.zzc(this.OooO0O0, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }
                return new ProductDetailsParams(this, null);
            }

            @NonNull
            public Builder setOfferToken(@NonNull String str) {
                this.OooO0O0 = str;
                return this;
            }

            @NonNull
            public Builder setProductDetails(@NonNull ProductDetails productDetails) {
                this.OooO00o = productDetails;
                // Setting product details also fills the offer token from its offer details. Call
                // setOfferToken afterwards to override it, because a token set earlier is overwritten
                // here.
                if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                    ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                    // A one-time offer with a null token leaves any earlier token in place, so the
                    // overwrite only happens when a token is present.
                    if (offerDetails.getOfferToken() != null) {
                        this.OooO0O0 = offerDetails.getOfferToken();
                    }
                }
                return this;
            }

            private Builder() {
            }
        }
    }

    /**
     * Holds an old purchase token or an original external transaction id, plus proration and
     * replacement modes that default to 0.
     */
    public static class SubscriptionUpdateParams {
        private String OooO00o;
        private String OooO0O0;
        private int OooO0OO = 0;
        private int OooO0Oo = 0;

        @Retention(RetentionPolicy.SOURCE)
        public @interface OooO0O0_2 {
            public static final int o00oO0O = 5;
            public static final int o00ooo = 1;
            public static final int o0ooOO0 = 6;
            public static final int o00oO0o = 3;
            public static final int oo000o = 2;
            public static final int o00o0O = 0;
        }

        private SubscriptionUpdateParams() {
        }

        SubscriptionUpdateParams(o00OO marker) {
        }

        /**
         * These static setters let the nested Builder.build fill the private fields of a new
         * instance.
         */
        static void OooO(SubscriptionUpdateParams params, int i) {
            params.OooO0OO = i;
        }

        static void OooO0oO(SubscriptionUpdateParams params, String str) {
            params.OooO00o = str;
        }

        static void OooO0oo(SubscriptionUpdateParams params, String str) {
            params.OooO0O0 = str;
        }

        static void OooOO0(SubscriptionUpdateParams params, int i) {
            params.OooO0Oo = i;
        }

        @NonNull
        public static Builder newBuilder() {
            return new Builder(null);
        }

        @Deprecated
        final int OooO0O0() {
            return this.OooO0OO;
        }

        final int OooO0OO() {
            return this.OooO0Oo;
        }

        final String OooO0o() {
            return this.OooO0O0;
        }

        final String OooO0o0() {
            return this.OooO00o;
        }

        /**
         * Copies all four fields into a builder from newBuilder(), which is not pre-marked, so its
         * build() throws unless the token or the transaction id is non-empty.
         */
        static Builder builderFrom(SubscriptionUpdateParams params) {
            Builder newBuilder = newBuilder();
            newBuilder.setOldSkuPurchaseToken(params.OooO00o);
            newBuilder.setReplaceSkusProrationMode(params.OooO0OO);
            newBuilder.setSubscriptionReplacementMode(params.OooO0Oo);
            newBuilder.setOriginalExternalTransactionId(params.OooO0O0);
            return newBuilder;
        }

        public static class Builder {
            private String OooO00o;
            private String OooO0O0;
            private int OooO0Oo = 0;
            private int OooO0o0 = 0;
            /**
             * False on builders from newBuilder(); true after access$3400.
             */
            private boolean OooO0OO;

            Builder(oo0O marker) {
            }

            // Lets the builder succeed without old purchase data or an external transaction id.
            static Builder access$3400(Builder builder) {
                builder.OooO0OO = true;
                return builder;
            }

            @NonNull
            public SubscriptionUpdateParams build() {
                // TextUtils.isEmpty(null) is true, so this reduces to whether the token is
                // non-empty.
                boolean hasOldPurchase = !(TextUtils.isEmpty(this.OooO00o) && TextUtils.isEmpty(null));
                boolean hasExternalTransactionId = !TextUtils.isEmpty(this.OooO0O0);
                // Both present jumps to the final throw; exactly one present builds; neither
                // present builds only on a pre-marked builder. Example: a token with an empty id
                // gives hasOldPurchase true and hasExternalTransactionId false, so params are
                // built.
                if (!hasOldPurchase || !hasExternalTransactionId) {
                    if (this.OooO0OO || hasOldPurchase || hasExternalTransactionId) {
                        SubscriptionUpdateParams params = new SubscriptionUpdateParams(null);
                        SubscriptionUpdateParams.OooO0oO(params, this.OooO00o);
                        SubscriptionUpdateParams.OooO(params, this.OooO0Oo);
                        SubscriptionUpdateParams.OooOO0(params, this.OooO0o0);
                        SubscriptionUpdateParams.OooO0oo(params, this.OooO0O0);
                        return params;
                    }
                    throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                }
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }

            @Deprecated
            @NonNull
            public Builder setReplaceSkusProrationMode(int i) {
                // setReplaceSkusProrationMode and setReplaceProrationMode write the same field, so
                // the last call wins.
                this.OooO0Oo = i;
                return this;
            }

            @Deprecated
            @NonNull
            public Builder setReplaceProrationMode(int i) {
                this.OooO0Oo = i;
                return this;
            }

            /**
             * Kept apart from the proration mode; build and builderFrom copy both.
             */
            @NonNull
            public Builder setSubscriptionReplacementMode(int i) {
                this.OooO0o0 = i;
                return this;
            }

            private Builder() {
            }

            @NonNull
            public Builder setOldPurchaseToken(@NonNull String str) {
                // setOldPurchaseToken and the deprecated setOldSkuPurchaseToken both set OooO00o, and
                // the last call wins.
                this.OooO00o = str;
                return this;
            }

            @Deprecated
            @NonNull
            public Builder setOldSkuPurchaseToken(@NonNull String str) {
                this.OooO00o = str;
                return this;
            }

            @NonNull
            @o0O0oo0o
            public Builder setOriginalExternalTransactionId(@NonNull String str) {
                // Setting this together with a non-empty old purchase token makes build() throw.
                this.OooO0O0 = str;
                return this;
            }
        }
    }
}
