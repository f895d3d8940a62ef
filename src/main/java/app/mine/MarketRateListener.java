package app.mine;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class MarketRateListener implements DialogInterface.OnClickListener {
    public final MineFragment owner;

    public MarketRateListener(MineFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is saved before launching, so the prompt stays suppressed even when no store
        // app is installed.
        owner.userPrefs.setRate(true);
        Uri uri = Uri.parse("market://details?id=" + owner.getActivity().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            owner.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(owner.getContext(), "Couldn't launch the market !", Toast.LENGTH_SHORT).show();
        }
    }
}
