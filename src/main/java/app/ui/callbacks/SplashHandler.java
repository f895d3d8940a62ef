/*
 * Handler that, for any message whatever its what value, sets the splash activity's delayFinished
 * flag and then calls SplashActivity.goNext; the flag is set first so goNext sees it.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Message;

import com.zenrolia.learning.activity.SplashActivity;

public class SplashHandler extends Handler {
    public final SplashActivity activity;
    public SplashHandler(SplashActivity activity) {super();this.activity = activity;}

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.delayFinished = true;
        SplashActivity.goNext(activity);
    }
}
