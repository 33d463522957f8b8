package com.android.billingclient.api;

import android.content.Context;

final class o0O0o0 {
    /**
     * Static, so one flag is shared by every caller in the class loader and is never reset.
     */
    private static boolean called = false;

    o0O0o0() {
    }

    // Records the first call only; the result is always false.
    static synchronized boolean OooO00o(Context context) {
        if (called) {
            return false;
        }
        called = true;
        return false;
    }
}
