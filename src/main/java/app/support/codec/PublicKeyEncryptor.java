/*
 * Wraps a short secret, such as the per-request AES key, so that only the holder of the matching
 * private key can read it.
 */
package app.support.codec;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts a short text (the request key) with the server's RSA public key (Base64 X.509),
 * PKCS#1 padding, and gives the result as Base64 text.
 */
public class PublicKeyEncryptor {

	public static String encrypt(String text, String publicKey) throws Exception {
		PublicKey key = KeyFactory.getInstance("RSA")
				.generatePublic(new X509EncodedKeySpec(Base64Codec.decodeData(publicKey.getBytes("UTF-8"))));
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		// PKCS#1 padding limits the input to the key's byte length minus 11, for example 245 bytes
		// for a 2048-bit key.
		return new String(Base64Codec.encode(cipher.doFinal(text.getBytes("UTF-8"))), "UTF-8");
	}
}
