/*
 * Click listener that finishes the batchim activity it holds, so any view wired to it closes that
 * screen.
 */
package app.hangul.ui;

import android.view.View;

import com.zenrolia.learning.hangul.HangulBatchimActivity;

public class CloseBatchimClick implements View.OnClickListener {
    public final HangulBatchimActivity activity;
    public CloseBatchimClick(HangulBatchimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            activity.finish();
    }
}
