/*
 * Encodes bytes to standard Base64 text and decodes it back, using two lookup tables built once in
 * the static block. Decoding first normalizes the input by dropping any byte outside the alphabet
 * other than '='. It then regroups every four 6-bit values into up to three bytes. decodeNested
 * runs this twice and removes a 40-character prefix in between. Encoding packs every three bytes
 * into four characters, pads the tail with '=', and in chunked mode inserts CRLF after every 76
 * characters.
 */
package app.support.codec;

import java.io.UnsupportedEncodingException;

public class Base64Codec {
	public static final byte[] LINE_SEPARATOR = "\r\n".getBytes();
	/**
	 * Indexed by character code, with -1 marking characters outside the alphabet; its 255 entries
	 * cover codes 0 to 254.
	 */
	public static byte[] DECODE_TABLE = new byte[255];
	public static byte[] ENCODE_TABLE = new byte[64];

	static {
		for (int i = 0; i < DECODE_TABLE.length; i++) {
			DECODE_TABLE[i] = (byte) -1;
		}

		// Standard alphabet: 'A'-'Z' map to 0-25, 'a'-'z' to 26-51, '0'-'9' to 52-61, '+' to 62
		// and '/' to 63; ENCODE_TABLE below holds the inverse.
		for (int i = (int) 'Z'; i >= (int) 'A'; i--) {
			DECODE_TABLE[i] = (byte) (i - (int) 'A');
		}
		for (int i = (int) 'z'; i >= (int) 'a'; i--) {
			DECODE_TABLE[i] = (byte) (i - (int) 'a' + 26);
		}
		for (int i = (int) '9'; i >= (int) '0'; i--) {
			DECODE_TABLE[i] = (byte) (i - (int) '0' + 52);
		}
		DECODE_TABLE[(int) '+'] = (byte) 62;
		DECODE_TABLE[(int) '/'] = (byte) 63;

		for (int i = 0; i <= 25; i++) {
			ENCODE_TABLE[i] = (byte) (i + (int) 'A');
		}

		int j = 0;
		for (int i = 26; i <= 51; i++, j++) {
			ENCODE_TABLE[i] = (byte) (j + (int) 'a');
		}

		j = 0;
		for (int i = 52; i <= 61; i++, j++) {
			ENCODE_TABLE[i] = (byte) (j + (int) '0');

		}

		ENCODE_TABLE[62] = '+';
		ENCODE_TABLE[63] = '/';
	}

	/**
	 * '=' is accepted so that padding survives normalize; any other byte is valid only when
	 * DECODE_TABLE has a value for it.
	 */
	public static boolean isValidChar(byte b) {
		if (b == '=') {
			return true;
		} else if (DECODE_TABLE[b] == -1) {
			return false;
		}
		return true;
	}

	public static byte[] decodeData(byte[] data) {
		return decodeBytes(data);
	}

	/**
	 * Inputs shorter than 40 characters give "". Longer input is decoded, the first 40 decoded
	 * characters are dropped, and the rest is decoded again; e.g. a first pass of 52 characters
	 * leaves 12, which decode to 9 bytes.
	 */
	public static String decodeNested(String string) throws UnsupportedEncodingException{

		if(string.length() < 40){
			return "";
		}
		else {
			try {
				String tem = new String(decodeData(string.getBytes("UTF-8")));
				String result = tem.substring(40, tem.length());
				return new String(decodeData(result.getBytes("UTF-8")));
			}catch (ArrayIndexOutOfBoundsException e){
				return "";
			}

		}
	}

