/*
 * Runs on the handler's thread once the loader has stored the letters, and builds the matching
 * board. For each letter number in the activity's number list, it creates two cards sharing that
 * number: one with the letter text and one with its image. It shuffles all the cards together,
 * then sets up both columns, the score and the timer.
 */
package app.listeners.practice;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zenrolia.learning.practice.PracticeTapThePairsThreeActivity;

import app.support.CardItem;

import java.util.Collections;

public class PracticeTapPairsHandler extends Handler {

    public final PracticeTapThePairsThreeActivity activity;

    public PracticeTapPairsHandler(PracticeTapThePairsThreeActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            // Numbers count from 1, so number 4 reads letterList index 3. The keys become "ori4"
            // for the letter text and "tra4" for its image. The item click listener matches cards
            // by the digits after this three-letter prefix.
            for (int i = 0; i < PracticeTapThePairsThreeActivity.getNumberList(activity).size(); i++) {
                CardItem item1 = new CardItem("ori" + String.valueOf(PracticeTapThePairsThreeActivity.getNumberList(activity).get(i)),
                        PracticeTapThePairsThreeActivity.getLetterList(activity).get(PracticeTapThePairsThreeActivity.getNumberList(activity).get(i)-1).getLetter());

                CardItem item2 = new CardItem("tra" + String.valueOf(PracticeTapThePairsThreeActivity.getNumberList(activity).get(i)),
                        PracticeTapThePairsThreeActivity.getLetterList(activity).get(PracticeTapThePairsThreeActivity.getNumberList(activity).get(i)-1).getLetterImage());

                PracticeTapThePairsThreeActivity.getCardItems(activity).add(item1);
                PracticeTapThePairsThreeActivity.getCardItems(activity).add(item2);
            }

            // The shuffle runs after every card has been added, so letter and image cards are
            // mixed throughout the list before the columns are initialised.
            Collections.shuffle(PracticeTapThePairsThreeActivity.getCardItems(activity));

            for(Integer item: PracticeTapThePairsThreeActivity.getNumberList(activity)){
                Log.i("PracticeTapThePairsThreeActivity", "letters item:" + item.intValue());
            }

            PracticeTapThePairsThreeActivity.initLeftColumn(activity);
            PracticeTapThePairsThreeActivity.initRightColumn(activity);
            PracticeTapThePairsThreeActivity.initScore(activity);
            PracticeTapThePairsThreeActivity.initTimer(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
