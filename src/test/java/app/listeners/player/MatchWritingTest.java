/*
 * Robolectric tests of match practice, writing practice and PracticeFinishActivity, each reached
 * from MainActivity through the phrases tab and the catalogue at grid position 2. catalogue()
 * opens that catalogue and waits for its cards; open() taps a view, checks which screen the tap
 * started and launches it; press() clicks a button of the dialog on show. partner() and card() map
 * the twelve card slots of a match round to their views and their pairs. Tests save progress and
 * records through SecurePreferences, so fresh() drops its singleton and the others before each
 * test, and gives the cached speech clip a length so that it can play.
 */
package app.listeners.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.StartApp;
import app.support.CardItem;
import app.support.SecurePreferences;
import app.support.UserPrefs;

import com.zenrolia.learning.MainActivity;
import com.zenrolia.learning.R;
import com.zenrolia.learning.dao.AppDataBase;
import com.zenrolia.learning.player.DailyPhrasesCatalogueActivity;
import com.zenrolia.learning.player.MatchPracticeActivity;
import com.zenrolia.learning.player.WritingPracticeActivity;
import com.zenrolia.learning.practice.PracticeFinishActivity;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

/**
 * Match practice, writing practice and the finish screen, reached from MainActivity through the
 * phrases tab and the Introductions catalogue (two phrases).
 */
