/*
 * Shows consonants in a three-column grid under a header row. onCreate sets the title from
 * position 3 of history_title and wires the close button. It gives the RecyclerView a
 * GridLayoutManager with 3 spans. It inflates the header view and hands it to a ConsonantsAdapter.
 * Finally it sets a ConsonantSpanSizeLookup built from this activity and the grid manager.
 */
package com.zenrolia.learning.hangul;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.BaseActivity;

import app.hangul.ui.CloseClickListener;
import app.hangul.ui.ConsonantSpanSizeLookup;
import app.hangul.ui.ConsonantsAdapter;
import app.support.TextUtils2;

public class HangulConsonantsActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public String[] titles;
    public String title;
    public ConsonantsAdapter adapter;

    @Override
    @SuppressLint("LongLogTag")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hangul_consonants);

        setupTitle();

        recyclerView = findViewById(R.id.recycler_view_consonants);
        GridLayoutManager glm = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(glm);

        // The RecyclerView is passed for layout parameters only; attachToRoot is false because the
        // adapter places the header itself.
        View headerView = LayoutInflater.from(this).inflate(R.layout.receiver_mark_header_view, recyclerView, false);
        adapter = new ConsonantsAdapter(this, headerView);
        recyclerView.setAdapter(adapter);

        // Set after the adapter is attached; the lookup receives both the activity and the grid
        // manager.
        glm.setSpanSizeLookup(new ConsonantSpanSizeLookup(this, glm));
    }

    @SuppressLint("LongLogTag")
    public final void setupTitle() {
        TextView titleView = findViewById(R.id.title);
        titles = getResources().getStringArray(R.array.history_title);
        title = titles[3];
        Log.i("HangulConsonantsActivity", "title:" + title);
        titleView.setText(TextUtils2.getLocalizedString(title, this));

        RelativeLayout close = findViewById(R.id.close);
        close.setOnClickListener(new CloseClickListener(this));
    }


}
