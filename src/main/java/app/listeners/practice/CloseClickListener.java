/*
 * Closes the practice catalogue screen it was built with by finishing that activity when the
 * attached view is clicked.
 */
package app.listeners.practice;

import android.view.View;

import com.zenrolia.learning.practice.PracticeCatalogueActivity;

public class CloseClickListener implements View.OnClickListener{

    public final PracticeCatalogueActivity activity;

    public CloseClickListener(PracticeCatalogueActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
