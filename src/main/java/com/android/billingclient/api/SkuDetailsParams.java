/*
 * Holds a SKU type and a list of SKU ids, made through a Builder that copies the given list and
 * rejects a missing type or list. The package-level static setters let build() fill the private
 * fields of a new instance.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SkuDetailsParams {
    private String OooO00o;
    private List OooO0O0;

    @NonNull
    public static Builder newBuilder() {
        return new Builder(null);
    }

    static void OooO0Oo(SkuDetailsParams params, String str) {
        params.OooO00o = str;
    }

    static void OooO0o0(SkuDetailsParams params, List list) {
        params.OooO0O0 = list;
    }

    @NonNull
    public String getSkuType() {
        return this.OooO00o;
    }

    @NonNull
    public List<String> getSkusList() {
        return this.OooO0O0;
    }

    public static class Builder {
        private String OooO00o;
        private List OooO0O0;

        Builder(o0oOo0O0 marker) {
        }

        @NonNull
        public Builder setSkusList(@NonNull List<String> list) {
            // Copies the list so later changes by the caller do not reach the built params.
            this.OooO0O0 = new ArrayList(list);
            return this;
        }

        @NonNull
        public Builder setType(@NonNull String str) {
            this.OooO00o = str;
            return this;
        }

        @NonNull
        public SkuDetailsParams build() {
            String str = this.OooO00o;
            // The type is checked first, so with neither value set the message names the type. An
            // empty list is accepted, because only null is rejected.
            if (str == null) {
                throw new IllegalArgumentException("SKU type must be set");
            } else if (this.OooO0O0 != null) {
                SkuDetailsParams params = new SkuDetailsParams();
                SkuDetailsParams.OooO0Oo(params, str);
                SkuDetailsParams.OooO0o0(params, this.OooO0O0);
                return params;
            } else {
                throw new IllegalArgumentException("SKU list must be set");
            }
        }

        private Builder() {
        }
    }
}
