/*
 * Opens the practice catalogue screen for a tapped entry, or shows the locked-item handling when a
 * non-member taps an entry at or past the fragment's free limit.
 */
package app.listeners.practice;

import android.content.Intent;

import com.zenrolia.learning.practice.PracticeCatalogueActivity;

import app.support.ResourceUtil;

public class CatalogueItemClickListener implements CatalogueAdapter.ItemClickListener {
    public final PracticeFragment fragment;


    public CatalogueItemClickListener(PracticeFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(int index) throws Exception {
        // Members get freeLimit 0 on the shared fragment, which turns the lock test off for this
        // and every later tap; with freeLimit 4, indexes 0 to 3 open and 4 onward are locked.
        if(fragment.preferences.isMember()){
            fragment.freeLimit=0;
        }
        if(fragment.freeLimit>0 && index>=fragment.freeLimit){
            ResourceUtil.handleLockedItem(fragment.getContext());
        }else{
            Intent intent = new Intent(fragment.getContext(), PracticeCatalogueActivity.class);
            intent.putExtra("PRAME_TYPE", index);

            fragment.startActivity(intent);
        }



    }
}
