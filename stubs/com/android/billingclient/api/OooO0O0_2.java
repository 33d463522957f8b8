// Stand-in for a Play Billing request type (the library is not served): o0OO0oO0's; nothing reads it.
package com.android.billingclient.api;

public final class OooO0O0_2 {
}
