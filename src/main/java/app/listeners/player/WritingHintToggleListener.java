/*
 * Toggles the answer area of the writing practice, switching the translation and pronunciation
 * texts together and updating the hint label.
 */
package app.listeners.player;

import android.view.View;

import com.zenrolia.learning.R;
import com.zenrolia.learning.player.WritingPracticeActivity;

/**
 * Shows the current phrase's answer, or hides it again; the label says which a tap will do.
 */
public class WritingHintToggleListener implements View.OnClickListener {
    public final WritingPracticeActivity activity;

    public WritingHintToggleListener(WritingPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the translation text's state decides. Example: if it is GONE, show is true, both
        // texts become VISIBLE and the label reads MSG_HIDE_TRANSLATION.
        boolean show = this.activity.translationText.getVisibility() != View.VISIBLE;
        this.activity.translationText.setVisibility(show ? View.VISIBLE : View.GONE);
        this.activity.pronunciationText.setVisibility(show ? View.VISIBLE : View.GONE);
        this.activity.hintText.setText(show ? R.string.MSG_HIDE_TRANSLATION : R.string.MSG_SHOW_TRANSLATION);
    }
}
