package com.android.billingclient.api;

import androidx.annotation.o0000O0O;

import java.util.List;

/**
 * Callback that receives a result together with the product details list.
 */
public interface o000OOo {
    void OooO00o(@o0000O0O o0OoOo0 result, @o0000O0O List<o0O0O00> productDetailsList);
}
