/*
 * Popup window with a drawing surface and a clear button. The constructor finds the PaintView in
 * the popup content and initialises it. It registers a HandwritingPopupListener for paint events
 * and hooks the clear button to ClearHandwritingClick. Dismissing the popup clears the drawing, so
 * the next showing starts empty.
 */
package com.zenrolia.learning.hangul;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.zenrolia.learning.R;

import app.hangul.ui.ClearHandwritingClick;
import app.hangul.ui.HandwritingPopupListener;

import razerdp.basepopup.BasePopupWindow;

public class HandwritingPopup extends BasePopupWindow {

    public PaintView paintView;

    public Button clearButton;

    public HandwritingPopup(Context context) {
        super(context);
        Log.i("HandwritingPopup", "HandwritingPopup");
        paintView = findViewById(R.id.handwriting_view);
        paintView.init();

        paintView.setOnPaintListener(new HandwritingPopupListener(this));

        clearButton = findViewById(R.id.clear_button);
        clearButton.setOnClickListener(new ClearHandwritingClick(this));
    }

    @Override
    public View onCreateContentView() {
        Log.i("HandwritingPopup", "onCreateContentView");
        return createPopupById(R.layout.activity_handwriting_popup);
    }

    @Override
    public void onDismiss() {
        // Cleared before the base dismissal runs, so the next showing starts with no strokes.
        paintView.clear();
        super.onDismiss();
    }


}
