package com.android.billingclient.api;

/**
 * Immutable holder pairing an o0OoOo0 value with an int code.
 */
final class o0O0O0O {
    private final int OooO0O0;
    private final o0OoOo0 OooO00o;

    o0O0O0O(o0OoOo0 purchaseContext, int code) {
        this.OooO00o = purchaseContext;
        this.OooO0O0 = code;
    }

    final o0OoOo0 OooO00o() {
        return this.OooO00o;
    }

    final int OooO0O0() {
        return this.OooO0O0;
    }
}
