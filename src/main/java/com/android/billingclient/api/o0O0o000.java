/*
 * Declares an empty public final class with no members or behavior.
 */
package com.android.billingclient.api;

public final class o0O0o000 {
}
