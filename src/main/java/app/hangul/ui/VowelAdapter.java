/*
 * Feeds a RecyclerView with one header view followed by one image tile per entry of the ZiMuTitles
 * string array. Adapter position 0 is the header, and position p maps to vowel index p-1. That
 * tile shows the drawable named "vowel" plus the index and gets a click listener carrying the
 * title with its first five characters removed. The adapter also builds the bundle-confirm and
 * VIP-upgrade dialogs and opens the membership screen, which outside listeners reach through the
 * static helpers.
 */
package app.hangul.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.ResourceUtil;
import app.support.SecurePreferences;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.VipMembershipActivity;

public class VowelAdapter extends RecyclerView.Adapter<VowelAdapter.VowelViewHolder> {
    /**
     * Copy of the string array filled once in the constructor; its length plus one is the item
     * count.
     */
    public String[] vowelTitles;
    public String selectLetter = "SELECT_LETTER";
    public int defaultSize = 12;

    public final Context context;
    public View headerView;
    public final LayoutInflater inflater;
    public SecurePreferences prefs;

    /**
     * loadVowels has to run here, before the first layout, because getItemCount and
     * onBindViewHolder read vowelTitles.
     */
    public VowelAdapter(Context context, View headerView) {
        this.context = context;
        this.headerView = headerView;
        this.inflater = LayoutInflater.from(context);
        loadVowels();
        prefs = SecurePreferences.getInstance(context);
    }

    /**
     * Static accessors let the separate listener classes reach the adapter's context and upgrade
     * dialog.
     */
    public static Context contextOf(VowelAdapter adapter) {
        return adapter.context;
    }

    public static void promptUpgrade(VowelAdapter adapter) {
        adapter.showUpgradeDialog();
    }

    public void loadVowels() {
        // 获取字符串数组
        String[] originalHangulVowels = context.getResources().getStringArray(R.array.ZiMuTitles);

        // 初始化 vowelTitles 数组
        vowelTitles = new String[originalHangulVowels.length];

        // 复制字符串到 vowelTitles 数组
        for (int i = 0; i < originalHangulVowels.length; i++) {
            vowelTitles[i] = originalHangulVowels[i];
        }
    }


    public void showConfirmDialog(){
        AlertDialog dialog = new AlertDialog.Builder(this.context)
                .setTitle(this.context.getString(R.string.notice_bundle))
                .setMessage(this.context.getString(R.string.learn_bundle))
                .setNegativeButton(this.context.getString(R.string.cancel), new VowelDialogCancelListener(this) )
                .setPositiveButton(this.context.getString(R.string.core), new  VowelDialogConfirmListener(this) )
                .create();

        //		add view setting	+++++++++++++++++++++++++++++++
        dialog.show();
        // Button colours are set after show(), because AlertDialog only has its buttons once the
        // dialog has been shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(this.context.getResources().getColor(R.color.core));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE) .setTextColor(Color.GRAY);		//取消


    }


    /**
     * Same structure as the confirm dialog, but with the VIP title, an upgrade message and a
     * subscribe button handled by the VIP listeners.
     */
    public final void showUpgradeDialog(){

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.home_vip))
                .setMessage(context.getString(R.string.upgrade_to_vip))
                .setNegativeButton(context.getString(R.string.cancel), new VowelVipDialogCancelListener(this))
                .setPositiveButton(context.getString(R.string.subscribe), new VowelVipDialogConfirmListener(this) )
                .create();

        //		add view setting	+++++++++++++++++++++++++++++++
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.core));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE) .setTextColor(Color.GRAY);


    }

    /**
     * Opens the VIP membership screen with an explicit intent from the adapter's context.
     */
    public void openVipMembership(){
        Intent intent = new Intent(context, VipMembershipActivity.class);
        context.startActivity(intent);
    }



    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(VowelViewHolder holder, int position) {

        if (isHeader(position)) {
            return;
        }

        // Shifts past the header: adapter position 3, for example, binds vowelTitles[2] and the
        // drawable "vowel2".
        position=position-1;

        // A recycled holder may carry another vowel's listener; only a real vowel gets one again.
        holder.itemView.setOnClickListener(null);
        try {
            holder.image.setImageResource(ResourceUtil.getResourceId("drawable", "vowel"+position, context));

            Log.i("AboutHangulDetailVowelsAdapter", "hangulVowelsTitles[position]:"+vowelTitles[position]);
            // substring(5) drops the first five characters, so "vowelnone555" becomes "none555". A
            // title shorter than five characters throws; the catch only prints it, and the tile is
            // left without a listener.
            String showTitle=vowelTitles[position].substring(5);
            Log.i("AboutHangulDetailVowelsAdapter", "hangulVowelsTitles[position]:"+showTitle);

            // The placeholder entry "vowelnone555" keeps its image but gets no click handler, so
            // tapping it does nothing.
            if (!vowelTitles[position].equals("vowelnone555")) {
                //为每个item设置点击监听器
                holder.itemView.setOnClickListener(new VowelItemClickListener(this, showTitle, position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public VowelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 reuses the single header view given to the constructor; every other type
        // inflates a fresh list item.
        if (viewType == 0) return new VowelViewHolder(headerView);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_list_item, parent, false);
        return new VowelViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is type 0, so the header appears exactly once, at the top.
        return isHeader(position) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Plus one for the header, so an empty title array still yields one item.
        return vowelTitles.length+1;
    }

    public boolean isHeader(int position) {
        return position == 0;
    }


    class VowelViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public VowelViewHolder(View itemView) {
            super(itemView);
            // For the header view this can be null if it has no child with that id;
            // onBindViewHolder returns before touching image for the header.
            this.image = itemView.findViewById(R.id.image);

        }
    }
}
