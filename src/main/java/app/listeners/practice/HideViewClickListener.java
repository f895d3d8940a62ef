package app.listeners.practice;

import android.view.View;

public class HideViewClickListener implements View.OnClickListener {
    public final PracticeFragment fragment;

    public HideViewClickListener(PracticeFragment practiceFragment) {
        this.fragment = practiceFragment;
    }

    @Override
    public void onClick(View view) {
        // Hides the banner and clears fragment.isAdShown, as the toggle's closing branch does, so
        // the next toggle click shows the panel again.
        fragment.isAdShown = false;
        PracticeFragment.getBannerLayout(fragment).setVisibility(View.GONE);
    }
}
