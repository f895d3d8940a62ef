/*
 * Fills a ConstraintLayout with a GridView of image cells. Each cell is named "korean" plus its
 * index plus a suffix and shows the drawable of that name. The public constructor fixes the sizes
 * and no suffix and installs LetterItemClickListener. The protected one does the shared work for
 * subclasses that choose other sizes and suffixes. The selection state is kept in selectedLetter
 * and selectedView and is reached through static getters and setters by code outside the class.
 */
package com.zenrolia.learning.hangul;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.hangul.ui.LetterItemClickListener;

import java.util.ArrayList;

/**
 * Letter chart 1: a grid of 11 columns and 220 cells, cell p showing drawable "korean" + p. A tap
 * shows the cell's "select" image and tells letterListener the cell's name and position.
 */
public class LetterContentView extends ConstraintLayout {

    public interface LetterSelectionListener {
        void onLetterSelected(View letterView, String text, int position);
    }

    public LetterSelectionListener letterListener;
    /**
     * Cell names in cell order. The adapter and the click listener read the same list, so position
     * p always means items.get(p).
     */
    public final ArrayList<String> items = new ArrayList<>();
    public final GridView grid;
    public String selectedLetter;
    public View selectedView;

    public LetterContentView(Context context, AttributeSet attrs) {
        // Items and grid are built by the other constructor first, so grid exists when the
        // listener is set.
        this(context, attrs, 11, 220, "");
        grid.setOnItemClickListener(new LetterItemClickListener(this, items));
    }

    protected LetterContentView(Context context, AttributeSet attrs, int columns, int count, String suffix) {
        super(context, attrs);
        // With count 220 and suffix "", this gives "korean0" to "korean219".
        for (int p = 0; p < count; p++) items.add("korean" + p + suffix);
        grid = new GridView(context);
        grid.setNumColumns(columns);
        // The spacing values are in pixels, so the gap is 1 px at any density.
        grid.setHorizontalSpacing(1);
        grid.setVerticalSpacing(1);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new ImageView is made on every call; convertView is not reused.
                ImageView cell = new ImageView(parent.getContext());
                // Cell height is 32 dp in pixels, so 64 px at density 2.0; the width fills the
                // column.
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (32 * getResources().getDisplayMetrics().density)));
                cell.setScaleType(ImageView.ScaleType.FIT_XY);
                // getDrawableId gives 0 when no drawable has the name, and resource 0 leaves the
                // cell without an image.
                cell.setImageResource(getDrawableId(items.get(position)));
                return cell;
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getDrawableId(String name) {
        // Looks the name up at run time among this app's drawables; 0 means none was found.
        return getResources().getIdentifier(name, "drawable", getContext().getPackageName());
    }

    public static String getSelectedLetter(LetterContentView view) {
        return view.selectedLetter;
    }

    public static View getSelectedView(LetterContentView view) {
        return view.selectedView;
    }

    public static void setSelectedLetter(LetterContentView view, String letter) {
        view.selectedLetter = letter;
    }

    public static void setSelectedView(LetterContentView view, View selected) {
        view.selectedView = selected;
    }
}
