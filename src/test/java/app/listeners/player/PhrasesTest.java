/*
 * Robolectric tests of MainActivity's phrases tab and what it opens: the grid with its expanding
 * sections and its permission and membership gates, a category's catalogue with its clip
 * downloads, PlayerListActivity's play modes and controls, and PlayListSettingActivity. grid(),
 * row() and tap() open the tab, bind a row and return the Intent a click started; catalogue() and
 * player() chain them to reach a category's screens. Downloads are served by a StandInServer over
 * the folder stubs/server/files. SpeedMediaPlayer, installed by @Config, records the playback
 * speed in a static field. fresh() resets the singletons and makes every clip last 100 ms, so that
 * clips(n) moves playback on by exactly n clips.
 */
package app.listeners.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.StartApp;
import app.support.LanguageLocale;
import app.support.SecurePreferences;
import app.support.UserPrefs;

import com.zenrolia.learning.MainActivity;
import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.VipMembershipActivity;
import com.zenrolia.learning.dao.AppDataBase;
import com.zenrolia.learning.player.DailyPhrasesCatalogueActivity;
import com.zenrolia.learning.player.PlayListSettingActivity;
import com.zenrolia.learning.player.PlayerListActivity;
import com.zenrolia.learning.player.VideoListActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/**
 * The phrases tab, a category's catalogue and its audio download, the phrase player and its
 * settings, clicked through from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhrasesTest.SpeedMediaPlayer.class)
public class PhrasesTest {
    /**
     * The Robolectric application of the running test, used to start screens and to grant
     * permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** Adapter positions in the tab's grid, its phrase section collapsed. */
    private static final int PHRASES = 1, VIDEOS = 1 + 6 + 1;

    /** Robolectric's MediaPlayer lacks the playback speed: this one keeps the last speed set. */
    @Implements(MediaPlayer.class)
    public static class SpeedMediaPlayer extends ShadowMediaPlayer {
        /**
         * Static so that the test can read the speed after the player has been stopped and
         * restarted, whichever MediaPlayer instance set it.
         */
        static float speed;

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            // Each call hands out a new default PlaybackParams; the shadow keeps nothing but the
            // speed passed to setPlaybackParams.
            return new PlaybackParams();
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            speed = params.getSpeed();
        }
    }

    @Before
    public void fresh() {
        SecurePreferences.instance = null;
        UserPrefs.instance = null;
        AppDataBase.instance = null;
        // every clip lasts 100 ms
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    private RecyclerView grid() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(new Intent(app, MainActivity.class));
        for (int i = 0; i < main.tabs.size(); i++) {
            if (main.tabs.get(i) instanceof PhrasesTabFragment) main.tabLayout.getTabAt(i).select();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.phrases_fragment_recycler);
    }

    static View row(RecyclerView list, int position) {
        // Measured at 1000 by 5000 and laid out by hand, so that the list binds its rows without a
        // window; a position outside that area would still give a null holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Activity activityOf(View view) {
        Context context = view.getContext();
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return (Activity) context;
    }

    static Intent tap(View view, Class<?> opens) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the Intent from the queue, so the next tap is checked on
        // its own.
        Intent intent = shadowOf(activityOf(view)).getNextStartedActivity();
        assertEquals(opens.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static AlertDialog dialogAfter(View tap) {
        // The latest dialog is compared with the one before the tap, so a dialog left over from an
        // earlier step cannot pass as new; the tap must show the dialog at once, as no idle runs
        // in between.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        tap.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != before && dialog.isShowing());
        return dialog;
    }

    private static void press(DialogInterface dialog) {
        ((android.app.Dialog) dialog).findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A category's catalogue, opened from the tab, with its phrases loaded. */
    DailyPhrasesCatalogueActivity catalogue(int category) throws Exception {
        RecyclerView grid = grid();
        // Category n sits at grid position PHRASES + n, and the catalogue receives n as
        // PRAME_TYPE.
        Intent intent = tap(row(grid, PHRASES + category), DailyPhrasesCatalogueActivity.class);
        assertEquals(category, intent.getIntExtra("PRAME_TYPE", -1));
        DailyPhrasesCatalogueActivity catalogue = (DailyPhrasesCatalogueActivity) StartApp.launch(intent);
        StartApp.await("the catalogue's phrases", catalogue.cardFirst::hasOnClickListeners);
        return catalogue;
    }

    /** The player of a category, opened from its catalogue's first card. */
    private ActivityController<PlayerListActivity> player(DailyPhrasesCatalogueActivity catalogue) {
        Intent intent = tap(catalogue.cardFirst, PlayerListActivity.class);
        // Built through a controller so that tests can stop, restart and destroy the player.
        return Robolectric.buildActivity(PlayerListActivity.class, intent).setup();
    }

    private static void clips(int count) {
        // One 100 ms step per clip, so each clip's completion can start the next clip before the
        // following step.
        for (int i = 0; i < count; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Whether the clip playing is the voice's locale clip or its plain one. */
    private boolean playingLocaleClip(PlayerListActivity player, String voice) throws Exception {
        // Reads the clip the player left in temp.mp3 of its cache folder and compares it with the
        // voice's two asset files; the two assets are first checked to differ, so equal bytes tell
        // which one is playing.
        byte[] playing = Files.readAllBytes(new File(player.getCacheDir(), "temp.mp3").toPath());
        try (InputStream plain = app.getAssets().open(voice + ".mp3"); InputStream locale = app.getAssets().open(voice + "_en.mp3")) {
            byte[] localeBytes = locale.readAllBytes();
            assertFalse(java.util.Arrays.equals(plain.readAllBytes(), localeBytes));
            return java.util.Arrays.equals(playing, localeBytes);
        }
    }

    @Test
    public void phrasesTabShowsBothSectionsThatExpandAndCollapse() throws Exception {
        RecyclerView grid = grid();
        ViewPager pager = activityOf(grid).findViewById(R.id.viewPager);
        // Page 1 of the pager is Lessons; the collapsed grid holds 18 items, with Greetings as the
        // first category and Relationships at VIDEOS.
        assertEquals("Lessons", pager.getAdapter().getPageTitle(1));
        assertEquals(1 + 6 + 1 + 10, grid.getAdapter().getItemCount());
        assertEquals("Greetings", ((TextView) row(grid, PHRASES).findViewById(R.id.player_phrase_child_title)).getText());
        assertEquals("Relationships", ((TextView) row(grid, VIDEOS).findViewById(R.id.section_item)).getText());

        // Tapping the header adds a seventh category, Feelings, at PHRASES + 6, giving 19 items; a
        // second tap collapses it again, and a tap on the row before VIDEOS brings the grid down
        // to 14.
        row(grid, 0).performClick();
        assertEquals(1 + 7 + 1 + 10, grid.getAdapter().getItemCount());
        assertEquals("Feelings", ((TextView) row(grid, PHRASES + 6).findViewById(R.id.player_phrase_child_title)).getText());
        row(grid, 0).performClick();
        row(grid, VIDEOS - 1).performClick();
        assertEquals(1 + 6 + 1 + 6, grid.getAdapter().getItemCount());
    }

    @Test
    public void nonMembersMeetThePermissionAndMembershipGates() throws Exception {
        RecyclerView grid = grid();
        Activity main = activityOf(grid);
        // Without the storage permission, category 3 asks for it first; the positive button opens
        // this app's settings page, and once the permission is granted the same row opens the
        // catalogue with PRAME_TYPE 3.
        AlertDialog ask = dialogAfter(row(grid, PHRASES + 3));
        assertEquals(app.getString(R.string.text_permission_ask), shadowOf(ask).getMessage());
        press(ask);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(3, tap(row(grid, PHRASES + 3), DailyPhrasesCatalogueActivity.class).getIntExtra("PRAME_TYPE", -1));

        // The expanded seventh category needs membership; its dialog's positive button starts
        // VipMembershipActivity.
        row(grid, 0).performClick();
        AlertDialog vip = dialogAfter(row(grid, PHRASES + 6));
        assertEquals(app.getString(R.string.text_vip_access), shadowOf(vip).getMessage());
        press(vip);
        assertEquals(VipMembershipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The first video opens freely with SELECT_INDEX 0, while the second shows the membership
        // dialog.
        int videos = VIDEOS + 1;
        assertEquals(app.getString(R.string.text_vip_access), shadowOf(dialogAfter(row(grid, videos + 1))).getMessage());
        assertEquals(0, tap(row(grid, videos), VideoListActivity.class).getIntExtra("SELECT_INDEX", -1));
    }

    @Test
    public void membersOpenEveryCategory() throws Exception {
        // A member with the storage permission opens the seventh category and the sixth video,
        // which pass 6 and 5.
        SecurePreferences.getInstance(app).setMember(true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView grid = grid();
        row(grid, 0).performClick();
        assertEquals(6, tap(row(grid, PHRASES + 6), DailyPhrasesCatalogueActivity.class).getIntExtra("PRAME_TYPE", -1));
        assertEquals(5, tap(row(grid, VIDEOS + 1 + 5), VideoListActivity.class).getIntExtra("SELECT_INDEX", -1));
    }

    @Test
    public void catalogueShowsItsShippedPhrasesAndHandsThemToThePlayer() throws Exception {
        // Category 1 ships its two phrases, so no spinner shows; its first card hands phrase type
        // 0 and the phrases as text to the player, and close finishes the catalogue.
        DailyPhrasesCatalogueActivity catalogue = catalogue(1);
        assertEquals("Introductions", catalogue.titleView.getText().toString());
        assertEquals(2, catalogue.phrases.size());
        assertFalse(catalogue.loadingDialog.isShowing());
        Intent intent = tap(catalogue.cardFirst, PlayerListActivity.class);
        assertEquals(0, intent.getIntExtra("PHRASES_TYPE", -1));
        assertTrue(intent.getStringExtra("phrasesArray").contains("만나서 반가워요"));
        catalogue.findViewById(R.id.close_rl).performClick();
        assertTrue(catalogue.isFinishing());
    }

    @Test
    public void missingAudioOfACategoryIsDownloadedFromTheServerAndPlays() throws Exception {
        // The server serves stubs/server/files, and that tree must stay as it is: the names
        // checked below are read from it.
        StandInServer server = StandInServer.start(new File("stubs/server/files"));
        try {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            DailyPhrasesCatalogueActivity catalogue = catalogue(3);
            // Waits until the latest dialog is the catalogue's spinner and it has closed; checking
            // which dialog it is shows that the spinner was shown at all, not only that it is
            // hidden.
            StartApp.await("the category's clips downloaded", () -> ShadowDialog.getLatestDialog() == catalogue.loadingDialog && !catalogue.loadingDialog.isShowing());
            File dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            for (String name : new String[]{"shopping1.mp3", "shopping1_en.mp3", "shopping2.mp3", "shopping2_en.mp3"}) {
                // Each downloaded clip must equal the server's file byte for byte: plain names lie
                // in phrases/3, names with an underscore in phrases/3/0, so shopping1_en.mp3 comes
                // from phrases/3/0/shopping1_en.mp3.
                assertArrayEquals(name, Files.readAllBytes(new File("stubs/server/files/phrases/3/" + (name.contains("_") ? "0/" : "") + name).toPath()),
                        Files.readAllBytes(new File(dir, name).toPath()));
            }

            // a clip gone since is asked of the server by its name, downloaded again and played
            assertTrue(new File(dir, "shopping1_en.mp3").delete());
            // The player meets the clip that was deleted, downloads it again behind its own
            // spinner, then plays; a tap on row 1 keeps it playing.
            PlayerListActivity player = player(catalogue).get();
            StartApp.await("the clip downloaded again", () -> ShadowDialog.getLatestDialog() == player.loadingDialog && !player.loadingDialog.isShowing());
            assertTrue(new File(dir, "shopping1_en.mp3").isFile());
            assertEquals(player.STATE_PLAYING, player.playState);
            row(player.recyclerView, 1).performClick();
            assertEquals(player.STATE_PLAYING, player.playState);
            assertTrue(player.mediaPlayer.isPlaying());
        } finally {
            server.stop();
        }
    }

    @Test
    public void spanishPlaysItsTranslationInShippedAndDownloadedCategories() throws Exception {
        // Language code 3 is set before any screen opens; the shipped category 0 still plays, and
        // the downloaded category 3 also fetches shopping1_es.mp3.
        LanguageLocale.setLanguageCode(3);
        assertTrue(player(catalogue(0)).get().mediaPlayer.isPlaying());
        StandInServer server = StandInServer.start(new File("stubs/server/files"));
        try {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            DailyPhrasesCatalogueActivity catalogue = catalogue(3);
            StartApp.await("the category's clips downloaded", () -> ShadowDialog.getLatestDialog() == catalogue.loadingDialog && !catalogue.loadingDialog.isShowing());
            assertTrue(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "shopping1_es.mp3").isFile());
            assertTrue(player(catalogue).get().mediaPlayer.isPlaying());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFailedClipDownloadStillClosesTheSpinner() throws Exception {
        StandInServer server = StandInServer.start(new File("stubs/server/files"));
        try {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // a folder in the way: that clip cannot be saved
            File blocked = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "shopping2_en.mp3");
            // A folder named like the clip stands in its way, so that one download cannot be
            // written; the spinner must close all the same, and afterwards the folder is gone.
            assertTrue(blocked.mkdirs());
            DailyPhrasesCatalogueActivity catalogue = catalogue(3);
            StartApp.await("the spinner closed after the downloads", () -> ShadowDialog.getLatestDialog() == catalogue.loadingDialog && !catalogue.loadingDialog.isShowing());
            assertFalse(blocked.exists());
        } finally {
            server.stop();
        }
    }

    @Test
    public void withNoServerBackClosesTheSpinnerThenTheCatalogue() throws Exception {
        // No server is started here, so the clips' request cannot finish and the spinner stays up
        // until back closes it; a second back then finishes the catalogue.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DailyPhrasesCatalogueActivity catalogue = catalogue(3);
        StartApp.await("the spinner of the clips' request", () -> ShadowDialog.getLatestDialog() == catalogue.loadingDialog);
        catalogue.loadingDialog.onBackPressed();
        assertFalse(catalogue.loadingDialog.isShowing());
        catalogue.onBackPressed();
        assertTrue(catalogue.isFinishing());
    }

    @Test
    public void playerPlaysThroughTheListInEachModeAndKeepsTheMode() throws Exception {
        ActivityController<PlayerListActivity> controller = player(catalogue(0));
        PlayerListActivity player = controller.get();
        assertEquals("Greetings", player.titleText.getText().toString());
        // in order: each phrase's locale clip once, its plain clip twice, then the next phrase
        assertTrue(playingLocaleClip(player, "greetings1"));
        // Greetings has two phrases: locale clip, plain clip, plain clip, so after three clips the
        // second phrase's locale clip plays at position 1, and after three more the list ends in
        // order mode and playback stops.
        clips(1);
        assertFalse(playingLocaleClip(player, "greetings1"));
        clips(2);
        assertEquals(1, player.adapter.selectedPosition);
        assertTrue(playingLocaleClip(player, "greetings2"));
        clips(3);
        assertEquals(1, player.adapter.selectedPosition);
        assertFalse(player.mediaPlayer.isPlaying());

        // Toasts are cleared so that the latest one is the mode's; the mode button switches to
        // loop, shows its toast and saves 1 under KEY_SPEAK_TYPE.
        ShadowToast.reset();
        player.speakModeButton.performClick();
        assertEquals(app.getString(R.string.text_play_mode_loop), ShadowToast.getTextOfLatestToast());
        assertEquals(1, UserPrefs.getInstance().getInt("KEY_SPEAK_TYPE", 0));
        // In loop mode the three clips of the second phrase lead back to position 0, and playback
        // goes on.
        row(player.recyclerView, 1).performClick();
        clips(3);
        assertEquals(0, player.adapter.selectedPosition);
        assertTrue(player.mediaPlayer.isPlaying());

        // The next mode keeps the same phrase: after three clips position 0 plays its locale clip
        // again, and a new player opened afterwards reads this mode back as SPEAK_MODE_REPEAT.
        player.speakModeButton.performClick();
        clips(3);
        assertEquals(0, player.adapter.selectedPosition);
        assertTrue(playingLocaleClip(player, "greetings1"));

        // Play toggles between pause and resume; stop puts the player in STATE_IDLE with nothing
        // playing.
        player.playButton.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        player.playButton.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        player.stopButton.performClick();
        assertEquals(player.STATE_IDLE, player.playState);
        assertFalse(player.mediaPlayer.isPlaying());
        // play after stop starts the phrase again (a stopped player, as a device's, cannot just start); leaving releases it
        shadowOf(player.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        player.playButton.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        MediaPlayer released = player.mediaPlayer;
        // Destroying the screen releases its MediaPlayer, which the shadow reports as END.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(released).getState());

        assertEquals(player.SPEAK_MODE_REPEAT, player(catalogue(0)).get().speakMode);
    }

    @Test
    public void settingsAreSavedAtOnceAndThePlayerFollowsThem() throws Exception {
        SecurePreferences sp = SecurePreferences.getInstance(app);
        sp.setClickLetterTime(17);
        ActivityController<PlayerListActivity> controller = player(catalogue(2));
        PlayerListActivity player = controller.get();
        // The dialog shown as the player opens is the rate prompt; its positive button marks the
        // app as rated and starts a view Intent for the store page of this package.
        press(ShadowDialog.getLatestDialog());
        assertTrue(sp.isRate());
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(player).getNextStartedActivity().getDataString());

        // The back button opens the settings and stops playback, leaving the player in STATE_IDLE.
        Intent intent = tap(player.findViewById(R.id.back_button), PlayListSettingActivity.class);
        assertEquals(player.STATE_IDLE, player.playState);
        PlayListSettingActivity settings = (PlayListSettingActivity) StartApp.launch(intent);
        // Each control is written at once: checking the three switches sets the three Donot flags,
        // and the slider stores 1.5 before the settings close.
        settings.autoPlaySwitch.setChecked(true);
        settings.srcTextSwitch.setChecked(true);
        settings.transcriptionSwitch.setChecked(true);
        settings.speedSeekBar.setProgress(1.5f);
        assertTrue(sp.isDonotSpeakTranslate() && sp.isDonotShowTranslate() && sp.isDonotShowTransliterate());
        assertEquals(1.5f, sp.getPlayerSpeed(), 0);
        settings.findViewById(R.id.close_btn).performClick();
        assertTrue(settings.isFinishing());

        // Taking the player through stop and restart makes it read the settings again: no locale
        // clip plays, the speed of 1.5 reaches MediaPlayer, and the source and transcription texts
        // of a row are hidden.
        controller.pause().stop().restart().start().resume();
        assertFalse(playingLocaleClip(player, "numbers1"));
        assertEquals(1.5f, SpeedMediaPlayer.speed, 0);
        View phrase = row(player.recyclerView, 0);
        assertEquals(View.GONE, phrase.findViewById(R.id.src_text).getVisibility());
        assertEquals(View.GONE, phrase.findViewById(R.id.transcription_text).getVisibility());
    }
}
