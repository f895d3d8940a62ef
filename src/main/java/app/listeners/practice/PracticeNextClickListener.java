/*
 * Advances the practice sequence from the letter exercise. A click on the next button queues the
 * current letter and an error card for this step, while other views skip that. At progress 1, 3,
 * 11 and 14 it moves to PracticeSelectRightLetterTwoActivity; otherwise it replays the oldest
 * queued error card if any, or opens the finish screen. Each jump passes the progress index plus
 * one, the remaining error cards as Gson JSON and the letter list, then finishes this activity.
 */
package app.listeners.practice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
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

public class PracticeNextClickListener implements View.OnClickListener{
    public final PracticeWhatYouListenLetterOneActivity activity;

    public PracticeNextClickListener(PracticeWhatYouListenLetterOneActivity activity){
        this.activity=activity;
    }


    @SuppressLint("LongLogTag")
    @Override
    public void onClick(View view) {
        // Only the next button's id records this step for replay; the letter is appended to
        // letterArray and a card is added at the end of the error queue.
        if (view.getId() == R.id.nextButton) {

            // keep the current letter and queue this step as an error card
            PracticeWhatYouListenLetterOneActivity.getLetterArray(activity).add(PracticeWhatYouListenLetterOneActivity.getCurrentLetter(activity));

            // The card key is the progress index as text and the value is the class name that the
            // replay branch matches by string; at progress 5 the card is "5" with
            // "PracticeWhatYouListenLetterOneActivity".
            CardItem cardItem = new CardItem(String.valueOf(PracticeWhatYouListenLetterOneActivity.getProgressIndex(activity)), "PracticeWhatYouListenLetterOneActivity");
            PracticeWhatYouListenLetterOneActivity.getErrorCards(activity).add(cardItem);
        }


        Log.i("PracticeWhatYouListenLetterOneActivity", "progressIndex: " + PracticeWhatYouListenLetterOneActivity.getProgressIndex(activity));




        // The fixed indexes 1, 3, 11 and 14 each hand over to PracticeSelectRightLetterTwoActivity
        // with the index one higher; cards queued so far are carried along, not replayed here.
        if (PracticeWhatYouListenLetterOneActivity.getProgressIndex(activity) == 1) {
            Intent intent = new Intent(activity, PracticeSelectRightLetterTwoActivity.class);
            intent.putExtra("progressIndex", 2);

            Gson gson = new Gson();
            String jsonText = gson.toJson(PracticeWhatYouListenLetterOneActivity.getErrorCards(activity));
            intent.putExtra("errorLetterIndexArray", jsonText);
            intent.putExtra("letterArray", PracticeWhatYouListenLetterOneActivity.getLetterArray(activity));


            activity.startActivity(intent);
            // The slide-left animation is set right after startActivity, and finish removes this
            // step so going back does not return to it.
            activity.overridePendingTransition(R.anim.activity_slide_left_in, R.anim.activity_slide_left_out);

            activity.finish();

        } else if (PracticeWhatYouListenLetterOneActivity.getProgressIndex(activity) == 3) {
            Intent intent = new Intent(activity, PracticeSelectRightLetterTwoActivity.class);
            intent.putExtra("progressIndex", 4);
            Gson gson = new Gson();
            String jsonText = gson.toJson(PracticeWhatYouListenLetterOneActivity.getErrorCards(activity));
            intent.putExtra("errorLetterIndexArray", jsonText);
            intent.putExtra("letterArray", PracticeWhatYouListenLetterOneActivity.getLetterArray(activity));


            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_slide_left_in, R.anim.activity_slide_left_out);

            activity.finish();

        } else if (PracticeWhatYouListenLetterOneActivity.getProgressIndex(activity) == 11) {
            Intent intent = new Intent(activity, PracticeSelectRightLetterTwoActivity.class);
            intent.putExtra("progressIndex", 12);

            Gson gson = new Gson();
            String jsonText = gson.toJson(PracticeWhatYouListenLetterOneActivity.getErrorCards(activity));
            intent.putExtra("errorLetterIndexArray", jsonText);
            intent.putExtra("letterArray", PracticeWhatYouListenLetterOneActivity.getLetterArray(activity));


            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_slide_left_in, R.anim.activity_slide_left_out);

