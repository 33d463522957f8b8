// Stand-in for a Play Billing marker annotation (the library is not served): marks the external-transaction setter (the fragments' name).
package com.android.billingclient.api;

public @interface o0O0oo0o {
}
