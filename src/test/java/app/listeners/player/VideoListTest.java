package app.listeners.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.StartApp;
import app.support.SecurePreferences;
import app.support.UserPrefs;

import cn.jzvd.Jzvd;

import com.zenrolia.learning.MainActivity;
import com.zenrolia.learning.R;
import com.zenrolia.learning.dao.AppDataBase;
import com.zenrolia.learning.player.VideoListActivity;
import com.zenrolia.learning.util.JzvdStdMp4;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/**
 * A video category's list, opened from the phrases tab of MainActivity: its download from the
 * server's stand-in, its rows and their players.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The server's files for video category 0, which downloaded() compares against.
     */
    private final File served = new File("stubs/server/files/videos/0");
    /**
     * Two videos and their covers: every file the list must have downloaded, and nothing else.
     */
    private final String[] files = {"relationship1.mp4", "relationship1.png", "relationship2.mp4", "relationship2.png"};

    @Before
    public void fresh() {
        // Clearing the static instances keeps objects made during an earlier test from being
        // reused in this one.
        SecurePreferences.instance = null;
        UserPrefs.instance = null;
        AppDataBase.instance = null;
        // MediaInfo(60_000, 0) makes every source one minute long and prepared with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as on a device: a file that is missing or no image decodes to null
        ShadowBitmapFactory.setAllowInvalidImageData(false);
    }

    /** The first video category, tapped in the phrases tab, with its rows loaded. */
    private ActivityController<VideoListActivity> open() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(new Intent(app, MainActivity.class));
        // The tab is found by its fragment type, not by a fixed index.
        for (int i = 0; i < main.tabs.size(); i++) {
            if (main.tabs.get(i) instanceof PhrasesTabFragment) main.tabLayout.getTabAt(i).select();
        }
        // Idling lets the tab switch finish and the phrases fragment fill its grid before the grid
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = main.findViewById(R.id.phrases_fragment_recycler);
        // after the phrase section's header and 6 rows: the video section's header, its first row
        holder(grid, 1 + 6 + 1).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // SELECT_INDEX 0 selects the first video category; a missing extra gives -1 and fails.
        assertEquals(0, intent.getIntExtra("SELECT_INDEX", -1));
        // setup() drives the activity through create, start and resume; the controller is returned
        // so a test can later pause or destroy it.
        ActivityController<VideoListActivity> list = Robolectric.buildActivity(VideoListActivity.class, intent).setup();
        // The adapter is set only once the rows are loaded, so its presence is the signal to
        // continue.
        StartApp.await("the video rows", () -> list.get().adapter != null);
        return list;
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // An exact 1000 by 5000 size lays out enough rows for both videos, since
        // findViewHolderForAdapterPosition only finds holders that are laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static JzvdStdMp4 player(VideoListActivity list, int row) {
        return ((VideoListAdapter.VideoViewHolder) holder(list.recyclerView, row)).player;
    }

    private boolean downloaded(File dir) throws Exception {
        for (String name : files) {
            File file = new File(dir, name);
            // Returns false at the first file that is missing or whose bytes differ from the
            // served copy; it is called repeatedly while polling.
            if (!file.exists() || !Arrays.equals(Files.readAllBytes(new File(served, name).toPath()), Files.readAllBytes(file.toPath()))) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void categoryDownloadsItsVideosAndCoversThenOpensAgainWithoutDownloadingAndPlays() throws Exception {
        StandInServer server = StandInServer.start(new File("stubs/server/files"));
        try {
            File dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            VideoListActivity list = open().get();
            assertEquals("Relationships", list.titleView.getText().toString());
            // Right after opening with nothing downloaded, the loading dialog is the latest dialog
            // and the download button is visible.
            assertSame(list.loadingDialog, ShadowDialog.getLatestDialog());
            assertEquals(View.VISIBLE, list.downloadButton.getVisibility());
            StartApp.await("the videos downloaded and the dialog closed", () -> downloaded(dir) && !list.loadingDialog.isShowing());
            // Covers only become BitmapDrawables when they decode, which fresh() makes impossible
            // for bytes that are not an image.
            StartApp.await("the first cover shown", () -> player(list, 0).posterImageView.getDrawable() instanceof BitmapDrawable
                    && player(list, 1).posterImageView.getDrawable() instanceof BitmapDrawable);

            View row = holder(list.recyclerView, 0).itemView;
            assertEquals("형", ((TextView) row.findViewById(R.id.titleView)).getText().toString());
            assertEquals("hyeong", ((TextView) row.findViewById(R.id.subtitleView)).getText().toString());
            assertEquals("Older brother", ((TextView) row.findViewById(R.id.timeView)).getText().toString());

            // opened again, with every file there, nothing is downloaded
            ActivityController<VideoListActivity> reopened = open();
            VideoListActivity again = reopened.get();
            // Laying out row 1 lets both rows ask for their covers before the second's wait.
            holder(again.recyclerView, 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.GONE, again.downloadButton.getVisibility());
            // The dialog must neither be showing nor have been the latest dialog, so it was never
            // shown at all.
            assertFalse(again.loadingDialog.isShowing() || ShadowDialog.getLatestDialog() == again.loadingDialog);
            // each file under the name the list reads it by, and no other
            assertEquals(new HashSet<>(Arrays.asList(files)), new HashSet<>(Arrays.asList(dir.list())));

            // a tapped video plays its downloaded file (played here: the first list may still be fetching
            // the covers its rows asked for before they were down, and each fetch redraws its rows)
            JzvdStdMp4 player = player(again, 1);
            // The player's source is the downloaded file's path, not a server address.
            assertEquals(new File(dir, "relationship2.mp4").getPath(), player.jzDataSource.getCurrentUrl().toString());
            player.startButton.performClick();
            assertSame(player, Jzvd.CURRENT_JZVD);
            assertEquals(Jzvd.STATE_PREPARING, player.state);
            // Robolectric supplies no surface, so the texture listener is called by hand; without
            // this the player would stay preparing.
            player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 160, 90);
            StartApp.await("the video prepared and playing", () -> player.state == Jzvd.STATE_PREPARED && player.mediaInterface.isPlaying());
            // back leaves the full screen first, then the screen; leaving releases the players
            player.fullscreenButton.performClick();
            // The full screen button switches the same player into full screen.
            assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);
            again.onBackPressed();
            assertEquals(Jzvd.SCREEN_NORMAL, player.screen);
            assertFalse(again.isFinishing());
            again.onBackPressed();
            assertTrue(again.isFinishing());
            // Pausing the activity is what releases the player: no current player remains and the
            // state returns to normal.
            reopened.pause();
            assertEquals(null, Jzvd.CURRENT_JZVD);
            assertEquals(Jzvd.STATE_NORMAL, player.state);

            // a cover that no longer decodes is fetched alone
            Files.write(new File(dir, "relationship1.png").toPath(), new byte[]{1, 2, 3});
            VideoListActivity third = open().get();
            holder(third.recyclerView, 1);
            // downloaded() holds again only after the cover is replaced by the served copy; the
            // button stays hidden because only the cover was fetched.
            StartApp.await("the videos downloaded", () -> downloaded(dir));
            assertEquals(View.GONE, third.downloadButton.getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void offlineTheDownloadButtonGivesTheNoNetworkMessageAndLeavingEndsTheRefreshTimer() throws Exception {
        // The threads alive before opening are kept, so only threads started by this list count
        // below.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<VideoListActivity> controller = open();
        VideoListActivity list = controller.get();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the list sees itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Toasts are cleared so the latest one can only come from this click.
        ShadowToast.reset();
        list.downloadButton.performClick();
        assertEquals(app.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
        // java.util.Timer names its threads Timer- followed by a number, so the wait ends when no
        // new thread of that name remains after destroy.
        StartApp.await("the list's refresh timer ended", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().startsWith("Timer-") && !before.contains(thread)));
    }
}
