/*
 * Receives the signal that the category's phrases are in practiceList and only then gives the
 * first three cards their click listeners. Until the message arrives those cards have no listener
 * set here, so a tap cannot reach an unloaded list.
 */
package app.listeners.practice;

import android.os.Handler;
import android.os.Message;

import com.zenrolia.learning.player.WritingPracticeActivity;
import com.zenrolia.learning.practice.PracticeCatalogueActivity;

/**
 * Told by PracticeDataRunnable that the category's phrases are loaded; then attaches the listeners
 * of the player, pronunciation and writing cards, which read the phrases when tapped.
 */
public class PracticeDataHandler extends Handler {
    public final PracticeCatalogueActivity activity;

    public PracticeDataHandler(PracticeCatalogueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The message's what and data are ignored, so any message sent to this handler attaches
        // the listeners.
        super.handleMessage(msg);
        // The first two listeners get the handler itself and reach the activity through it.
        activity.cardOne.setOnClickListener(new OpenPlayerListClickListener(this));
        activity.cardTwo.setOnClickListener(new RecordPhraseClickListener(this));
        activity.cardThree.setOnClickListener(new PracticeCardListener(activity, WritingPracticeActivity.class));
    }
}
