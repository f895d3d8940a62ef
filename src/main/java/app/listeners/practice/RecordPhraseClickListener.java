package app.listeners.practice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import com.zenrolia.learning.player.DailyPhrasesPronunciationPraticeActivity;
import com.zenrolia.learning.practice.PracticeCatalogueActivity;

import app.support.PermissionUtil;
import app.support.ResourceUtil;

/**
 * Opens pronunciation practice for the current catalogue, once recording permission and storage
 * are both available.
 */
public class RecordPhraseClickListener implements View.OnClickListener {
    public final CatalogueHolder holder;

    public RecordPhraseClickListener(CatalogueHolder holder){
        this.holder=holder;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onClick(final View v) {

        // Space is checked even when permission is missing, so the log always shows it.
        boolean hasSpace = ResourceUtil.hasEnoughSpace();
        Log.i("PracticeCatalogueActivity", "hasSpace:" + hasSpace);
        boolean hasPermission = PermissionUtil.hasPermission(holder.activity, Manifest.permission.RECORD_AUDIO);
        // Permission is checked first; when both permission and space are missing, only the
        // permission handler runs.
        if (!hasPermission) {
            PermissionUtil.requestPermissions(holder.activity);
        } else if (!hasSpace) {
            ResourceUtil.showNoSpaceDialog(holder.activity);
        } else {

            Intent intent = new Intent(holder.activity, DailyPhrasesPronunciationPraticeActivity.class);
            // Sends the same three extras as the player list, so both screens read the same keys.
            intent.putExtra("PRAME_TYPE", holder.activity.practiceType);
            intent.putExtra("PHRASES_TYPE", 1);
            Gson gson = new Gson();
            String jsonText = gson.toJson(PracticeCatalogueActivity.getPracticeList(holder.activity));
            intent.putExtra("phrasesArray", jsonText);
            holder.activity.startActivity(intent);
        }
    }


}
