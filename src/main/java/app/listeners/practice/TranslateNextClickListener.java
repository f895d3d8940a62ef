/*
 * Moves from the translate screen to the next exercise. When the tapped view is the next button,
 * the current exercise is queued for a retry: its letter entry is appended to the letter arrays,
 * and a card holding the progress index and this screen's name is appended to the error cards.
 * Routing then follows fixed steps: 6 goes to tap-the-pairs with 7, and 13 goes to listen-letter
 * with 14. Any other index drains the error queue or finishes. Each branch passes the cards as
 * JSON and the letter arrays.
 */
package app.listeners.practice;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.zenrolia.learning.R;
import com.zenrolia.learning.practice.PracticeFinishActivity;
import com.zenrolia.learning.practice.PracticeSelectRightLetterTwoActivity;
import com.zenrolia.learning.practice.PracticeTapThePairsThreeActivity;
import com.zenrolia.learning.practice.PracticeTranslateThisSentenceFourActivity;
import com.zenrolia.learning.practice.PracticeWhatYouListenLetterOneActivity;
import com.zenrolia.learning.practice.PracticeWhatYouListenWordsFiveActivity;

import app.support.CardItem;

public class TranslateNextClickListener implements View.OnClickListener {

    public final PracticeTranslateThisSentenceFourActivity activity;

    public TranslateNextClickListener(PracticeTranslateThisSentenceFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Views with any other id skip the retry queueing and go straight to routing.
        if (view.getId() == R.id.next_button) {
            // progressIndex is 1-based, so index 6 copies entry 5 to the end of the letter arrays.
            PracticeTranslateThisSentenceFourActivity.getLetterArrays(activity).add(PracticeTranslateThisSentenceFourActivity.getLetterArrays(activity).get(PracticeTranslateThisSentenceFourActivity.getProgressIndex(activity) - 1));
            CardItem cardItem = new CardItem(String.valueOf(PracticeTranslateThisSentenceFourActivity.getProgressIndex(activity)), "PracticeTranslateThisSentenceFourActivity");
            // The card goes to the end of the queue, so older errors are replayed first.
            PracticeTranslateThisSentenceFourActivity.getErrorLetters(activity).add(cardItem);
        }
        // These fixed steps carry the queue forward without consuming it, e.g. index 6 passes its
        // newly added card on to tap-the-pairs.
        if (PracticeTranslateThisSentenceFourActivity.getProgressIndex(activity) == 6) {
            Intent intent = new Intent(activity, PracticeTapThePairsThreeActivity.class);
            intent.putExtra("progressIndex", 7);
            Gson gson = new Gson();
            String gsonData = gson.toJson(PracticeTranslateThisSentenceFourActivity.getErrorLetters(activity));
            intent.putExtra("errorLetterIndexArray", gsonData);
            intent.putExtra("letterArray", PracticeTranslateThisSentenceFourActivity.getLetterArrays(activity));
            activity.startActivity(intent);
            activity.overridePendingTransition(2130772000, 2130772001);
            activity.finish();
        } else if (PracticeTranslateThisSentenceFourActivity.getProgressIndex(activity) == 13) {
            Intent intent = new Intent(activity, PracticeWhatYouListenLetterOneActivity.class);
            intent.putExtra("progressIndex", 14);
            Gson gson = new Gson();
            String gsonData = gson.toJson(PracticeTranslateThisSentenceFourActivity.getErrorLetters(activity));
            intent.putExtra("errorLetterIndexArray", gsonData);
            intent.putExtra("letterArray", PracticeTranslateThisSentenceFourActivity.getLetterArrays(activity));
            activity.startActivity(intent);
            activity.overridePendingTransition(2130772000, 2130772001);
            activity.finish();
        } else {
            // The card added above counts here. On an otherwise empty queue it becomes get(0), so
            // this same exercise is relaunched at once; e.g. index 11 goes back to translate with
            // 12.
            if (PracticeTranslateThisSentenceFourActivity.getErrorLetters(activity).size() != 0) {
                Intent intent = null;
                CardItem cardItem = PracticeTranslateThisSentenceFourActivity.getErrorLetters(activity).get(0);
                // The key must parse as an integer or valueOf throws, and className must match one
                // of the five names below for intent to be set.
                int progressIndex = Integer.valueOf(cardItem.key);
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

                // Removing the card before serializing hands the next screen only the cards still
                // waiting.
                PracticeTranslateThisSentenceFourActivity.getErrorLetters(activity).remove(0);
                // The next index counts on from this screen, not from the card's key.
                intent.putExtra("progressIndex", PracticeTranslateThisSentenceFourActivity.getProgressIndex(activity) + 1);
                Gson gson = new Gson();
                String gsonData = gson.toJson(PracticeTranslateThisSentenceFourActivity.getErrorLetters(activity));
                intent.putExtra("errorLetterIndexArray", gsonData);
                intent.putExtra("letterArray", PracticeTranslateThisSentenceFourActivity.getLetterArrays(activity));
                activity.startActivity(intent);
                // These values are the enter and exit animation resources for the switch, followed
                // by finishing this screen.
                activity.overridePendingTransition(2130772000, 2130772001);
                activity.finish();
            } else {
                // The finish screen is reached only when no retry is queued, so a next-button tap
                // never lands here.
                Intent intent = new Intent(activity, PracticeFinishActivity.class);
                intent.putExtra("progressIndex", PracticeTranslateThisSentenceFourActivity.getProgressIndex(activity) + 1);
                Gson gson = new Gson();
                String gsonData = gson.toJson(PracticeTranslateThisSentenceFourActivity.getErrorLetters(activity));
                intent.putExtra("errorLetterIndexArray", gsonData);
                intent.putExtra("letterArray", PracticeTranslateThisSentenceFourActivity.getLetterArrays(activity));
                activity.startActivity(intent);
                activity.overridePendingTransition(2130772000, 2130772001);
                activity.finish();
            }
        }
    }

}
