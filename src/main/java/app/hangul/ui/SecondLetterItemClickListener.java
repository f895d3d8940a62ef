package app.hangul.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.zenrolia.learning.hangul.LetterContentViewSecond;

import java.util.ArrayList;

public class SecondLetterItemClickListener implements AdapterView.OnItemClickListener {
    public final LetterContentViewSecond view;
    public final ArrayList list;

    public SecondLetterItemClickListener(LetterContentViewSecond view, ArrayList list) {
        this.view = view;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 恢复上一个选中项的图片
        if (LetterContentViewSecond.getSelectedLetter(this.view) != null) {
            int resId = this.view.getDrawableId(LetterContentViewSecond.getSelectedLetter(this.view));
            ((ImageView) LetterContentViewSecond.getSelectedView(this.view)).setImageResource(resId);
        }
        String item = (String) this.list.get(position);
        ((ImageView) view).setImageResource(this.view.getDrawableId("korean" + position + "twoselect"));
        this.view.letterListener.onLetterSelected(view, item, position);
        // Stored after the callback, so onLetterSelected still sees the previous selection.
        LetterContentViewSecond.setSelectedLetter(this.view, item);
        LetterContentViewSecond.setSelectedView(this.view, view);
    }
}
