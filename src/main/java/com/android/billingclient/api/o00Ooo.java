package com.android.billingclient.api;

import androidx.annotation.NonNull;

@o0OO000
public interface o00Ooo {

  /**
   * Called with a non-null context and returns nothing.
   */
  void OooO00o(@NonNull o0OoOo0 purchaseContext);
}
