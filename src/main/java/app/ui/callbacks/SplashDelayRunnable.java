/*
 * Runnable that sends an empty message with what 0 to the handler returned by
 * SplashActivity.getHandler, moving the next step onto that handler's thread.
 */
package app.ui.callbacks;

import com.zenrolia.learning.activity.SplashActivity;

public class SplashDelayRunnable implements Runnable {
    public final SplashActivity activity;
    public SplashDelayRunnable(SplashActivity activity) {
                super();
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.getHandler(activity).sendEmptyMessage(0);
    }
}
