package com.google.common.hash;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Static helpers that each feed one value into the Hasher. Each returns what the Hasher call
 * returns, so calls can be chained.
 */
public final class OooO00o {
    public static PrimitiveSink OooOO0(Hasher hasher, long j) {
        return hasher.putLong(j);
    }

    public static PrimitiveSink OooOO0o(Hasher hasher, CharSequence charSequence, Charset charset) {
        return hasher.putString(charSequence, charset);
    }

    public static PrimitiveSink OooO00o(Hasher hasher, boolean z) {
        return hasher.putBoolean(z);
    }

    public static PrimitiveSink OooO0oo(Hasher hasher, float f) {
        return hasher.putFloat(f);
    }

    public static PrimitiveSink OooOO0O(Hasher hasher, short s) {
        return hasher.putShort(s);
    }

    public static PrimitiveSink OooO0Oo(Hasher hasher, byte[] bArr) {
        return hasher.putBytes(bArr);
    }

    public static PrimitiveSink OooO(Hasher hasher, int i) {
        return hasher.putInt(i);
    }

    public static PrimitiveSink OooO0o(Hasher hasher, char c) {
        return hasher.putChar(c);
    }

    public static PrimitiveSink OooO0oO(Hasher hasher, double d) {
        return hasher.putDouble(d);
    }

    /**
     * Chars are fed without a charset, unlike OooOO0o, which encodes with the given charset.
     */
    public static PrimitiveSink OooOOO0(Hasher hasher, CharSequence charSequence) {
        return hasher.putUnencodedChars(charSequence);
    }

    public static PrimitiveSink OooO0O0(Hasher hasher, byte b) {
        return hasher.putByte(b);
    }

    public static PrimitiveSink OooO0OO(Hasher hasher, ByteBuffer byteBuffer) {
        return hasher.putBytes(byteBuffer);
    }

    /**
     * Feeds i2 bytes starting at offset i. Range checks are left to the Hasher.
     */
    public static PrimitiveSink OooO0o0(Hasher hasher, byte[] bArr, int i, int i2) {
        return hasher.putBytes(bArr, i, i2);
    }
}
