/*
 * Subclasses KeyValueEntry without adding members, and the constructor passes key and value
 * straight to it.
 */
package app.support;

import app.listeners.player.KeyValueEntry;

/**
 * A pair of two strings: a form field's name and value, a menu row, a practice card, or a missed
 * question (its progress index and its screen's class name).
 */
public class CardItem extends KeyValueEntry {

    public CardItem(String key, String value) {
        super(key, value);
    }
}
