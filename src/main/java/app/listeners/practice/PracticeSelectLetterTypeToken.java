/*
 * Gives Gson the full generic type of the missed-card list on the select-letter screen. Gson reads
 * the type argument from this class's generic superclass, so getType() reports ArrayList<CardItem>
 * and the items deserialise as CardItem rather than as maps.
 */
package app.listeners.practice;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.learning.practice.PracticeSelectRightLetterTwoActivity;

import java.util.ArrayList;

import app.support.CardItem;

/**
 * The type of the missed-card list, ArrayList<CardItem>, for Gson on the select-letter screen.
 */
public class PracticeSelectLetterTypeToken extends TypeToken<ArrayList<CardItem>> {
    /**
     * Kept for the screen's use; the type capture does not depend on it.
     */
    public final PracticeSelectRightLetterTwoActivity activity;

    public PracticeSelectLetterTypeToken(PracticeSelectRightLetterTwoActivity activity) {
        this.activity = activity;
    }
}
