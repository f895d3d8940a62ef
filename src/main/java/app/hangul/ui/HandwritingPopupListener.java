/*
 * Paint listener holding the handwriting popup. When a stroke starts it does nothing, so drawing
 * goes on unaffected.
 */
package app.hangul.ui;

import com.zenrolia.learning.hangul.HandwritingPopup;
import com.zenrolia.learning.hangul.PaintView;

public class HandwritingPopupListener implements PaintView.OnPaintListener {
    public final HandwritingPopup popup;
    public HandwritingPopupListener(HandwritingPopup  popup) {
        this.popup = popup;
    }

    @Override
    public void onPaintStart() {
    }
}
