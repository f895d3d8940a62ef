/*
 * Shows a plain spinner as a dialog while a request or download runs.
 */
package app.support;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Spinner shown while a request or download runs; BaseActivity builds one per screen.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // The spinner is the whole content; there is no text or cancel control.
        setContentView(new ProgressBar(context));
    }
}