@RunWith(RobolectricTestRunner.class)
public class MatchWritingTest {
    /**
     * The Robolectric application of the running test; it is built anew for each test, so the
     * field is taken per instance.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void fresh() {
        SecurePreferences.instance = null;
        UserPrefs.instance = null;
        AppDataBase.instance = null;
        // Gives the speech clip in the cache folder a length of 1000 ms, so the writing screen's
        // player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(app.getCacheDir(), "voice.mp3").getPath()),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static void idle(int millis) {
        // Runs the main looper's tasks that fall due within the given time; idle(0) runs only what
        // is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The Introductions catalogue, opened from the phrases tab, its phrases loaded. */
    private DailyPhrasesCatalogueActivity catalogue() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(new Intent(app, MainActivity.class));
        for (int i = 0; i < main.tabs.size(); i++) {
            if (main.tabs.get(i) instanceof PhrasesTabFragment) main.tabLayout.getTabAt(i).select();
        }
        idle(0);
        RecyclerView grid = main.findViewById(R.id.phrases_fragment_recycler);
        // The grid is measured at 1000 by 5000 and laid out by hand, so that it binds rows without
        // a window and position 2 has a view holder to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 5000);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        DailyPhrasesCatalogueActivity catalogue = (DailyPhrasesCatalogueActivity) StartApp.launch(shadowOf(main).getNextStartedActivity());
        // The catalogue's cards only get click listeners once its phrases are loaded, so this
        // waits for them.
        StartApp.await("the catalogue's phrases", catalogue.cardFourth::hasOnClickListeners);
        return catalogue;
    }

    /** The screen that a tap on the view starts, built and resumed. */
    private static <T> T open(Activity from, View view, Class<T> type) throws Exception {
        view.performClick();
        idle(0);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return type.cast(StartApp.launch(intent));
    }

    /** Presses a button of the dialog on show. */
    private static void press(int which) {
        // getLatestDialog is cast to the androidx AlertDialog, which fails if the latest dialog is
        // of another kind.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(which).performClick();
        idle(0);
    }

    /** The slot (0-11) of the other card of the slot's pair, -1 for none. */
    private static int partner(MatchPracticeActivity match, int slot) {
        // Two cards form a pair when their keys are equal after stripPrefix; the slot's own card
        // is skipped, so -1 means no other card shares its key.
        List<CardItem> cards = MatchPracticeActivity.getCardList();
        for (int i = 0; i < cards.size(); i++) {
            if (i != slot && match.stripPrefix(cards.get(i).key).equals(match.stripPrefix(cards.get(slot).key))) return i;
        }
        return -1;
    }

    private static View card(MatchPracticeActivity match, int slot) {
        // The card views are found by name, so slot 0 is cardOption1 and slot 11 is cardOption12.
        return match.findViewById(match.getResources().getIdentifier("cardOption" + (slot + 1), "id", match.getPackageName()));
    }

    @Test
    public void aMatchRoundRunsToTheFinishScreenWithItsTimeAndBestTime() throws Exception {
        // A stored best of 999 s for keys 0 and 1, which the finish screen reads below, so that
        // any round time beats it.
        SecurePreferences.getInstance(app).setPersonalRecord(999, 0, 1);
        DailyPhrasesCatalogueActivity catalogue = catalogue();
        MatchPracticeActivity match = open(catalogue, catalogue.cardFourth, MatchPracticeActivity.class);
        try {
            List<CardItem> cards = MatchPracticeActivity.getCardList();
            // Two phrases give four cards: slot 3 shows, slot 4 is hidden, and each card's text is
            // the value of its CardItem.
            assertEquals(4, cards.size());
            assertEquals(View.VISIBLE, card(match, 3).getVisibility());
            assertEquals(View.GONE, card(match, 4).getVisibility());
            assertEquals(cards.get(0).value, ((TextView) match.findViewById(R.id.textOption1)).getText().toString());

            // a mismatch adds a second and says so
            int other = partner(match, 0) == 1 ? 2 : 1;
            int before = match.elapsedSeconds;
            card(match, 0).performClick();
            card(match, other).performClick();
            // A wrong pair adds one second to the clock at once and reports it in a toast.
            assertEquals(before + 1, match.elapsedSeconds);
            assertEquals("+1s", ShadowToast.getTextOfLatestToast());
            // After 600 ms both cards of the wrong pair can be tapped again.
            idle(600);
            assertTrue(card(match, 0).isEnabled() && card(match, other).isEnabled());

            // both pairs matched, and the round is over
            for (int slot = 0; !match.isFinishing(); slot++) {
                if (!card(match, slot).isEnabled()) continue;
                int pair = partner(match, slot);
                card(match, slot).performClick();
                card(match, pair).performClick();
                assertFalse(card(match, slot).isEnabled() || card(match, pair).isEnabled());
                idle(600);
            }
            // Matching the last pair starts the finish screen with the round's time in the extra
            // "second", equal to elapsedSeconds.
            Intent done = shadowOf(match).getNextStartedActivity();
            assertEquals(PracticeFinishActivity.class.getName(), done.getComponent().getClassName());
            assertTrue(match.isFinishing());
            int second = done.getIntExtra("second", 0);
            assertEquals(match.elapsedSeconds, second);

            // the time beats the stored best of 999 s, so it becomes the best
            PracticeFinishActivity finish = (PracticeFinishActivity) StartApp.launch(done);
            // The finish screen shows the time as "<n>s" and, as the new best, "Best time: <n> s",
            // and the stored record becomes n.
            assertEquals(second + "s", ((TextView) finish.findViewById(R.id.timeText)).getText().toString());
            assertEquals("Best time: " + second + " s", ((TextView) finish.findViewById(R.id.recordTimeText)).getText().toString());
            assertEquals(second, SecurePreferences.getInstance(app).getPersonalRecord(0, 1));

            // the rate prompt's button remembers the rating and opens the store
            press(DialogInterface.BUTTON_POSITIVE);
            // The positive button marks the app as rated and starts a view Intent for the store
            // page of this package.
            assertTrue(SecurePreferences.getInstance(app).isRate());
            assertEquals("market://details?id=" + app.getPackageName(), shadowOf(finish).getNextStartedActivity().getDataString());
            finish.findViewById(R.id.nextButton).performClick();
            assertTrue(finish.isFinishing());
        } finally {
            // Cancelled in finally so that a failed assertion does not leave the round's timer
            // running.
            match.timer.cancel();
        }
    }

    @Test
    public void closingTheMatchStopsItsTimer() throws Exception {
        DailyPhrasesCatalogueActivity catalogue = catalogue();
        catalogue.cardFourth.performClick();
        // Built through a controller so that the test can take the screen through pause, stop and
        // destroy.
        ActivityController<MatchPracticeActivity> controller = Robolectric.buildActivity(MatchPracticeActivity.class, shadowOf(catalogue).getNextStartedActivity()).setup();
        MatchPracticeActivity match = controller.get();
        match.findViewById(R.id.btnHomeClose).performClick();
        assertTrue(match.isFinishing());
        controller.pause().stop().destroy();
        // a cancelled timer takes no more tasks
        assertThrows(IllegalStateException.class, () -> match.timer.schedule(new MatchTimerTask(match), 1000));
    }

    @Test
    public void theFinishScreenKeepsABetterBestTimeAndShowsNoRecordWithoutATime() throws Exception {
        // A stored best of 3 s beats the 9 s passed in the Intent, so the screen shows 3 and the
        // record stays 3.
        SecurePreferences.getInstance(app).setPersonalRecord(3, 0, 1);
        Intent intent = new Intent(app, PracticeFinishActivity.class).putExtra("second", 9).putExtra("PRAME_TYPE", 1).putExtra("PHRASES_TYPE", 0);
        PracticeFinishActivity finish = (PracticeFinishActivity) StartApp.launch(intent);
        assertEquals("Best time: 3 s", ((TextView) finish.findViewById(R.id.recordTimeText)).getText().toString());
        assertEquals(3, SecurePreferences.getInstance(app).getPersonalRecord(0, 1));

        // With the app marked as rated and the dialog record cleared, null below shows that no
        // rate prompt was shown; an Intent without a time shows the no-record text and hides the
        // time.
        SecurePreferences.getInstance(app).setRate(true);
        ShadowDialog.reset();
        finish = (PracticeFinishActivity) StartApp.launch(new Intent(app, PracticeFinishActivity.class));
        assertEquals(View.VISIBLE, finish.findViewById(R.id.noRecordText).getVisibility());
        assertEquals(View.GONE, finish.findViewById(R.id.timeText).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void writingAcceptsACorrectAnswerTogglesTheAnswerAndSkips() throws Exception {
        DailyPhrasesCatalogueActivity catalogue = catalogue();
        WritingPracticeActivity writing = open(catalogue, catalogue.cardThird, WritingPracticeActivity.class);
        TextView answer = writing.findViewById(R.id.translate_text);
        // The first phrase's meaning is shown and its speech plays, while the answer stays hidden
        // until asked for.
        assertEquals("My name is Minsu.", writing.meaningText.getText().toString());
        assertTrue(writing.speechHelper.player.isPlaying());
        assertEquals(View.GONE, answer.getVisibility());

        // The hint toggles the answer: the first tap shows it and changes the hint's text, the
        // second tap hides it.
        writing.hintText.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("제 이름은 민수예요", answer.getText().toString());
        assertEquals("Hide answer", writing.hintText.getText().toString());
        writing.hintText.performClick();
        assertEquals(View.GONE, answer.getVisibility());

        // Typing the right answer is checked as the text changes: "Good!" and the icon show at
        // once, and 2000 ms later the next phrase is shown, the input is cleared and progress is
        // 1.
        writing.inputEdit.setText("제 이름은 민수예요");
        assertEquals("Good!", writing.feedbackText.getText().toString());
        assertEquals(View.VISIBLE, writing.resultIcon.getVisibility());
        idle(2000);
        assertEquals("Nice to meet you.", writing.meaningText.getText().toString());
        assertEquals("", writing.inputEdit.getText().toString());
        assertEquals(1, writing.progressBar.getProgress());

        // A partial answer does not advance, so the index stays at 1; skipping from the last
        // phrase closes the screen.
        writing.inputEdit.setText("만나서");
        assertEquals(1, writing.currentIndex);
        // skipping the last phrase ends the practice
        writing.findViewById(R.id.skip_label).performClick();
        assertTrue(writing.isFinishing());
    }

    @Test
    public void writingSavesItsProgressAndResumesThere() throws Exception {
        DailyPhrasesCatalogueActivity catalogue = catalogue();
        // with nothing done, back leaves at once
        WritingPracticeActivity writing = open(catalogue, catalogue.cardThird, WritingPracticeActivity.class);
        // With nothing answered, back closes the screen without asking.
        writing.onBackPressed();
        assertTrue(writing.isFinishing());

        writing = open(catalogue, catalogue.cardThird, WritingPracticeActivity.class);
        // One phrase answered; the back button then asks, and the positive button saves progress 1
        // for keys 0 and 1 and closes.
        writing.inputEdit.setText("제 이름은 민수예요");
        idle(2000);
        writing.findViewById(R.id.back_image_intro).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(writing.isFinishing());
        assertEquals(1, SecurePreferences.getInstance(app).getWritingProcess(0, 1));

        // Reopening resumes at the saved phrase, the second one, with the bar at 1.
        writing = open(catalogue, catalogue.cardThird, WritingPracticeActivity.class);
        assertEquals("Nice to meet you.", writing.meaningText.getText().toString());
        assertEquals(1, writing.progressBar.getProgress());
        // the last phrase answered, the list is written through: the screen closes and starts over
        writing.inputEdit.setText("만나서 반가워요");
        // The screen closes some time after the last answer, so this waits, and the saved progress
        // goes back to 0.
        StartApp.await("the writing screen to close after its last phrase", writing::isFinishing);
        assertEquals(0, SecurePreferences.getInstance(app).getWritingProcess(0, 1));

        writing = open(catalogue, catalogue.cardThird, WritingPracticeActivity.class);
        assertEquals("My name is Minsu.", writing.meaningText.getText().toString());
        // After a skip, back asks, and the negative button closes without saving, so the stored
        // progress stays 0.
        writing.findViewById(R.id.skip_label).performClick();
        writing.onBackPressed();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(writing.isFinishing());
        assertEquals(0, SecurePreferences.getInstance(app).getWritingProcess(0, 1));

        // progress saved past the end of a list that has since become shorter: the list is done
        SecurePreferences.getInstance(app).setWritingProcess(0, 1, 5);
        writing = open(catalogue, catalogue.cardThird, WritingPracticeActivity.class);
        assertTrue(writing.isFinishing());
        assertEquals(0, SecurePreferences.getInstance(app).getWritingProcess(0, 1));
    }
}
