/*
 * Gson type token for an ArrayList of CardItem, which lets Gson convert card lists with their
 * element type. The instance also holds an activity reference.
 */
package app.listeners.practice;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.learning.practice.PracticeTapThePairsThreeActivity;

import app.support.CardItem;

import java.util.ArrayList;

public class PracticeTapPairsTypeToken extends TypeToken<ArrayList<CardItem>> {

    public final PracticeTapThePairsThreeActivity activity;

    public PracticeTapPairsTypeToken(PracticeTapThePairsThreeActivity activity) {
        this.activity = activity;
    }
}
