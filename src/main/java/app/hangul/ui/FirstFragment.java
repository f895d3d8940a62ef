/*
 * Top screen that pairs a TabLayout with a ViewPager. onCreateView inflates the layout, bindViews
 * finds both widgets, and setupTabs gives the ViewPager a TitlePagerAdapter built from a string
 * array of titles, then links the tabs to it. The order matters, because setupTabs uses the fields
 * that bindViews fills.
 */
package app.hangul.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenrolia.learning.R;

import java.util.Arrays;

public class FirstFragment  extends Fragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public View rootView;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.v("show debug", "FragmentFirst onCreateView");
        rootView = inflater.inflate(R.layout.fragment_first_layout, container, false);

        bindViews(rootView);
        setupTabs();
        return rootView;
    }

    public final void bindViews(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.pager);
    }

    public final void setupTabs() {
        String[] titles = getResources().getStringArray(R.array.hangul_array_title);
        // The child fragment manager keeps the page fragments nested under this fragment's
        // lifecycle.
        TitlePagerAdapter adapter = new TitlePagerAdapter(getChildFragmentManager(), Arrays.asList(titles));
        viewPager.setAdapter(adapter);
        // Linking after setAdapter lets the tab strip build its tabs from the adapter just
        // installed.
        tabLayout.setupWithViewPager(viewPager);
    }

}
