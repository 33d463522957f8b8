/*
 * Reads DER-encoded ASN.1 values from a stream one tag-length-value triple at a time. Each
 * readValue call consumes one tag byte, a short- or long-form length and exactly that many content
 * bytes, and returns them as a DerValue. Nested structures are read by wrapping a constructed
 * value's content bytes in a new reader. The only state is the underlying stream, so each call
 * continues where the previous one stopped.
 */
package com.game.Utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;

public class DerReader {
	
	public final static int TAG_BIT_STRING = 0x03;
	
	// class
	public final static int CLASS_UNIVERSAL = 0x00;
	/**
	 * These are the class and form bits as they sit in the tag byte. The class is in the top two
	 * bits, the constructed flag is bit 0x20, and the tag number is in the low five bits.
	 */
	public final static int CLASS_APPLICATION = 0x40;
	public final static int CLASS_CONTEXT = 0x80;
	public final static int CLASS_PRIVATE = 0xC0;
	// form
	public final static int FORM_PRIMITIVE = 0x00;
	public final static int FORM_CONSTRUCTED = 0x20;
	// tag type
	public final static int TAG_BOOLEAN = 0x01;
	public final static int TAG_INTEGER = 0x02;
	public final static int TAG_OCTET_STRING = 0x04;
	public final static int TAG_NULL = 0x05;
	public final static int TAG_OBJECT_IDENTIFIER = 0x06;
	public final static int TAG_ENUMERATED = 0x0A;
	public final static int TAG_REAL = 0x09;
	public final static int TAG_RELATIVE_OID = 0x0D;
	public final static int TAG_SEQUENCE = 0x10;
	public final static int TAG_SET = 0x11;
	public final static int TAG_IA5_STRING = 0x16;
	public final static int TAG_NUMERIC_STRING = 0x12;
	public final static int TAG_PRINTABLE_STRING = 0x13;
	public final static int TAG_VIDEOTEX_STRING = 0x15;
	public final static int TAG_T61_STRING = 0x14;
	public final static int TAG_ISO64_STRING = 0x1A;
	public final static int TAG_GRAPHIC_STRING = 0x19;
	public final static int TAG_GENERAL_STRING = 0x1B;
	public final static int TAG_UNIVERSAL_STRING = 0x1C;
	public final static int TAG_BMP_STRING = 0x1E;
	public final static int TAG_UTF8_STRING = 0x0C;
	public final static int TAG_UTC_TIME = 0x17;
	public final static int TAG_GENERALIZED_TIME = 0x18;

	protected InputStream input;

	
	public DerReader(InputStream in) throws IOException {
		this.input = in;
	}

	/**
	 * In short form, a first byte below 0x80 is the length itself. In long form, its low 7 bits
	 * count the length bytes that follow, read big-endian, so 0x82 0x01 0x00 means 256.
	 */
	private int readLength() throws IOException {
		int toReadLength = 0;

		// read the length of the value we have to read
		int readLength = input.read();
		if (readLength == -1)
			throw new IOException("Invalid DER: length missing");

		// did we have a long form length?
		if ((readLength & 0x80) != 0) {
			// the low 7 bits give the number of length bytes that follow
			int lengthLength = readLength & 0x7F;

			// Rejects the reserved 0xFF byte and any length needing more than 4 bytes, which would
			// not fit an int.
			if (readLength >= 0xFF || lengthLength > 4)
				throw new IOException(
						"Invalid DER: length field too big ("
								+ readLength + ")");

			// read the actual length bytes
			byte[] lengthBuffer = new byte[lengthLength];
			// A single read must return all the length bytes; a shorter count is treated as a
			// truncated stream.
			int count = input.read(lengthBuffer);
			if (count < lengthLength)
				throw new IOException("Invalid DER: length too short");

			BigInteger length = new BigInteger(1, lengthBuffer);
			toReadLength = length.intValue();
		} else {
			toReadLength = readLength;
		}
		return toReadLength;
	}

	public DerValue readValue() throws IOException {
		// read tag (type)
		int type = input.read();
		if (type == -1)
			throw new IOException(
					"Invalid DER: stream too short, missing tag");
		// read length
		int length = readLength();
		// read content
		byte[] value = new byte[length];
		int count = input.read(value);
		if (count < length)
			throw new IOException("Invalid DER: stream too short, missing value");
		return new DerValue(type, length, value);
	}

	public DerReader(byte[] bytes) throws IOException {
		this(new ByteArrayInputStream(bytes));
	}

}
