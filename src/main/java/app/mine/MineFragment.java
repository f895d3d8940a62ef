/*
 * Builds the "mine" tab: a VIP status line, a menu list with favourites, settings and a login or
 * logout entry, and a rating prompt. onCreateView inflates the layout and obtains userPrefs, which
 * every other method reads, so none of them may run before it. onResume rebuilds the shared items
 * list in place and refreshes the adapter that holds that same list. resetUserPrefs clears the
 * stored login data and is reached from outside through refreshItems.
 */
package app.mine;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MenuAdapter;
import app.support.CardItem;
import app.support.SecurePreferences;

import com.zenrolia.learning.R;

import java.util.ArrayList;

public class MineFragment extends Fragment {
	public RecyclerView recyclerView;
    /**
     * Shared with MenuAdapter; it is cleared and refilled in place rather than replaced, so the
     * adapter keeps seeing the same list.
     */
    public ArrayList<CardItem> items = new ArrayList<>();
	public MenuAdapter adapter;
	public TextView titleView;
    public SecurePreferences userPrefs;
    public View rootView;

    /**
     * Only clears the stored login fields; the menu shows the change after loadMenuItems runs
     * again, as onResume does.
     */
    public static void refreshItems(MineFragment owner) {
        owner.resetUserPrefs();
    }

    @Override
	public void onResume() {
		super.onResume();

		titleView.setText(R.string.home_right_title);
		Log.i("FragmentSecond", "刷新数据");

		// The list is rebuilt before refresh so the login or logout item matches the current login
		// state.
		loadMenuItems();
		adapter.refresh();
	}


    public final void resetUserPrefs() {
        // With the login flag false, loadMenuItems offers the login entry instead of logout on the
        // next rebuild.
        userPrefs.setLogin(false);
        userPrefs.setCurrentSku("");
        userPrefs.setMemberExpiredDate("");
        userPrefs.setEmail("");
        userPrefs.setUserName("");
    }

    public void loadMenuItems() {
		items.clear();
		items.add(new CardItem(getContext().getString(R.string.menu_my_favorite), "")); // 我的收藏
        items.add(new CardItem(getContext().getString(R.string.menu_settings), "")); // 设置
        // The entries end up in this order: favourites at index 0, settings at 1, login or logout
        // at 2.
        if (userPrefs.isLogin()) {
            items.add(new CardItem(getContext().getString(R.string.menu_logout), "")); // 退出登录
        } else {
            items.add(new CardItem(getContext().getString(R.string.menu_login), "")); // 登录
        }
	}

	public final void showRatePrompt() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle(getActivity().getString(R.string.rate_us));
        builder.setMessage(getActivity().getString(R.string.express_opinion));
        builder.setPositiveButton(getActivity().getString(R.string.core), new MarketRateListener(this));
		// With a null listener, the cancel button still dismisses the dialog, because AlertDialog
		// buttons close it by default.
		builder.setNegativeButton(getActivity().getString(R.string.cancel), null);
        AlertDialog dialog = builder.show();
        // Colours are applied after show(), once the dialog has created its buttons.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.core));
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
	}

    public final void updateVipStatus() {
        // Membership counts as valid only if isMember is true and the expiry is neither empty nor
        // "1970-01-01 08:00:00"; otherwise the explore text is shown.
        TextView tvVipDate = (TextView) rootView.findViewById(R.id.mine_tv_vip);
        // 更新VIP会员的有效日期
        if (userPrefs.isMember() && !userPrefs.getMemberExpiredDate().equals("") && !userPrefs.getMemberExpiredDate().equals("1970-01-01 08:00:00")) {
            // VIP会员
            tvVipDate.setText(getContext().getString(R.string.vip_valid_untill) + userPrefs.getMemberExpiredDate());
            Log.i("FragmentSecond", "设置有效日期 VIP is valid until " + userPrefs.getMemberExpiredDate());
        } else {
            // 普通用户
            tvVipDate.setText(getContext().getString(R.string.vip_explore));
            Log.i("FragmentSecond", "设置有效日期 Explore the benefit of VIP");
        }
        // The listener is set again on each call, replacing any earlier one on the same view.
        rootView.findViewById(R.id.mine_my_vip).setOnClickListener(new VipClickListener(this));
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the root's layout params are not taken from the container.
		rootView = inflater.inflate(R.layout.layout_mine, null);

		titleView = rootView.findViewById(R.id.title);

        // Must be assigned before updateVipStatus and loadMenuItems, which both read it.
        userPrefs = SecurePreferences.getInstance(getContext());

        updateVipStatus();

        // 设置菜单列表
		recyclerView = rootView.findViewById(R.id.menu_list_recyclerview);
        recyclerView.setHasFixedSize(true);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(layoutManager);

        // Items are filled before the adapter is created, so the first layout already shows all
        // three entries.
        loadMenuItems();
		adapter = new MenuAdapter(getContext(), items);
		recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(new MineMenuClickListener(this));

        // The rating prompt appears on every view creation until the user has rated or becomes a
        // member.
        if (!userPrefs.isMember() && !userPrefs.isRate()) {
            showRatePrompt();
        }

		return rootView;		
	}

}
