/*
 * The rated flag is written through the fragment's clickCounter before the store is launched, so
 * it stays set even when no app handles the intent. In that case startActivity throws
 * ActivityNotFoundException, which is caught and answered with a short toast instead.
 */
package app.hangul.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Positive button of chart 2's rate prompt: marks the app as rated, then opens its store page.
 */
public class RateAppClick implements DialogInterface.OnClickListener {
    public final ContentFragmentSecond fragment;
    public final Context context;

    public RateAppClick(ContentFragmentSecond fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.clickCounter.setRate(true);
        // The store address is built from this app's own package name.
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        try {
            fragment.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Couldn't launch the market !", Toast.LENGTH_SHORT).show();
        }
    }
}
