/*
 * Plays the letter quiz end to end on Robolectric. startQuiz goes from MainActivity's practice tab
 * to the first category's fifth card. next() launches each started intent and waits until ready()
 * sees the screen's options filled. answer() clicks the right or a wrong option by comparing each
 * option's id with rightId(), then returns the continue button of the panel that appears. Lives
 * are read from SecurePreferences, whose cached instance, like AppDataBase's, is dropped before
 * each test.
 */
package com.zenrolia.learning.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.StartApp;
import app.listeners.practice.PracticeFragment;
import app.support.SecurePreferences;

import com.zenrolia.learning.dao.AppDataBase;
import com.zenrolia.learning.MainActivity;
import com.zenrolia.learning.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The letter quiz from the main screen's practice tab: its fifteen steps over five screens, lives,
 * the replay of missed questions, and the no-life screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LetterQuizTest {
    /**
     * The screen expected at each step, indexed by step - 1. Steps 5, 7 and 9 are pairs screens,
     * and steps 8 and 10 are word-listening screens.
     */
    private static final List<Class<?>> STEPS = Arrays.asList(
            PracticeWhatYouListenLetterOneActivity.class, PracticeSelectRightLetterTwoActivity.class,
            PracticeWhatYouListenLetterOneActivity.class, PracticeSelectRightLetterTwoActivity.class,
            PracticeTapThePairsThreeActivity.class, PracticeTranslateThisSentenceFourActivity.class,
            PracticeTapThePairsThreeActivity.class, PracticeWhatYouListenWordsFiveActivity.class,
            PracticeTapThePairsThreeActivity.class, PracticeWhatYouListenWordsFiveActivity.class,
            PracticeWhatYouListenLetterOneActivity.class, PracticeSelectRightLetterTwoActivity.class,
            PracticeTranslateThisSentenceFourActivity.class, PracticeWhatYouListenLetterOneActivity.class,
            PracticeSelectRightLetterTwoActivity.class);
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void fresh() {
        // Both cached singletons are dropped so that life counts and database state from an
        // earlier test do not carry over.
        SecurePreferences.instance = null;
        AppDataBase.instance = null;
    }

    private SecurePreferences sp() {
        return SecurePreferences.getInstance(app);
    }

    private static void idle() {
        // Runs the main-looper work that falls due within the next 100 ms, as needed after
        // selecting a tab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The practice tab, its first category, and the category's fifth card. */
    private Activity startQuiz() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(new Intent(app, MainActivity.class));
        // The practice tab is found by its type rather than by a fixed index.
        int index = 0;
        while (!(main.tabs.get(index) instanceof PracticeFragment)) index++;
        main.tabLayout.getTabAt(index).select();
        idle();
        RecyclerView grid = ((PracticeFragment) main.tabs.get(index)).recyclerView;
        // RecyclerView creates its item views only in a layout pass, and nothing runs one here. An
        // explicit 900 by 3000 pixel measure and layout are needed before position 0 has a holder
        // to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 3000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        PracticeCatalogueActivity category = (PracticeCatalogueActivity) next(main);
        category.cardFive.performClick();
        return next(category);
    }

    /** Opens the screen that the last one started, once its letters are loaded. */
    private static Activity next(Activity from) throws Exception {
        Activity screen = StartApp.launch(shadowOf(from).getNextStartedActivity());
        // The fields ready() checks are filled only once the screen has its letters; answering
        // earlier would find null buttons or empty columns.
        StartApp.await("the letters of " + screen.getClass().getSimpleName(), () -> ready(screen));
        return screen;
    }

    private static boolean ready(Activity screen) {
        if (screen instanceof PracticeWhatYouListenLetterOneActivity) return ((PracticeWhatYouListenLetterOneActivity) screen).thirdOptionButton != null;
        if (screen instanceof PracticeSelectRightLetterTwoActivity) return ((PracticeSelectRightLetterTwoActivity) screen).answerButtonB != null;
        if (screen instanceof PracticeTranslateThisSentenceFourActivity) return ((PracticeTranslateThisSentenceFourActivity) screen).optionFive != null;
        if (screen instanceof PracticeTapThePairsThreeActivity) return ((ViewGroup) screen.findViewById(R.id.rightColumn)).getChildCount() > 0;
        // Any other screen, including the word-listening, finish and no-life screens, counts as
        // ready at once.
        return true;
    }

    /** The question's right letter id. */
    private static int rightId(Activity screen) {
        // Right ids are one-based: the test reads the right letter at index id - 1.
        if (screen instanceof PracticeWhatYouListenLetterOneActivity) return ((PracticeWhatYouListenLetterOneActivity) screen).correctIndex;
        if (screen instanceof PracticeSelectRightLetterTwoActivity) return ((PracticeSelectRightLetterTwoActivity) screen).correctChoice;
        // Every screen not named above is cast to PracticeTranslateThisSentenceFourActivity, so
        // the word-listening steps pass only if that cast holds.
        return ((PracticeTranslateThisSentenceFourActivity) screen).correctChoice;
    }

    /** Picks the right option or a wrong one, checks, and returns the shown panel's continue button. */
    private static View answer(Activity screen, boolean right) throws Exception {
        // The pairs screen is always solved and the right flag is ignored here; none of the missed
        // steps is a pairs screen.
        if (screen instanceof PracticeTapThePairsThreeActivity) {
            PracticeTapThePairsThreeActivity pairs = (PracticeTapThePairsThreeActivity) screen;
            for (int number : pairs.numberList) {
                // Each number n matches the card keyed ori + n with the card keyed tra + n. Once
                // all pairs are matched, the answer panel must show and the submit button must be
                // gone.
                card(pairs, "ori" + number).performClick();
                card(pairs, "tra" + number).performClick();
            }
            assertEquals(View.VISIBLE, pairs.answerContainer.getVisibility());
            assertEquals(View.GONE, pairs.submitButton.getVisibility());
            return pairs.findViewById(R.id.continueButton);
        }
        int rightId = rightId(screen);
        View panel;
        if (screen instanceof PracticeWhatYouListenLetterOneActivity) {
            PracticeWhatYouListenLetterOneActivity listen = (PracticeWhatYouListenLetterOneActivity) screen;
            for (Button option : new Button[]{listen.firstOptionButton, listen.secondOptionButton, listen.thirdOptionButton}) {
                // Each option's click listener carries a public field named index, read by
                // reflection; getField throws if the listener has no such public field.
                Object listener = shadowOf(option).getOnClickListener();
                // An option is clicked when its match with the right id equals the wanted outcome.
                // With right id 2, right clicks only option 2, while wrong clicks options 1 and 3
                // in turn.
                if ((listener.getClass().getField("index").getInt(listener) == rightId) == right) option.performClick();
            }
            listen.checkButton.performClick();
            panel = right ? listen.correctLayout : listen.wrongLayout;
        } else if (screen instanceof PracticeSelectRightLetterTwoActivity) {
            PracticeSelectRightLetterTwoActivity select = (PracticeSelectRightLetterTwoActivity) screen;
            Button[] options = {select.choiceButton1, select.choiceButton2, select.choiceButton3, select.choiceButton4};
            // the screen shuffles its whole list and shows four: only a list of four always shows its right letter
            assertEquals(4, select.currentChoices.size());
            for (int i = 0; i < 4; i++) {
                // An Integer compared with an int is unboxed, so this is a value comparison.
                if ((select.currentChoices.get(i) == rightId) == right) options[i].performClick();
            }
            select.answerButtonB.performClick();
            // A right answer shows the top container and a wrong one the bottom.
            panel = right ? select.answerContainerTop : select.answerContainerBottom;
        } else {
            PracticeTranslateThisSentenceFourActivity translate = (PracticeTranslateThisSentenceFourActivity) screen;
            Button[] options = {translate.optionOne, translate.optionTwo, translate.optionThree, translate.optionFour, translate.optionFive};
            for (int i = 0; i < 5; i++) {
                if ((translate.optionIds.get(i) == rightId) == right) options[i].performClick();
            }
            translate.checkButton.performClick();
            panel = right ? translate.correctLayout : translate.wrongLayout;
        }
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The continue button is taken to be the panel's last child.
        return ((ViewGroup) panel).getChildAt(((ViewGroup) panel).getChildCount() - 1);
    }

    private static View card(PracticeTapThePairsThreeActivity pairs, String key) {
        for (int column : new int[]{R.id.leftColumn, R.id.rightColumn}) {
            ViewGroup cards = pairs.findViewById(column);
            for (int i = 0; i < cards.getChildCount(); i++) {
                // Each card's tag is its index in cardItems, and the item's key tells an ori card
                // from a tra card.
                if (pairs.cardItems.get((int) cards.getChildAt(i).getTag()).key.equals(key)) return cards.getChildAt(i);
            }
        }
        // The failing assertion names the key that no card carried.
        throw new AssertionError(key);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Steps 1, 2, 6 and 8 are missed: each costs a life, shows the right answer, and comes back
     * after step 15 with the same right letter; then the finish screen.
     */
    @Test
    public void fifteenStepsThenTheMissedQuestionsAgainThenTheFinish() throws Exception {
        List<Integer> missed = Arrays.asList(1, 2, 6, 8);
        List<Object[]> replays = new ArrayList<>();
        Activity screen = startQuiz();
        // Starting at five means fresh preferences must hold five lives. After the four misses the
        // count goes 4, 3, 2, 1, and the end of the test checks that one is left.
        int lives = 5;
        for (int step = 1; step <= 15; step++) {
            assertEquals("step " + step, STEPS.get(step - 1), screen.getClass());
            boolean right = !missed.contains(step);
            View next = answer(screen, right);
            if (!right) {
                lives--;
                // Each miss must lower both the stored count and the score label at once.
                assertEquals(lives, sp().getLifeCount());
                assertEquals(String.valueOf(lives), text(screen, R.id.scoreLabel));
                // The class and right id are kept so that the replayed question can be matched to
                // this one.
                replays.add(new Object[]{screen.getClass(), rightId(screen)});
            }
            if (step == 1) {
                PracticeWhatYouListenLetterOneActivity listen = (PracticeWhatYouListenLetterOneActivity) screen;
                // The wrong panel shows the right letter's name, found one-based in the screen's
                // letters.
                assertEquals(listen.letters.get(listen.correctIndex - 1).letterName, listen.correctAnswerText.getText().toString());
            } else if (step == 2) {
                PracticeSelectRightLetterTwoActivity select = (PracticeSelectRightLetterTwoActivity) screen;
                // The question is the english_title_select string formatted with the letter's
                // name, and the hint is the letter itself.
                assertEquals(app.getString(R.string.english_title_select, select.letterList.get(select.correctChoice - 1).letterName), select.questionLabel.getText().toString());
                assertEquals(select.letterList.get(select.correctChoice - 1).getLetter(), select.hintLabel.getText().toString());
            } else if (step == 6) {
                PracticeTranslateThisSentenceFourActivity translate = (PracticeTranslateThisSentenceFourActivity) screen;
                // The question label shows the right letter's original example.
                assertEquals(translate.letterList.get(translate.correctChoice - 1).getLetterExamplesOriginal(), translate.questionLabel.getText().toString());
            }
            // Continue must finish the current screen before the next one is opened from its
            // started intent.
            next.performClick();
            assertTrue(screen.isFinishing());
            screen = next(screen);
        }
        // After step 15 the missed questions come back in the order they were missed, here steps
        // 1, 2, 6 and 8. Each is answered right, costing no life.
        for (Object[] replay : replays) {
            assertEquals(replay[0], screen.getClass());
            assertEquals(replay[1], rightId(screen));
            answer(screen, true).performClick();
            screen = next(screen);
        }
        assertEquals(PracticeFinishActivity.class, screen.getClass());
        assertEquals(1, sp().getLifeCount());
    }

    /** At no lives left a wrong answer opens the no-life screen; a member plays on. */
    @Test
    public void noLivesLeftOpensTheNoLifeScreenButAMemberPlaysOn() throws Exception {
        // With no lives left, one wrong answer on step 1 must end the screen and open the no-life
        // screen; the returned continue button is not needed.
        sp().setLifeCount(0);
        Activity screen = startQuiz();
        answer(screen, false);
        assertTrue(screen.isFinishing());
        assertEquals(PracticeNoLifeActivity.class, next(screen).getClass());

        // Lives stay at zero from above, since preferences are only reset between tests.
        sp().setMember(true);
        screen = startQuiz();
        // Step 1 is answered right so that step 2, a select screen, is the one checked.
        answer(screen, true).performClick();
        screen = next(screen);
        // A member's screen hides the life count.
        assertEquals(View.GONE, screen.findViewById(R.id.scoreLabel).getVisibility());
        answer(screen, false).performClick();
        // The member's wrong answer leaves the count at zero and goes on to step 3 instead of the
        // no-life screen.
        assertEquals(0, sp().getLifeCount());
        assertEquals(PracticeWhatYouListenLetterOneActivity.class, next(screen).getClass());
    }
}
