/*
 * The page count comes from the titles list, and every position past 1 gets a
 * HangulHistoryFragment, so the list's length decides how many pages exist.
 */
package app.hangul.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the Hangul tab, one per title: letter chart 1, letter chart 2, then the pages about
 * Hangul.
 */
public class TitlePagerAdapter extends FragmentPagerAdapter {
    public final List<String> titles;

    public TitlePagerAdapter(FragmentManager manager, List<String> titles) {
        // Only the page on screen reaches the resumed state; neighbouring pages kept alive stop at
        // started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) return new ContentFragment();
        if (position == 1) return new ContentFragmentSecond();
        return new HangulHistoryFragment();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
