package app.listeners.player;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zenrolia.learning.player.DailyPhrasesCatalogueActivity;

public class DownloadFinishHandler extends Handler {
    public final DailyPhrasesCatalogueActivity activity;

    public DownloadFinishHandler(DailyPhrasesCatalogueActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String fileName = (String) msg.obj;
        int result = msg.arg1;
        Log.i("DailyPhrasesCatalogueActivity", "downloadFinish fileName:" + fileName + " ,result:" + result);
        // arg1 == 1 counts a finished download in selectedIndex. The loading dialog closes only
        // when that count reaches the phrase list size, so any other result leaves it open.
        if (result == 1) {
            this.activity.selectedIndex++;
            if (this.activity.selectedIndex >= DailyPhrasesCatalogueActivity.getPhrases(this.activity).size()) {
                DailyPhrasesCatalogueActivity.getLoadingDialog(this.activity).dismiss();
            }
        }
    }
}
