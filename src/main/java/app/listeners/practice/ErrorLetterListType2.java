/*
 * Subclassing TypeToken captures the generic type ArrayList of CardItem at runtime, so Gson can
 * deserialize JSON into that list type rather than a raw list.
 */
package app.listeners.practice;

import com.google.gson.reflect.TypeToken;
import com.zenrolia.learning.practice.PracticeWhatYouListenLetterOneActivity;

import java.util.ArrayList;

import app.support.CardItem;

public class ErrorLetterListType2 extends TypeToken<ArrayList<CardItem>> {
    public final PracticeWhatYouListenLetterOneActivity activity;

    public ErrorLetterListType2(PracticeWhatYouListenLetterOneActivity activity){
        this.activity=activity;

    }
}
