/*
 * Robolectric test that drives the app from its launcher activity and leaves a screenshot. start
 * brings up StandInServer and launches through launch. It then alternates settle with optional
 * taps named by the tap system property. settle advances the main looper and swaps in any activity
 * the current one started, so each later tap lands on the screen now in front. await is a separate
 * helper that the other tests use to run the looper until a condition holds.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.LockSupport;

import stubs.server.StandInServer;

/**
 * The host's part of a start (mvn test -Pstart): launches the manifest's launcher activity as
 * Android would (with the server's stand-in on its loopback port, serving stubs/server/files),
 * lets the main looper run until the screen settles, follows each activity the
 * app starts, prints the resumed activity and saves its window as target/start.png.
 * -Dtap=id1,id2 taps those views (by resource name) in turn, as a person would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(new File("stubs/server/files"));
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent names the activity class, and launch turns it into a running
        // activity.
        Activity current = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        current = settle(current);
        // The default empty text splits into one empty name, which the next line skips, so no
        // property means no taps.
        for (String name : System.getProperty("tap", "").split(",")) {
            if (name.isEmpty()) continue;
            // An unknown name gives id 0, findViewById then returns null, and the tap throws.
            current.findViewById(context.getResources().getIdentifier(name, "id", context.getPackageName())).performClick();
            current = settle(current);
        }
        System.out.println("Resumed activity: " + current.getClass().getName());
        View root = current.getWindow().getDecorView();
        // Kept at least 1×1, since createBitmap rejects a zero size when the window has not been
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop();
    }

    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() carries the activity through create, start and resume, so it is in front when
        // returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Lets the main looper run (10 ms of app time a turn) until the app has done what is waited for;
     * fails, naming it, if that has not come after a minute of real time.
     */
    public static void await(String what, Callable<Boolean> done) throws Exception {
        long end = System.nanoTime() + Duration.ofMinutes(1).toNanos();
        while (!done.call()) {
            if (System.nanoTime() > end) throw new AssertionError("still waiting, after a minute, for " + what);
            // Real time passes as well as looper time, so background threads get to run. The
            // one-minute bound is measured in real time.
            LockSupport.parkNanos(10_000_000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Runs the looper for a few seconds of app time (and half a second of real time, for the
     * server's replies), following every activity started meanwhile.
     */
    public static Activity settle(Activity current) throws ClassNotFoundException {
        for (int i = 0; i < 10; i++) {
            LockSupport.parkNanos(50_000_000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = launch(next);
                // Reset to 0, after which the loop's i++ makes it 1. Each newly followed activity
                // therefore gets nine more turns, 4.5 s of app time.
                i = 0;
            }
        }
        return current;
    }
}
