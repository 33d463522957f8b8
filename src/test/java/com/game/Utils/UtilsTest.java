/*
 * Exercises the utilities the SDK layer uses: Base642 encoding and decoding, DerReader parsing of
 * DER tag-length-value bytes, IniParser reading key=value text, and then MD5 signing, MAC listing,
 * preferences, price formatting, login JSON and JsonConfig lookups. Each test builds its inputs
 * inline. The third test runs its preference checks on the activity field inherited from
 * SdkTestBase, and their order matters because the calls that mark first entry or store a
 * directory change what later assertions read.
 */
package com.game.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.game.SdkTestBase;
import com.game.base.config.JsonConfig;
import com.game.base.login.UserInfo2;
import com.game.base.pay.PayInfo;
import com.game.base.util.ActivityListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The utilities the SDK layer rests on. */
public class UtilsTest extends SdkTestBase {

    @Test
    public void base64PaddingAndForeignBytes() {
        // "M" is one byte, so the final group of four needs two '=' pads. "Ma" is two bytes and
        // needs one pad, and "Man" is three bytes and needs none.
        assertEquals("TQ==", Base642.encodeToString("M".getBytes()));
        assertEquals("TWE=", Base642.encodeString("Ma"));
        assertEquals("TWFu", Base642.encodeToString("Man".getBytes()));
        // The test expects the space and newline inside the input to be skipped, leaving
        // "QUJDRA==", which decodes to "ABCD".
        assertEquals("ABCD", Base642.decodeToString("QU JD\nRA==", "UTF-8"));
        // An unknown charset name is expected to give decoded text rather than an exception.
        assertEquals("ABC", Base642.decodeToString("QUJD", "no-such-charset"));
        // In ISO-8859-1, é is the single byte 0xE9, which is outside the base64 alphabet. The
        // decoder is expected to skip it, so "TWE=" remains and gives "Ma".
        assertArrayEquals("Ma".getBytes(), Base642.decode("T\u00e9WE=".getBytes(StandardCharsets.ISO_8859_1)));
    }

    @Test
    public void derLongLengthsNestingAndShortStreams() throws IOException {
        // Tag 0x30 is a constructed SEQUENCE with length 6. Its content is INTEGER 0x02 (length 1,
        // value 5) followed by UTF8String 0x0C (length 1, 'a').
        DerValue seq = new DerReader(new byte[]{0x30, 6, 0x02, 1, 5, 0x0C, 1, 'a'}).readValue();
        assertTrue(seq.isConstructed());
        // The inner reader walks the sequence content, so its successive readValue calls return
        // the elements in order.
        DerReader inner = seq.asDerReader();
        assertEquals(5, inner.readValue().getBigInteger().intValue());
        assertEquals("a", inner.readValue().getString());

        // 0x82 marks a long-form length held in the next two bytes, 0x01 0x00, which is 256. The
        // array is 4 header bytes plus 256 content bytes, so the content is complete.
        byte[] longForm = new byte[4 + 256];
        longForm[0] = 0x04;
        longForm[1] = (byte) 0x82;
        longForm[2] = 0x01;
        assertEquals(256, new DerReader(longForm).readValue().getLength());

        // Three truncated inputs, each expected to throw IOException: length 5 with only one
        // content byte, a tag with no length byte, and 0x85 announcing five length bytes that
        // never follow.
        assertThrows(IOException.class, () -> new DerReader(new byte[]{0x02, 5, 1}).readValue());
        assertThrows(IOException.class, () -> new DerReader(new byte[]{0x02}).readValue());
        assertThrows(IOException.class, () -> new DerReader(new byte[]{0x02, (byte) 0x85}).readValue());
        // A primitive INTEGER is expected to refuse both being read as a string and being opened
        // as a nested reader.
        DerValue integer = new DerValue(0x02, 1, new byte[]{1});
        assertThrows(IOException.class, integer::getString);
        assertThrows(IOException.class, integer::asDerReader);
    }

