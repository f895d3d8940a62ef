/*
 * Moves the quiz on from the select-the-right-letter screen. A wrong answer first queues the same
 * choices again, right answer first, and adds a missed card naming this screen. A fixed route is
 * then chosen for progress 2, 4 and 12; otherwise the oldest missed card is replayed or the finish
 * screen opens. The next screen gets progress + 1, the remaining missed cards as JSON and the
 * letter lists, and this screen is closed.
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

import java.util.ArrayList;
import java.util.Collections;

import app.support.CardItem;

/**
 * Continue on the select-letter screen, from the right-answer panel (answerButtonA) or the
 * wrong-answer one (answerButtonD). Progress 2, 4 and 12 lead to the next step's screen; any other
 * progress replays the oldest missed card, or ends on the finish screen when none is left.
 */
public class PracticeSelectAnswerListener implements View.OnClickListener {
    public final PracticeSelectRightLetterTwoActivity activity;

    public PracticeSelectAnswerListener(PracticeSelectRightLetterTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A missed question comes back: its letters are queued with the right one first, as in
        // every list (the screen shuffled its own list in place).
        if (view.getId() == R.id.answerButtonD) {
            // A copy is taken so that the swap does not reorder the list the screen is still
            // showing.
            ArrayList<Integer> again = new ArrayList<>(activity.currentChoices);
            // For example, choices [7, 3, 12, 5] with correct choice 12: indexOf gives 2 and the
            // copy becomes [12, 3, 7, 5]. correctChoice must be in the list, because an indexOf of
            // -1 makes swap throw IndexOutOfBoundsException.
            Collections.swap(again, 0, again.indexOf(activity.correctChoice));
            activity.letterArrays.add(again);
            activity.errorLetters.add(new CardItem(String.valueOf(activity.progressIndex), "PracticeSelectRightLetterTwoActivity"));
        }
        Intent intent;
        // Progress 2 goes to letter listening as 3, 4 to tap-the-pairs as 5, and 12 to
        // translate-the-sentence as 13. At these steps queued missed cards are left waiting.
        if (activity.progressIndex == 2) {
            intent = new Intent(activity, PracticeWhatYouListenLetterOneActivity.class);
        } else if (activity.progressIndex == 4) {
            intent = new Intent(activity, PracticeTapThePairsThreeActivity.class);
        } else if (activity.progressIndex == 12) {
            intent = new Intent(activity, PracticeTranslateThisSentenceFourActivity.class);
        } else if (activity.errorLetters.size() != 0) {
            // The card names the screen by its simple name, and is removed before the list goes on.
            intent = new Intent().setClassName(activity, "com.zenrolia.learning.practice." + activity.errorLetters.remove(0).value);
        } else {
            intent = new Intent(activity, PracticeFinishActivity.class);
        }
        intent.putExtra("progressIndex", activity.progressIndex + 1);
        // Serialised after remove(0), so the card being replayed is not sent on again.
        intent.putExtra("errorLetterIndexArray", new Gson().toJson(activity.errorLetters));
        // The extra keys match those the other quiz screens write and read, which keeps the state
        // moving in one chain.
        intent.putExtra("letterArray", activity.letterArrays);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_slide_left_in, R.anim.activity_slide_left_out);
        activity.finish();
    }
}
