/*
 * Routes taps on the three rows of the profile menu to screens, and the login state decides what
 * rows 0 and 2 do. The state is read from userPrefs on every tap, so each row follows whatever is
 * current at that moment. Any other position is ignored.
 */
package app.mine;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.adapter.MenuAdapter;

import com.zenrolia.learning.MainActivity;
import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.LoginActivity;
import com.zenrolia.learning.activity.SettingActivity;
import com.zenrolia.learning.activity.UserInfoActivity;

/**
 * Positions follow the order set in MineFragment.loadMenuItems: 0 and 1 are fixed, and 2 is logout
 * or login depending on the login state.
 */
public class MineMenuClickListener implements MenuAdapter.OptionSelectListener {
    public final MineFragment owner;

    public MineMenuClickListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onOptionSelected(int position) throws Exception {
        if (position == 0) {
            // When the user is not logged in, a toast is shown and the login screen opens instead.
            if (owner.userPrefs.isLogin()) {
                Intent intent = new Intent(owner.getContext(), UserInfoActivity.class);
                owner.startActivity(intent);
            } else {
                Toast.makeText(owner.getContext(), R.string.login_vip_tip, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(owner.getContext(), LoginActivity.class);
                owner.startActivity(intent);
            }
        } else if (position == 1) {
            // Settings opens whether or not the user is logged in.
            Intent intent = new Intent(owner.getContext(), SettingActivity.class);
            owner.startActivity(intent);
        } else if (position == 2) {
            // Logout clears the stored user fields, starts MainActivity and finishes the host
            // activity. When the user is not logged in, the same row opens login.
            if (owner.userPrefs.isLogin()) {
                Log.i("examplestudio", "onLogoutClick");
                // Runs before MainActivity starts, so the new screen sees the logged-out state.
                MineFragment.refreshItems(owner);
                Intent intent = new Intent(owner.getContext(), MainActivity.class);
                owner.startActivity(intent);
                // getActivity() is non-null only while the fragment is attached; finishing the
                // host keeps Back from returning to the old menu.
                owner.getActivity().finish();
            } else {
                Intent intent = new Intent(owner.getContext(), LoginActivity.class);
                owner.startActivity(intent);
            }
        }
    }

    @Override
    public void onOptionLongClick(int position) {
        // Long press only shows the position in a toast.
        Toast.makeText(owner.getContext(), "长按" + position, Toast.LENGTH_SHORT).show();
    }
}
