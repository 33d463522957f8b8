// Stand-in for a Play Billing type (the library is not served): BroadcastManager's constructor takes one and does not keep it.
package com.android.billingclient.api;

public final class o0O0o {
}
