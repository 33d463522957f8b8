// Stand-in for a Play Billing marker annotation (the library is not served): marks alternative-billing API.
package com.android.billingclient.api;

public @interface AlternativeBillingApi {
}
