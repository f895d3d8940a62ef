/*
 * Static helpers shared by screens, none keeping state. They look up resources by name, read the
 * display size in pixels, and compare free internal storage with a 10 MiB floor. They also show
 * the no-network toast, the low-storage dialog and the membership prompt on whatever Context or
 * Activity they are given.
 */
package app.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.zenrolia.learning.R;

/**
 * Resources by name, the screen size, and the messages several screens show: no network, low
 * storage, and an item that needs membership.
 */
public class ResourceUtil {
    /** Free storage a recording or download needs. */
    public static final long MIN_FREE_BYTES = 10L * 1024 * 1024;

    /** Id of the resource of the given type ("drawable", "raw", ...) and name; 0 when there is none. */
    public static int getResourceId(String type, String name, Context context) {
        // getIdentifier takes the name before the type, the reverse of this method's parameters.
        // It searches only this app's package, so getResourceId("raw", "a1", ctx) yields R.raw.a1
        // or 0.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * The size is in raw pixels, not dp; ScreenUtil converts to dp.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void showNoNetworkToast(Context context) {
        Toast.makeText(context, R.string.connect_error, Toast.LENGTH_SHORT).show();
    }

    public static boolean hasEnoughSpace() {
        // getUsableSpace counts the bytes this app may still write on the data partition. The
        // floor is 10 * 1024 * 1024 = 10,485,760 bytes, and because of >= exactly that amount
        // passes.
        return Environment.getDataDirectory().getUsableSpace() >= MIN_FREE_BYTES;
    }

    public static void showNoSpaceDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.storage_space_low)
                .setPositiveButton(R.string.lbl_btn_ok, new CloseDialogListener())
                .show();
    }

    /** An item past the free ones: the membership prompt, whose upgrade button opens the membership screen. */
    public static void handleLockedItem(Context context) {
        // The dialog is built straight on context, so it has to be a screen's context.
        // VipDialogListener gets the same context for the upgrade button.
        new AlertDialog.Builder(context)
                .setTitle(R.string.lbl_vip_member)
                .setMessage(R.string.lbl_vip_member_tips)
                .setNegativeButton(R.string.btn_cancel, new CancelDialogListener())
                .setPositiveButton(R.string.btn_upgrade_membership, new VipDialogListener(context))
                .show();
    }
}
