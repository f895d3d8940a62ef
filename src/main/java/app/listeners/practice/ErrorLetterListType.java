/*
 * Captures the type ArrayList<CardItem> as a Gson TypeToken subclass, so Gson can rebuild a typed
 * CardItem list from JSON; it also holds the activity reference.
 */
package app.listeners.practice;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.learning.practice.PracticeTranslateThisSentenceFourActivity;

import java.util.ArrayList;

import app.support.CardItem;

public class ErrorLetterListType extends TypeToken<ArrayList<CardItem>> {

    public final PracticeTranslateThisSentenceFourActivity activity;

    public ErrorLetterListType(PracticeTranslateThisSentenceFourActivity activity) {
        this.activity = activity;
    }

}
