package com.android.billingclient.api;

public final class PendingPurchasesBuilder {
  private boolean oneTimeProductsEnabled;

  private PendingPurchasesBuilder() {}

  PendingPurchasesBuilder(o0O000 accessTag) {}

  /**
   * Enables pending purchases for one-time products.
   *
   * @return this builder.
   */

  public final PendingPurchasesBuilder enableOneTimeProducts() {
    oneTimeProductsEnabled = true;
    return this;
  }

  /**
   * Builds the configured {@link PendingPurchasesConfig}.
   * @return {@link PendingPurchasesConfig} object with the configured settings.
   */
  public final PendingPurchasesConfig build() {
    // The enable call is required before building. Without it, building throws
    // IllegalArgumentException.
    if (!oneTimeProductsEnabled) {
      throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
    }
    return new PendingPurchasesConfig(true, false, null);
  }

}
