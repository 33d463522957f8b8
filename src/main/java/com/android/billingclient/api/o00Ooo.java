/*
 * Public interface whose single method receives a non-null PurchaseContext.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

@PublicApi
public interface o00Ooo {

  void OooO00o(@NonNull PurchaseContext purchaseContext);
}
