// Stand-in for a Play Billing marker annotation (the library is not served): marks experimental API.
package com.android.billingclient.api;

public @interface ExperimentalApi {
}
