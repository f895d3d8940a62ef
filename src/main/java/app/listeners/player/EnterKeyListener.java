/*
 * Listens for editor actions on a text field. The only branch checks for a raw Enter key event
 * that is not a send, done or next action. In every case the method returns false, so the action
 * is never reported as consumed.
 */
package app.listeners.player;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zenrolia.learning.player.WritingPracticeActivity;

public class EnterKeyListener implements TextView.OnEditorActionListener {
    public final WritingPracticeActivity activity;

    public EnterKeyListener(WritingPracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEND &&
                actionId != EditorInfo.IME_ACTION_DONE &&
                actionId != EditorInfo.IME_ACTION_NEXT &&
                event != null &&
                KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
            }
        }
        return false;
    }
}
