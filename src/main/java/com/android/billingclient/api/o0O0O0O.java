package com.android.billingclient.api;

/**
 * Immutable holder pairing a PurchaseContext value with an int code.
 */
final class o0O0O0O {
    private final int OooO0O0;
    private final PurchaseContext OooO00o;

    o0O0O0O(PurchaseContext purchaseContext, int code) {
        this.OooO00o = purchaseContext;
        this.OooO0O0 = code;
    }

    final PurchaseContext OooO00o() {
        return this.OooO00o;
    }

    final int OooO0O0() {
        return this.OooO0O0;
    }
}
