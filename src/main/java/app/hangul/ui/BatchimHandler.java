/*
 * Builds the final-consonant list after loading. Every message, whatever its what code, inflates
 * an item view against the RecyclerView without attaching it, passes it with
 * activity.selectBatchimItems() to a new FinalConsonantsAdapter, and installs that adapter.
 */
package app.hangul.ui;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.zenrolia.learning.R;
import com.zenrolia.learning.hangul.HangulBatchimActivity;

public class BatchimHandler extends Handler {
    public final HangulBatchimActivity activity;
    public BatchimHandler(HangulBatchimActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.final_consonants_item, activity.recyclerView, false);
            activity.adapter = new FinalConsonantsAdapter(activity, view, activity.selectBatchimItems());
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
