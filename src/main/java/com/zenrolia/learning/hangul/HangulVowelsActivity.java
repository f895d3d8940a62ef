/*
 * Shows the vowels in a three-column grid below an inflated header view, under a localized title
 * from the history_title array. It reuses the activity_hangul_consonants layout and its
 * recycler_view_consonants list. VowelAdapter gets the header view, and VowelSpanSizeLookup gets
 * the grid layout manager that decides how many of the three spans each position takes.
 */
package com.zenrolia.learning.hangul;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.BaseActivity;

import app.hangul.ui.CloseActivityClickListener;
import app.hangul.ui.VowelAdapter;
import app.hangul.ui.VowelSpanSizeLookup;
import app.support.TextUtils2;

/**
 * Grid of vowels with a header view, titled from entry 2 of history_title.
 */
public class HangulVowelsActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public VowelAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hangul_consonants);
        TextView titleView = findViewById(R.id.title);
        // Index 2 is the third array entry, so the array must hold at least three.
        titleView.setText(TextUtils2.getLocalizedString(getResources().getStringArray(R.array.history_title)[2], this));
        findViewById(R.id.close).setOnClickListener(new CloseActivityClickListener(this));

        recyclerView = findViewById(R.id.recycler_view_consonants);
        GridLayoutManager glm = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(glm);
        View headerView = LayoutInflater.from(this).inflate(R.layout.receiver_mark_header_view, recyclerView, false);
        adapter = new VowelAdapter(this, headerView);
        recyclerView.setAdapter(adapter);
        // A span size of 3 fills a whole row of this 3-column grid.
        glm.setSpanSizeLookup(new VowelSpanSizeLookup(this, glm));
    }
}
