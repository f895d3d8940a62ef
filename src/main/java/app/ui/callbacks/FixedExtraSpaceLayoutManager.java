package app.ui.callbacks;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.activity.LanguageActivity;

/**
 * Linear layout manager whose getExtraLayoutSpace override always returns 300, whatever the RecyclerView state.
 */
public class FixedExtraSpaceLayoutManager extends LinearLayoutManager {
    public final LanguageActivity activity;
    public FixedExtraSpaceLayoutManager(LanguageActivity activity, Context context) {
                super(context);
        this.activity = activity;
    }

    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        // fixed value, independent of the state
        return 300;
    }
}
