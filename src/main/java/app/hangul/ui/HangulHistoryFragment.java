/*
 * Builds one SectionedRecyclerViewAdapter from three sections and serves as the listener for all
 * three. A header tap flips that section's expanded flag and redraws the whole list, since the
 * flag changes how many rows the section shows. An item tap starts an activity: topics are chosen
 * by their index, letters by the section they came from.
 */
package app.hangul.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.R;
import com.zenrolia.learning.hangul.AboutHangulDetailActivity;
import com.zenrolia.learning.hangul.HangulBatchimActivity;
import com.zenrolia.learning.hangul.HangulConsonantsActivity;
import com.zenrolia.learning.hangul.HangulVowelsActivity;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

/**
 * The pages about Hangul: the topics of history_title, the vowels and the consonants, each a
 * section that its header expands and collapses. A topic opens its page (the vowel, consonant and
 * final consonant topics their lists); a vowel or consonant opens its list.
 */
public class HangulHistoryFragment extends Fragment implements VowelHistorySection.VowelSectionListener,
        VowelSectionAdapter.VowelClickListener, ConsonantHistorySection.ConsonantSectionListener {
    public SectionedRecyclerViewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_hangul_history, container, false);
        adapter = new SectionedRecyclerViewAdapter();
        // The topics come first: VowelHistorySection reports its rows by adapter position.
        adapter.addSection(new VowelHistorySection(getString(R.string.hangul_section_history), this, getContext()));
        adapter.addSection(new VowelSectionAdapter(getString(R.string.hangul_section_vowels), this, getContext()));
        adapter.addSection(new ConsonantHistorySection(getString(R.string.hangul_section_consonants), this, getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /** A topic, by its index in history_title. */
    @Override
    public void onItemClick(String title, int position) {
        // Indexes 2, 3 and 4 open the vowel, consonant and final consonant lists; every other
        // index, such as 0, opens AboutHangulDetailActivity.
        Class<?> screen = position == 2 ? HangulVowelsActivity.class : position == 3 ? HangulConsonantsActivity.class
                : position == 4 ? HangulBatchimActivity.class : AboutHangulDetailActivity.class;
        Intent intent = new Intent(getContext(), screen);
        // The index goes along to every screen, the lists included.
        intent.putExtra("HISTORY_DETAIL_SELECT_INDEX", position);
        startActivity(intent);
    }

    @Override
    public void onHeaderClick(String title, VowelHistorySection section) {
        // Only the flag is toggled here; the notifyDataSetChanged call that follows is what makes
        // the rows appear or vanish.
        section.setExpanded(!section.isExpanded());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHeaderClick(String headerTitle, VowelSectionAdapter section) {
        section.setExpanded(!section.isExpanded());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHeaderClick(String title, ConsonantHistorySection section) {
        section.setExpanded(!section.isExpanded());
        adapter.notifyDataSetChanged();
    }

    /** A vowel or a consonant: the two sections share this callback and tell themselves apart by title. */
    @Override
    public void onItemClick(String title, int letterId, int position) {
        // The title is compared with the same string resource the vowel section was built with, so
        // a consonant title falls through to HangulConsonantsActivity.
        boolean vowel = title.equals(getString(R.string.hangul_section_vowels));
        startActivity(new Intent(getContext(), vowel ? HangulVowelsActivity.class : HangulConsonantsActivity.class));
    }
}
