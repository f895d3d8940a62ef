/*
 * Shows one fixed header view followed by one image tile per entry of the consonant title array.
 * Adapter position 0 is the header, and every other position p maps to items[p-1], for both view
 * types and binding. Tile taps go to ConsonantItemClickListener. That listener reads freeLimit,
 * settings and selectLetterKey from this adapter and calls back into showUpgradeDialog,
 * showStorageDialog and getContext. Dialog buttons are handled by separate listener classes, and
 * confirming the upgrade calls openMembership.
 */
package app.hangul.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.VipMembershipActivity;

import app.support.ResourceUtil;
import app.support.SecurePreferences;

public class ConsonantsAdapter extends RecyclerView.Adapter<ConsonantsAdapter.LetterViewHolder> {

  public final Context context;
  public final LayoutInflater inflater;
  /**
   * Intent extra key under which the tapped letter id is sent. The receiving activity has to read
   * the same key.
   */
  public String selectLetterKey = "SELECT_LETTER";
  /**
   * Number of tiles a non-member may open: positions from this index up show the upgrade dialog. A
   * value of zero turns the limit off, and ConsonantItemClickListener sets it to zero for members.
   */
  public int freeLimit = 9;
  public SecurePreferences settings;
  public View headerView;
  public String[] items;

  public ConsonantsAdapter(Context context, View headerView) {
    this.context = context;
    this.headerView = headerView;
    this.inflater = LayoutInflater.from(context);
    loadLetters();
    settings = SecurePreferences.getInstance(context);
  }

  public void loadLetters() {
    String[] consonantsTitles = context.getResources().getStringArray(R.array.hangul_consonants_titles);
    items = new String[consonantsTitles.length];
    for (int i = 0; i < consonantsTitles.length; i++) {
      items[i] = consonantsTitles[i];

    }
  }

  @Override
  @SuppressLint("LongLogTag")
  public void onBindViewHolder(LetterViewHolder holder, int position) {
    if (isHeader(position)) return;
    // Shifts past the header. For example, adapter position 1 binds items[0] and drawable
    // consonant0.
    position = position - 1;
    // A recycled holder may carry another letter's listener; only a real letter gets one again.
    holder.itemView.setOnClickListener(null);
    // Any exception is printed and stops binding at that step. An example is substring on a title
    // shorter than nine characters. The tile is then left without a listener.
    try {
      holder.imageView.setImageResource(ResourceUtil.getResourceId("drawable",
              ("consonant" + position), context));
      Log.i("AboutHangulDetailVowelsAdapter","hangulVowelsTitles[position]:"+items[position]);
      // drop the "consonant" prefix to get the letter id
      String letterId = items[position].substring(9);
      Log.i("AboutHangulDetailVowelsAdapter","hangulVowelsTitles[position]:"+letterId);
      if(!items[position].equals("consonantnone555")) {
              holder.itemView.setOnClickListener(new ConsonantItemClickListener(this, letterId, position));
        }
    } catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  @Override public LetterViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
    if (itemType == 0) {
      // Type 0 reuses the single headerView passed in, since only position 0 ever asks for it.
      return new LetterViewHolder(headerView);
    }
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hangul_vowels, viewGroup, false);
    return new LetterViewHolder(view);
  }

  @Override public int getItemViewType(int position) {
    if (isHeader(position)) return 0;
    return 1;
  }

  @Override public int getItemCount() {
    // Adds one slot for the header. For example, 20 titles give 21 positions.
    return items.length + 1;
  }

  public boolean isHeader(int position) {
    return position == 0;
  }

  class LetterViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public LetterViewHolder(View itemView) {
      super(itemView);
      imageView = itemView.findViewById(R.id.icon);
    }
  }

  public static Context getContext(ConsonantsAdapter adapter) {
    return adapter.context;
  }

  public static void triggerUpgrade(ConsonantsAdapter adapter) {
      adapter.showUpgradeDialog();
  }

  public void showStorageDialog() {
    AlertDialog dialog = new AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.lbl_permission_title))
            .setMessage(context.getString(R.string.lbl_permission_desc))
            .setNegativeButton(context.getString(R.string.btn_cancel), new PermissionDialogCancelListener(this))
            .setPositiveButton(context.getString(R.string.lbl_btn_ok), new PermissionDialogConfirmListener(this))
            .create();
    // getButton is called after show(), when the dialog's button views exist, and only then are
    // the buttons recolored.
    dialog.show();
    Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    positive.setTextColor(context.getResources().getColor(R.color.colorPrimary));

    Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    negative.setTextColor(Color.GRAY);
  }

  public final void showUpgradeDialog() {
    AlertDialog dialog = new AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.lbl_vip_member))
            .setMessage(context.getString(R.string.lbl_vip_member_tips))
            .setNegativeButton(context.getString(R.string.btn_cancel), new UpgradeDialogCancelListener(this))
            .setPositiveButton(context.getString(R.string.btn_upgrade_membership), new VipDialogConfirmListener(this))
            .create();
    dialog.show();
    Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    positive.setTextColor(context.getResources().getColor(R.color.colorPrimary));

    Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    negative.setTextColor(Color.GRAY);
  }

  /**
   * Starts the membership activity from the adapter's context. VipDialogConfirmListener calls this
   * after dismissing the upgrade dialog.
   */
  public void openMembership() {
    Intent intent = new Intent(context, VipMembershipActivity.class);
    context.startActivity(intent);
  }


}
