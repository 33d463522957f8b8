// Stand-in for a Play Billing access marker (the library is not served): the type of a constructor's null argument.
package com.android.billingclient.api;

final class o00OO0O0 {
    private o00OO0O0() {
    }
}
