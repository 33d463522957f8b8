// Stand-in for a Play Billing result type (the library is not served): o0OO00O's callback receives one; nothing reads it.
package com.android.billingclient.api;

public final class oo0o0Oo {
}
