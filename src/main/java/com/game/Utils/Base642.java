/*
 * Converts between bytes and standard Base64 text with the A–Z, a–z, 0–9, '+', '/' alphabet and
 * '=' padding. Encoding packs each 3 bytes into a 24-bit int, splits it into four 6-bit table
 * lookups, then pads a 1- or 2-byte tail. Decoding first drops every character outside the
 * alphabet except '=', sizes the output from the trailing padding, and decodes the full groups in
 * a loop and the last group separately. The String and byte-array decode paths mirror each other
 * step for step. Both lookup tables are built once in the static initializer.
 */
package com.game.Utils;

import java.io.UnsupportedEncodingException;

public final class Base642 {

    /**
     * Maps each 6-bit value 0–63 to its Base64 character, so index 0 is 'A' and index 63 is '/'.
     */
    private final static byte[] ENCODE_TABLE = { 'A', 'B', 'C', 'D', 'E', 'F',
            'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S',
            'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f',
            'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's',
            't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', '+', '/' };

    /**
     * Reverse lookup indexed by ASCII code: it holds 0–63 for alphabet characters and 0xff, read
     * back as -1, for everything else, including '='.
     */
    private final static byte[] DECODE_TABLE = new byte[128];

    static {
        for (int i = 0; i < 128; ++i) {
            DECODE_TABLE[i] = (byte) 0xff;
        }
        for (int i = 'A'; i <= 'Z'; ++i) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'a'; i <= 'z'; ++i) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '0'; i <= '9'; ++i) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }

        DECODE_TABLE['+'] = (byte) 62;
        DECODE_TABLE['/'] = (byte) 63;
    }

    /**
     * Accepts '=' explicitly because the table marks it invalid. Any byte outside 0–127 is
     * rejected before indexing, so the 128-entry table is never read out of range here.
     */
    private static boolean isValidChar(final byte b) {
        if (b == '=') {
            return true;
        }
        if ((b < 0) || (b >= 128)) {
            return false;
        }
        return DECODE_TABLE[b] != (byte) 0xff;
    }

    public static final String encodeToString(byte[] data) {
        if (data == null) {
            return null;
        }
        return new String(encodeBytes(data));
    }

    /**
     * Decodes the Base64 text and builds a String from the bytes in the given charset. A null
     * charset, or one the platform does not support, falls back to the default charset instead of
     * failing.
     */
    public static final String decodeToString(String srcStr, String charset) {
        if (srcStr == null) {
            return null;
        }
        if (charset == null) {
            return new String(decode(srcStr));
        }
        try {
            return new String(decode(srcStr), charset);
        } catch (UnsupportedEncodingException e) {
            return new String(decode(srcStr));
        }
    }

    public static final String decodeToString(byte[] srcBytes, String charset) {
        if (srcBytes == null) {
            return null;
        }
        if (charset == null) {
            return new String(decode(srcBytes));
        }
        try {
            return new String(decode(srcBytes), charset);
        } catch (UnsupportedEncodingException e) {
            return new String(decode(srcBytes));
        }
    }

    /**
     * Returns null for null input. The filtered text must form whole 4-character groups, because
     * the sizes and offsets below come from size / 4 and from the last four characters.
     */
    public static final byte[] decode(String str) {
        if (str == null) {
            return null;
        }

        String data = filterValid(str);
        int size = data.length();

        // output size depends on the padding of the last group
        byte dest[];
        // Two '=' mean the last group carries 1 byte and one '=' means 2 bytes. Example: filtered
        // "TWE=" has size 4, so the array is (4/4-1)*3+2 = 2 bytes long.
        if (data.charAt(size - 2) == '=') {
            dest = new byte[(size / 4 - 1) * 3 + 1];
        } else if (data.charAt(size - 1) == '=') {
            dest = new byte[(size / 4 - 1) * 3 + 2];
        } else {
            dest = new byte[size / 4 * 3];
        }

        // every group except the last one
        for (int s = 0, d = 0; s < size - 4; s += 4, d += 3) {
            int i = DECODE_TABLE[data.charAt(s)];
            int j = DECODE_TABLE[data.charAt(s + 1)];
            int k = DECODE_TABLE[data.charAt(s + 2)];
            int l = DECODE_TABLE[data.charAt(s + 3)];

            // Four 6-bit values rebuild three bytes: all of i with the top 2 bits of j, the low 4
            // bits of j with the top 4 of k, and the low 2 bits of k with l. The byte cast drops
            // any higher bits. For "TWFu" (19, 22, 5, 46) this gives 77, 353 and 366, cut to 77,
            // 97 and 110, which is "Man".
            dest[d] = (byte) (i << 2 | j >> 4);
            dest[d + 1] = (byte) (j << 4 | k >> 2);
            dest[d + 2] = (byte) (k << 6 | l);
        }
        // The last group is written at the end of dest, so its offsets come from dest.length
        // rather than from the loop's d. The padded positions are never looked up.
        if (data.charAt(size - 2) == '=') {
            int i = DECODE_TABLE[data.charAt(size - 4)];
            int j = DECODE_TABLE[data.charAt(size - 3)];

            dest[dest.length - 1] = (byte) (i << 2 | j >> 4);
        } else if (data.charAt(size - 1) == '=') {
            int i = DECODE_TABLE[data.charAt(size - 4)];
            int j = DECODE_TABLE[data.charAt(size - 3)];
            int k = DECODE_TABLE[data.charAt(size - 2)];

            // With one '=', the first three characters give two bytes. For example, "TWE=" yields
            // 77 and 97, which is "Ma".
            dest[dest.length - 2] = (byte) (i << 2 | j >> 4);
            dest[dest.length - 1] = (byte) (j << 4 | k >> 2);
        } else {
            int i = DECODE_TABLE[data.charAt(size - 4)];
            int j = DECODE_TABLE[data.charAt(size - 3)];
            int k = DECODE_TABLE[data.charAt(size - 2)];
            int l = DECODE_TABLE[data.charAt(size - 1)];

            dest[dest.length - 3] = (byte) (i << 2 | j >> 4);
            dest[dest.length - 2] = (byte) (j << 4 | k >> 2);
            dest[dest.length - 1] = (byte) (k << 6 | l);

        }

        return dest;
    }

    /**
     * Byte-array twin of decode(String), with the same sizing, loop and last-group handling. It
     * indexes the table with the filtered bytes, which are all 0–127 after filtering.
     */
    public static final byte[] decode(final byte[] encodedBytes) {
        if (encodedBytes == null) {
            return null;
        }
        byte[] data = filterValidBytes(encodedBytes);

        // output size depends on the padding of the last group
        byte dest[];
        if (data[data.length - 2] == '=') {
            dest = new byte[(data.length / 4 - 1) * 3 + 1];
        } else if (data[data.length - 1] == '=') {
            dest = new byte[(data.length / 4 - 1) * 3 + 2];
        } else {
            dest = new byte[data.length / 4 * 3];
        }

        // every group except the last one
        for (int s = 0, d = 0; s < data.length - 4; s += 4, d += 3) {
            int i = DECODE_TABLE[data[s]];
            int j = DECODE_TABLE[data[s + 1]];
            int k = DECODE_TABLE[data[s + 2]];
            int l = DECODE_TABLE[data[s + 3]];

            dest[d] = (byte) (i << 2 | j >> 4);
            dest[d + 1] = (byte) (j << 4 | k >> 2);
            dest[d + 2] = (byte) (k << 6 | l);
        }
        if (data[data.length - 2] == '=') {
            int i = DECODE_TABLE[data[data.length - 4]];
            int j = DECODE_TABLE[data[data.length - 3]];

            dest[dest.length - 1] = (byte) (i << 2 | j >> 4);
        } else if (data[data.length - 1] == '=') {
            int i = DECODE_TABLE[data[data.length - 4]];
            int j = DECODE_TABLE[data[data.length - 3]];
            int k = DECODE_TABLE[data[data.length - 2]];

            dest[dest.length - 2] = (byte) (i << 2 | j >> 4);
            dest[dest.length - 1] = (byte) (j << 4 | k >> 2);
        } else {
            int i = DECODE_TABLE[data[data.length - 4]];
            int j = DECODE_TABLE[data[data.length - 3]];
            int k = DECODE_TABLE[data[data.length - 2]];
            int l = DECODE_TABLE[data[data.length - 1]];

            dest[dest.length - 3] = (byte) (i << 2 | j >> 4);
            dest[dest.length - 2] = (byte) (j << 4 | k >> 2);
            dest[dest.length - 1] = (byte) (k << 6 | l);

        }

        return dest;
    }

    /**
     * Keeps, in order, only the characters that pass isValidChar. Each char is narrowed to a byte
     * for the check, but the original char is appended.
     */
    private static String filterValid(final String src) {
        StringBuilder builder = new StringBuilder();
        int size = src.length();
        for (int i = 0; i < size; i++) {
            if (isValidChar((byte) src.charAt(i))) {
                builder.append(src.charAt(i));
            }
        }
        return builder.toString();
    }

    private static byte[] filterValidBytes(final byte[] srcBytes) {
        byte[] dest = new byte[srcBytes.length];
        int offset = 0;
        for (int i = 0; i < srcBytes.length; i++) {
            if (isValidChar(srcBytes[i])) {
                dest[offset++] = srcBytes[i];
            }
        }
        byte[] destBytes = new byte[offset];
        System.arraycopy(dest, 0, destBytes, 0, offset);
        return destBytes;
    }

    /**
     * The output is always 4 characters for each started 3-byte group. For example, 5 input bytes
     * give tail 2 and 4*(5/3+1) = 8 bytes, and 6 input bytes also give exactly 8.
     */
    private static byte[] encodeBytes(byte[] data) {
        int tail = data.length % 3;
        byte dest[];
        if (tail == 0) {
            dest = new byte[4 * data.length / 3];
        } else {
            dest = new byte[4 * (data.length / 3 + 1)];
        }

        for (int s = 0, d = 0, cc2 = data.length - tail; s < cc2;) {
            // Masking with 0x00FF turns signed bytes into 0–255 before shifting, so negative bytes
            // do not spread sign bits into the 24-bit group.
            int i = ((data[s++] & 0x00FF) << 16)
                    | ((data[s++] & 0x00FF) << 8) | (data[s++] & 0x00FF);
            dest[d++] = ENCODE_TABLE[(i >>> 18) & 0x3F];
            dest[d++] = ENCODE_TABLE[(i >>> 12) & 0x3F];
            dest[d++] = ENCODE_TABLE[(i >>> 6) & 0x3F];
            dest[d++] = ENCODE_TABLE[i & 0x3F];
        }

        switch (tail) {
            case 1: {
                // One leftover byte is shifted left 4 to make 12 bits, read as two characters
                // followed by two '='. For 'M' (77) this is 1232, split into 19 and 16, giving
                // "TQ==".
                int i = (data[data.length - 1] & 0x00FF) << 4;
                dest[dest.length - 4] = ENCODE_TABLE[(i >>> 6) & 0x3F];
                dest[dest.length - 3] = ENCODE_TABLE[i & 0x3F];
                dest[dest.length - 2] = (byte) '=';
                dest[dest.length - 1] = (byte) '=';
                break;
            }
            case 2: {
                // Two leftover bytes are packed into 18 bits (16 data bits shifted left 2) for
                // three characters and one '='. For "Ma" this is 79236, split into 19, 22 and 4,
                // giving "TWE=".
                int i = ((data[data.length - 2] & 0x00FF) << 10)
                        | ((data[data.length - 1] & 0x00FF) << 2);
                dest[dest.length - 4] = ENCODE_TABLE[(i >>> 12) & 0x3F];
                dest[dest.length - 3] = ENCODE_TABLE[(i >>> 6) & 0x3F];
                dest[dest.length - 2] = ENCODE_TABLE[i & 0x3F];
                dest[dest.length - 1] = (byte) '=';
                break;
            }
        }

        return dest;
    }

    /**
     * Encodes the string's bytes in the platform default charset; null input returns null.
     */
    public static final String encodeString(String data) {
        if (data == null) {
            return null;
        }
        return encodeToString(data.getBytes());
    }

}
