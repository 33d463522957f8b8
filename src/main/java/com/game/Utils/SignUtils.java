/*
 * Computes MD5 digests of a string's default-charset bytes and renders them as 32-character hex,
 * in upper or lower case.
 */
package com.game.Utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtils {

	private static final char[] HEX_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd','e', 'f'};
	private static final char[] HEX_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D','E', 'F'};
	public static String md5Hex(String s) {

		try {
			byte[] md5input = s.getBytes();

			// 使用 MD5 摘要算法创建一个 MessageDigest 对象。

			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(md5input);
			byte[] digest = md5.digest();

			// 字节数组转换为大写的十六进制字符串
			char[] sb = new char[digest.length * 2];
			int off = 0;
			for (byte b : digest){
				// The byte widens to a sign-extended int, so shifting and masking with 0xF
				// isolates the high nibble. For example, 0xA7 gives 'A' and then '7'.
				sb[off++] = HEX_UPPER[(b >>> 4) & 0xF];
				sb[off++] = HEX_UPPER[b & 0xF];
			}

			return new String(sb);
		} catch (Exception e) {

			e.printStackTrace();

			return null;

		}
	}

	public static String md5HexLower(String inStr) {
		// Unlike in md5Hex, getBytes runs outside the try, so null input is not caught. A missing
		// MD5 provider returns an empty string rather than null.
		byte[] md5input = inStr.getBytes();
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
			md5.update(md5input);
			byte[] digest = md5.digest();
			char[] sb = new char[digest.length * 2];
			int off = 0;

			// 字节数组转换为小写的十六进制字符串
			for (byte b : digest){
				sb[off++] = HEX_LOWER[(b >>> 4) & 0xF];
				sb[off++] = HEX_LOWER[b & 0xF];
			}

			return new String(sb);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";

	}

}
