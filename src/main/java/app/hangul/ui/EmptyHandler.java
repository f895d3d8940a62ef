/*
 * Handler whose message handling does nothing beyond the base class, so sent messages are consumed
 * without effect.
 */
package app.hangul.ui;

import android.os.Handler;
import android.os.Message;

public class EmptyHandler extends Handler {
    public final ContentFragment owner;

    public EmptyHandler(ContentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 这里为空，不执行任何操作
    }
}
