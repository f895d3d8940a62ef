/*
 * Shows a lesson's words in a vertical list. The words, adapter and progress handler are static so
 * the words click listener and progress handler can reach them. Creating the fragment with words
 * replaces the list for all instances.
 */
package app.lesson.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lesson.adapter.WordsAdapter;
import app.model.LessonWordsModel;

import com.zenrolia.learning.R;

import java.util.ArrayList;
import java.util.List;

public class LessonWordsFragment extends Fragment {

    /**
     * Shared by every instance and read by WordsItemListener and WordsProgressHandler through
     * getItems.
     */
    public static List<LessonWordsModel> items =new ArrayList<>();
    /**
     * Null until the first onCreateView. DialogueItemListener also clears its highlight, so it
     * must be set before a dialogue line is tapped.
     */
    public static WordsAdapter adapter;
    public RecyclerView recyclerView;
    public View rootView;


    @SuppressLint("HandlerLeak")
    public static Handler progressHandler = new WordsProgressHandler();


    /**
     * The fragment manager creates the fragment again through this one, on a rotation or restore.
     */
    public LessonWordsFragment() {
    }

    public LessonWordsFragment(String title, List<LessonWordsModel> words){
        this.title = title;
        items = words;
    }

     /**
      * Returns the shared list of words.
      */
     public static List<LessonWordsModel> getItems() {
        return items;
    }

    public String title;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lesson_words_list, container, false);
        // Unlike the dialogue fragment, this rebuilds the adapter on every new view without a
        // check.
        initRecyclerView();
        return rootView;
    }

    public final void initRecyclerView() {
        recyclerView = rootView.findViewById(R.id.rv_listview_words);
        adapter = new WordsAdapter(items, getContext(), recyclerView);
        adapter.setOnItemClickListener(new WordsItemListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

}
