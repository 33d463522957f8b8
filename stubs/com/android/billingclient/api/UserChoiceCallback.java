// Stand-in for Play Billing's user-choice callback (the library is not served): nothing calls a member of it.
package com.android.billingclient.api;

public interface UserChoiceCallback {
}