	public static byte[] decodeBytes(byte[] data) {
		byte[] normalizedData = normalize(data);
		if (normalizedData.length == 0) {
			return new byte[0];
		}

		// Output size is the count of non-padding characters minus one per quartet: 8 characters
		// ending in "==" give 2 quartets and 6 significant characters, so 4 bytes.
		int numberOfQuartets = normalizedData.length / 4;
		int numberDecodeBytes = normalizedData.length;
		// Counts trailing '=' down from the end; input made only of padding returns an empty
		// array.
		for (int i = normalizedData.length; normalizedData[i - 1] == '='; i--) {
			if (--numberDecodeBytes == 0) {
				return new byte[0];
			}
		}

		byte[] decodedData = new byte[numberDecodeBytes - numberOfQuartets];
		byte leftover3 = 0;
		byte leftover4 = 0;
		for (int i = 0, decodedDataIndex = 0; i < numberOfQuartets; i++) {

			int normalizedDataIndex = i * 4;
			leftover3 = normalizedData[normalizedDataIndex + 2];
			leftover4 = normalizedData[normalizedDataIndex + 3];

			byte b_1 = DECODE_TABLE[normalizedData[normalizedDataIndex]];
			byte b_2 = DECODE_TABLE[normalizedData[normalizedDataIndex + 1]];
			// A full quartet yields three bytes, '=' in the third slot yields one byte, and '='
			// only in the fourth yields two; decodedDataIndex still advances by 3.
			if (leftover3 != '=' && leftover4 != '=') {
				byte b_3 = DECODE_TABLE[leftover3];
				byte b_4 = DECODE_TABLE[leftover4];
				decodedData[decodedDataIndex] = (byte) (b_1 << 2 | b_2 >> 4);
				decodedData[decodedDataIndex + 1] = (byte) ((b_2 & 0xf) << 4 | (b_3 >> 2) & 0xf);
				decodedData[decodedDataIndex + 2] = (byte) (b_3 << 6 | b_4);
			} else if (leftover3 == '=') {
				decodedData[decodedDataIndex] = (byte) (b_1 << 2 | b_2 >> 4);
			} else if (leftover4 == '=') {
				byte b_3 = DECODE_TABLE[leftover3];
				decodedData[decodedDataIndex] = (byte) (b_1 << 2 | b_2 >> 4);
				decodedData[decodedDataIndex + 1] = (byte) ((b_2 & 0xf) << 4 | (b_3 >> 2) & 0xf);
			}
			decodedDataIndex += 3;
		}
		return decodedData;
	}

	public static byte[] normalize(byte[] data) {
		// Copies only valid bytes into a buffer, so CR and LF are dropped, then trims the buffer
		// to the number kept.
		byte[] normalizedData = new byte[data.length];
		int i = 0;
		for (int ii = 0; ii < data.length; ii++) {
			if (isValidChar(data[ii])) {
				normalizedData[i++] = data[ii];
			}
		}
		byte[] newData = new byte[i];
		System.arraycopy(normalizedData, 0, newData, 0, i);
		return newData;
	}

	/**
	 * Both encode and encodeAlt request unchunked output.
	 */
	public static byte[] encode(byte[] data) {
		return encodeInternal(data, false);
	}

	public static byte[] encodeAlt(byte[] data) {
		return encodeInternal(data, false);
	}

