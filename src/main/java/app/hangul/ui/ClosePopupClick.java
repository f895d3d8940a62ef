/*
 * Removes chart 2's popup view from its letterContentView and records that in popupDetached, so
 * the guard makes every tap after the first do nothing.
 */
package app.hangul.ui;

import android.view.View;

/**
 * Close button of the chart 2 popup: takes the popup out of the grid.
 */
public class ClosePopupClick implements View.OnClickListener {
    public final ContentFragmentSecond fragment;

    public ClosePopupClick(ContentFragmentSecond fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!ContentFragmentSecond.isPopupDetached(fragment)) {
            fragment.letterContentView.removeView(fragment.popupView);
            fragment.popupDetached = true;
        }
    }
}
