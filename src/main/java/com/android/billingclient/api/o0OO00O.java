package com.android.billingclient.api;

import androidx.annotation.o0000O0O;

/**
 * Single-method callback receiving one oo0o0Oo result.
 */
public interface o0OO00O {
    void OooO00o(@o0000O0O oo0o0Oo result);
}
