/*
 * Routes purchase-update broadcasts to the app's listeners. It holds a context, the listeners, a
 * log sink and two PurchasesUpdatedReceiver objects built around this manager. OooO0oO registers
 * both receivers and OooO0o passes the context to both through OooO0O0. Other classes reach the
 * private fields through the static accessors.
 */
package com.android.billingclient.api;

import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

final class BroadcastManager {
    private final LegacyPurchaseListener OooO0OO;
    private final PurchasesUpdatedReceiver OooO0oO;
    private final PurchasesUpdatedReceiver OooO0o;
    private final Context OooO00o;
    private final LogEventSink OooO0o0;
    private final UserChoiceBillingListener OooO0Oo;
    /**
     * Stored by OooO0oO on each call and read only through the static OooO0oo accessor.
     */
    private boolean OooO0oo;
    private final PurchasesUpdatedListener OooO0O0;

    /**
     * The o0O0o argument is not stored. Both PurchasesUpdatedReceiver objects get this manager; only their boolean
     * differs.
     */
    BroadcastManager(Context context, PurchasesUpdatedListener purchasesUpdatedListener, o0O0o ignored, LegacyPurchaseListener legacyPurchaseListener, UserChoiceBillingListener userChoiceBillingListener, LogEventSink logEventSink) {
        this.OooO00o = context;
        this.OooO0O0 = purchasesUpdatedListener;
        this.OooO0OO = legacyPurchaseListener;
        this.OooO0Oo = userChoiceBillingListener;
        this.OooO0o0 = logEventSink;
        // The true receiver later gets the PURCHASES_UPDATED filter, and the false one gets the
        // local and alternative-billing filter.
        this.OooO0o = new PurchasesUpdatedReceiver(this, true);
        this.OooO0oO = new PurchasesUpdatedReceiver(this, false);
    }

    /**
     * Calls OooO0O0 on both receivers with the stored context, the true one first.
     */
    final void OooO0o() {
        this.OooO0o.OooO0O0(this.OooO00o);
        this.OooO0oO.OooO0O0(this.OooO00o);
    }

    final void OooO0oO(boolean alternativeBillingOnly) {
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        IntentFilter intentFilter2 = new IntentFilter("com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED");
        intentFilter2.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        // Set before either receiver is registered, so readers of OooO0oo see the new value once
        // registration starts.
        this.OooO0oo = alternativeBillingOnly;
        this.OooO0oO.OooO00o(this.OooO00o, intentFilter2);
        // Called only when the flag is set. o0O0o0 marks that it was called and returns false, and
        // that result is dropped here.
        if (alternativeBillingOnly) {
            o0O0o0.OooO00o(this.OooO00o);
        }
        this.OooO0o.OooO00o(this.OooO00o, intentFilter);
    }

    /**
     * These accessors take the manager as an argument so code outside the class can read its
     * private fields.
     */
    static LegacyPurchaseListener OooO00o(BroadcastManager manager) {
        return manager.OooO0OO;
    }

    static LogEventSink OooO0O0(BroadcastManager manager) {
        return manager.OooO0o0;
    }

    static PurchasesUpdatedListener OooO0OO(BroadcastManager manager) {
        return manager.OooO0O0;
    }

    static UserChoiceBillingListener OooO0o0(BroadcastManager manager) {
        return manager.OooO0Oo;
    }

    static boolean OooO0oo(BroadcastManager manager) {
        return manager.OooO0oo;
    }

    @Nullable
    final PurchasesUpdatedListener OooO0Oo() {
        return this.OooO0O0;
    }
}
