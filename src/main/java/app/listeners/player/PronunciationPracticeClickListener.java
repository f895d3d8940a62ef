/*
 * Click handler for the pronunciation card that checks the record-audio permission and free
 * storage before starting the pronunciation practice activity with the phrase type and the phrase
 * list as JSON. Without the permission it requests permissions and stops. With the permission but
 * too little space, it shows the no-space dialog.
 */
package app.listeners.player;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import app.support.PermissionUtil;
import app.support.ResourceUtil;
import com.zenrolia.learning.player.DailyPhrasesCatalogueActivity;
import com.zenrolia.learning.player.DailyPhrasesPronunciationPraticeActivity;

public class PronunciationPracticeClickListener implements View.OnClickListener {
    public final CatalogueHandler owner;

    public PronunciationPracticeClickListener(CatalogueHandler owner) {
        this.owner = owner;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onClick(View view) {
        // Space is checked before the permission test, so it is computed and logged even when the
        // permission branch runs.
        boolean spaceAvailable = ResourceUtil.hasEnoughSpace();
        Log.i("DailyPhrasesCatalogueActivity", "hasSpace:" + spaceAvailable);
        // The permission check wins: without the permission the space branch is never reached,
        // even with room left.
        if (!this.owner.activity.downloader.hasPermission(this.owner.activity, "android.permission.RECORD_AUDIO")) {
            PermissionUtil.requestPermissions(this.owner.activity);
        } else if (spaceAvailable) {
            Intent intent = new Intent(this.owner.activity, DailyPhrasesPronunciationPraticeActivity.class);
            intent.putExtra("PRAME_TYPE", this.owner.activity.phraseType);
            intent.putExtra("PHRASES_TYPE", 0);
            intent.putExtra("phrasesArray", new Gson().toJson(DailyPhrasesCatalogueActivity.getPhrases(this.owner.activity)));
            this.owner.activity.startActivity(intent);
        } else {
            ResourceUtil.showNoSpaceDialog(this.owner.activity);
        }
    }
}
