/*
 * Click listener that finishes the about-detail activity it was given, closing that screen
 * whichever view was clicked.
 */
package app.hangul.ui;

import android.view.View;

import com.zenrolia.learning.hangul.AboutHangulDetailActivity;

public class CloseAboutClick implements View.OnClickListener {
    public final AboutHangulDetailActivity activity;
    public CloseAboutClick(AboutHangulDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
