/*
 * Declares the abstract billing client API and the builder that creates it. Callers get a Builder
 * from newBuilder(context), set listeners and flags, then call build(), which checks the
 * combination and returns a BillingClientImpl. Many operations take a params object and a listener
 * and may be called from any thread. The launch and show methods need an Activity, must run on the
 * UI thread and return a PurchaseContext directly. Nested annotation types group the int and
 * string constants used with these methods.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.ExecutorService;

public abstract class BillingClient {

    /**
     * Source retention means the compiler discards this annotation, so it only groups the int
     * values for source-level tools.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FeatureType {
        public static final int NONE = 0;
        public static final int ONE = 1;
        public static final int THREE = 3;
        public static final int TWO = 2;
    }

    /**
     * The codes are not in numeric order and range from -3 to 12, including negative values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResponseCode {
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int NETWORK_ERROR = 12;
        public static final int OK = 0;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int SERVICE_UNAVAILABLE = 2;
        @Deprecated
        public static final int SERVICE_TIMEOUT = -3;
        public static final int USER_CANCELED = 1;
    }

    /**
     * LegacySkuType below holds the same two strings, so both groups name identical values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SkuType {
        @NonNull
        public static final String IN_APP = "inapp";
        @NonNull
        public static final String SUBS = "subs";
    }

    @AnyThread
    @ApiKeep
    public abstract void acknowledgePurchase(@NonNull PurchaseListener request);

    @AnyThread
    public abstract void launchAlternativeBilling(@NonNull AlternativeBillingParams request, @NonNull AlternativeBillingResponseListener listener);

    /**
     * ConsumeTask runs BillingClientImpl.consumeInternal with the same ConsumeParams and
     * LogCallback types, so a consume can run as a Callable.
     */
    @AnyThread
    public abstract void consumeAsync(@NonNull ConsumeParams request, @NonNull LogCallback listener);

    @AnyThread
    @PublicApi
    @KeepForSdk
    public abstract void setExternalTransactionListener(@NonNull ExternalTransactionListener listener);

    @AnyThread
    @ApiKeep
    public abstract void queryPurchaseHistoryAsync(@NonNull PurchaseHistoryParams request);

    @AnyThread
    @ExperimentalApi
    public abstract void getBillingConfigAsync(@NonNull BillingConfigParams request, @NonNull CountryCodeListener listener);

    @AnyThread
    public abstract void endConnection();

    @AnyThread
    public abstract int getConnectionState();

    @AnyThread
    @PublicApi
    @KeepForSdk
    public abstract void setBillingSetupListener(@NonNull BillingSetupListener listener);

    /**
     * The listener has two callbacks, one for finished setup with a PurchaseContext and one for a
     * disconnect; isReady and getConnectionState answer without a listener.
     */
    @AnyThread
    public abstract void startConnection(@NonNull BillingClientStateListener listener);

    /**
     * Returns its answer directly as a PurchaseContext rather than through a listener.
     */
    @AnyThread
    @NonNull
    public abstract PurchaseContext isFeatureSupported(@NonNull String feature1);

    @AnyThread
    public abstract boolean isReady();

    @NonNull
    @UiThread
    public abstract PurchaseContext launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams billingScreenParams);

    @AnyThread
    public abstract void queryProductDetailsAsync(@NonNull QueryProductDetailsParams request, @NonNull ProductDetailsResponseListener listener);

    @AnyThread
    public abstract void queryPurchasesAsync(@NonNull ProductTypeParams request, @NonNull PurchasesResponseListener listener);

    @Deprecated
    @AnyThread
    public abstract void queryPurchaseHistory(@NonNull String productType, @NonNull ConsumeResponseListener listener);

    @AnyThread
    public abstract void consumePurchase(@NonNull ConsumeParams request1, @NonNull ConsumeResponseListener listener1);

    @Deprecated
    @AnyThread
    public abstract void launchPriceChangeConfirmationFlow(@NonNull SkuDetailsParams request, @NonNull SkuDetailsResponseListener listener);

    @Deprecated
    @AnyThread
    public abstract void queryPurchases(@NonNull String productType, @NonNull PurchaseHistoryResponseListener listener);

    @NonNull
    @UiThread
    @PublicApi
    public abstract PurchaseContext launchSubscriptionFlow(@NonNull Activity activity, @NonNull ResultListener request);

    @NonNull
    @UiThread
    @ApiKeep
    public abstract PurchaseContext showInAppMessages(@NonNull Activity activity, @NonNull InAppMessageParams listener);

    @NonNull
    @UiThread
    public abstract PurchaseContext launchUserChoiceFlow(@NonNull Activity activity, @NonNull UserChoiceDetailsParams listener, @NonNull UserChoiceCallback params);

    /**
     * The context is stored unchecked; a null one is only rejected later, by build().
     */
    @AnyThread
    @NonNull
    public static Builder newBuilder(@NonNull Context id) {
        return new Builder(id);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FeatureName {
        @NonNull
        public static final String IN_APP_MESSAGING = "bbb";
        @NonNull
        public static final String PRODUCT_DETAILS = "fff";
        @NonNull
        public static final String PRICE_CHANGE_CONFIRMATION = "priceChangeConfirmation";
        @NonNull
        public static final String SUBSCRIPTIONS = "subscriptions";
        @NonNull
        public static final String SUBSCRIPTIONS_UPDATE = "subscriptionsUpdate";

        @ExperimentalApi
        @NonNull
        public static final String BILLING_CONFIG = "ggg";

        @PublicApi
        @NonNull
        public static final String ALTERNATIVE_BILLING_ONLY = "jjj";

        @ApiKeep
        @NonNull
        public static final String EXTERNAL_OFFER = "kkk";
    }

    @Deprecated
    @Retention(RetentionPolicy.SOURCE)
    public @interface LegacySkuType {
        @NonNull
        public static final String IN_APP = "inapp";
        @NonNull
        public static final String SUBS = "subs";
    }

    /**
     * Collects configuration until build(). Each field is volatile, so a value set on one thread
     * is visible to a build() on another, but a chain of setters is not atomic as a whole.
     */
    @AnyThread
    public static final class Builder {

        @Nullable
        private volatile ExecutorService executorService;
        private volatile String appId;
        /**
         * Stays null until enablePendingPurchases() runs; build() rejects a client that has a
         * purchases listener but no config here.
         */
        private volatile PendingPurchasesConfig pendingPurchasesConfig;
        private volatile PurchasesUpdatedListener purchasesUpdatedListener;
        private volatile LogEventSink logEventSink;
        private volatile AlternativeBillingConfig alternativeBillingConfig;
        /**
         * Cannot be combined with userChoiceBillingListener, and when set it also requires
         * purchasesUpdatedListener.
         */
        private volatile LegacyPurchaseListener alternativeBillingListener;
        private volatile UserChoiceBillingListener userChoiceBillingListener;
        /**
         * Both flags are read only when no purchases listener is set, and there at least one must
         * be true.
         */
        private volatile boolean alternativeBillingEnabled;
        private volatile boolean userChoiceBillingEnabled;
        /**
         * Set once by the private constructor, which newBuilder() calls.
         */
        private final Context context;

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.purchasesUpdatedListener = listener;
            return this;
        }

        @NonNull
        public Builder enablePendingPurchases() {
            // Each call replaces the config with a new one that enables one-time products, the
            // only option this builder turns on.
            PendingPurchasesBuilder builder = new PendingPurchasesBuilder(null);
            builder.enableOneTimeProducts();
            this.pendingPurchasesConfig = builder.build();
            return this;
        }

        @NonNull
        @Deprecated
        @RestrictedApi
        public Builder setAlternativeBillingListener(@NonNull LegacyPurchaseListener listener) {
            this.alternativeBillingListener = listener;
            return this;
        }

        @NonNull
        @PublicApi
        public Builder enableAlternativeBillingOnly() {
            this.alternativeBillingEnabled = true;
            return this;
        }

        @NonNull
        @ApiKeep
        public Builder enableUserChoiceBilling() {
            this.userChoiceBillingEnabled = true;
            return this;
        }

        @NonNull
        @AlternativeBillingApi
        public Builder setUserChoiceBillingListener(@NonNull UserChoiceBillingListener listener) {
            this.userChoiceBillingListener = listener;
            return this;
        }

        /**
         * The checks run in a fixed order, so the first failing one decides the message. Example:
         * with a context, no listeners and only enableUserChoiceBilling() called, the no-listener
         * branch passes its listener checks, finds the flag true and returns a client built from
         * the context alone.
         */
        @NonNull
        public BillingClient build() {
            if (this.context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            // Setting both alternative-billing listeners fails here, even if a purchases listener
            // is present.
            if (this.alternativeBillingListener != null && this.userChoiceBillingListener != null) {
                throw new IllegalArgumentException("Please provide only one valid listener for alternative billing/user choice billing updates.");
            }
            // Without a purchases listener, neither alternative listener may be set, and a
            // pending-purchases config is not required.
            if (this.purchasesUpdatedListener == null) {
                if (this.alternativeBillingListener != null) {
                    throw new IllegalArgumentException("Please provide a valid listener for Google Play Billing purchases updates when enabling Alternative Billing.");
                }
                if (this.userChoiceBillingListener != null) {
                    throw new IllegalArgumentException("Please provide a valid listener for Google Play Billing purchases updates when enabling User Choice Billing.");
                }
                if (!this.alternativeBillingEnabled && !this.userChoiceBillingEnabled) {
                    throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                }
                return new BillingClientImpl(null, this.context, null, null);
            }
            // Reached only with a purchases listener; enablePendingPurchases() is the only setter
            // of this field, so skipping it fails here.
            if (this.pendingPurchasesConfig == null) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            if (this.purchasesUpdatedListener != null) {
                // The user-choice listener wins when set; otherwise alternativeBillingListener is
                // passed, and it may be null.
                if (this.userChoiceBillingListener == null) {
                    return new BillingClientImpl(null, this.pendingPurchasesConfig, this.context, this.purchasesUpdatedListener, this.alternativeBillingListener, null, null);
                } else {
                    return new BillingClientImpl(null, this.pendingPurchasesConfig, this.context, this.purchasesUpdatedListener, this.userChoiceBillingListener, null, null);
                }
            }
            return new BillingClientImpl((String) null, this.pendingPurchasesConfig, this.context, null, null, null);
        }

        private Builder(Context context) {
            this.context = context;
        }
    }
}
