/*
 * Hashes text with MD5 and turns the digest into hex text through HexCodec.
 */
package com.zenrolia.learning.util;

import app.support.codec.HexCodec;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /** The MD5 of the text's UTF-8 bytes, as 32 lowercase hex digits. */
    public static String md5(String text) {
        try {
            return HexCodec.toHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this only turns the checked exception into
            // an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
