/*
 * Closes the vowels screen: a click on the view this listener is attached to calls finish on the
 * held activity.
 */
package app.hangul.ui;

import android.view.View;

import com.zenrolia.learning.hangul.HangulVowelsActivity;

public class CloseActivityClickListener implements View.OnClickListener {
    public final HangulVowelsActivity activity;

    public CloseActivityClickListener(HangulVowelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
