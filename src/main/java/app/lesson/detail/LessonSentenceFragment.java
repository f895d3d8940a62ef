/*
 * Shows a lesson's grammar entries as a vertical list with divider lines. Unlike the dialogue and
 * words fragments, its list and adapter are instance fields, and a fresh adapter is built on every
 * onCreateView.
 */
package app.lesson.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lesson.adapter.DividerItemDecoration;
import app.lesson.adapter.SentenceAdapter;
import app.model.LessonGrammarModel;

import com.zenrolia.learning.R;

import java.util.ArrayList;
import java.util.List;

public class LessonSentenceFragment extends Fragment {

    public SentenceAdapter adapter;
    public RecyclerView recyclerView;
    public View rootView;


    /**
     * The fragment manager creates the fragment again through this one, on a rotation or restore.
     */
    public LessonSentenceFragment() {
    }

    public LessonSentenceFragment(String title, List<LessonGrammarModel> grammar){
        this.title = title;
        // The field initializer runs before this constructor body, so the empty list is replaced
        // by the given one.
        items = grammar;
    }

    /**
     * Stays empty when the fragment is recreated through the no-argument constructor, which then
     * shows an empty list.
     */
    public List<LessonGrammarModel> items= new ArrayList<>();

    public String title;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lesson_grammar_list, container, false);

        initRecyclerView();
        return rootView;
    }

    public final void initRecyclerView() {
        recyclerView = rootView.findViewById(R.id.rv_stringlistview);
        adapter = new SentenceAdapter(getContext(), items);

        // 添加文本分割线装饰器
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext());
        // Each onCreateView inflates a new recycler view, so each view gets exactly one divider
        // decoration.
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);


    }

}
