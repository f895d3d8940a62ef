/*
 * Closes the practice activity it was built with. A click calls finish on that activity, which
 * then leaves the screen.
 */
package app.listeners.practice;

import android.view.View;

import com.zenrolia.learning.practice.PracticeTranslateThisSentenceFourActivity;

/**
 * 关闭当前页面
 */
public class CloseActivityClickListener implements View.OnClickListener {
    public final PracticeTranslateThisSentenceFourActivity activity;

    public CloseActivityClickListener(PracticeTranslateThisSentenceFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
