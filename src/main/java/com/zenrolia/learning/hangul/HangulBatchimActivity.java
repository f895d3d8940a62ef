/*
 * Lists a fixed set of final-consonant letters. onCreate sets the title from position 4 of
 * history_title and wires the close button. It then starts a background thread running
 * LoadBatchimRunnable and gives the RecyclerView a vertical layout. selectBatchimItems picks seven
 * entries at fixed positions from items into selectedItems. items must already hold at least 88
 * entries when it runs, since the highest index read is 87. handler is a BatchimHandler holding
 * this activity.
 */
package com.zenrolia.learning.hangul;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.BaseActivity;

import app.hangul.ui.BatchimHandler;
import app.hangul.ui.CloseBatchimClick;
import app.hangul.ui.FinalConsonantsAdapter;
import app.hangul.ui.LoadBatchimRunnable;
import app.model.LettersModel;
import app.support.TextUtils2;

import java.util.ArrayList;
import java.util.List;

public class HangulBatchimActivity extends BaseActivity {

    public TextView titleView;
    public RecyclerView recyclerView;
    public String[] titles;
    public String title;
    public FinalConsonantsAdapter adapter;
    public List<LettersModel> items;
    public List<LettersModel> selectedItems;

    @SuppressLint("HandlerLeak")
    public Handler handler = new BatchimHandler(this);

    public final void setupTitle() {
        titleView = findViewById(R.id.title);
        titles = getResources().getStringArray(R.array.history_title);
        title = titles[4];
        Log.i("HangulBatchimActivity", "title:" + title);
        titleView.setText(TextUtils2.getLocalizedString(title, this));

        RelativeLayout close = findViewById(R.id.close);
        close.setOnClickListener(new CloseBatchimClick(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hangul_batchim);

        setupTitle();
        // recyclerView is assigned only after this thread starts, so code reaching it from that
        // thread cannot assume it is set.
        new Thread(new LoadBatchimRunnable(this)).start();

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    public final List<LettersModel> selectBatchimItems() {
        // Each call builds a new list, replacing any earlier selection.
        selectedItems = new ArrayList<>();
        // The positions rise by 11 from 10 to 65, then jump by 22 to 87. A shorter items list
        // throws IndexOutOfBoundsException.
        selectedItems.add(items.get(10));
        selectedItems.add(items.get(21));
        selectedItems.add(items.get(32));
        selectedItems.add(items.get(43));
        selectedItems.add(items.get(54));
        selectedItems.add(items.get(65));
        selectedItems.add(items.get(87));

        Log.i("HangulBatchimActivity", selectedItems.toString());

        return selectedItems;
    }
}
