// Stand-in for a Play Billing params type (the library is not served): o000O000's; nothing reads it.
package com.android.billingclient.api;

public final class oo000o {
}
