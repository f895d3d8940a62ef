/*
 * Keeps app settings and account state in an encrypted key-value store: playback speeds, login and
 * membership flags, user details, download markers and per-page writing progress. Each public
 * setter or getter maps to one fixed key, or to a key built from its arguments. It then delegates
 * to the typed save and load helpers at the bottom. Those helpers use the static store and editor
 * that the constructor assigns, so constructing a second instance re-initializes them for every
 * caller. Getters return a default when the key was never written.
 */
package app.support;

import android.content.Context;
import android.util.Log;

import app.support.codec.Base64Codec;
import lib.secure.prefs.SecureStore;
import lib.secure.prefs.StoreEncryption;

import java.io.UnsupportedEncodingException;

public class SecurePreferences {
    /**
     * Lazily created shared instance; see getInstance.
     */
    public static SecurePreferences instance;
    public final Context mAppContext;


    /**
     * Shared store and its single editor, reassigned by each constructor call; every save helper
     * writes through this one editor.
     */
    public static SecureStore store;
    public static SecureStore.Editor editor;

    /**
     * Stores the application context, which lives as long as the process, instead of the context
     * passed in.
     */
    public SecurePreferences(Context context) {
        mAppContext = context.getApplicationContext();
        byte[] bytes = new byte[0];
        try {
            // Key bytes for the store come from Base64Codec.decodeNested; if that throws, the
            // exception is printed and bytes keeps its initial value.
            bytes = Base64Codec.decodeNested("esfas09f8as90f8").getBytes();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

        }
        try {
            // Sets up the store named "securedStore" with those bytes and a StoreEncryption; any
            // failure is only printed, and construction continues.
            SecureStore.init(context, "securedStore", "vss", bytes, new StoreEncryption());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reads back the store configured by init and opens the one editor that all save helpers
        // share.
        store = SecureStore.getInstance();
        editor = store.edit();
    }

    /**
     * Creates the instance on the first call; later calls return it and ignore their context
     * argument.
     */
    public static SecurePreferences getInstance(Context context) {
        if (instance == null) {
            instance = new SecurePreferences(context);
        }

        return instance;
    }


    public void setPronunciationSpeed(float pronunciationSpeed) {
        saveFloat("KEY_PRONUNCIATION_SPEED", pronunciationSpeed);
    }

    public void setLifeCount(int lifeCount) {
        Log.i("Life", "setLifeCount: " + lifeCount);
        saveInt("KEY_LIFE_COUNT", lifeCount);
    }

    public void setMemberExpiredDate(String memberExpiredDate) {
        saveString("KEY_MEMBER_EXPIRED_DATE", memberExpiredDate);
    }

    public void setLogin(boolean b) {
        saveBoolean("KEY_LOGIN", b);
    }

    public void setMember(boolean b) {
        saveBoolean("KEY_MEMBER", b);
    }

    public float getPronunciationSpeed() {
        // Defaults to 1 when no speed has been saved.
        return loadFloat("KEY_PRONUNCIATION_SPEED", 1);
    }

    public void setAutoPlay(boolean b) {
        saveBoolean("KEY_PRONUNCIATION_AUTO_PLAY", b);
    }

    public boolean isAutoPlay() {
        return loadBoolean("KEY_PRONUNCIATION_AUTO_PLAY", false);
    }

    public void setRepeat(boolean b) {
        saveBoolean("KEY_PRONUNCIATION_REPEAT", b);
    }

    public boolean isRepeat() {
        return loadBoolean("KEY_PRONUNCIATION_REPEAT", false);
    }

    public boolean isDonotShowTranslate() {
        return loadBoolean("KEY_DONOT_SHOW_TRANSLATE", false);
    }

    public boolean isDonotSpeakTranslate() {
        return loadBoolean("KEY_DONOT_SPEAK_TRANSLATE", false);
    }


    public String getUuid() {
        return loadString("KEY_UUID");
    }


    public boolean isDonotShowTransliterate() {
        return loadBoolean("KEY_DONOT_SHOW_TRANSLITERATE", false);
    }

    public String getEmail() {
        return loadString("KEY_EMAIL");
    }



    /**
     * Download flags use one key per id, e.g. id 12 gives "KEY_ISDOWNLOAD_VIDEO_RES_12";
     * isDownloadVideoRes reads that same key.
     */
    public void setDownloadVideoRes(boolean b, int id) {
        saveBoolean("KEY_ISDOWNLOAD_VIDEO_RES_" + id, b);
    }

    /**
     * Type and id are appended with no separator, so type "a" with id 3 is stored under
     * "KEY_ISDOWNLOAD_RES_a3".
     */
    public void setDownloadRes(boolean b, int id, String type) {
        saveBoolean("KEY_ISDOWNLOAD_RES_" + type + id, b);
    }

    public boolean isDownloadVideoRes(int id) {
        return loadBoolean("KEY_ISDOWNLOAD_VIDEO_RES_" + id, false);
    }

    public void setDownloadVideoCoverRes(boolean b, int id) {
        saveBoolean("KEY_ISDOWNLOAD_VIDEO_COVER_RES_" + id, b);
    }


    public void setUserId(String userId) {
        saveString("KEY_USERID", userId);
    }

    public void setUserName(String userName) {
        saveString("KEY_USERNAME", userName);
    }

    public String getUserId() {
        return loadString("KEY_USERID");
    }

    public String getUserName() {
        return loadString("KEY_USERNAME");
    }


    public int getLifeCount() {
        // Returns -5 when no life count has been stored.
        return loadInt("KEY_LIFE_COUNT", -5);
    }

    public String getLifeLeftTime() {
        return loadString("KEY_LIFE_LEFT_TIME");
    }

    public boolean isAgreePrivacy() {
        return loadBoolean("KEY_IS_AGREE_PRIVACY", false);
    }


    public int getClickLetterTime() {
        return loadInt("KEY_CLICK_LETTER_TIME", 0);
    }


    public void setAgreePrivacy(boolean b) {
        saveBoolean("KEY_IS_AGREE_PRIVACY", b);
    }

    public void setDonotShowTranslate(boolean b) {
        saveBoolean("KEY_DONOT_SHOW_TRANSLATE", b);
    }

    public void setDonotSpeakTranslate(boolean b) {
        saveBoolean("KEY_DONOT_SPEAK_TRANSLATE", b);
    }
    public void setPlayerSpeed(float speed){
        saveFloat("KEY_PLAYER_SPEED", speed);
    }
    public void setUuid(String uuid){
        saveString("KEY_UUID",uuid);
    }

    public void setDonotShowTransliterate(boolean b) {
        saveBoolean("KEY_DONOT_SHOW_TRANSLITERATE", b);
    }
    public void setCurrentSku(String productId){
        saveString("KEY_CURRENT_SKU",productId);
    }
    public void setEmail(String email){
        saveString("KEY_EMAIL",email);
    }


    public boolean isLogin() {
        return loadBoolean("KEY_LOGIN", false);
    }

    public boolean isMember() {
        return loadBoolean("KEY_MEMBER", false);
    }

    public boolean isRate(){
        return loadBoolean("KEY_RATE",false);
    }

    public void setLifeLeftTime(String time) {
        saveString("KEY_LIFE_LEFT_TIME", time);
    }

    public void setClickLetterTime(int n) {
        saveInt("KEY_CLICK_LETTER_TIME", n);
    }
    public void setToken(String token){ saveString("KEY_TOKEN",token); }
    public void setRate(boolean value) {saveBoolean("KEY_RATE",value); }


    public String getToken(){
        return loadString("KEY_TOKEN");
    }

    public String getMemberExpiredDate() {
        return loadString("KEY_MEMBER_EXPIRED_DATE");
    }
    public float getPlayerSpeed(){
        return loadFloat("KEY_PLAYER_SPEED",1);
    }
    /**
     * Page and count are appended as decimal text, e.g. page 2 and count 5 give
     * "KEY_WRITING_PROCESS_25"; getWritingProcess builds the same key to read it back and defaults
     * to 0.
     */
    public void setWritingProcess(int page, int count, int process) {
        saveInt("KEY_WRITING_PROCESS_" + page + count, process);
    }

    public int getWritingProcess(int page, int count) {
        return loadInt("KEY_WRITING_PROCESS_" + page + count, 0);
    }


    /**
     * Uses the same key scheme as writing progress under its own prefix; the time argument is the
     * value stored.
     */
    public void setPersonalRecord(int time, int page, int count) {
        saveInt("KEY_PERSONAL_RECORD_" + page + count, time);
    }

    public int getPersonalRecord(int page, int count) {
        return loadInt("KEY_PERSONAL_RECORD_" + page + count, 0);
    }



    /**
     * Each save helper puts one value and calls apply on the shared editor at once, so every
     * setter persists on its own without a separate commit step.
     */
    public final void saveFloat(String key, float value) {
        editor.putFloat(key, value);
        editor.apply();
    }

    public final void saveInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    public final void saveBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    public final void saveString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Load helpers read straight from the static store and pass through the caller's default.
     */
    public final float loadFloat(String key, float defaultValue) {
        return store.getFloat(key, defaultValue);
    }

    public final boolean loadBoolean(String key, boolean value) {
        return store.getBoolean(key, value);
    }

    /**
     * Passes "" as the default, so the string getters give an empty string rather than a
     * caller-chosen default when nothing was stored.
     */
    public final String loadString(String key) {
        return store.getString(key, "");
    }

    public final int loadInt(String key, int value) {
        return store.getInt(key, value);
    }


}