    @Test
    public void iniParserSkipsCommentsSectionsAndOddLines() {
        // The input covers spaces around '=', ';' and '#' comment lines, a blank line, a section
        // header, an empty value, a value with a second '=', and "a" given twice.
        IniParser ini = IniParser.parse(new ByteArrayInputStream(
                "a = 1\n; c=1\n#d=1\n\n[s]\nkey=\nx=y=z\nb=2.5\na=3\n".getBytes()));
        // The value is 3, not 1: the later "a" inside [s] replaces the earlier one under the bare
        // key, so sections do not prefix keys.
        assertEquals(3, ini.getInt("a"));
        assertEquals(3L, (long) ini.getLong("a"));
        assertEquals(2.5, ini.getDouble("b"), 0);
        // "key=" and "x=y=z" must leave no entry, and the commented "; c=1" must not become a key
        // "; c".
        assertFalse(ini.containsKey("key") || ini.containsKey("x") || ini.containsKey("; c"));
        assertEquals("", ini.getString("missing"));
        // "2.5" is not an integer, so getInt falls back to 0, and a missing string falls back to
        // "".
        assertEquals(0, ini.getInt("b"));
    }

    @Test
    public void signsMacsPreferencesAndJson() throws Exception {
        // This is the MD5 test vector for "abc". md5Hex gives upper-case hex, md5HexLower gives
        // lower-case, and null input gives null.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", SignUtils.md5Hex("abc"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SignUtils.md5HexLower("abc"));
        assertNull(SignUtils.md5Hex(null));

        // Only the format of each entry is checked (upper-case hex pairs joined by colons), so an
        // empty mac_list also passes.
        JSONArray macs = new JSONObject(MacAddressUtils.toJson(activity)).getJSONArray("mac_list");
        for (int i = 0; i < macs.length(); i++) {
            assertTrue(macs.getJSONObject(i).getString("mac").matches("[0-9A-F]{2}(:[0-9A-F]{2})*"));
        }

        assertTrue(PreferencesUtil.AppSettings.isFirstEnter(activity));
        // Marking first entry complete is expected to also set KEY_HAS_USER_INFO to true.
        PreferencesUtil.AppSettings.markFirstEnterComplete(activity);
        assertFalse(PreferencesUtil.AppSettings.isFirstEnter(activity));
        assertTrue(PreferencesUtil.getBoolean(activity, PreferencesUtil.AppSettings.KEY_HAS_USER_INFO, false));
        assertEquals(PreferencesUtil.SdkDir.emptyFile, PreferencesUtil.AppSettings.getSdkDir(activity));
        PreferencesUtil.AppSettings.setSdkDir(activity, PreferencesUtil.SdkDir.External);
        assertEquals(PreferencesUtil.SdkDir.External, PreferencesUtil.AppSettings.getSdkDir(activity));
        // An unknown stored name such as "Gone" falls back to emptyFile, the same as when nothing
        // is stored.
        PreferencesUtil.saveString(activity, PreferencesUtil.AppSettings.KEY_SDK_DIR_TYPE, "Gone");
        assertEquals(PreferencesUtil.SdkDir.emptyFile, PreferencesUtil.AppSettings.getSdkDir(activity));
        assertEquals("", PreferencesUtil.getOneKeyLoginUserId(activity));
        PreferencesUtil.saveOneKeyLoginUserId(activity, "u9");
        assertEquals("u9", PreferencesUtil.getOneKeyLoginUserId(activity));
        PreferencesUtil.putInt(activity, "i", 4);
        PreferencesUtil.putLong(activity, "l", 5L);
        assertEquals(4 + 5L, PreferencesUtil.getInt(activity, "i", 0) + PreferencesUtil.getLong(activity, "l", 0));

        PayInfo pay = new PayInfo();
        pay.price = 6.5f;
        // A price of 6.5f is expected to be formatted with two decimals, giving "6.50".
        assertEquals("6.50", pay.formatPrice());

        // The device id is set before toJson so that phoneUUID picks it up. action and result come
        // out as strings, while loginTimestamp stays a number.
        ActivityListener.setDeviceId("dev-3");
        UserInfo2 info = new UserInfo2();
        info.loginTimestamp = 12;
        JSONObject json = new JSONObject(info.toJson());
        assertEquals("1", json.get("action"));
        assertEquals("0", json.get("result"));
        assertEquals(12, json.get("loginTimestamp"));
        assertEquals("dev-3", json.get("phoneUUID"));
        assertEquals(Build.MODEL, json.get("phoneName"));

        // Missing arrays give an empty list and missing strings give null. getInt gives -1 when
        // the value, here a class name, is not a number.
        JsonConfig config = new JsonConfig("res/thirdparty.json");
        assertEquals(List.of(1), config.getIntArray("install"));
        assertEquals(List.of(), config.getIntArray("missing"));
        assertEquals("com.game.GameWrapper", config.getString("1", "className"));
        assertNull(config.getString("1", "missing"));
        assertEquals(-1, config.getInt("1", "className"));
    }
}
