/*
 * Covers GameWrapper's Play Billing work after consent and EnterGame. The static controls on
 * BillingClientImpl set up owned purchases, known products and the outcome of the next purchase.
 * The tests then read the native* messages that reach Unity. Store state is static, so it is reset
 * after every test.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.game.base.PluginManager;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

/** Enter game, product query and purchase through GameWrapper and Play Billing. */
public class PayTest extends SdkTestBase {

    @After
    public void clearStore() {
        // Owned purchases, products and the next-purchase outcome are static, so they would
        // otherwise carry over into the next test.
        BillingClientImpl.reset();
    }

    private void agreeAndEnter() {
        common.AgreePrivacyPolicy();
        settle();
        common.EnterGame(42);
        settle();
    }

    @Test
    public void enterGameReportsOwnedPurchases() {
        // A purchase already owned is reported to Unity when the game is entered.
        BillingClientImpl.addOwnedPurchase("gem_1", "tok-owned");
        agreeAndEnter();
        assertEquals(List.of("tok-owned"), sent("nativeGooglePaySuccess"));
    }

    @Test
    public void productQueryOnlyConnectsBeforeBillingIsReady() {
        BillingClientImpl.registerProduct("a", "$0.99");
        common.AgreePrivacyPolicy();
        settle();
        // Before EnterGame the query only starts the billing connection and sends no result.
        common.queryProductDetail("a|b");
        settle();
        assertTrue(sent("nativeQueryProductDetailResult").isEmpty());
        common.EnterGame(42);
        settle();
        common.queryProductDetail("a|b");
        settle();
        common.queryProductDetail("c");
        settle();
        // For "a|b", only the known product "a" appears, as "a_#$0.99|"; the unknown "c" yields an
        // empty string.
        assertEquals(List.of("a_#$0.99|", ""), sent("nativeQueryProductDetailResult"));
    }

    @Test
    public void purchaseResults() throws Exception {
        BillingClientImpl.registerProduct("a", "$0.99");
        agreeAndEnter();
        // Paying for a product that has not yet been queried reports -1.
        common.googlePay("a", "order-0");
        settle();
        assertEquals(List.of("-1"), sent("nativeOnPayResult"));

        common.queryProductDetail("a");
        settle();
        // Even after the query, a purchase reports -1 unless succeedNextPurchase has been set.
        common.googlePay("a", "order-1");
        settle();
        assertEquals(List.of("-1"), sent("nativeOnPayResult"));
        assertTrue(sent("nativeGooglePaySuccess").isEmpty());

        BillingClientImpl.succeedNextPurchase("tok-new");
        common.googlePay("a", "order-2");
        settle();
        assertEquals(List.of("tok-new"), sent("nativeGooglePaySuccess"));
        assertEquals(List.of("-1", "0"), sent("nativeOnPayResult"));

        // The billing client is reached by reflection so its connection can be ended; the next
        // payment then reports -2.
        Field client = GameWrapper.class.getDeclaredField("billingClient");
        client.setAccessible(true);
        ((BillingClient) client.get(PluginManager.getPlugins().get(1))).endConnection();
        common.googlePay("a", "order-3");
        settle();
        assertEquals(List.of("-1", "0", "-2"), sent("nativeOnPayResult"));
    }
}
