// Stand-in for a Play Billing marker annotation (the library is not served): marks API restricted to some callers.
package com.android.billingclient.api;

public @interface RestrictedApi {
}
