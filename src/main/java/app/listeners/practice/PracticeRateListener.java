/*
 * Handles the positive answer of the rating dialog on the finish screen. It saves the rated flag
 * and then opens the store page built from the app's package name. If no app can open that page,
 * the user sees a toast.
 */
package app.listeners.practice;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.zenrolia.learning.practice.PracticeFinishActivity;

/**
 * The rate prompt's positive button: remembers that the app was rated, so the prompt stops
 * coming back, and opens the app's page in the store.
 */
public class PracticeRateListener implements DialogInterface.OnClickListener {
    public final PracticeFinishActivity activity;
    /**
     * Used for the package name and the toast; the activity is used to save the flag and start the
     * store.
     */
    public final Context context;

    public PracticeRateListener(PracticeFinishActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is saved before the launch, so it stays set even when the store cannot be
        // opened.
        this.activity.sp.setRate(true);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.context.getPackageName()));
        try {
            this.activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.context, "Couldn't launch the market !", Toast.LENGTH_SHORT).show();
        }
    }
}
