/*
 * Fragment that inflates a tab strip over a view pager and fills the pager with one page per label
 * in the section_label string array, linking the tabs to it. onCreateView runs the steps in order:
 * inflate, bind the two views, then set up the pager.
 */
package app.listeners.player;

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

public class PhrasesTabFragment extends Fragment {
    
    public View rootView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v("show debug", "FragmentFirst onCreateView");
        rootView = inflater.inflate(R.layout.slider_layout_phrases, container, false);
        bindViews(rootView);
        // setupPager uses tabLayout and viewPager, so it has to run after bindViews has set them.
        setupPager();
        return rootView;
    }

    public final void bindViews(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
    }
    
    public final void setupPager() {
        String[] tabText = getResources().getStringArray(R.array.section_label);
        // getChildFragmentManager gives a manager scoped to this fragment rather than to its
        // activity.
        PhrasesPagerAdapter adapter = new PhrasesPagerAdapter(getContext(), getChildFragmentManager(), Arrays.asList(tabText));
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps the selected
        // tab and the shown page in step.
        tabLayout.setupWithViewPager(viewPager);
    }
}
