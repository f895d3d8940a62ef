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
        // arg1 == 1 counts a finished download in selectedIndex. Each phrase has two files, so
        // the loading dialog closes when the count reaches twice the phrase list size; any other
        // result leaves it open.
        if (result == 1) {
            this.activity.selectedIndex++;
            if (this.activity.selectedIndex >= DailyPhrasesCatalogueActivity.getPhrases(this.activity).size() * 2) {
                DailyPhrasesCatalogueActivity.getLoadingDialog(this.activity).dismiss();
            }
        }
    }
}
