/*
 * Converts between bytes and lowercase hexadecimal text, two digits per byte, with wrappers that
 * go through a named charset or UTF-8. Null input passes through as null.
 */
package app.support.codec;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;

public abstract class HexCodec {

	public static final DecimalFormat decimalFormat = new DecimalFormat("####");

	public static String toHex(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		StringBuffer hexStringBuffer = new StringBuffer(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			// Masking gives a value of 0-255; values below 16 get a leading zero, so -1 becomes
			// "ff" and 10 becomes "0a".
			int newInt = bytes[i] & 0xFF;
			// convert number to hex;
			if (newInt < 0x10) {
				hexStringBuffer.append("0");
			}
			hexStringBuffer.append(Integer.toString(newInt, 16));
		}
		return hexStringBuffer.toString();
	}

	public static String toHexUtf8(String s) {
		try {
			return toHexWithCharset(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so the checked exception is rethrown as
			// unchecked.
			throw new IllegalStateException("UTF-8 encoding is not supported by JVM");
		}
	}

	public static String toHexWithCharset(String s, String charsetName) throws UnsupportedEncodingException {
		return s != null ? toHex(s.getBytes(charsetName)) : null;
	}

	public static String fromHexUtf8(String s) {
		try {
			return fromHexWithCharset(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException("UTF-8 encoding is not supported by JVM");
		}

	}

	public static byte[] hexToBytes(String hexString) {
		if (hexString == null) {
			return null;
		}
		// An odd trailing digit is ignored, and a non-hex pair throws NumberFormatException; "ff"
		// parses to 255, which is stored as byte -1.
		byte[] bytes = new byte[hexString.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) (Integer.parseInt(hexString.substring(i * 2, (i + 1) * 2), 16));
		}
		return bytes;
	}

	public static String fromHexWithCharset(String bytesAsHex, String charsetName) throws UnsupportedEncodingException {
		return bytesAsHex != null ? new String(hexToBytes(bytesAsHex), charsetName) : null;
	}

}
