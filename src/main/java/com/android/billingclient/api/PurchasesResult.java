package com.android.billingclient.api;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Holds a context object together with an optional list.
 */
public final class PurchasesResult {

  @Nullable
  private final List OooO00o;
  private final PurchaseContext OooO0O0;

  /**
   * The list is stored as given, without a copy, and may be null. The context is not checked.
   */
  public PurchasesResult(PurchaseContext purchaseContext, @Nullable List purchaseList) {
    OooO00o = purchaseList;
    OooO0O0  = purchaseContext;
  }

  public final PurchaseContext OooO00o() {
    return OooO0O0;
  }
  /**
   * The list passed to the constructor; may be null.
   */
  @Nullable
  public final List OooO0O0() {
    return OooO00o;
  }

}
