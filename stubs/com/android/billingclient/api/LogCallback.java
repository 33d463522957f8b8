// Stand-in for Play Billing's consume listener of consumeAsync (the library is not served): nothing calls a member of it.
package com.android.billingclient.api;

public interface LogCallback {
}
