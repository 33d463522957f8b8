/*
 * Tests that BillingClient.Builder.build and the BillingFlowParams builders reject bad input with
 * exact messages, and accept valid combinations. Each rejection case supplies just enough to pass
 * the checks before the one it targets, so the cases together also pin down the order of the
 * checks. Products are built from small JSON strings by the item helper, and every failure is
 * compared through assertRejects.
 */
package com.android.billingclient.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONException;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** BillingClient.Builder.build and the purchase-flow parameter builders. */
@RunWith(RobolectricTestRunner.class)
public class BillingFlowTest {
    /**
     * Robolectric supplies a real application Context, so builders that need a non-null context
     * get past that first check.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The three listeners do nothing. Only whether each one is set matters to the builder checks.
     */
    private final PurchasesUpdatedListener purchases = (result, list) -> { };
    private final LegacyPurchaseListener legacy = result -> { };
    private final UserChoiceBillingListener userChoice = details -> { };

    /**
     * Passes only if the runnable throws a RuntimeException or subclass whose message equals the
     * expected text exactly, so changing any message wording breaks these tests.
     */
    private static void assertRejects(String message, ThrowingRunnable build) {
        assertEquals(message, assertThrows(RuntimeException.class, build).getMessage());
    }

    /**
     * Builds a one-time product with the given type and package name. org.json accepts the
     * single-quoted JSON. The empty oneTimePurchaseOfferDetails lets ProductDetailsParams build
     * without an explicit offer token.
     */
    private static BillingFlowParams.ProductDetailsParams item(String type, String packageName) throws JSONException {
        ProductDetails details = new ProductDetails("{'productId':'p','type':'" + type + "','packageName':'"
                + packageName + "','oneTimePurchaseOfferDetails':{}}");
        return BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build();
    }

    @Test
    public void clientBuilderChecksRunInOrder() {
        // A null context is rejected even though both listeners are also set, so the context check
        // comes before the listener-conflict check.
        assertRejects("Please provide a valid Context.", () -> BillingClient.newBuilder(null)
                .setAlternativeBillingListener(legacy).setUserChoiceBillingListener(userChoice).build());
        // Setting both the alternative-billing and the user-choice listener is rejected before any
        // check on the purchases listener.
        assertRejects("Please provide only one valid listener for alternative billing/user choice billing updates.",
                () -> BillingClient.newBuilder(context).setAlternativeBillingListener(legacy)
                        .setUserChoiceBillingListener(userChoice).build());
        // Either of those listeners on its own still needs a purchases listener, and each one has
        // its own message.
        assertRejects("Please provide a valid listener for Google Play Billing purchases updates when enabling "
                + "Alternative Billing.", () -> BillingClient.newBuilder(context)
                .setAlternativeBillingListener(legacy).build());
        assertRejects("Please provide a valid listener for Google Play Billing purchases updates when enabling "
                + "User Choice Billing.", () -> BillingClient.newBuilder(context)
                .setUserChoiceBillingListener(userChoice).build());
        assertRejects("Please provide a valid listener for purchases updates.",
                () -> BillingClient.newBuilder(context).build());
        // A purchases listener alone is not enough. Without enablePendingPurchases the build fails
        // on pending purchases.
        assertRejects("Pending purchases for one-time products must be supported.",
                () -> BillingClient.newBuilder(context).setListener(purchases).build());
        assertRejects("Pending purchases for one-time products must be supported.",
                () -> new PendingPurchasesBuilder(null).build());

        // Alternative-billing-only mode builds with no listener at all. The full chain of
        // listener, user choice and pending purchases also builds.
        assertTrue(BillingClient.newBuilder(context).enableAlternativeBillingOnly().build() instanceof BillingClientImpl);
        assertTrue(BillingClient.newBuilder(context).setListener(purchases).setUserChoiceBillingListener(userChoice)
                .enablePendingPurchases().build() instanceof BillingClientImpl);
    }

    @Test
    public void flowParamsNeedOneKindOfItemOfOneTypeAndPackage() throws JSONException {
        assertRejects("Details of the products must be provided.", () -> BillingFlowParams.newBuilder().build());
        // SKU details and a product list are mutually exclusive, even when each would be valid on
        // its own.
        assertRejects("Set SkuDetails or ProductDetailsParams, not both.", () -> BillingFlowParams.newBuilder()
                .setSkuDetails(new SkuDetails("{'type':'inapp'}"))
                .setProductDetailsParamsList(Collections.singletonList(item("inapp", "a"))).build());
        assertRejects("SKU cannot be null.", () -> BillingFlowParams.newBuilder().setSkuDetails(null).build());
        // A null entry anywhere in the list is rejected. Here it comes after one valid item.
        assertRejects("ProductDetailsParams cannot be null.",
                () -> BillingFlowParams.newBuilder().setProductDetailsParamsList(Arrays.asList(item("inapp", "a"), null))
                        .build());
        // Mixing inapp and subs is rejected, and so is mixing package names a and b when the type
        // is the same.
        assertRejects("All products should have same ProductType.", () -> BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Arrays.asList(item("inapp", "a"), item("subs", "a"))).build());
        assertRejects("All products must have the same package name.", () -> BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Arrays.asList(item("inapp", "a"), item("inapp", "b"))).build());
        // A play-pass entry is exempt from both checks.
        assertEquals(2, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Arrays.asList(item("inapp", "a"), item("play_pass_subs", "b")))
                .build().getProductDetailsParamsList().size());

        // Subscription updates need exactly one of an old purchase token or an original external
        // transaction id. Neither and both are both rejected.
        assertRejects("Old SKU purchase information(token/id) or original external transaction id must be provided.",
                () -> BillingFlowParams.SubscriptionUpdateParams.newBuilder().build());
        assertRejects("Please provide Old SKU purchase information(token/id) or original external transaction id, "
                + "not both.", () -> BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken("old")
                .setOriginalExternalTransactionId("ext").build());
    }

    @Test
    public void productParamsNeedDetailsAndAnOfferTokenForSubscriptions() throws JSONException {
        // With no ProductDetails the build fails before any offer-token check.
        assertRejects("ProductDetails is required for constructing ProductDetailsParams.",
                () -> BillingFlowParams.ProductDetailsParams.newBuilder().build());
        ProductDetails subscription = new ProductDetails(
                "{'productId':'s','type':'subs','subscriptionOfferDetails':[{'offerToken':'o1'}]}");
        // A subscription needs the offer token set on the builder, even though its details already
        // list one.
        assertRejects("offerToken is required for constructing ProductDetailsParams for subscriptions.",
                () -> BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(subscription).build());
        assertEquals("o1", BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(subscription)
                .setOfferToken("o1").build().getOfferToken());
        // A one-time offer's token is taken over from the details.
        ProductDetails oneTime = new ProductDetails(
                "{'productId':'p','type':'inapp','oneTimePurchaseOfferDetails':{'offerToken':'t'}}");
        // For a one-time product the builder fills in the token itself, here "t".
        assertEquals("t", BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(oneTime).build()
                .getOfferToken());
    }
}
