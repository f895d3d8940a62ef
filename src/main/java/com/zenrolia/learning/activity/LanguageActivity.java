/*
 * Lists the entries of the languages array and passes the current code from LanguageLocale, so the
 * adapter can mark the chosen row. Choosing a language happens in the adapter's listener, and the
 * close button only finishes the screen.
 */
package com.zenrolia.learning.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.support.LanguageLocale;
import app.ui.callbacks.FixedExtraSpaceLayoutManager;

import com.zenrolia.learning.R;
import com.zenrolia.learning.adapter.LanguageListAdapter;

/**
 * Lists the languages with a check mark on the chosen one; a tap chooses another
 * (LanguageClickListener).
 */
public class LanguageActivity extends BaseActivity {
    public LanguageListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        RecyclerView list = findViewById(R.id.language_list);
        list.setLayoutManager(new FixedExtraSpaceLayoutManager(this, this));
        adapter = new LanguageListAdapter(this);
        list.setAdapter(adapter);
        adapter.setLanguages(getResources().getStringArray(R.array.languages), LanguageLocale.getLanguageCode());
        findViewById(R.id.language_close).setOnClickListener(v -> finish());
    }
}
