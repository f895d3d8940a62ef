/*
 * Chooses the screen that follows the listen-for-the-word question and hands the quiz state on to
 * it. A missed answer is queued twice: its letter goes to the end of letterArray so it is asked
 * again, and a CardItem records which screen should replay it. The next screen gets the
 * incremented progress, the remaining missed cards as JSON and the letter lists. The current
 * screen is then closed.
 */
package app.listeners.practice;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.zenrolia.learning.R;
import com.zenrolia.learning.practice.PracticeFinishActivity;
import com.zenrolia.learning.practice.PracticeTapThePairsThreeActivity;
import com.zenrolia.learning.practice.PracticeWhatYouListenLetterOneActivity;
import com.zenrolia.learning.practice.PracticeWhatYouListenWordsFiveActivity;

import app.support.CardItem;

/**
 * Continue on the words screen. Progress 8 goes to tap-the-pairs with 9, and 10 to the
 * letter-listening screen with 11; any other progress replays the oldest missed card, or ends on
 * the finish screen when none is left.
 */
public class ListenWordsNextClickListener implements View.OnClickListener {
    public final PracticeWhatYouListenWordsFiveActivity activity;

    public ListenWordsNextClickListener(PracticeWhatYouListenWordsFiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The wrong-answer panel's button queues the question again.
        if (view.getId() == R.id.nextButton) {
            // Appending to the end means the missed word comes back only after every list already
            // queued.
            activity.letterArray.add(activity.currentLetter);
            activity.errorCards.add(new CardItem(String.valueOf(activity.progressIndex), "PracticeWhatYouListenWordsFiveActivity"));
        }
        Intent intent;
        // The fixed steps are checked before the missed cards, so at progress 8 or 10 any queued
        // cards wait for a later turn.
        if (activity.progressIndex == 8) {
            intent = new Intent(activity, PracticeTapThePairsThreeActivity.class);
        } else if (activity.progressIndex == 10) {
            intent = new Intent(activity, PracticeWhatYouListenLetterOneActivity.class);
        } else if (activity.errorCards.size() != 0) {
            // The card names the screen by its simple name, and is removed before the list goes on.
            intent = new Intent().setClassName(activity, "com.zenrolia.learning.practice." + activity.errorCards.remove(0).value);
        } else {
            intent = new Intent(activity, PracticeFinishActivity.class);
        }
        // Progress always goes up by one, also when a missed card is replayed. For example,
        // replaying from progress 15 sends 16.
        intent.putExtra("progressIndex", activity.progressIndex + 1);
        // The JSON is written after remove(0), so the card being replayed is no longer in it.
        intent.putExtra("errorLetterIndexArray", new Gson().toJson(activity.errorCards));
        intent.putExtra("letterArray", activity.letterArray);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_slide_left_in, R.anim.activity_slide_left_out);
        // Finishing keeps the back button from returning to an answered question.
        activity.finish();
    }
}
