/*
 * Quiz screen that reuses the single-letter listening quiz but works on each letter's first
 * example. It swaps in a clip player that voices that example, shows the example's text as each
 * option, and moves on through a words-specific next listener.
 */
package com.zenrolia.learning.practice;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.listeners.practice.ListenWordsNextClickListener;
import app.model.LettersModel;
import app.support.ClipPlayer;

/**
 * Letter quiz, "what you listen" with words: the letter screen, where each letter stands for its
 * first example, heard and shown. Steps 8 and 10, and the replays of those missed.
 */
public class PracticeWhatYouListenWordsFiveActivity extends PracticeWhatYouListenLetterOneActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, so it replaces any loader set there. Ids are 1-based, so
        // id 1 plays the example voice of letters.get(0).
        loader = new ClipPlayer(this) {
            @Override
            public void playLetter(int id, Context context) {
                play(context, letters.get(id - 1).getLetterExamplesOriginalVoice());
            }
        };
    }

    @Override
    public String optionText(LettersModel letter) {
        return letter.getLetterExamplesOriginal();
    }

    @Override
    public View.OnClickListener nextListener() {
        return new ListenWordsNextClickListener(this);
    }
}
