/*
 * Stand-in for the BubbleSeekBar library (com.xw.repo.BubbleSeekBar), which no registry serves: a
 * SeekBar whose position stands for a float between the layout's bsb_min and bsb_max (0 and 100
 * when they are not given), with the members the app calls.
 */
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Extends SeekBar here, while the library's BubbleSeekBar is a View that draws its own track and
 * bubble.
 */
public class BubbleSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private static final int STEPS = 100;
    private float min = 0;
    private float max = 100;
    private float progress;
    private OnProgressChangedListener listener;

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("bsb_min".equals(attrs.getAttributeName(i))) min = attrs.getAttributeFloatValue(i, min);
            if ("bsb_max".equals(attrs.getAttributeName(i))) max = attrs.getAttributeFloatValue(i, max);
        }
        progress = min;
        setMax(STEPS);
        setOnSeekBarChangeListener(this);
    }

    public void setProgress(float value) {
        progress = value;
        setProgress(Math.round((value - min) * STEPS / (max - min)));
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
        if (fromUser) progress = min + (max - min) * position / STEPS;
        if (listener != null) listener.onProgressChanged(this, Math.round(progress), progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener == null) return;
        listener.getProgressOnActionUp(this, Math.round(progress), progress);
        listener.getProgressOnFinally(this, Math.round(progress), progress, true);
    }
}
