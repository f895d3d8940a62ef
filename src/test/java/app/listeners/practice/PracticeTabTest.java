/*
 * Drives MainActivity's practice tab under Robolectric: the category grid and its lock for
 * non-members, lives regained from a stored timestamp, the countdown panel, lives granted by a
 * watched ad, the no-life screen, and the category screen's four cards. Each test starts from
 * cleared SecurePreferences and AppDataBase singletons and seeds lives, their timestamp or
 * membership through sp(). It then reaches the tab through practiceTab, lays out the grid with
 * cell before clicking an item, and checks each launch by popping it from the activity's queue
 * with started.
 */
package app.listeners.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.StartApp;
import app.support.SecurePreferences;

import com.zenrolia.learning.dao.AppDataBase;
import com.zenrolia.learning.MainActivity;
import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.VipMembershipActivity;
import com.zenrolia.learning.player.DailyPhrasesPronunciationPraticeActivity;
import com.zenrolia.learning.player.MatchPracticeActivity;
import com.zenrolia.learning.player.WritingPracticeActivity;
import com.zenrolia.learning.player.PlayerListActivity;
import com.zenrolia.learning.practice.PracticeCatalogueActivity;
import com.zenrolia.learning.practice.PracticeNoLifeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/**
 * The practice tab of MainActivity: categories and their lock, lives and their regeneration, the
 * countdown panel, the rewarded ad, and the practice category screen with its cards.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeTabTest {
    /**
     * One hour in milliseconds (3 600 000), used to place the stored life timestamp a whole number
     * of hours back.
     */
    private static final long HOUR = 3600_000L;
    /**
     * Robolectric's application for this test, used for preferences, intents and string lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void fresh() {
        // Both singletons are dropped so the next getInstance builds them again, rather than
        // reusing lives, membership or data left by an earlier test.
        SecurePreferences.instance = null;
        AppDataBase.instance = null;
    }

    private SecurePreferences sp() {
        // After fresh, the first call builds a new instance, so every later call in the same test
        // shares its state.
        return SecurePreferences.getInstance(app);
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs every task that falls due in that
        // span; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private PracticeFragment practiceTab() throws Exception {
        // Each call launches a new MainActivity, so a test that calls this twice reads the stored
        // lives again on the second launch.
        MainActivity main = (MainActivity) StartApp.launch(new Intent(app, MainActivity.class));
        int index = 0;
        while (!(main.tabs.get(index) instanceof PracticeFragment)) index++;
        // The practice tab is found by the fragment type in tabs, not by a fixed position, then
        // selected.
        main.tabLayout.getTabAt(index).select();
        // Runs the work that the selection posted, so the fragment's views are ready before they
        // are read.
        idle(0);
        return (PracticeFragment) main.tabs.get(index);
    }

    private static View cell(PracticeFragment tab, int position) {
        RecyclerView grid = tab.recyclerView;
        // Without a measure and layout pass the RecyclerView binds no holders and
        // findViewHolderForAdapterPosition returns null; the area is tall so that far positions
        // such as 20 are laid out too.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 9000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent started(android.app.Activity from, Class<?> expected) {
        // Each call pops one intent, so consecutive calls check launches in the order they
        // happened; with nothing started, the intent is null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void firstStartHasFiveLivesAndTheGridLocksPastTheFreeCategories() throws Exception {
        PracticeFragment tab = practiceTab();
        // 21 categories, so the last one sits at adapter position 20.
        assertEquals(21, tab.recyclerView.getAdapter().getItemCount());
        assertEquals("5", tab.lifeCountText.getText().toString());
        assertEquals(View.GONE, tab.memberBadge.getVisibility());
        assertEquals(app.getString(R.string.practice_travel), text(cell(tab, 20), R.id.practice_item_title));
        // the life panel's toggle closes it again at full lives and with no stored time
        for (int lives : new int[]{5, 3}) {
            // Full lives (5) and lives below full (3) are both tried while no timestamp is stored.
            sp().setLifeCount(lives);
            tab.lifeIcon.performClick();
            assertEquals(View.VISIBLE, tab.bannerLayout.getVisibility());
            tab.lifeIcon.performClick();
            assertEquals(View.GONE, tab.bannerLayout.getVisibility());
        }

        // Position 4 is locked for a non-member: the tap starts no activity and shows an
        // AlertDialog instead.
        cell(tab, 4).performClick();
        assertEquals(null, shadowOf(tab.getActivity()).getNextStartedActivity());
        AlertDialog lock = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(lock.isShowing());
        // The positive button leads to the membership screen, but only after the looper runs the
        // posted click.
        lock.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        started(tab.getActivity(), VipMembershipActivity.class);

        cell(tab, 3).performClick();
        // Position 3 is still open, and the position itself travels as the PRAME_TYPE extra, so 3
        // is expected here.
        assertEquals(3, started(tab.getActivity(), PracticeCatalogueActivity.class).getIntExtra("PRAME_TYPE", -1));
    }

    @Test
    public void membersSeeTheBadgeAndOpenEveryCategory() throws Exception {
        // Membership is written before the tab is built, so the badge, the hidden life count and
        // the open grid all come from it.
        sp().setMember(true);
        PracticeFragment tab = practiceTab();
        assertEquals(View.VISIBLE, tab.memberBadge.getVisibility());
        assertEquals(View.GONE, tab.lifeCountText.getVisibility());
        cell(tab, 20).performClick();
        Intent open = started(tab.getActivity(), PracticeCatalogueActivity.class);
        // Launching the received intent opens the category screen as the real launch would; a
        // member's screen hides the fourth card.
        PracticeCatalogueActivity screen = (PracticeCatalogueActivity) StartApp.launch(open);
        assertEquals(View.GONE, screen.cardFour.getVisibility());
    }

    @Test
    public void oneLifeReturnsPerFiveHoursUpToFive() throws Exception {
        long now = System.currentTimeMillis();
        // One life returns per five hours. With 2 lives and 11 hours gone, two whole periods pass,
        // giving 4 lives.
        sp().setLifeCount(2);
        sp().setLifeLeftTime(String.valueOf(now - 11 * HOUR));
        assertEquals("4", practiceTab().lifeCountText.getText().toString());
        // The stored time moves forward by the ten hours used (now − 11h + 10h = now − 1h), so the
        // leftover hour still counts toward the next life.
        assertEquals(String.valueOf(now - HOUR), sp().getLifeLeftTime());

        sp().setLifeCount(1);
        // With 1 life and 40 hours gone, eight periods would give 9 lives; the count stops at 5
        // and the timestamp is cleared to an empty string.
        sp().setLifeLeftTime(String.valueOf(now - 40 * HOUR));
        assertEquals("5", practiceTab().lifeCountText.getText().toString());
        assertEquals("", sp().getLifeLeftTime());
    }

    /**
     * The stored time is read on the wall clock, the countdown runs on the looper's clock: the stored
     * time goes a minute back while the looper runs the minute left down.
     */
    @Test
    public void panelCountsDownToTheNextLifeAndAddsItAtZero() throws Exception {
        sp().setLifeCount(3);
        PracticeFragment tab = practiceTab();
        // Set after the tab opened, one minute short of a full five-hour period.
        sp().setLifeLeftTime(String.valueOf(System.currentTimeMillis() - 5 * HOUR + 60_000));
        tab.lifeIcon.performClick();
        idle(0);
        assertEquals(View.VISIBLE, tab.bannerLayout.getVisibility());
        assertEquals(View.VISIBLE, tab.resultText.getVisibility());
        // The panel shows hours:minutes:seconds; the pattern accepts both 00:00 and 00:01 minutes,
        // depending on how the remaining time rounds at the first tick.
        assertTrue(tab.lifeText.getText().toString(), tab.lifeText.getText().toString().matches("00:0[01]:\\d\\d"));
        sp().setLifeLeftTime(String.valueOf(System.currentTimeMillis() - 5 * HOUR));
        // 61 seconds covers the remaining minute plus one tick of margin, so the zero tick runs
        // and adds the life (3 to 4).
        idle(61_000);
        assertEquals("4", tab.lifeCountText.getText().toString());

        // The panel's retry button leads to the membership screen.
        tab.retryButton.performClick();
        started(tab.getActivity(), VipMembershipActivity.class);
        tab.footerView.performClick();
        assertEquals(View.GONE, tab.bannerLayout.getVisibility());
        // after the footer closes the panel, one tap of the life icon shows it again
        tab.lifeIcon.performClick();
        assertEquals(View.VISIBLE, tab.bannerLayout.getVisibility());
    }

    @Test
    public void onlyAWatchedAdAddsALife() throws Exception {
        sp().setLifeCount(3);
        // A timestamp of now keeps a countdown running, so the panel has a next life to show.
        sp().setLifeLeftTime(String.valueOf(System.currentTimeMillis()));
        PracticeFragment tab = practiceTab();
        tab.lifeIcon.performClick();
        // A minute passes with no ad loaded, and the answer button stays hidden.
        idle(60_000);
        assertEquals(View.GONE, tab.answerButton.getVisibility());
        // The click still reaches the listener of a GONE view, but with no ad loaded, watchedToEnd
        // leaves the lives at 3.
        tab.answerButton.performClick();
        tab.adController.watchedToEnd();
        assertEquals(3, sp().getLifeCount());

        // Marks an ad as loaded; the two taps on the count close and reopen the panel, which then
        // shows the answer button.
        tab.adController.adArrived();
        tab.lifeCountText.performClick();
        tab.lifeCountText.performClick();
        assertEquals(View.VISIBLE, tab.answerButton.getVisibility());
        tab.answerButton.performClick();
        // The watched ad adds exactly one life (3 to 4), updates the count text and hides the
        // button again.
        tab.adController.watchedToEnd();
        assertEquals(4, sp().getLifeCount());
        assertEquals("4", tab.lifeCountText.getText().toString());
        assertEquals(View.GONE, tab.answerButton.getVisibility());
    }

    @Test
    public void noLifeScreenOffersTheAdOnceLoadedAndMembership() throws Exception {
        sp().setLifeCount(0);
        PracticeNoLifeActivity screen = (PracticeNoLifeActivity) StartApp.launch(new Intent(app, PracticeNoLifeActivity.class));
        // The ad button stays hidden until an ad arrives; membership is offered from the start.
        assertEquals(View.GONE, screen.firstButton.getVisibility());
        screen.secondButton.performClick();
        started(screen, VipMembershipActivity.class);

        screen.adLoader.adArrived();
        assertEquals(View.VISIBLE, screen.firstButton.getVisibility());
        screen.firstButton.performClick();
        // Watching the ad gives the first life (0 to 1) and closes the screen.
        screen.adLoader.watchedToEnd();
        assertEquals(1, sp().getLifeCount());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void freeCategoryShowsItsPhrasesAndItsCardsOpenTheirScreens() throws Exception {
        PracticeFragment tab = practiceTab();
        cell(tab, 0).performClick();
        PracticeCatalogueActivity screen = (PracticeCatalogueActivity) StartApp.launch(started(tab.getActivity(), PracticeCatalogueActivity.class));
        // The category screen asks for RECORD_AUDIO as soon as it starts.
        assertTrue(Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));
        // The phrases load asynchronously, and cardOne gets its click listener only once they are
        // in, so this waits for that.
        StartApp.await("the category's phrases", screen.cardOne::hasOnClickListeners);
        assertEquals(app.getString(R.string.practice_greetings), text(screen.getWindow().getDecorView(), R.id.practiceText));
        assertEquals(2, screen.practiceList.size());
        assertEquals(View.VISIBLE, screen.cardFour.getVisibility());

        screen.cardOne.performClick();
        Intent player = started(screen, PlayerListActivity.class);
        // cardOne opens the player with PHRASES_TYPE 1 and the category's phrases serialized in
        // phrasesArray.
        assertEquals(1, player.getIntExtra("PHRASES_TYPE", 0));
        assertTrue(player.getStringExtra("phrasesArray").contains("감사합니다"));
        assertEquals(app.getString(R.string.practice_greetings), ((PlayerListActivity) StartApp.launch(player)).titleText.getText().toString());

        Object asked = shadowOf(screen).getLastRequestedPermission();
        screen.cardTwo.performClick();
        // Without the permission, cardTwo asks for it again, which gives a new request object.
        assertNotSame(asked, shadowOf(screen).getLastRequestedPermission());
        // Drops any launch queued by the first tap, so the next started call sees the launch made
        // after the grant.
        shadowOf(screen).getNextStartedActivity();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        screen.cardTwo.performClick();
        // With the permission granted, cardTwo opens pronunciation practice for category position
        // 0.
        assertEquals(0, started(screen, DailyPhrasesPronunciationPraticeActivity.class).getIntExtra("PRAME_TYPE", -1));

        screen.cardThree.performClick();
        WritingPracticeActivity writing = (WritingPracticeActivity) StartApp.launch(started(screen, WritingPracticeActivity.class));
        // Typing the first phrase's detailOriginalText into the writing screen makes it answer
        // "Good!".
        writing.inputEdit.setText(screen.practiceList.get(0).detailOriginalText);
        assertEquals("Good!", writing.feedbackText.getText().toString());

        screen.cardFour.performClick();
        assertTrue(started(screen, MatchPracticeActivity.class).getStringExtra("phrasesArray").contains("안녕하세요"));
        // The close area finishes the category screen.
        screen.findViewById(R.id.closeLayout).performClick();
        assertTrue(screen.isFinishing());
    }
}
