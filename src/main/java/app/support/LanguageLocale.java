/*
 * Keeps the chosen language as its list position in UserPrefs and turns it into the suffix of the
 * translated audio files.
 */
package app.support;

/**
 * The language chosen on the language screen, kept in UserPrefs. Its code is its position in the
 * screen's list (R.array.languages, the first until one is chosen); its suffix names the
 * translated audio files.
 */
public class LanguageLocale {
    public static final String[] SUFFIXES = {"en", "zh", "ja", "es", "fr", "de"};

    public static int getLanguageCode() {
        // 0 is the default, so the first suffix is used until a language is chosen.
        return UserPrefs.getInstance().getInt("KEY_LANGUAGE_CODE", 0);
    }

    public static String getLocaleSuffix() {
        // The code indexes SUFFIXES directly, so it must be between 0 and 5. For example, code 2
        // gives "ja".
        return SUFFIXES[getLanguageCode()];
    }

    public static void setLanguageCode(int code) {
        UserPrefs.getInstance().putInt("KEY_LANGUAGE_CODE", code);
    }
}
