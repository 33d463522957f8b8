// Stand-in for a Play Billing marker annotation (the library is not served): marks API kept for callers.
package com.android.billingclient.api;

public @interface ApiKeep {
}
