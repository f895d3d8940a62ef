/*
 * Hosts four tabs whose fragments are kept in a list in the same order as the TabLayout, so a
 * tab's position indexes its fragment. Selecting a tab replaces the content of main_container with
 * that fragment.
 */
package com.zenrolia.learning;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.zenrolia.learning.activity.BaseActivity;

import app.hangul.ui.FirstFragment;
import app.listeners.player.PhrasesTabFragment;
import app.listeners.practice.PracticeFragment;
import app.mine.MineFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab host: Hangul, phrases and lessons, practice, and the user's own tab. Extra
 * "reconnectFlag" is 1 after a login or a registration.
 */
public class MainActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    public final List<Fragment> tabs = new ArrayList<>();
    public TabLayout tabLayout;
    public int reconnectFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A first start stores the full five lives; SecurePreferences answers -5 while none is stored.
        if (sp.getLifeCount() == -5) sp.setLifeCount(5);
        setContentView(R.layout.activity_main);
        // Defaults to 0 when the extra is absent, as on the plain start from SplashActivity, whose
        // intent has no extras.
        reconnectFlag = getIntent().getIntExtra("reconnectFlag", 0);
        tabLayout = findViewById(R.id.main_tabs);
        // Registered before any tab is added. TabLayout selects the first tab added, so that
        // automatic selection reaches onTabSelected and shows the Hangul fragment.
        tabLayout.addOnTabSelectedListener(this);
        addTab(R.string.tab_hangul, new FirstFragment());
        addTab(R.string.tab_phrases, new PhrasesTabFragment());
        addTab(R.string.tab_practice, new PracticeFragment());
        addTab(R.string.tab_mine, new MineFragment());
    }

    public void addTab(int title, Fragment fragment) {
        // The fragment goes into the list before its tab exists, so tabs.get(0) is ready when
        // adding the first tab fires onTabSelected.
        tabs.add(fragment);
        tabLayout.addTab(tabLayout.newTab().setText(title));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // replace removes the previous tab's fragment from the container. The fragment objects
        // stay in tabs and are reused on the next selection.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, tabs.get(tab.getPosition())).commit();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
