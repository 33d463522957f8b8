// Stand-in for Play Billing's purchases-updated broadcast receiver (the library is not served): the stand-in store
// sends no purchase broadcasts, so there is nothing to register for.
package com.android.billingclient.api;

import android.content.Context;
import android.content.IntentFilter;

final class PurchasesUpdatedReceiver {
    PurchasesUpdatedReceiver(BroadcastManager manager, boolean primary) {
    }

    void OooO00o(Context context, IntentFilter filter) {
    }

    void OooO0O0(Context context) {
    }
}
