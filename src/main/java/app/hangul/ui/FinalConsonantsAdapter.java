/*
 * Lists final-consonant entries from a caller-supplied LettersModel list under one fixed header
 * view. Position 0 is the header, and position p binds items[p-1]. Each row gets a big image named
 * from the model id and localized texts keyed by the row index. Each row also wires three taps to
 * sound-click classes, which receive this adapter and the letter. The constructor creates one
 * ClipPlayer per adapter and stores it in soundPlayer.
 */
package app.hangul.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.R;

import app.model.LettersModel;
import app.support.ClipPlayer;
import app.support.ResourceUtil;
import app.support.TextUtils2;

import java.util.List;

public class FinalConsonantsAdapter extends RecyclerView.Adapter<FinalConsonantsAdapter.DetailViewHolder> {
    public final Context context;
    public final LayoutInflater inflater;

    public View headerView;

    /**
     * The list is held by reference, not copied. Its size drives getItemCount, so the owner has to
     * notify the adapter after changing it.
     */
    public List<LettersModel> items;
    public ClipPlayer soundPlayer;


    public FinalConsonantsAdapter(Context context, View headerView, List<LettersModel> items) {
        this.context = context;
        this.headerView = headerView;
        inflater = LayoutInflater.from(context);
        this.items = items;
        soundPlayer = new ClipPlayer(context);

    }

    public static Context getContext(FinalConsonantsAdapter adapter) {
        return adapter.context;
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        if (isHeader(position)) return;
        position = position - 1;
        LettersModel letter = items.get(position);
        Log.i("AboutHangulDetailVowelsAdapter",letter.toString());
        // For example, a letter with id 5 loads drawable "korean5big".
        String imageName = "korean" + letter.getId() + "big";

        try {
            int res = ResourceUtil.getResourceId("drawable", imageName, context);
            holder.imageView.setImageResource(res);
            // Text keys use the row index after the header shift, not the letter id. For example,
            // row 0 reads "korean_final_consonants_0" and "korean_final_consonants_0_example".
            holder.subtitleView.setText(TextUtils2.getLocalizedString("korean_final_consonants_" + (position), context));
            holder.exampleView.setText(TextUtils2.getLocalizedString("korean_final_consonants_" + (position) + "_example", context));

            // The title is the localized string whose key is the model's getLetterSpellSkill
            // value.
            holder.titleView.setText(TextUtils2.getLocalizedString(letter.getLetterSpellSkill(), context));

            //播放发音
            holder.playButton.setOnClickListener(new PlayKoreanSoundClick(this, letter));
            // Tapping the title text and the share button also plays sounds, each through its own
            // listener class.
            holder.titleView.setOnClickListener(new PlayKoreanSoundAltClick(this, letter));
            holder.shareButton.setOnClickListener(new PlayNameSoundClick(this, letter));


        } catch (Exception ex) {
            // A failed lookup stops binding at that step, and the later fields keep whatever the
            // holder showed before.
            ex.printStackTrace();
        }

    }


    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // The header type reuses the one headerView instance.
            return new DetailViewHolder(headerView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.final_vowels_item_cell, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) return 0;
        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    /**
     * The header and the rows share this holder. For the header's view, the findViewById fields
     * may be null, but header binding returns before it uses them.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public TextView shareButton;
        public TextView playButton;
        public TextView subtitleView;
        public TextView exampleView;

        public DetailViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.vowels_image);
            titleView = itemView.findViewById(R.id.vowels_title_text);
             playButton = itemView.findViewById(R.id.play_button);
            shareButton = itemView.findViewById(R.id.share_button);
            subtitleView = itemView.findViewById(R.id.vowels_subtitle_text);
            exampleView = itemView.findViewById(R.id.describe_text);
        }
    }
}
