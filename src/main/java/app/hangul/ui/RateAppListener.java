/*
 * Marks the app as rated in the fragment's preferences and opens the market details page for this
 * package. The flag is saved before the launch, so it stays set even when no market app exists and
 * only a toast is shown.
 */
package app.hangul.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

// 打开应用市场的评分页面
public class RateAppListener implements DialogInterface.OnClickListener {

    public final ContentFragment fragment;
    public final Context context;

    public RateAppListener(ContentFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.preferences.setRate(true);
        // The URI ends with this context's package name, so it opens the page for the running
        // package.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            fragment.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Couldn't launch the market !", Toast.LENGTH_SHORT).show();
        }
    }
}
