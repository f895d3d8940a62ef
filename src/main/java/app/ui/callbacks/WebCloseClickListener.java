/*
 * Finishes the WebActivity it was built with when its close view is tapped.
 */
package app.ui.callbacks;

import android.view.View;

import com.zenrolia.learning.activity.WebActivity;

/**
 * 用户点击关闭按钮
 */
public class WebCloseClickListener implements View.OnClickListener {

    public final WebActivity activity;

    public WebCloseClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
