/*
 * Immutable pair of an account id and a profile id, either of which may be null; only code in this
 * package can create one, because the constructor is package-private.
 */
package com.android.billingclient.api;

import androidx.annotation.Nullable;

public final class IdentifierPair {

    @Nullable
    private final String accountId;

    @Nullable
    private final String profileId;

    IdentifierPair(@Nullable String accountId, @Nullable String profileId) {
        this.accountId = accountId;
        this.profileId = profileId;
    }

    @Nullable
    public String getAccountId() {
        return this.accountId;
    }

    @Nullable
    public String getProfileId() {
        return this.profileId;
    }
}
