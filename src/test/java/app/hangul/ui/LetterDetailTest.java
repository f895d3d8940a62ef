/*
 * Robolectric tests for the letter page, HangulVowelConsonantsDetailActivity. Pages are opened
 * either through chart 1 of the Hangul tab or straight from an intent carrying SELECT_LETTER.
 * Either way, the test waits until the page's secondPlayer is set before using the page. Clips are
 * recorded through the media shadow, and the video test runs StandInServer so the page can fetch a
 * letter's video.
 */
package app.hangul.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenrolia.learning.dao.AppDataBase;
import com.zenrolia.learning.MainActivity;
import com.zenrolia.learning.R;
import com.zenrolia.learning.hangul.HangulVowelConsonantsDetailActivity;
import com.zenrolia.learning.hangul.PaintView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import app.StartApp;
import app.support.SecurePreferences;
import cn.jzvd.Jzvd;
import stubs.server.StandInServer;

/** The page of a letter: its sounds and examples, handwriting, and its videos from the server. */
@RunWith(RobolectricTestRunner.class)
public class LetterDetailTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() {
        // Cleared so getInstance builds new instances for this test's application.
        SecurePreferences.instance = null;
        AppDataBase.instance = null;
        // Each clip set as a data source is recorded and reports a 50 ms length with no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(50, 0);
        });
        // Granted before any page opens, so opening a letter never stops at the storage permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void assertPlayed(String... names) {
        List<DataSource> expected = new ArrayList<>();
        for (String name : names) {
            expected.add(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/"
                    + app.getResources().getIdentifier(name, "raw", app.getPackageName())));
        }
        assertEquals(expected, played);
        played.clear();
    }

    /** The page of a letter, opened as chart 1 of the Hangul tab opens it. */
    private HangulVowelConsonantsDetailActivity open(int cell) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FirstFragment first = (FirstFragment) main.tabs.get(0);
        // Runs pending work so the pager's first page fragment is attached before it is looked up
        // by its pager tag.
        shadowOf(Looper.getMainLooper()).idle();
        ContentFragment chart = (ContentFragment) first.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0");
        StartApp.await("the chart's letters", () -> chart.letters != null);
        chart.letterContentView.grid.performItemClick(chart.letterContentView.grid.getAdapter().getView(cell, null, chart.letterContentView.grid), cell, cell);
        // With storage already granted, tapping open starts the letter page at once, and that
        // intent is launched next.
        chart.overlayView.findViewById(R.id.tvOpen).performClick();
        return open(shadowOf(main).getNextStartedActivity());
    }

    private static HangulVowelConsonantsDetailActivity open(Intent intent) throws Exception {
        HangulVowelConsonantsDetailActivity page = (HangulVowelConsonantsDetailActivity) StartApp.launch(intent);
        // The page counts as ready once secondPlayer is set.
        StartApp.await("the letter's second player", () -> page.secondPlayer != null);
        return page;
    }

    private static String text(HangulVowelConsonantsDetailActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void letterPageShowsTheLetterAndPlaysEachSound() throws Exception {
        // Cell 11 of chart 1 is the consonant ㄱ, so the page opens with SELECT_LETTER 11.
        HangulVowelConsonantsDetailActivity page = open(11);
        assertEquals("ㄱ", text(page, R.id.title));
        assertEquals("giyeok", text(page, R.id.subtitle));
        assertEquals("가  ga", text(page, R.id.example1));
        assertEquals("고  go", text(page, R.id.example3));
        // Drops the clips played while tapping the chart and opening the page.
        played.clear();
        for (int id : new int[]{R.id.play_button, R.id.name_button, R.id.example1, R.id.example2, R.id.example3}) {
            page.findViewById(id).performClick();
        }
        // One clip per button, in order: the letter, its name, then the examples at cells 12, 14
        // and 16.
        assertPlayed("korean11", "name_giyeok", "korean12", "korean14", "korean16");

        // a compound vowel (past the 219 letters of chart 1) plays its clip of chart 2
        HangulVowelConsonantsDetailActivity compound = open(new Intent(app, HangulVowelConsonantsDetailActivity.class).putExtra("SELECT_LETTER", 220));
        assertEquals("ㅐ", text(compound, R.id.title));
        compound.findViewById(R.id.play_button).performClick();
        // 220 − 219 = 1, so the page plays chart 2's clip for cell 1, korean1two.
        assertPlayed("korean1two");

        page.findViewById(R.id.close).performClick();
        assertTrue(page.isFinishing());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; the last argument is the meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Native graphics give the handwriting Path real geometry, so isEmpty reflects the strokes
     * drawn.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void handwritingDrawsStrokesAndClearsThem() throws Exception {
        HangulVowelConsonantsDetailActivity page = open(new Intent(app, HangulVowelConsonantsDetailActivity.class).putExtra("SELECT_LETTER", 1));
        page.findViewById(R.id.handwriting_button).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        PaintView paint = popup.getContentView().findViewById(R.id.handwriting_view);
        touch(paint, MotionEvent.ACTION_DOWN, 10, 10);
        touch(paint, MotionEvent.ACTION_MOVE, 80, 90);
        touch(paint, MotionEvent.ACTION_UP, 120, 40);
        // Down, move and up leave at least one stroke in the view's path.
        assertFalse(paint.path.isEmpty());
        popup.getContentView().findViewById(R.id.clear_button).performClick();
        assertTrue(paint.path.isEmpty());

        // a closed popup keeps no strokes
        touch(paint, MotionEvent.ACTION_DOWN, 10, 10);
        touch(paint, MotionEvent.ACTION_UP, 50, 50);
        popup.dismiss();
        // Lets any work posted by the dismissal run before the path is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(paint.path.isEmpty());
    }

    @Test
    public void letterVideoDownloadsFromTheServerThenPlaysFromTheDevice() throws Exception {
        // The page asks this server for its video, so the server must be running before the tap.
        StandInServer server = StandInServer.start(new File("stubs/server/files"));
        try {
            HangulVowelConsonantsDetailActivity page = open(new Intent(app, HangulVowelConsonantsDetailActivity.class).putExtra("SELECT_LETTER", 11));
            File video = new File(page.videoDir + "giyeok.mp4");
            // The video file is named after the letter's name. Deleting it makes the first tap
            // take the download path.
            video.delete();

            // without a network, only the message
            ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
            // With no active network, the page only shows connect_error and fetches nothing.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            page.firstPlayButton.performClick();
            assertEquals(app.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(video.exists());
            // Restores the network for the rest of the test.
            shadowOf(connectivity).setActiveNetworkInfo(network);

            // the first tap asks the server for the video's address and downloads it, which sets it playing
            page.firstPlayButton.performClick();
            // The download completes later, so the looper runs until the play button hides as
            // playback starts.
            StartApp.await("the downloaded video to start", () -> page.firstPlayButton.getVisibility() == View.GONE);
            // The saved file must match the served file byte for byte, and the player's source is
            // the local path.
            assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/letterdetail/giyeok.mp4").toPath()), Files.readAllBytes(video.toPath()));
            assertEquals(video.getPath(), page.firstPlayer.jzDataSource.getCurrentUrl().toString());
            assertFalse(page.loadingDialog.isShowing());

            // on the page opened again, a tap plays the file on the device at once
            HangulVowelConsonantsDetailActivity again = open(new Intent(app, HangulVowelConsonantsDetailActivity.class).putExtra("SELECT_LETTER", 11));
            // The file now exists, so the tap starts the player right away, with no server call
            // and no waiting.
            again.firstPlayButton.performClick();
            assertEquals(View.GONE, again.firstPlayButton.getVisibility());
            assertEquals(Jzvd.STATE_PREPARING, again.firstPlayer.state);
            assertEquals(video.getPath(), again.firstPlayer.jzDataSource.getCurrentUrl().toString());
            // leaving the page releases its player
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(again);
            assertEquals(null, Jzvd.CURRENT_JZVD);
            assertEquals(Jzvd.STATE_NORMAL, again.firstPlayer.state);
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            server.stop();
        }
    }
}
