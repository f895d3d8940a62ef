/*
 * Stand-in for the secured preference store library, which no package registry serves: only the
 * members SecurePreferences calls. Values live in the Android SharedPreferences file named by the
 * store, under the key prefix, each one encrypted by StoreEncryption.
 */
package lib.secure.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SecureStore {
    private static SecureStore instance;
    private final SharedPreferences prefs;
    private final String prefix;
    private final StoreEncryption encryption;

    private SecureStore(SharedPreferences prefs, String prefix, StoreEncryption encryption) {
        this.prefs = prefs;
        this.prefix = prefix;
        this.encryption = encryption;
    }

    public static void init(Context context, String storeName, String keyPrefix, byte[] seed,
                            StoreEncryption encryption) throws Exception {
        encryption.init(seed, context.getPackageName());
        instance = new SecureStore(context.getSharedPreferences(storeName, Context.MODE_PRIVATE),
                keyPrefix + "_", encryption);
    }

    public static SecureStore getInstance() {
        return instance;
    }

    public Editor edit() {
        return new Editor();
    }

    private String read(String key) {
        String stored = prefs.getString(prefix + key, null);
        try {
            return stored == null ? null : encryption.decrypt(stored);
        } catch (Exception e) {
            return null;
        }
    }

    public String getString(String key, String defValue) {
        String value = read(key);
        return value == null ? defValue : value;
    }

    public int getInt(String key, int defValue) {
        String value = read(key);
        return value == null ? defValue : Integer.parseInt(value);
    }

    public float getFloat(String key, float defValue) {
        String value = read(key);
        return value == null ? defValue : Float.parseFloat(value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        String value = read(key);
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    public class Editor {
        private final SharedPreferences.Editor editor = prefs.edit();

        public Editor putString(String key, String value) {
            if (value == null) {
                editor.remove(prefix + key);
                return this;
            }
            try {
                editor.putString(prefix + key, encryption.encrypt(value));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        public Editor putInt(String key, int value) {
            return putString(key, String.valueOf(value));
        }

        public Editor putFloat(String key, float value) {
            return putString(key, String.valueOf(value));
        }

        public Editor putBoolean(String key, boolean value) {
            return putString(key, String.valueOf(value));
        }

        public void apply() {
            editor.apply();
        }
    }
}
