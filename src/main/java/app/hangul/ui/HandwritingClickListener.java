/*
 * Click listener that opens a handwriting popup over the detail activity, building a new popup on
 * every tap.
 */
package app.hangul.ui;

import android.view.View;

import com.zenrolia.learning.hangul.HandwritingPopup;
import com.zenrolia.learning.hangul.HangulVowelConsonantsDetailActivity;

public class HandwritingClickListener implements View.OnClickListener {
    public final HangulVowelConsonantsDetailActivity activity;

    public HandwritingClickListener(HangulVowelConsonantsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new HandwritingPopup(activity).showPopupWindow();
    }
}
