/*
 * Opens the pronunciation practice screen for the catalogue's phrase list after two checks that
 * run on every click. Without the record-audio permission it requests permissions; with permission
 * but too little storage space it shows a no-space dialog. Permission is tested first, so a
 * missing permission hides a space shortage.
 */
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

public class RecordPhraseClickListener implements View.OnClickListener {
    public final PracticeDataHandler handler;

    public RecordPhraseClickListener(PracticeDataHandler handler){
        this.handler=handler;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onClick(final View v) {

        // Free space is measured and logged on every click, even when the permission branch is the
        // one taken.
        boolean hasSpace = ResourceUtil.hasEnoughSpace();
        Log.i("PracticeCatalogueActivity", "hasSpace:" + hasSpace);
        boolean hasPermission = PermissionUtil.hasPermission(handler.activity, Manifest.permission.RECORD_AUDIO);
        if (!hasPermission) {
            PermissionUtil.requestPermissions(handler.activity);
        } else if (!hasSpace) {
            ResourceUtil.showNoSpaceDialog(handler.activity);
        } else {

            Intent intent = new Intent(handler.activity, DailyPhrasesPronunciationPraticeActivity.class);
            // The extras match OpenPlayerListClickListener: practice type, phrases type 1 and the
            // practice list as Gson JSON under phrasesArray.
            intent.putExtra("PRAME_TYPE", handler.activity.practiceType);
            intent.putExtra("PHRASES_TYPE", 1);
            Gson gson = new Gson();
            String jsonText = gson.toJson(PracticeCatalogueActivity.getPracticeList(handler.activity));
            intent.putExtra("phrasesArray", jsonText);
            handler.activity.startActivity(intent);
        }
    }


}
