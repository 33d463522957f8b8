/*
 * Holds the library's package name and version as compile-time string constants.
 */
package com.android.billingclient;

import androidx.annotation.NonNull;

public final class BillingBuildConfig {

    @NonNull
    public static final String LIBRARY_PACKAGE_NAME = "com.android.billingclient";

    @NonNull
    public static final String LIBRARY_VERSION = "6.2.0";
}
