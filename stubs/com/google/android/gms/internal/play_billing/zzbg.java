// Stand-in for Play Billing's internal string hash (the library is not served): 64-bit FNV-1a over the UTF-16 chars.
package com.google.android.gms.internal.play_billing;

public final class zzbg {
    private static final zzbg INSTANCE = new zzbg();

    private zzbg() {
    }

    public static zzbg zza() {
        return INSTANCE;
    }

    public HashCode zza(String text) {
        long hash = 0xcbf29ce484222325L;
        for (int i = 0; i < text.length(); i++) {
            hash = (hash ^ text.charAt(i)) * 0x100000001b3L;
        }
        return new HashCode(hash);
    }

    /** A hash value. */
    public static final class HashCode {
        private final long value;

        HashCode(long value) {
            this.value = value;
        }

        public long zza() {
            return value;
        }
    }
}
