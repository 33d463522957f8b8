/*
 * Declares one method taking a non-null PurchaseContext and message string.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface o00Oo0 {
  void OooO0oo(
      @NonNull PurchaseContext purchaseContext, @NonNull String message);
}
