/*
 * Shows the lesson catalogue as a vertical list and puts rows past a free limit behind a VIP
 * dialog. onCreateView reads the preferences and builds the adapter with its click listener. It
 * then starts LessonLoaderTask on a new thread, and that task fills the adapter and the lessons
 * field. The helper classes in this package reach the fragment through its public fields and two
 * static forwarders.
 */
package app.listeners.player;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.VipMembershipActivity;

import app.adapter.LessonItemDecoration;
import app.adapter.LessonsCatalogueAdapter;
import app.model.LessonsCatalogueModel;
import app.support.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

public class LessonsCatalogueFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public LessonsCatalogueAdapter lessonAdapter;
    /**
     * Starts empty so the adapter has a list before loading; LessonLoaderTask replaces it with the
     * loaded list, which row clicks index by position.
     */
    public List<LessonsCatalogueModel> lessons = new ArrayList<>();
    /**
     * LessonItemClickListener reads member status from this; it is null until onCreateView runs.
     */
    public SecurePreferences settings;

    // Lessons from this position on need a VIP membership; members have no limit
    public int freeLessonLimit = 5;

    /**
     * These static forwarders let the listener and loader classes reach the dialog and the adapter
     * through a fragment reference.
     */
    public static void showVipPrompt(LessonsCatalogueFragment fragment) {
        fragment.showVipDialog();
    }

    public static LessonsCatalogueAdapter getAdapter(LessonsCatalogueFragment fragment) {
        return fragment.lessonAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_lessons_catalogue, container, false);
        // Set before setupRecyclerView, since a click can read it as soon as the list has rows.
        settings = SecurePreferences.getInstance(getContext());

        setupRecyclerView();
        return rootView;
    }

    public final void setupRecyclerView() {
        recyclerView = rootView.findViewById(R.id.recycler_view_lessons);
        lessonAdapter = new LessonsCatalogueAdapter(getContext(), lessons);
        lessonAdapter.setOnItemClickListener(new LessonItemClickListener(this));

        RecyclerView.ItemDecoration itemDecoration = new LessonItemDecoration(getContext());
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(lessonAdapter);
        // This returns at once with the current list. The rows arrive when LessonLoaderTask calls
        // setLessons on the adapter, so the load starts once the adapter is there.
        lessons = loadLessons();
    }

    // Loads in the background; the task fills the adapter when done
    public final List<LessonsCatalogueModel> loadLessons() {

        // The database query runs off the main thread; nothing waits for it or keeps a reference
        // to the thread.
        Thread thread = new Thread(new LessonLoaderTask(this));
        thread.start();

        return lessons;

    }

    public final void showVipDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.lbl_vip_member))
                .setMessage(getContext().getString(R.string.lbl_vip_member_tips))
                .setNegativeButton(getContext().getString(R.string.close), new VipDialogCancelListener(this))
                .setPositiveButton(getContext().getString(R.string.btn_upgrade_membership), new VipDialogPositiveListener(this)).create();

        // The dialog's buttons only exist once show has run, so their colours are set after it.
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    /**
     * Called from VipDialogPositiveListener after it dismisses the dialog.
     */
    public void openVipMembership() {
        Intent intent = new Intent(getContext(), VipMembershipActivity.class);
        startActivity(intent);
    }

}
