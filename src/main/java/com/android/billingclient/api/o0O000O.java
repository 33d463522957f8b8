package com.android.billingclient.api;

public final class o0O000O {
  private boolean OooO00o;

  private o0O000O() {}

  o0O000O(o0O000 accessTag) {}

  /**
   * Enables pending purchases for one-time products.
   *
   * @return this builder.
   */

  public final o0O000O OooO00o() {
    OooO00o = true;
    return this;
  }

  /**
   * Builds the configured {@link o0O000Oo}.
   * @return {@link o0O000Oo} object with the configured settings.
   */
  public final o0O000Oo OooO0O0() {
    // The enable call is required before building. Without it, building throws
    // IllegalArgumentException.
    if (!OooO00o) {
      throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
    }
    return new o0O000Oo(true, false, null);
  }

}
