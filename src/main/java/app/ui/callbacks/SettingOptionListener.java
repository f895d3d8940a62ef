/*
 * Maps settings menu option ids to actions. Id 0 opens the homepage in a browser, and 1 opens this
 * app's store page. Id 2 restores purchases or first asks the user to log in, while 3 and 4 open
 * the privacy and user agreement pages in WebActivity. Any other id does nothing, and a long press
 * only shows a toast with the id.
 */
package app.ui.callbacks;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.adapter.MenuAdapter;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.SettingActivity;
import com.zenrolia.learning.activity.WebActivity;

public class SettingOptionListener implements MenuAdapter.OptionSelectListener {
    public final SettingActivity activity;

    public SettingOptionListener(SettingActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onOptionSelected(int optionId) {
        if(optionId == 0) {
            Uri uri = Uri.parse("http://www.app-homepage.example");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(it);
        } else if(optionId == 1) {
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            try {
                activity.startActivity(it);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "Couldn't launch the market !", Toast.LENGTH_SHORT).show();
            }
        } else if(optionId == 2 ) {
            try {
                // Logged-out users get a dialog whose positive button opens LoginActivity through
                // LoginRedirectDialogListener. Logged-in users go straight to
                // SettingActivity.restorePurchase.
                if (!activity.sp.isLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("提示");
                    builder.setMessage("您需要登陆以后才能恢复购买。");
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("登陆", new LoginRedirectDialogListener(this));
                    AlertDialog dialog = builder.show();
                    // Colors are set after show() because AlertDialog.getButton returns the
                    // buttons only once the dialog has been created.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.RoyalBlue));
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.MediumSlateBlue));
                } else {
                    SettingActivity.restorePurchase(activity);
                }
            }catch (Exception e) {
                // Any exception from the dialog or the restore call is printed, and the selection
                // is otherwise dropped.
                e.printStackTrace();
            }
        } else if(optionId == 3) {
            Intent itPrivacyDetail = new Intent(activity, WebActivity.class);
            // The "webname" extra picks the page: "privacy" here and "userregister" for option 4,
            // the same values the privacy screen's listeners send.
            itPrivacyDetail.putExtra("webname", "privacy");
            activity.startActivity(itPrivacyDetail);
        } else if(optionId == 4) {
            Intent itUserRegisterDetail = new Intent(activity, WebActivity.class);
            itUserRegisterDetail.putExtra("webname", "userregister");
            activity.startActivity(itUserRegisterDetail);
        }
    }

    @Override
    public void onOptionLongClick(int optionId) {
        Toast.makeText(activity, "长按"+optionId, Toast.LENGTH_SHORT).show();
    }
}
