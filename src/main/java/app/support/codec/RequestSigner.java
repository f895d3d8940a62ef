/*
 * Produces a Base64 signature over a canonical text built from the fields, so the receiver can
 * rebuild the same text and verify it.
 */
package app.support.codec;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs a request's fields with an RSA private key (Base64 PKCS#8), SHA256withRSA. The signed text
 * is "k1=v1&k2=v2..." in key order, leaving out null values, as the JSON that carries them does.
 */
public class RequestSigner {

	public static String sign(TreeMap<String, Object> params, String privateKey) throws Exception {
		StringBuilder text = new StringBuilder();
		// A TreeMap iterates keys in ascending String order, so {userId=7, accessToken=t} is
		// signed as "accessToken=t&userId=7".
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			if (entry.getValue() != null) {
				// "&" is added only once text is non-empty, so a skipped null first value leaves
				// no leading separator.
				text.append(text.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
			}
		}
		PrivateKey key = KeyFactory.getInstance("RSA")
				.generatePrivate(new PKCS8EncodedKeySpec(Base64Codec.decodeData(privateKey.getBytes("UTF-8"))));
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initSign(key);
		signature.update(text.toString().getBytes("UTF-8"));
		return new String(Base64Codec.encode(signature.sign()), "UTF-8");
	}
}
