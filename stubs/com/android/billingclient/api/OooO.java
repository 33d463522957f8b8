// Stand-in for a Play Billing listener (the library is not served): o000OO's; it declares nothing to call.
package com.android.billingclient.api;

public interface OooO {
}
