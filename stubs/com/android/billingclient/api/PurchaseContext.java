// Stand-in for Play Billing's BillingResult (the library is not served): a response code and a debug message.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public final class PurchaseContext {
    private final int responseCode;
    private final String debugMessage;

    PurchaseContext(int responseCode, @NonNull String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /** One of BillingClient.ResponseCode. */
    public int getResponseCode() {
        return responseCode;
    }

    /** The fragments' name for getResponseCode. */
    public int OooO00o() {
        return responseCode;
    }

    /** The debug message (the fragments' name). */
    @NonNull
    public String OooO0O0() {
        return debugMessage;
    }
}
