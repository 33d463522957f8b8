// Stand-in for Play Billing's BillingClientImpl (the library is not served; billing service): a store that answers
// unpaid. Setup succeeds at once; a purchases query finds nothing owned, a product query finds nothing and a purchase
// flow is cancelled, unless a test registered products, owned purchases or a next purchase through the static setters
// below (test code only). The fragments' callables (QueryPurchasesTask, QueryProductDetailsTask, ...) call the
// members below that keep their obfuscated names. Work runs on the calling thread, so each listener has been called
// when the call returns, on that thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Unlike Play Billing, no store service is bound: connection state lives in each client, while
 * products, owned purchases and the next purchase token are static, so every client in the process
 * shares them until reset clears them.
 */
public class BillingClientImpl extends BillingClient {
    private static final int DISCONNECTED = 0;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    /** In-app product id to formatted price. */
    private static final Map<String, String> products = new ConcurrentHashMap<>();
    private static final List<Purchase> owned = new CopyOnWriteArrayList<>();
    private static final AtomicReference<String> nextPurchaseToken = new AtomicReference<>();

    private final Context context;
    @Nullable
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    @Nullable
    private volatile BillingSetupListener billingSetupListener;
    private volatile int connectionState = DISCONNECTED;

    BillingClientImpl(String version, Context context, ExecutorService executor, String appId) {
        this(context, null);
    }

    BillingClientImpl(String version, PendingPurchasesConfig pendingPurchases, Context context, PurchasesUpdatedListener listener,
                      LegacyPurchaseListener alternativeBillingListener, ExecutorService executor, String appId) {
        this(context, listener);
    }

    BillingClientImpl(String version, PendingPurchasesConfig pendingPurchases, Context context, PurchasesUpdatedListener listener,
                      UserChoiceBillingListener userChoiceBillingListener, ExecutorService executor, String appId) {
        this(context, listener);
    }

    BillingClientImpl(String version, PendingPurchasesConfig pendingPurchases, Context context, PurchasesUpdatedListener listener,
                      ExecutorService executor, String appId) {
        this(context, listener);
    }

    /**
     * Each package-private constructor ends here, keeping only the context and purchases listener;
     * unlike Play Billing, the version, pending-purchases config, executor, app id and any
     * alternative or user-choice listener are ignored.
     */
    private BillingClientImpl(Context context, @Nullable PurchasesUpdatedListener listener) {
        this.context = context;
        this.purchasesUpdatedListener = listener;
    }

    /** Test code only: the store sells this in-app product at this formatted price. */
    public static void registerProduct(String productId, String formattedPrice) {
        products.put(productId, formattedPrice);
    }

    /** Test code only: the user owns a purchase of this in-app product with this token. */
    public static void addOwnedPurchase(String productId, String purchaseToken) {
        owned.add(purchase(productId, purchaseToken));
    }

    /** Test code only: the next purchase flow succeeds with this token instead of being cancelled. */
    public static void succeedNextPurchase(String purchaseToken) {
        nextPurchaseToken.set(purchaseToken);
    }

    /** Test code only: no products, no owned purchases, the next purchase is cancelled. */
    public static void reset() {
        products.clear();
        owned.clear();
        nextPurchaseToken.set(null);
    }

