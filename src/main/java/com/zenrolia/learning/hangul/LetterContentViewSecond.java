/*
 * Second letter chart: the base view with 12 columns and 240 cells named "korean0two" to
 * "korean239two". It sets its own click listener, and the base one is never installed, because the
 * public base constructor is not called.
 */
package com.zenrolia.learning.hangul;

import android.content.Context;
import android.util.AttributeSet;

import app.hangul.ui.SecondLetterItemClickListener;

/**
 * Letter chart 2: 12 columns and 240 cells, cell p showing drawable "korean" + p + "two".
 */
public class LetterContentViewSecond extends LetterContentView {

    public LetterContentViewSecond(Context context, AttributeSet attrs) {
        super(context, attrs, 12, 240, "two");
        grid.setOnItemClickListener(new SecondLetterItemClickListener(this, items));
    }
}
