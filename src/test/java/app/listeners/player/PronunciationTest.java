/*
 * Drives the pronunciation practice screen and its settings screen under Robolectric, reaching
 * both through a category catalogue that a PhrasesTest instance builds and resets. practice()
 * grants the microphone and taps the catalogue's second card. Each test then fetches a row's view
 * holder and clicks its icons. It checks which of the adapter's two players is playing which file,
 * the recorder's state and the drawables shown. Clip endings are simulated by advancing the main
 * looper, and settings are read back through SecurePreferences and through the next practice
 * screen opened.
 */
package app.listeners.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.StartApp;
import app.support.SecurePreferences;

import com.zenrolia.learning.R;
import com.zenrolia.learning.player.DailyPhrasesCatalogueActivity;
import com.zenrolia.learning.player.DailyPhrasesPronunciationPraticeActivity;
import com.zenrolia.learning.player.DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter;
import com.zenrolia.learning.player.DailyPhrasesPronunciationPraticeActivity.DailyPhrasesAdapter.DailyPhrasesViewHolder;
import com.zenrolia.learning.player.DailyPhrasesPronunciationSettingsActivity;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import stubs.server.StandInServer;

/**
 * Pronunciation practice and its settings, opened from MainActivity through a category's
 * catalogue (PhrasesTest's steps).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhrasesTest.SpeedMediaPlayer.class)
public class PronunciationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reused for its per-test reset and its catalogue(int) navigation, so these tests reach the
     * catalogue the same way the phrase tests do.
     */
    private final PhrasesTest phrases = new PhrasesTest();

    @Before
    public void fresh() {
        // Delegating to PhrasesTest's reset makes every test here start from the state the phrase
        // tests start from.
        phrases.fresh();
    }

    /** The practice screen, opened from the catalogue's second card with the microphone granted. */
    private static DailyPhrasesPronunciationPraticeActivity practice(DailyPhrasesCatalogueActivity catalogue) throws Exception {
        // The grant must come before the tap: withoutTheMicrophoneTheSecondCardAsksForIt shows
        // that without it the card asks for the permission instead of opening practice.
        shadowOf(catalogue.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The second card must start practice with PHRASES_TYPE 0; the -1 default makes a missing
        // extra fail the assertion.
        Intent intent = PhrasesTest.tap(catalogue.cardSecond, DailyPhrasesPronunciationPraticeActivity.class);
        assertEquals(0, intent.getIntExtra("PHRASES_TYPE", -1));
        return (DailyPhrasesPronunciationPraticeActivity) StartApp.launch(intent);
    }

    private static DailyPhrasesViewHolder row(DailyPhrasesPronunciationPraticeActivity practice, int position) {
        RecyclerView list = practice.findViewById(R.id.recyclerView);
        // PhrasesTest.row is called first so that the holder at this position is bound, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        PhrasesTest.row(list, position);
        return (DailyPhrasesViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static void assertPlays(MediaPlayer player, String path) {
        assertTrue(player.isPlaying());
        // The path is wrapped with DataSource.toDataSource so it compares equal to what the shadow
        // recorded; it must match the adapter's path exactly.
        assertEquals(DataSource.toDataSource(path), shadowOf(player).getDataSource());
    }

    private static void assertShows(int drawable, ImageView view) {
        // getCreatedFromResId only identifies drawables loaded from a resource, so this check
        // works only for icons set by resource id.
        assertEquals(drawable, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    private static void clipEnds() {
        // Idling the main looper 100 ms is what these tests take as long enough for the current
        // clip to end and fire its completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void practiceListsThePhrasesAndPlaysOriginalAndTranslation() throws Exception {
        DailyPhrasesPronunciationPraticeActivity practice = practice(phrases.catalogue(0));
        DailyPhrasesAdapter adapter = practice.adapter;
        // Category 0 holds two phrases; row 1 is the second, whose clips are greetings2.mp3 and
        // greetings2_en.mp3 in the cache folder.
        assertEquals(2, adapter.getItemCount());
        DailyPhrasesViewHolder row = row(practice, 1);
        assertEquals("안녕히 가세요", row.originalText.getText().toString());
        assertEquals("annyeonghi gaseyo", row.transcriptionText.getText().toString());
        assertEquals("Goodbye", row.translateText.getText().toString());

        row.originalIcon.performClick();
        assertPlays(adapter.originalPlayer, new File(practice.getCacheDir(), "greetings2.mp3").getPath());
        // the translation button first only stops the original
        row.translateIcon.performClick();
        assertFalse(adapter.originalPlayer.isPlaying() || adapter.translatePlayer.isPlaying());
        // Only this second tap starts the translation clip; the original clip's file name gains
        // the _en suffix.
        row.translateIcon.performClick();
        assertPlays(adapter.translatePlayer, new File(practice.getCacheDir(), "greetings2_en.mp3").getPath());
        clipEnds();
        // With repeat off, the clip stays stopped after ending and the play icon turns into the
        // replay icon.
        assertFalse(adapter.translatePlayer.isPlaying());
        assertShows(R.drawable.pronunciation_replay, row.playImage);

        // Tapping anywhere on the row replays the original clip, not the translation last heard.
        row.itemView.performClick();
        assertPlays(adapter.originalPlayer, new File(practice.getCacheDir(), "greetings2.mp3").getPath());
        practice.findViewById(R.id.close_btn).performClick();
        assertTrue(practice.isFinishing());
    }

    @Test
    public void aRecordingIsMadeIntoTheRecordFolderAndPlayedBack() throws Exception {
        DailyPhrasesPronunciationPraticeActivity practice = practice(phrases.catalogue(0));
        DailyPhrasesAdapter adapter = practice.adapter;
        DailyPhrasesViewHolder row = row(practice, 1);
        row.originalIcon.performClick();
        // Starting a recording stops the original clip that the tap above started.
        row.recordButton.performClick();
        assertFalse(adapter.originalPlayer.isPlaying());
        ShadowMediaRecorder recorder = shadowOf(adapter.recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        // The recording goes to the app's external Music folder, under the name checked against
        // the recorder's output path.
        String recording = app.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/greetings1.3gp";
        assertEquals(recording, recorder.getOutputPath());
        assertEquals(View.VISIBLE, row.waveView.getVisibility());
        assertShows(R.drawable.voice_focus, row.recordButton);

        // A second tap on the same button ends the recording: the recorder is released, the static
        // isRecording check turns false and the idle icon returns.
        row.recordButton.performClick();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertFalse(DailyPhrasesAdapter.isRecording(adapter));
        assertShows(R.drawable.voice_new_defalut, row.recordButton);

        // Playback of the recording reuses originalPlayer with the recording's path as its source.
        row.playImage.performClick();
        assertPlays(adapter.originalPlayer, recording);
        clipEnds();
        assertShows(R.drawable.pronunciation_play, row.playImage);
    }

    @Test
    public void settingsAreSavedAtOnceAndPracticeFollowsThem() throws Exception {
        DailyPhrasesPronunciationPraticeActivity practice = practice(phrases.catalogue(0));
        Intent intent = PhrasesTest.tap(practice.findViewById(R.id.setting_btn), DailyPhrasesPronunciationSettingsActivity.class);
        DailyPhrasesPronunciationSettingsActivity settings = (DailyPhrasesPronunciationSettingsActivity) StartApp.launch(intent);
        // No save button is pressed: each change is checked in SecurePreferences straight after it
        // is made, before the screen closes.
        settings.autoPlaySwitch.setChecked(true);
        settings.repeatSwitch.setChecked(true);
        settings.speedSeekBar.setProgress(1.5f);
        SecurePreferences sp = SecurePreferences.getInstance(app);
        assertTrue(sp.isAutoPlay() && sp.isRepeat());
        assertEquals(1.5f, sp.getPronunciationSpeed(), 0);
        settings.findViewById(R.id.close_btn).performClick();
        assertTrue(settings.isFinishing());

        // the next clip plays at that speed and again until stopped
        row(practice, 0).translateIcon.performClick();
        assertEquals(1.5f, PhrasesTest.SpeedMediaPlayer.speed, 0);
        clipEnds();
        // With repeat on, the clip is playing again once its end has passed.
        assertTrue(practice.adapter.translatePlayer.isPlaying());
        // opened again, practice plays its first phrase at once
        DailyPhrasesPronunciationPraticeActivity again = (DailyPhrasesPronunciationPraticeActivity) StartApp.launch(practice.getIntent());
        assertPlays(again.adapter.originalPlayer, new File(practice.getCacheDir(), "greetings1.mp3").getPath());

        // Turning both switches off is also saved at once.
        settings.autoPlaySwitch.setChecked(false);
        settings.repeatSwitch.setChecked(false);
        assertFalse(sp.isAutoPlay() || sp.isRepeat());
    }

    @Test
    public void withoutTheMicrophoneTheSecondCardAsksForIt() throws Exception {
        DailyPhrasesCatalogueActivity catalogue = phrases.catalogue(0);
        // The last request is captured before the tap so assertNotSame proves the tap made a new
        // one.
        PermissionsRequest before = shadowOf(catalogue).getLastRequestedPermission();
        catalogue.cardSecond.performClick();
        PermissionsRequest asked = shadowOf(catalogue).getLastRequestedPermission();
        assertNotSame(before, asked);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));
        // only the system's permission screens start
        for (Intent next; (next = shadowOf(catalogue).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }
    }

    @Test
    public void aClipMissingFromTheDownloadsIsFetchedFromTheServer() throws Exception {
        StandInServer server = StandInServer.start(new File("stubs/server/files"));
        try {
            // Downloading the category's clips needs external storage permission.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            DailyPhrasesCatalogueActivity catalogue = phrases.catalogue(3);
            // The download is taken as finished once the catalogue's loading dialog is the latest
            // dialog and no longer shows.
            StartApp.await("the category's clips downloaded", () -> ShadowDialog.getLatestDialog() == catalogue.loadingDialog && !catalogue.loadingDialog.isShowing());
            File clip = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "shopping1_en.mp3");
            // The size is kept so the wait below can tell when the deleted clip has been written
            // back in full.
            long size = clip.length();
            assertTrue(clip.delete());

            DailyPhrasesPronunciationPraticeActivity practice = practice(catalogue);
            DailyPhrasesViewHolder row = row(practice, 0);
            row.translateIcon.performClick();
            // The first tap on a missing clip plays nothing; it only starts fetching the file
            // again.
            assertFalse(practice.adapter.translatePlayer.isPlaying());
            StartApp.await("the clip downloaded again", () -> clip.length() == size);
            row.translateIcon.performClick();
            // After the fetch the same tap plays, and the source is the cache folder, not the
            // downloads folder that was checked.
            assertPlays(practice.adapter.translatePlayer, new File(practice.getCacheDir(), "shopping1_en.mp3").getPath());
        } finally {
            server.stop();
        }
    }
}
