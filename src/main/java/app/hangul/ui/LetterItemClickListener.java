package app.hangul.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.zenrolia.learning.hangul.LetterContentView;

import java.util.ArrayList;

public class LetterItemClickListener implements AdapterView.OnItemClickListener {
    public final LetterContentView view;
    public final ArrayList list;

    public LetterItemClickListener(LetterContentView view, ArrayList list) {
        this.view = view;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 恢复上一个选中项的图片
        if (LetterContentView.getSelectedLetter(this.view) != null) {
            int resId = this.view.getDrawableId(LetterContentView.getSelectedLetter(this.view));
            ((ImageView) LetterContentView.getSelectedView(this.view)).setImageResource(resId);
        }
        String item = (String) this.list.get(position);
        ((ImageView) view).setImageResource(this.view.getDrawableId(item + "select"));
        this.view.letterListener.onLetterSelected(view, item, position);
        // Stored after the callback, so onLetterSelected still sees the previous selection.
        LetterContentView.setSelectedLetter(this.view, item);
        LetterContentView.setSelectedView(this.view, view);
    }
}
