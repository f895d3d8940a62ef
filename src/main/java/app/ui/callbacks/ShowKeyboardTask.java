/*
 * Run from a Timer, this task gives an EditText focus and asks the input method manager to show
 * the soft keyboard for it.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zenrolia.learning.activity.ForgotPasswordEmailActivity;

import java.util.TimerTask;

public class ShowKeyboardTask extends TimerTask {

    public final ForgotPasswordEmailActivity activity;
    public final EditText input;

    public ShowKeyboardTask(ForgotPasswordEmailActivity activity, EditText input) {
        super();
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void run() {//弹出软键盘
        // The view must be focusable in touch mode for requestFocus to succeed, and showSoftInput
        // acts on the focused view; the 0 passes no flags.
        this.input.setFocusable(true);
        this.input.setFocusableInTouchMode(true);
        this.input.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) this.input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(this.input, 0);
    }
}