            activity.finish();
        } else if (PracticeWhatYouListenLetterOneActivity.getProgressIndex(activity) == 14) {

            Intent intent = new Intent(activity, PracticeSelectRightLetterTwoActivity.class);
            intent.putExtra("progressIndex", 15);

            Gson gson = new Gson();
            String jsonText = gson.toJson(PracticeWhatYouListenLetterOneActivity.getErrorCards(activity));
            intent.putExtra("errorLetterIndexArray", jsonText);
            intent.putExtra("letterArray", PracticeWhatYouListenLetterOneActivity.getLetterArray(activity));


            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_slide_left_in, R.anim.activity_slide_left_out);

            activity.finish();

        } else {


            if (PracticeWhatYouListenLetterOneActivity.getErrorCards(activity).size() != 0) { // if there are errors, replay the first one
                Intent intent = null;
                CardItem cardItem = PracticeWhatYouListenLetterOneActivity.getErrorCards(activity).get(0);
                // A key that is not a decimal integer makes this parse throw
                // NumberFormatException, so the click ends before any navigation.
                Integer.valueOf(cardItem.key);


                String activityName = cardItem.value;
                // Only these five exact class names map to a screen; any other value leaves intent
                // null.
                if (activityName.equals("PracticeWhatYouListenLetterOneActivity")) {
                    intent = new Intent(activity, PracticeWhatYouListenLetterOneActivity.class);
                } else if (activityName.equals("PracticeSelectRightLetterTwoActivity")) {
                    intent = new Intent(activity, PracticeSelectRightLetterTwoActivity.class);
                } else if (activityName.equals("PracticeWhatYouListenWordsFiveActivity")) {
                    intent = new Intent(activity, PracticeWhatYouListenWordsFiveActivity.class);
                } else if (activityName.equals("PracticeTranslateThisSentenceFourActivity")) {
                    intent = new Intent(activity, PracticeTranslateThisSentenceFourActivity.class);
                } else if (activityName.equals("PracticeTapThePairsThreeActivity")) {
                    intent = new Intent(activity, PracticeTapThePairsThreeActivity.class);
                }

                // The replayed card is removed before serializing, so the next screen gets only
                // the cards after it: with three queued, two are passed on.
                PracticeWhatYouListenLetterOneActivity.getErrorCards(activity).remove(0);

                // The progress index still goes up by one on a replay: 7 becomes 8 whichever step
                // is replayed.
                intent.putExtra("progressIndex", PracticeWhatYouListenLetterOneActivity.getProgressIndex(activity) + 1);
                Gson gson = new Gson();
                String jsonText = gson.toJson(PracticeWhatYouListenLetterOneActivity.getErrorCards(activity));
                intent.putExtra("errorLetterIndexArray", jsonText);
                intent.putExtra("letterArray", PracticeWhatYouListenLetterOneActivity.getLetterArray(activity));


                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_slide_left_in, R.anim.activity_slide_left_out);

                activity.finish();
            } else {

                // With no queued cards the sequence ends: the finish screen gets the next index,
                // and the error list serializes to the JSON text [].
                Intent intent = new Intent(activity, PracticeFinishActivity.class);
                intent.putExtra("progressIndex", PracticeWhatYouListenLetterOneActivity.getProgressIndex(activity) + 1);

                Gson gson = new Gson();
                String jsonText = gson.toJson(PracticeWhatYouListenLetterOneActivity.getErrorCards(activity));
                intent.putExtra("errorLetterIndexArray", jsonText);
                intent.putExtra("letterArray", PracticeWhatYouListenLetterOneActivity.getLetterArray(activity));
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_slide_left_in, R.anim.activity_slide_left_out);


                activity.finish();
            }

        }
    }
}
