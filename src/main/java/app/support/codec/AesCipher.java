/*
 * Encrypts UTF-8 text to Base64 and decrypts it back, building a new Cipher on every call from the
 * key's UTF-8 bytes.
 */
package app.support.codec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 (ECB, PKCS5 padding) keyed by the 16 characters of a request key. The cipher text
 * travels as Base64 text.
 */
public class AesCipher {

	public static String encrypt(String plain, String key) throws Exception {
		byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes("UTF-8"));
		return new String(Base64Codec.encode(bytes), "UTF-8");
	}

	public static String decrypt(String data, String key) throws Exception {
		byte[] bytes = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64Codec.decodeData(data.getBytes("UTF-8")));
		return new String(bytes, "UTF-8");
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		// AES accepts only 16, 24 or 32 key bytes; 16 ASCII characters from MatchItem give exactly
		// 16.
		cipher.init(mode, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
		return cipher;
	}
}
