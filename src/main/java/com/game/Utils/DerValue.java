/*
 * Holds one decoded DER element, made up of its raw tag byte, content length and content bytes. It
 * interprets the content on request as an integer, a string or a reader over nested elements.
 */
package com.game.Utils;

import java.io.IOException;
import java.math.BigInteger;

public class DerValue {
	protected final int tag;
	protected final int tagNumber;
	protected final int length;
	protected final byte[] data;
	public DerValue(int tag, int length, byte[] value) {
		this.tag = tag;
		// Keeps only the low five bits, so a constructed SEQUENCE tag 0x30 gives 0x10 and class
		// bits make no difference to the type checks.
		this.tagNumber = tag & 0x1F;
		this.length = length;
		this.data = value;
	}

	public BigInteger getBigInteger() throws IOException {
		if (this.tagNumber != DerReader.TAG_INTEGER)
			throw new IOException("Invalid DER: object is not integer");

		// The content is read as a signed two's-complement big-endian number, so a single 0xFF
		// byte gives -1.
		return new BigInteger(data);
	}

	public int getLength() {
		return length;
	}

	public DerReader asDerReader() throws IOException {
		if (isConstructed())
			return new DerReader(data);
		else
			throw new IOException(
					"Invalid DER: can't parse primitive entity");
	}

	public String getString() throws IOException {
		String encoding;

		switch (this.tagNumber) {
		case DerReader.TAG_UTF8_STRING:
			encoding = "UTF-8";
			break;
		case DerReader.TAG_PRINTABLE_STRING:
		case DerReader.TAG_IA5_STRING:
		case DerReader.TAG_VIDEOTEX_STRING:
		case DerReader.TAG_NUMERIC_STRING:
		case DerReader.TAG_GRAPHIC_STRING:
		case DerReader.TAG_ISO64_STRING:
		case DerReader.TAG_GENERAL_STRING:
			// aka ISO-8859-1
			encoding = "ISO-8859-1";
			break;
		case DerReader.TAG_BMP_STRING:
			encoding = "UTF-16BE";
			break;
		case DerReader.TAG_UNIVERSAL_STRING:
			throw new IOException(
					"Invalid DER: can't handle UCS-4 string");
		default:
			throw new IOException(
					"Invalid DER: object is not a string");
		}

		return new String(data, encoding);
	}

	/**
	 * Returns the stored array itself, so any change the caller makes shows in this value.
	 */
	public byte[] getBytes() {
		return data;
	}

	public int getTagNumber() {
		return tagNumber;
	}

	/*
	 * if has structure
	 */
	public boolean isConstructed() {
		return (tag & DerReader.FORM_CONSTRUCTED) == DerReader.FORM_CONSTRUCTED;
	}

}
