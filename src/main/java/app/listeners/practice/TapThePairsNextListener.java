/*
 * Moves from the tap-the-pairs screen to the next exercise once the user presses next. Fixed steps
 * come first: progressIndex 5 leads to the translate screen with 6, and 7 and 9 lead to the
 * listen-words screen with 8 and 10. Any other index drains the queue of error cards one at a
 * time, relaunching the exercise named in the first card. An empty queue ends at the finish
 * screen. Every branch passes the remaining error cards as JSON and the letter arrays, then
 * replaces this screen.
 */
package app.listeners.practice;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.zenrolia.learning.practice.PracticeFinishActivity;
import com.zenrolia.learning.practice.PracticeSelectRightLetterTwoActivity;
import com.zenrolia.learning.practice.PracticeTapThePairsThreeActivity;
import com.zenrolia.learning.practice.PracticeTranslateThisSentenceFourActivity;
import com.zenrolia.learning.practice.PracticeWhatYouListenLetterOneActivity;
import com.zenrolia.learning.practice.PracticeWhatYouListenWordsFiveActivity;

import app.support.CardItem;

public class TapThePairsNextListener implements View.OnClickListener {

    public final PracticeTapThePairsThreeActivity activity;

    public TapThePairsNextListener(PracticeTapThePairsThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The next index is hard-coded per branch, e.g. 5 always yields 6, whatever the queue
        // holds.
        if (PracticeTapThePairsThreeActivity.getProgressIndex(activity) == 5) {
            Intent intent = new Intent(activity, PracticeTranslateThisSentenceFourActivity.class);
            intent.putExtra("progressIndex", 6);
            Gson gson = new Gson();
            // Gson turns the error card list into a JSON string so it fits in the intent as a
            // plain extra.
            String gsonData = gson.toJson(PracticeTapThePairsThreeActivity.getErrorLetters(activity));
            intent.putExtra("errorLetterIndexArray", gsonData);
            intent.putExtra("letterArray", PracticeTapThePairsThreeActivity.getLetterArrays(activity));
            activity.startActivity(intent);
            // These two values go to the platform as the enter and exit animation resources for
            // the switch.
            activity.overridePendingTransition(2130772000, 2130772001);
            // Finishing removes this screen, so pressing back does not return to a completed step.
            activity.finish();
        } else if (
                PracticeTapThePairsThreeActivity.getProgressIndex(activity) == 7) {
            Intent intent = new Intent(activity, PracticeWhatYouListenWordsFiveActivity.class);
            intent.putExtra("progressIndex", 8);
            Gson gson = new Gson();
            String gsonData = gson.toJson(PracticeTapThePairsThreeActivity.getErrorLetters(activity));
            intent.putExtra("errorLetterIndexArray", gsonData);
            intent.putExtra("letterArray", PracticeTapThePairsThreeActivity.getLetterArrays(activity));
            activity.startActivity(intent);
            activity.overridePendingTransition(2130772000, 2130772001);
            activity.finish();
        } else if (PracticeTapThePairsThreeActivity.getProgressIndex(activity) == 9) {
            Intent intent = new Intent(activity, PracticeWhatYouListenWordsFiveActivity.class);
            intent.putExtra("progressIndex", 10);
            Gson gson = new Gson();
            String gsonData = gson.toJson(PracticeTapThePairsThreeActivity.getErrorLetters(activity));
            intent.putExtra("errorLetterIndexArray", gsonData);
            intent.putExtra("letterArray", PracticeTapThePairsThreeActivity.getLetterArrays(activity));
            activity.startActivity(intent);
            activity.overridePendingTransition(2130772000, 2130772001);
            activity.finish();
        } else {
            if (PracticeTapThePairsThreeActivity.getErrorLetters(activity).size() != 0) {
                Intent intent = null;
                // The queue is first-in first-out: get(0) is the oldest card, and its key must
                // parse as an integer or valueOf throws.
                CardItem cardItem = PracticeTapThePairsThreeActivity.getErrorLetters(activity).get(0);
                int progressIndex = Integer.valueOf(cardItem.key);
                // The card's value is matched by simple class name; only these five names produce
                // an intent.
                String className = cardItem.value;
                if (className.equals("PracticeWhatYouListenLetterOneActivity")) {
                    intent = new Intent(activity, PracticeWhatYouListenLetterOneActivity.class);
                } else if (className.equals("PracticeSelectRightLetterTwoActivity")) {
                    intent = new Intent(activity, PracticeSelectRightLetterTwoActivity.class);
                } else if (className.equals("PracticeWhatYouListenWordsFiveActivity")) {
                    intent = new Intent(activity, PracticeWhatYouListenWordsFiveActivity.class);
                } else if (className.equals("PracticeTranslateThisSentenceFourActivity")) {
                    intent = new Intent(activity, PracticeTranslateThisSentenceFourActivity.class);
                } else if (className.equals("PracticeTapThePairsThreeActivity")) {
                    intent = new Intent(activity, PracticeTapThePairsThreeActivity.class);
                }

                // The card is removed before serializing, so the relaunched screen receives only
                // the cards still waiting.
                PracticeTapThePairsThreeActivity.getErrorLetters(activity).remove(0);
                // The index keeps counting from this screen, e.g. 11 becomes 12, not the card's
                // own key.
                intent.putExtra("progressIndex", PracticeTapThePairsThreeActivity.getProgressIndex(activity) + 1);
                Gson gson = new Gson();
                String gsonData = gson.toJson(PracticeTapThePairsThreeActivity.getErrorLetters(activity));
                intent.putExtra("errorLetterIndexArray", gsonData);
                intent.putExtra("letterArray", PracticeTapThePairsThreeActivity.getLetterArrays(activity));
                activity.startActivity(intent);
                activity.overridePendingTransition(2130772000, 2130772001);
                activity.finish();
            } else {
                // With no cards left the session ends, and the JSON passed along is then an empty
                // list.
                Intent intent = new Intent(activity, PracticeFinishActivity.class);
                intent.putExtra("progressIndex", PracticeTapThePairsThreeActivity.getProgressIndex(activity) + 1);
                Gson gson = new Gson();
                String gsonData = gson.toJson(PracticeTapThePairsThreeActivity.getErrorLetters(activity));
                intent.putExtra("errorLetterIndexArray", gsonData);
                intent.putExtra("letterArray", PracticeTapThePairsThreeActivity.getLetterArrays(activity));
                activity.startActivity(intent);
                activity.overridePendingTransition(2130772000, 2130772001);
                activity.finish();
            }
        }
    }

}
