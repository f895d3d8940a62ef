/*
 * Replays the sound of the current question's right letter when the play control on the
 * letter-listening screen is tapped.
 */
package app.listeners.practice;

import android.view.View;

import com.zenrolia.learning.practice.PracticeWhatYouListenLetterOneActivity;

public class PlayLetterClickListener implements View.OnClickListener{

    public final PracticeWhatYouListenLetterOneActivity activity;

    public PlayLetterClickListener(PracticeWhatYouListenLetterOneActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        // Passes the current phrase id to loader.playLetter; selection and navigation are left as
        // they are.
        activity.loader.playLetter(PracticeWhatYouListenLetterOneActivity.getCorrectIndex(activity), activity);

    }
}
