/*
 * Handles a pick of the first answer option: it enables the check button, plays the letter for
 * this option's index, records that index on the activity and moves the selected highlight to the
 * first option button.
 */
package app.listeners.practice;

import android.view.View;

import com.zenrolia.learning.R;
import com.zenrolia.learning.practice.PracticeWhatYouListenLetterOneActivity;

public class FirstOptionClickListener implements View.OnClickListener {

    public final PracticeWhatYouListenLetterOneActivity activity;
    public final int index;

    public FirstOptionClickListener(PracticeWhatYouListenLetterOneActivity activity, int index){
        this.activity=activity;
        this.index=index;
    }


    @Override
    public void onClick(View view) {

        // Any pick enables checkButton.
        activity.checkButton.setEnabled(true);
        activity.checkButton.setBackgroundResource(R.drawable.btn_blue_s);
        activity.loader.playLetter(index, activity);

        PracticeWhatYouListenLetterOneActivity.setSelectedIndex(activity, index);


        // The previously selected button is null before the first pick; otherwise it is reset to
        // the white background so only one option looks selected.
        if(PracticeWhatYouListenLetterOneActivity.getSelectedButton(activity)!=null){
            PracticeWhatYouListenLetterOneActivity.getSelectedButton(activity).setBackgroundResource(R.drawable.btn_white_s);
        }
        // The selection is stored before recoloring, so the next pick on any option knows which
        // button to reset.
        PracticeWhatYouListenLetterOneActivity.setSelectedButton(activity, PracticeWhatYouListenLetterOneActivity.getFirstOptionButton(activity));
        PracticeWhatYouListenLetterOneActivity.getFirstOptionButton(activity).setBackgroundResource(R.drawable.option_selected);

    }
}
