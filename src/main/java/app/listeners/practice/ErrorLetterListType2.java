package app.listeners.practice;

import com.zenrolia.learning.practice.PracticeWhatYouListenLetterOneActivity;

import java.util.ArrayList;

import app.support.CardItem;

/**
 * Takes ArrayList<CardItem> as its type argument and keeps the activity it was built for.
 */
public class ErrorLetterListType2 extends d.e.d.c.a_2<ArrayList<CardItem>> {
    public final PracticeWhatYouListenLetterOneActivity activity;

    public ErrorLetterListType2(PracticeWhatYouListenLetterOneActivity activity){
        this.activity=activity;

    }
}
