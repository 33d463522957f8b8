// Stand-in for a Play Billing callback (the library is not served): o0OO0oO0's; it declares nothing to call.
package com.android.billingclient.api;

public interface OooO0OO_2 {
}
