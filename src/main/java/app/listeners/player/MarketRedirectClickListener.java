/*
 * Dialog button handler that first records in the secure preferences that rating was chosen, then
 * opens the market listing for this app's own package through a VIEW intent with the market:
 * scheme. The flag is written before the launch, so it stays set even when no app can handle the
 * URI and only a short toast appears.
 */
package app.listeners.player;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.support.SecurePreferences;

import com.zenrolia.learning.player.PlayerListActivity;

public class MarketRedirectClickListener implements DialogInterface.OnClickListener {
    public final PlayerListActivity activity;
    public final Context context;

    public MarketRedirectClickListener(PlayerListActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        SecurePreferences pref = PlayerListActivity.getSp(this.activity);
        pref.setRate(true);
        Uri marketUri = Uri.parse("market://details?id=" + this.context.getPackageName());
        Intent goToMarket = new Intent("android.intent.action.VIEW", marketUri);
        try {
            this.activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.context, "Couldn't launch the market !", Toast.LENGTH_SHORT).show();
        }
    }
}
