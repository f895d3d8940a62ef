/*
 * Pair of two strings, a key and its value, set once at construction.
 */
package app.listeners.player;

public class KeyValueEntry {
    public final String key;
    public final String value;

    public KeyValueEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
