package app.listeners.practice;

import android.view.View;

public class HideViewClickListener implements View.OnClickListener {
    public final PracticeFragment fragment;

    public HideViewClickListener(PracticeFragment practiceFragment) {
        this.fragment = practiceFragment;
    }

    @Override
    public void onClick(View view) {
        // This only hides the banner. fragment.isAdShown is left unchanged, so the next toggle
        // click acts on its previous value.
        PracticeFragment.getBannerLayout(fragment).setVisibility(View.GONE);
    }
}
