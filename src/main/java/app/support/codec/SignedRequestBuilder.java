/*
 * Builds the two request parameters "key" and "data" from a parameter map. It signs the map and
 * serializes it to JSON, then encrypts the hex text with aesKey. Finally it encrypts aesKey itself
 * with the server public key setting.
 */
package app.support.codec;

import com.alibaba.fastjson.JSON;
import com.zenrolia.learning.util.NetworkUtil;

import app.support.CardItem;

import java.util.ArrayList;
import java.util.TreeMap;

public class SignedRequestBuilder {

	/**
	 * Both keys are read once from NetworkUtil settings when the class loads.
	 */
	private static final String PRIVATE_KEY = NetworkUtil.getSetting("sign.private_key");
	private static final String PUB_KEY = NetworkUtil.getSetting("server.public_key");

	public static ArrayList<CardItem> buildSignedParams(TreeMap<String, Object> dataMap, String aesKey) throws Exception {

		// The signature is computed over the map before "sign" is added, then put into the
		// caller's map, so the JSON carries it.
		dataMap.put("sign", RequestSigner.sign(dataMap, PRIVATE_KEY));

		String dataStr = JSON.toJSONString(dataMap);

		// encrypt the hex-encoded JSON with the given key
		String data = AesCipher.encrypt(HexCodec.toHexUtf8(dataStr), aesKey);
		String key = PublicKeyEncryptor.encrypt(aesKey, PUB_KEY);
		ArrayList<CardItem> mParams = new ArrayList<CardItem>();
		mParams.add(new CardItem("key", key));
		mParams.add(new CardItem("data", data));
		return mParams;
	}
}
