/*
 * Callback receiving UserChoiceDetails; build() rejects it alongside the legacy listener.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

@AlternativeBillingApi
public interface UserChoiceBillingListener {
    @PublicApi
    void onUserChoiceSelected(@NonNull UserChoiceDetails details);
}
