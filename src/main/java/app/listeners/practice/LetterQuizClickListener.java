/*
 * Builds the data for the letter quiz and opens its first screen when the fifth card is tapped.
 * The fifteen answer lists are drawn from one list of ids that is reshuffled before each step.
 * They go to the letter-listening screen together with the starting progress and an empty
 * missed-card list, and later screens carry all three extras forward.
 */
package app.listeners.practice;

import android.content.Intent;
import android.view.View;

import com.zenrolia.learning.practice.PracticeCatalogueActivity;
import com.zenrolia.learning.practice.PracticeWhatYouListenLetterOneActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Card five: the letter quiz. Step 1 gets progress 1, no missed cards and fifteen lists of letter
 * ids, one a step, each holding the step's right answer first.
 */
public class LetterQuizClickListener implements View.OnClickListener {
    /** The first chart's ids, 1..219, hold each letter once; the second repeats the consonants. */
    public static final int LETTER_COUNT = 219;
    /**
     * The catalogue screen that owns the card; it also starts the quiz.
     */
    public final PracticeCatalogueActivity activity;

    public LetterQuizClickListener(PracticeCatalogueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only ids from the first chart are drawn, so a letter from the second chart (above 219)
        // never appears in this quiz.
        ArrayList<Integer> ids = new ArrayList<>();
        for (int id = 1; id <= LETTER_COUNT; id++) {
            ids.add(id);
        }
        ArrayList<ArrayList<Integer>> letterArray = new ArrayList<>();
        // The loop runs 15 times, one list per step; the list for step N is at index N - 1.
        for (int step = 0; step < 15; step++) {
            Collections.shuffle(ids);
            // Steps 2, 4, 12 and 15 (select the right letter) shuffle their whole list and show four.
            letterArray.add(new ArrayList<>(ids.subList(0, step == 1 || step == 3 || step == 11 || step == 14 ? 4 : 5)));
        }
        Intent intent = new Intent(activity, PracticeWhatYouListenLetterOneActivity.class);
        intent.putExtra("progressIndex", 1);
        intent.putExtra("letterArray", letterArray);
        // The empty JSON array has the same form the later screens write with Gson.
        intent.putExtra("errorLetterIndexArray", "[]");
        activity.startActivity(intent);
    }
}
