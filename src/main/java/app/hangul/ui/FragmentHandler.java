/*
 * Handler on the creating thread's looper: posted runnables run directly, and plain messages get
 * only the default handling.
 */
package app.hangul.ui;

import android.os.Handler;
import android.os.Message;

public class FragmentHandler extends Handler {
    public final ContentFragmentSecond fragment;

    public FragmentHandler(ContentFragmentSecond fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
