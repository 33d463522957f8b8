// Stand-in for Play Billing's user-choice details (the library is not served): nothing calls a member of it.
package com.android.billingclient.api;

public final class UserChoiceDetails {
}
