/*
 * Shows phrase rows in a RecyclerView and keeps the selected row index that drives the player. The
 * activity reads the current file name, asks for the next one or whether the selection is last,
 * and each of those calls may move the selection and scroll it into view. A tap on a row sets
 * selectedPosition from the row's tag, reports that row's voice file to the ItemClickListener and
 * redraws the highlight. Rows read the shared SecurePreferences on every bind to decide which text
 * lines show. scrollToSelected does nothing while scrollState, set from outside through
 * setScrollState, is not idle.
 */
package com.zenrolia.learning.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrolia.learning.R;
import com.zenrolia.learning.util.SystemUtil;

import app.listeners.player.PlayerListAdapterHandler;
import app.listeners.player.PlayerListScrollListener;
import app.model.DailyPhrasesModel;
import app.support.SecurePreferences;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlayerListRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public Context context;
    public RecyclerView recyclerView;
    public List<DailyPhrasesModel> phrases;
    public boolean autoScroll = false;
    public SecurePreferences prefs;
    /**
     * Index into phrases of the highlighted, playing row. The accessors below check it against the
     * list size before reading.
     */
    public int selectedPosition = 0;
    public int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    public PlayerListRVAdapter(Context context, RecyclerView recyclerView, List<DailyPhrasesModel> phrases) {
        this.context = context;
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        this.phrases = phrases;
        prefs = SecurePreferences.getInstance(context);
    }

    public static int setScrollState(PlayerListRVAdapter adapter, int scrollState) {
        adapter.scrollState = scrollState;
        return scrollState;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View feedView = LayoutInflater.from(context).inflate(R.layout.player_list_item, parent, false);
            return new CellFeedViewHolder(feedView);
        } else {
            View smallView = new View(context);
            smallView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    SystemUtil.dpToPx(50)));
            parent.addView(smallView);
            return new EmptyViewHolder(smallView);
        }
    }

    /**
     * Does nothing while scrolling so user drags are not overridden. A selection at or before
     * firstPosition scrolls to that row. A selection at or past lastPosition scrolls so it lands
     * near the end: with firstPosition 10 and lastPosition 15 (visibleItemCount 5), selecting 17
     * scrolls to 13 with offset 0. Rows in between cause no scroll.
     */
    public void scrollToSelected() {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                int visibleItemCount = lastPosition - firstPosition;

                if (firstPosition >= selectedPosition) {
                    layoutManager.scrollToPositionWithOffset(selectedPosition, 0);
                } else {
                    if (selectedPosition == 0) {
                        layoutManager.scrollToPositionWithOffset(selectedPosition - visibleItemCount, 0);
                    } else if (selectedPosition >= layoutManager.findLastVisibleItemPosition()) {
                        layoutManager.scrollToPositionWithOffset(selectedPosition - visibleItemCount + 1, 0);
                    }
                }
            }
        }
    }

    /**
     * Returns null when the list is missing or the selection is past its end, and playPhrase
     * ignores that. It also scrolls the selection into view as a side effect.
     */
    public String getCurrentFileName() {
        if (phrases != null && phrases.size() > selectedPosition) {
            scrollToSelected();
            return phrases.get(selectedPosition).getDetailVoice();
        }
        return null;
    }

    /**
     * Advances and wraps to 0 after the last row: with 3 rows, position 2 becomes 0. Returns null
     * for a null or empty list.
     */
    public String nextFileName() {
        if (phrases != null && phrases.size() > 0) {
            if (phrases.size() > selectedPosition + 1) {
                selectedPosition++;
            } else {
                selectedPosition = 0;
            }
            scrollToSelected();
            // Redraws all rows so the highlight moves to the new selection.
            notifyDataSetChanged();
            return phrases.get(selectedPosition).getDetailVoice();
        }
        return null;
    }

    /**
     * A null list counts as last, so NORMAL mode stops. With 3 rows, selection 2 gives 3 <= 3,
     * which is true.
     */
    public boolean isLastItem() {
        return phrases == null || (phrases.size() <= selectedPosition + 1);
    }

    @Override
    public void onClick(View v) {
        // The tag is the position set in onBindViewHolder. It is stored before getCurrentFileName
        // so the listener receives the tapped row's file.
        selectedPosition = (Integer) v.getTag();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(getCurrentFileName());
        }
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void onItemClick(String fileName);
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    public ImageView highlightView;

    public ItemClickListener itemClickListener;
    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        if (phrases == null) return 0;
        else return phrases.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case 1:
                CellFeedViewHolder holder = (CellFeedViewHolder) viewHolder;


                final DailyPhrasesModel phrase = phrases.get(position);
                holder.bind(phrase, position,
                        highlightView != null ? (String) highlightView.getTag() : null);

                // Backgrounds are set in both branches because recycled holders keep the
                // background of the row they showed before.
                if (selectedPosition == position) {
                    holder.item_layout.setBackgroundResource(R.drawable.player_row_selected);
                } else {
                    holder.item_layout.setBackgroundResource(R.drawable.player_row_normal);
                }
                holder.item_layout.setOnClickListener(this);
                // Reset on every bind because holders are recycled; onClick reads this position
                // back.
                holder.item_layout.setTag(position);
                break;
            case 2:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses type 1, the inflated player_list_item cell.
        return 1;
    }

    public class CellFeedViewHolder extends RecyclerView.ViewHolder {

        public DailyPhrasesModel phrase;
        @BindView(R.id.src_text)
        public TextView src_text;
        @BindView(R.id.des_text)
        public TextView des_text;
        @BindView(R.id.transcription_text)
        public TextView transcription_text;
        @BindView(R.id.item_layout)
        public RelativeLayout item_layout;
        public CellFeedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(DailyPhrasesModel phrase, int position, String selectedTag) {
            this.phrase = phrase;
            des_text.setText(phrase.getDetailOriginalText());
            // The translation line is looked up as a string resource named after the text; see
            // getLocalizedText.
            src_text.setText( getLocalizedText( phrase.getDetailTranslateText(),des_text.getContext()) );
            if(!TextUtils.isEmpty(phrase.getDetailTranscriptionText())){
                transcription_text.setText(phrase.getDetailTranscriptionText());
                transcription_text.setVisibility(View.VISIBLE);
            } else {
                transcription_text.setVisibility(View.GONE);
            }

            // Preferences are read on every bind, so a notifyDataSetChanged after leaving the
            // settings screen applies new choices to all rows.
            if(prefs.isDonotShowTranslate())
                src_text.setVisibility(View.GONE);
            else
                src_text.setVisibility(View.VISIBLE);

            if(prefs.isDonotShowTransliterate())
                transcription_text.setVisibility(View.GONE);
            else
                transcription_text.setVisibility(View.VISIBLE);
        }


        /**
         * Turns the text into a resource key and returns that string resource in the current
         * locale. Example: "Good morning!" becomes "Good_morning!", then "Good_morning" after
         * punctuation removal; because it contains an underscore, it is lowercased and looked up
         * as good_morning. When no such resource exists, getIdentifier gives 0, getString throws,
         * and the catch returns the key "Good_morning" rather than the original text. A single
         * word is looked up with its case unchanged.
         */
        public String getLocalizedText (String name ,Context context) {
            try {
                name = name.replaceAll("\\s","_").trim();
                name = stripPunctuation(name);
                // Joins separators left doubled after punctuation between two words is removed: "a
                // ! b" becomes "a__b", then "a_b".
                name = name.replaceAll("__","_");
                Resources resources = context.getResources();
                int id = 0;
                if(name.contains("_")) {
                    // A trailing underscore comes from punctuation after a space: "Hi ?" becomes
                    // "Hi_", then "Hi", and is looked up as hi.
                    if(name.endsWith("_"))
                        name = name.substring(0, name.length() - 1);
                    id = resources.getIdentifier(name.toLowerCase(), "string",  context.getPackageName() );
                    name = resources.getString(id);
                } else {
                    id = resources.getIdentifier(name, "string",  context.getPackageName() );
                    name = resources.getString(id);
                }

                return name;
            } catch (Exception e) {
                Log.e("TabListAdapter", "name="+name+","  );
                e.printStackTrace();
                return name ;
            }
        }

         /**
          * Removes every character in the listed ASCII and full-width punctuation set, then trims.
          * Underscores are not in the set, so the separators made earlier survive.
          */
         public String stripPunctuation(String str) {
            String regEx="[`~!@#$%^&*()+=|{}':;',//[//].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            return m.replaceAll("").trim();

        }

    }

    @SuppressLint("HandlerLeak")
    public Handler scrollHandler = new PlayerListAdapterHandler(this);

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor registers it.
     */
    public RecyclerView.OnScrollListener scrollListener = new PlayerListScrollListener(this);
}