    private static Purchase purchase(String productId, String purchaseToken) {
        try {
            return new Purchase(new JSONObject().put("productId", productId).put("purchaseToken", purchaseToken)
                    .put("purchaseState", 1).toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static PurchaseContext result(int responseCode, String debugMessage) {
        return new PurchaseContext(responseCode, debugMessage);
    }

    private static PurchaseContext ok() {
        return result(ResponseCode.OK, "");
    }

    private static PurchaseContext disconnected() {
        return result(ResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
    }

    private static PurchaseContext notSupported() {
        return result(ResponseCode.FEATURE_NOT_SUPPORTED, "Not offered by this store.");
    }

    private static void run(Callable<?> task) {
        try {
            task.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void startConnection(@NonNull BillingClientStateListener listener) {
        // Unlike Play Billing, which binds to the Play Store service and reports CONNECTING until
        // it answers, the state turns CONNECTED at once and both listeners hear OK before this
        // returns.
        connectionState = CONNECTED;
        BillingSetupListener setupListener = billingSetupListener;
        if (setupListener != null) {
            setupListener.onSetupFinished(ok());
        }
        listener.onBillingSetupFinished(ok());
    }

    @Override
    public void setBillingSetupListener(@NonNull BillingSetupListener listener) {
        billingSetupListener = listener;
    }

    @Override
    public void endConnection() {
        connectionState = CLOSED;
    }

    @Override
    public int getConnectionState() {
        return connectionState;
    }

    @Override
    public boolean isReady() {
        return connectionState == CONNECTED;
    }

    @Override
    public void queryPurchasesAsync(@NonNull ProductTypeParams request, @NonNull PurchasesResponseListener listener) {
        run(new QueryPurchasesTask(this, request.getProductType(), listener));
    }

    /** The owned purchases of the type; a null list when not connected. */
    static PurchasesResult access$3400(BillingClientImpl client, String productType, int apiCode) {
        if (!client.isReady()) {
            return new PurchasesResult(disconnected(), null);
        }
        // Unlike Play Billing, only in-app purchases can be owned here, so any other product type,
        // subscriptions included, gets an empty list.
        return new PurchasesResult(ok(), SkuType.IN_APP.equals(productType) ? new ArrayList<>(owned) : new ArrayList<>());
    }

    @Override
    public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams request,
                                         @NonNull ProductDetailsResponseListener listener) {
        run(new QueryProductDetailsTask(this, request, listener));
    }

    /** The registered in-app products among those asked for, in the order asked. */
    void o000OOo(QueryProductDetailsParams request, ProductDetailsResponseListener listener) throws JSONException {
        List<ProductDetails> found = new ArrayList<>();
        if (!isReady()) {
            listener.onProductDetailsResponse(disconnected(), found);
            return;
        }
        for (QueryProductDetailsParams.Product product : request.getProductList()) {
            String price = products.get(product.getProductId());
            if (price != null && SkuType.IN_APP.equals(product.getProductType())) {
                found.add(new ProductDetails(new JSONObject().put("productId", product.getProductId())
                        .put("type", SkuType.IN_APP).put("packageName", context.getPackageName())
                        .put("oneTimePurchaseOfferDetails", new JSONObject().put("formattedPrice", price)).toString()));
            }
        }
        listener.onProductDetailsResponse(ok(), found);
    }

    @NonNull
    @Override
    public PurchaseContext launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams billingScreenParams) {
        if (!isReady()) {
            return disconnected();
        }
        String token = nextPurchaseToken.getAndSet(null);
        PurchaseContext outcome = result(ResponseCode.USER_CANCELED, "The user cancelled the purchase.");
        List<Purchase> purchases = null;
        if (token != null) {
            List<?> items = billingScreenParams.getProductDetailsParamsList();
            String productId = items.isEmpty() ? "" : ((BillingFlowParams.ProductDetailsParams) items.get(0)).getProductDetails().getProductId();
            Purchase purchase = purchase(productId, token);
            owned.add(purchase);
            outcome = ok();
            purchases = Collections.singletonList(purchase);
        }
        // Unlike Play Billing, where this listener hears the outcome after the user leaves the
        // purchase screen, no screen is shown and it is told here, before launchBillingFlow
        // returns; a cancelled flow passes a null purchase list.
        if (purchasesUpdatedListener != null) {
            purchasesUpdatedListener.onPurchasesUpdated(outcome, purchases);
        }
        return ok();
    }

    @Override
    public void consumeAsync(@NonNull ConsumeParams request, @NonNull LogCallback listener) {
        run(new ConsumeTask(this, request, listener));
    }

    /** Consumes the owned purchase with the token; LogCallback has nothing to be told. */
    void consumeInternal(ConsumeParams request, LogCallback listener) {
        consume(request.getPurchaseToken());
    }

    @Override
    public void consumePurchase(@NonNull ConsumeParams request1, @NonNull ConsumeResponseListener listener1) {
        if (!isReady()) {
            listener1.onConsumeResponse(disconnected(), new ArrayList<>());
            return;
        }
        Purchase consumed = consume(request1.getPurchaseToken());
        if (consumed == null) {
            listener1.onConsumeResponse(result(ResponseCode.ITEM_NOT_OWNED, "No purchase with this token."),
                    new ArrayList<>());
        } else {
            listener1.onConsumeResponse(ok(), Collections.singletonList(consumed));
        }
    }

    @Nullable
    private static Purchase consume(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.OooO0Oo().equals(purchaseToken) && owned.remove(purchase)) {
                return purchase;
            }
        }
        return null;
    }

    @Override
    public void queryPurchaseHistory(@NonNull String productType, @NonNull ConsumeResponseListener listener) {
        run(new QueryPurchasesTask(this, productType, listener::onConsumeResponse));
    }

    @Override
    public void queryPurchases(@NonNull String productType, @NonNull PurchaseHistoryResponseListener listener) {
        run(new QueryHistoryTask(this, productType, listener));
    }

    /** The store keeps no purchase history. */
    static PurchasesResult fetchPurchaseHistory(BillingClientImpl client, String productType) {
        return new PurchasesResult(client.isReady() ? ok() : disconnected(), new ArrayList<PurchaseHistoryRecord>());
    }

    @Override
    public void getBillingConfigAsync(@NonNull BillingConfigParams request, @NonNull CountryCodeListener listener) {
        run(new BillingConfigTask(this, new Bundle(), listener));
    }

    /** The store's country is the device's. */
    void o0O0O00(Bundle bundle, CountryCodeListener listener) throws JSONException {
        listener.onCountryCodeResponse(ok(),
                new CountryCodeResult(new JSONObject().put("countryCode", Locale.getDefault().getCountry()).toString()));
    }

    @NonNull
    @Override
    public PurchaseContext isFeatureSupported(@NonNull String feature1) {
        // Unlike Play Billing, which answers OK for features the device's Play Store supports, a
        // connected client reports every feature as FEATURE_NOT_SUPPORTED.
        return isReady() ? notSupported() : disconnected();
    }

    @Override
    public void launchPriceChangeConfirmationFlow(@NonNull SkuDetailsParams request,
                                                  @NonNull SkuDetailsResponseListener listener) {
        listener.onSkuDetailsResponse(notSupported(), null);
    }

    @NonNull
    @Override
    public PurchaseContext launchSubscriptionFlow(@NonNull Activity activity, @NonNull ResultListener request) {
        run(new o0OO0o00(this, activity, null, request));
        return notSupported();
    }

    /** The store offers no subscriptions. */
    void o00000OO(Activity activity, ResultReceiver receiver, ResultListener listener) {
        listener.onResult(notSupported());
    }

    /** The store offers no alternative billing. */
    void o00000O(o00Ooo listener) {
        listener.OooO00o(notSupported());
    }

    // The store has no in-app messages, external offers or alternative billing: the members below, and the
    // abstract methods whose requests and listeners declare nothing to answer, have no work to do.

    void o00000O0(OooO listener) {
    }

    void o0OO00O(OooO0O0_2 request, OooO0OO_2 callback) {
    }

    void o00000Oo(Activity activity, ResultReceiver resultReceiver, oo000o params) {
    }

    void o000000O(Bundle bundle, Activity activity, ResultReceiver resultReceiver) {
    }

    @Override
    public void acknowledgePurchase(@NonNull PurchaseListener request) {
    }

    @Override
    public void launchAlternativeBilling(@NonNull AlternativeBillingParams request,
                                         @NonNull AlternativeBillingResponseListener listener) {
    }

    @Override
    public void setExternalTransactionListener(@NonNull ExternalTransactionListener listener) {
    }

    @Override
    public void queryPurchaseHistoryAsync(@NonNull PurchaseHistoryParams request) {
    }

    @NonNull
    @Override
    public PurchaseContext showInAppMessages(@NonNull Activity activity, @NonNull InAppMessageParams listener) {
        // Unlike Play Billing, which may show a pending message over the activity, nothing is
        // shown and OK comes back even when not connected.
        return ok();
    }

    @NonNull
    @Override
    public PurchaseContext launchUserChoiceFlow(@NonNull Activity activity, @NonNull UserChoiceDetailsParams listener,
                                                @NonNull UserChoiceCallback params) {
        return notSupported();
    }
}
