/*
 * Click listener that erases everything drawn on the handwriting popup's paint view and leaves the
 * popup open.
 */
package app.hangul.ui;

import android.view.View;

import com.zenrolia.learning.hangul.HandwritingPopup;

public class ClearHandwritingClick implements View.OnClickListener {

    public final HandwritingPopup popup;

    public ClearHandwritingClick(HandwritingPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.paintView.clear();
    }
}
