package app.listeners.practice;

import com.zenrolia.learning.practice.PracticeTapThePairsThreeActivity;

import app.support.CardItem;

import java.util.ArrayList;

/**
 * Passes the type argument ArrayList<CardItem> to its superclass. It holds the activity and adds
 * no methods of its own.
 */
public class PracticeTapPairsTypeToken extends d.e.d.c.a_2<ArrayList<CardItem>> {

    public final PracticeTapThePairsThreeActivity activity;

    public PracticeTapPairsTypeToken(PracticeTapThePairsThreeActivity activity) {
        this.activity = activity;
    }
}
