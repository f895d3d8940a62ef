/*
 * Stand-in for the encryption part of the secured preference store library, which no package
 * registry serves. It encrypts each stored value with AES (CBC, a random IV stored before the
 * cipher text, Base64 text), keyed from the store's seed and the app's package name.
 */
package lib.secure.prefs;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StoreEncryption {
    private SecretKeySpec key;

    void init(byte[] seed, String salt) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(seed);
        digest.update(salt.getBytes(StandardCharsets.UTF_8));
        key = new SecretKeySpec(Arrays.copyOf(digest.digest(), 16), "AES");
    }

    String encrypt(String plain) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] out = Arrays.copyOf(iv, 16 + body.length);
        System.arraycopy(body, 0, out, 16, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    String decrypt(String stored) throws Exception {
        byte[] in = Base64.decode(stored, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, 16));
        return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
    }
}
