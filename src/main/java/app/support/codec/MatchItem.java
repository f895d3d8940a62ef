/*
 * Builds random strings of ASCII letters and digits from one shared SecureRandom.
 */
package app.support.codec;

import java.security.SecureRandom;

/**
 * Random request keys: each request is encrypted with a fresh key, and its reply with the same.
 */
public class MatchItem {

	private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final SecureRandom RANDOM = new SecureRandom();

	/** A string of length letters and digits, e.g. 16 for an AES-128 key. */
	public static String randomString(int length) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			// nextInt(62) picks uniformly among the 62 characters. Each is one byte in UTF-8, so
			// 16 characters make a 16-byte key.
			sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
		}
		return sb.toString();
	}
}
