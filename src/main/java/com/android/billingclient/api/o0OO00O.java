/*
 * Callback interface with one method that receives a non-null oo0o0Oo result.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface o0OO00O {
    void OooO00o(@NonNull oo0o0Oo result);
}
