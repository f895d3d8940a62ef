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
        // Every ended download counts in finishedDownloads, finished (arg1 1) or failed (0). Each
        // phrase has two files, so the loading dialog closes when the count reaches twice the
        // phrase list size.
        this.activity.finishedDownloads++;
        if (this.activity.finishedDownloads >= DailyPhrasesCatalogueActivity.getPhrases(this.activity).size() * 2) {
            DailyPhrasesCatalogueActivity.getLoadingDialog(this.activity).dismiss();
        }
    }
}
