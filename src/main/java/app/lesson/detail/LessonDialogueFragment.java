/*
 * Shows a lesson's dialogue lines in a vertical list. The lines, adapter and progress handler live
 * in static fields, so the click listener and progress handler reach them without a fragment
 * reference. Creating a fragment with lines replaces the shared list for every instance, and each
 * new view builds a fresh adapter over it.
 */
package app.lesson.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lesson.adapter.DialogueAdapter;
import app.model.LessonDialogueModel;

import com.zenrolia.learning.R;

import java.util.ArrayList;
import java.util.List;

public class LessonDialogueFragment extends Fragment {

    /**
     * Shared by all instances. The no-argument constructor leaves whatever list was set last.
     */
    public static List<LessonDialogueModel> items = new ArrayList<>();
    /**
     * Set in initRecyclerView, so it is null until the first view is created.
     */
    public static DialogueAdapter adapter;
    public RecyclerView recyclerView;
    public View rootView;

    @SuppressLint("HandlerLeak")
    public static Handler progressHandler = new DialogueProgressHandler();

    /**
     * The fragment manager creates the fragment again through this one, on a rotation or restore.
     */
    public LessonDialogueFragment() {
    }

    public LessonDialogueFragment(String title, List<LessonDialogueModel> lines){
        this.title = title;
        items = lines;


    }

    /**
     * Returns the shared list of dialogue lines.
     */
    public static List<LessonDialogueModel> getItems() {
        return items;
    }

    public String title;

    @SuppressLint("LongLogTag")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list, container, false);

        // Builds the adapter on each new layout, whose list is not yet the one set up.
        if (recyclerView != rootView.findViewById(R.id.rv_listview)) {
            Log.i("LessonDetailDialogueFragment", "初始化 rv");
            initRecyclerView();
        }
        return rootView;
    }

    public final void initRecyclerView() {
        recyclerView = rootView.findViewById(R.id.rv_listview);
        // Replaces the static adapter, so the listeners and handlers then act on this view's list.
        adapter = new DialogueAdapter(items, getContext(), recyclerView);
        // The listener receives this fragment, though it reads the lines and adapters through
        // static fields.
        adapter.setOnItemClickListener(new DialogueItemListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }




}
