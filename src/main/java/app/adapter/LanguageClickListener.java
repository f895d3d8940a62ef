/*
 * Stores the tapped row's position as the chosen language through LanguageLocale, then hands the
 * adapter its own list back with that position, so every row redraws with the check mark moved.
 */
package app.adapter;

import android.view.View;

import app.support.LanguageLocale;

import com.zenrolia.learning.adapter.LanguageListAdapter;

/**
 * A tap on a language row (its position is the view's tag): that language becomes the chosen one
 * and gets the check mark.
 */
public class LanguageClickListener implements View.OnClickListener {
    public final LanguageListAdapter adapter;

    public LanguageClickListener(LanguageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        LanguageLocale.setLanguageCode(position);
        adapter.setLanguages(adapter.languages, position);
    }
}