	public static byte[] encodeInternal(final byte[] data_24, final boolean chunked) {
		// Sizes the output: 5 input bytes are 40 bits, which is one full 24-bit group with 16 bits
		// left over, so (1 + 1) * 4 = 8 characters.
		int encodeBitsLen = data_24.length * 8;
		int encodeBitsLeftOverLen = encodeBitsLen % 24;
		int numEncodeBytes = encodeBitsLen / 24;
		int numEncodeChars = 0;
		if (encodeBitsLeftOverLen != 0) {
			numEncodeChars = (numEncodeBytes + 1) * 4;
		} else {
			numEncodeChars = numEncodeBytes * 4;
		}
		int numLineSeparators = 0;
		if (chunked) {
			// Chunked output reserves one separator per started 76-character line: 100 characters
			// need 2 separators, which adds 4 bytes.
			numLineSeparators = LINE_SEPARATOR.length == 0 ? 0 : (int) (Math.ceil((float) numEncodeChars / (float) 76));
			numEncodeChars += numLineSeparators * LINE_SEPARATOR.length;
		}

		byte[] encodedChars = new byte[numEncodeChars];

		int encoded = 0;
		int nextSeparator = 76;
		int separatorNum = 0;
		for (int i = 0, d_index = 0; i < numEncodeBytes; i++, d_index = i * 3) {

			byte b_1 = data_24[d_index];
			byte b_2 = data_24[d_index + 1];
			byte b_3 = data_24[d_index + 2];

			byte l_a = (byte) (b_2 & 0x0f);
			byte l_b = (byte) (b_1 & 0x03);

			// Java shifts bytes with sign extension; for a negative byte the XOR clears the copied
			// sign bits, so 0xFF >> 2 gives 63 rather than -1.
			byte enc_1 = (byte) ((b_1 & -128) == 0 ? b_1 >> 2 : b_1 >> 2 ^ 0xc0);
			byte enc_2 = (byte) ((b_2 & -128) == 0 ? b_2 >> 4 : b_2 >> 4 ^ 0xf0);
			byte enc_3 = (byte) ((b_3 & -128) == 0 ? b_3 >> 6 : b_3 >> 6 ^ 0xfc);

			encodedChars[encoded] = ENCODE_TABLE[enc_1];
			// The low 2 bits of the first byte join the high 4 bits of the second, and the low 4
			// bits of the second join the high 2 bits of the third.
			encodedChars[encoded + 1] = ENCODE_TABLE[(l_b << 4) | enc_2];
			encodedChars[encoded + 2] = ENCODE_TABLE[(l_a << 2) | enc_3];
			encodedChars[encoded + 3] = ENCODE_TABLE[b_3 & 0x3f];
			encoded += 4;

			if (chunked && encoded == nextSeparator) {
				System.arraycopy(LINE_SEPARATOR, 0, encodedChars, encoded, LINE_SEPARATOR.length);
				separatorNum++;
				// Separator positions shift by the separators already written, so the second one
				// falls after 76 + 76 + 2 = 154 bytes.
				nextSeparator = 76 + (separatorNum * 76) + (separatorNum * LINE_SEPARATOR.length);
				encoded += LINE_SEPARATOR.length;
			}
		}

		int i = numEncodeBytes * 3;
		// One leftover byte becomes two characters plus "=="; two leftover bytes become three
		// characters plus "=".
		if (encodeBitsLeftOverLen == 8) {

			byte b_1 = data_24[i];
			byte l_b = (byte) (b_1 & 0x03);
			byte enc = (byte) ((b_1 & -128) == 0 ? b_1 >> 2 : b_1 >> 2 ^ 0xc0);

			encodedChars[encoded] = ENCODE_TABLE[enc];
			encodedChars[encoded + 1] = ENCODE_TABLE[(l_b << 4)];
			encodedChars[encoded + 2] = '=';
			encoded += 3;
			encodedChars[encoded] = '=';

		} else if (encodeBitsLeftOverLen == 16) {

			byte b_1 = data_24[i];
			byte b_2 = data_24[i + 1];

			byte l_a = (byte) (b_2 & 0x0f);
			byte l_b = (byte) (b_1 & 0x03);

			byte enc_1 = (byte) ((b_1 & -128) == 0 ? b_1 >> 2 : b_1 >> 2 ^ 0xc0);
			byte enc_2 = (byte) ((b_2 & -128) == 0 ? b_2 >> 4 : b_2 >> 4 ^ 0xf0);

			encodedChars[encoded] = ENCODE_TABLE[enc_1];
			encodedChars[encoded + 1] = ENCODE_TABLE[(l_b << 4) | enc_2];
			encodedChars[encoded + 2] = ENCODE_TABLE[(l_a << 2)];
			encoded += 3;
			encodedChars[encoded] = '=';
		}

		if (chunked) {
			// Writes the final separator at the very end when the last line was shorter than 76
			// characters and so got none inside the loop.
			if (separatorNum < numLineSeparators) {
				System.arraycopy(LINE_SEPARATOR, 0, encodedChars, numEncodeChars - LINE_SEPARATOR.length,
						LINE_SEPARATOR.length);
			}
		}
		return encodedChars;
	}

}
