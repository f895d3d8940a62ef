/*
 * Handles taps on the second letter list in the same way as the first. It restores the previous
 * item's plain image, shows the tapped item's selected image, notifies the letter listener, then
 * records the selection.
 */
package app.hangul.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.zenrolia.learning.hangul.LetterContentViewSecond;

import java.util.ArrayList;

public class SecondLetterItemClickListener implements AdapterView.OnItemClickListener {
    public final LetterContentViewSecond contentView;
    public final ArrayList list;

    public SecondLetterItemClickListener(LetterContentViewSecond contentView, ArrayList list) {
        this.contentView = contentView;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 恢复上一个选中项的图片
        if (LetterContentViewSecond.getSelectedLetter(contentView) != null) {
            // The restored image is looked up by the stored item string, not by its position.
            int resId = contentView.getDrawableId(LetterContentViewSecond.getSelectedLetter(contentView));
            ((ImageView) LetterContentViewSecond.getSelectedView(contentView)).setImageResource(resId);
        }
        // The selected image name comes from the position rather than the item, e.g. position 3
        // gives drawable name korean3twoselect.
        String item = (String) this.list.get(position);
        ((ImageView) view).setImageResource(contentView.getDrawableId("korean" + position + "twoselect"));
        contentView.letterListener.onLetterSelected(view, item, position);
        LetterContentViewSecond.setSelectedLetter(contentView, item);
        LetterContentViewSecond.setSelectedView(contentView, view);
    }
}
