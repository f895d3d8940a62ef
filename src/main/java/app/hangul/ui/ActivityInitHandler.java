/*
 * Runs the detail activity's setup steps when a message arrives, so they execute on the looper of
 * the thread that created this handler rather than in the sender.
 */
package app.hangul.ui;

import android.os.Handler;
import android.os.Message;

import com.zenrolia.learning.hangul.HangulVowelConsonantsDetailActivity;

public class ActivityInitHandler extends Handler {
    public final HangulVowelConsonantsDetailActivity activity;

    public ActivityInitHandler(HangulVowelConsonantsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Steps run in a fixed order: letter view, download views, players, handwriting, then
        // videos. An exception in any step is printed, and the steps after it are skipped.
        try {
            // 在这里执行初始化操作
            HangulVowelConsonantsDetailActivity.setupLetterView(activity);

            HangulVowelConsonantsDetailActivity.setupDownloadViews(activity);
            HangulVowelConsonantsDetailActivity.setupPlayers(activity);
            HangulVowelConsonantsDetailActivity.setupHandwriting(activity);
            HangulVowelConsonantsDetailActivity.setupVideos(activity);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
