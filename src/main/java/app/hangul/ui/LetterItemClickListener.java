/*
 * Handles taps on a letter list. It restores the previously selected item's plain image and shows
 * the tapped item's selected image. It then tells the content view's letter listener and records
 * the new selection on the content view, so the next tap can undo it.
 */
package app.hangul.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.zenrolia.learning.hangul.LetterContentView;

import java.util.ArrayList;

public class LetterItemClickListener implements AdapterView.OnItemClickListener {
    public final LetterContentView contentView;
    public final ArrayList list;

    public LetterItemClickListener(LetterContentView contentView, ArrayList list) {
        this.contentView = contentView;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 恢复上一个选中项的图片
        if (LetterContentView.getSelectedLetter(contentView) != null) {
            // The previous item's plain drawable is looked up by its stored name, without the
            // select suffix.
            int resId = contentView.getDrawableId(LetterContentView.getSelectedLetter(contentView));
            ((ImageView) LetterContentView.getSelectedView(contentView)).setImageResource(resId);
        }
        // The list is raw, so the item is cast to String. The selected image name is the item plus
        // select, e.g. item a gives drawable name aselect.
        String item = (String) this.list.get(position);
        ((ImageView) view).setImageResource(contentView.getDrawableId(item + "select"));
        contentView.letterListener.onLetterSelected(view, item, position);
        // The selection is stored only after the listener is called, so during the callback the
        // content view still reports the previous letter.
        LetterContentView.setSelectedLetter(contentView, item);
        LetterContentView.setSelectedView(contentView, view);
    }
}
