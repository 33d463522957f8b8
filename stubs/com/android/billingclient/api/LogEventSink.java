// Stand-in for Play Billing's log event sink (the library is not served): where
// the client's logging payloads go (BillingLogger is one), and the broadcast actions it logs.
package com.android.billingclient.api;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.play_billing.zzal;
import com.google.android.gms.internal.play_billing.zzgh;
import com.google.android.gms.internal.play_billing.zzgl;
import com.google.android.gms.internal.play_billing.zzgv;
import com.google.android.gms.internal.play_billing.zzhs;

import java.util.List;

public interface LogEventSink {
    /** The purchase broadcast actions BroadcastManager listens for, by action name. */
    zzal<String, zzgv> OooO00o = zzal.zza(
            "com.android.vending.billing.PURCHASES_UPDATED", zzgv.PURCHASES_UPDATED_ACTION,
            "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED", zzgv.LOCAL_BROADCAST_PURCHASES_UPDATED_ACTION,
            "com.android.vending.billing.ALTERNATIVE_BILLING", zzgv.ALTERNATIVE_BILLING_ACTION);

    void OooO00o(byte[] serializedPurchase);

    void OooO0O0(int subType, List historyList, List purchasesList, PurchaseContext purchaseContext, boolean dedupe,
                 boolean isRecoveredPurchase);

    void OooO0OO(@Nullable zzgl errorLog);

    void OooO0Oo(int type, List purchaseHistory, boolean deduping, boolean isRecoveredPurchases);

    void OooO0o(@Nullable zzhs consumeEvent);

    void OooO0o0(@Nullable zzgh clientLog);
}
