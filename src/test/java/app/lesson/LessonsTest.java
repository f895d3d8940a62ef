/*
 * Robolectric tests that drive the lesson screens from MainActivity: the lessons page of the
 * phrases tab, the membership gate on lesson taps, and LessonDetailActivity with its audio player
 * and tab lists. catalogue() opens the lessons list, row() scrolls a list so a row is bound, and
 * tapLesson() clicks a row and returns the Intent the host started, or null when the tap started
 * nothing. The main looper only runs when a test idles it, so every click is followed by an idle
 * or an await before its effects are checked. fresh() runs before each test and drops the stored
 * singletons, so membership and data set by one test do not reach the next.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenrolia.learning.dao.AppDataBase;
import com.zenrolia.learning.MainActivity;
import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.LessonDetailActivity;
import com.zenrolia.learning.activity.VipMembershipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import java.time.Duration;

import app.StartApp;
import app.audio.AudioPlayerService;
import app.lesson.detail.LessonDialogueFragment;
import app.listeners.player.PhrasesTabFragment;
import app.support.SecurePreferences;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

    @Before
    public void fresh() {
        // Drops the static instances kept from an earlier test, so settings such as membership
        // start from the fresh application of this test.
        SecurePreferences.instance = null;
        AppDataBase.instance = null;
    }

    /** The lessons page of the phrases tab, opened from MainActivity. */
    private static FragmentActivity catalogue() throws Exception {
        // StartApp.launch returns the started screen untyped, so it is cast to reach
        // MainActivity's tabs and tabLayout fields.
        MainActivity main = (MainActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Selects whichever top tab holds the PhrasesTabFragment, then that fragment's inner tab
        // 1, which is the page holding the lessons list.
        for (int i = 0; i < main.tabs.size(); i++) {
            if (main.tabs.get(i) instanceof PhrasesTabFragment) {
                main.tabLayout.getTabAt(i).select();
                // Lets the fragment build its view first, so that its own tabLayout exists before
                // its tab 1 is selected.
                shadowOf(Looper.getMainLooper()).idle();
                ((PhrasesTabFragment) main.tabs.get(i)).tabLayout.getTabAt(1).select();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recycler_view_lessons);
        // The lessons are not in the adapter right after the tab is selected, so this polls until
        // at least one row is there.
        StartApp.await("the lessons", () -> list.getAdapter().getItemCount() > 0);
        // the permissions that the tabs ask for at the start are not a lesson's tap
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only returns a holder for a row that is bound, so the
        // list is scrolled and the looper idled first; without this an off-screen position would
        // give null and throw here.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * getNextStartedActivity removes the Intent from the queue, so each tap is checked on its own;
     * null means the tap started no screen, as for a locked lesson.
     */
    private static Intent tapLesson(FragmentActivity host, int position) {
        row(host.findViewById(R.id.recycler_view_lessons), position).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void catalogueListsTheShippedLessonsAndATapOpensOne() throws Exception {
        FragmentActivity host = catalogue();
        RecyclerView list = host.findViewById(R.id.recycler_view_lessons);
        // Six lessons are listed, and the row at position n opens the tag lesson(n+1): position 1
        // gives "Thank you" with lesson2.
        assertEquals(6, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Hello", ((TextView) first.findViewById(R.id.lesson_item_title)).getText().toString());
        assertNotNull(((ImageView) first.findViewById(R.id.lesson_image)).getDrawable());

        Intent open = tapLesson(host, 1);
        assertEquals(LessonDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Thank you", open.getStringExtra("lessonTitle"));
        assertEquals("lesson2", open.getStringExtra("lessonTag"));
    }

    @Test
    public void nonMembersGetTheVipDialogPastTheFiveFreeLessonsAndMembersDoNot() throws Exception {
        // Positions 0 to 4 open freely; position 5, the sixth lesson, starts nothing and shows a
        // dialog instead.
        FragmentActivity host = catalogue();
        assertEquals("lesson5", tapLesson(host, 4).getStringExtra("lessonTag"));
        assertEquals(null, tapLesson(host, 5));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's positive button starts VipMembershipActivity; the idle lets the click's
        // work run before the queue is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VipMembershipActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Once the preferences that the app reads mark the user as a member, the same position 5
        // opens lesson6 with no dialog.
        SecurePreferences.getInstance(host).setMember(true);
        assertEquals("lesson6", tapLesson(host, 5).getStringExtra("lessonTag"));
    }

    @Test
    public void lessonShowsItsTabsAndATappedLinePlaysFromItsStartWhileProgressMovesBarAndHighlight() throws Exception {
        // Android would create the service that the screen binds; here the test hands its binder on.
        AudioPlayerService service = Robolectric.setupService(AudioPlayerService.class);
        // Robolectric then answers every bindService for this component with this binder, so the
        // screen and the test share one service, whose playing and player fields the test reads.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AudioPlayerService.class), service.onBind(null));
        // Gives both clips under the service's cache folder a length of 3000 ms, so the shadow
        // player can prepare and play them.
        for (String audio : new String[]{"lesson1", "lesson1words"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(service.getCacheDir(), audio + ".wav").getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }

        // The first lesson is started from the Intent of a real tap on the catalogue, with the
        // extras a tap puts in.
        LessonDetailActivity lesson = (LessonDetailActivity) StartApp.launch(tapLesson(catalogue(), 0));
        TabLayout tabs = lesson.findViewById(R.id.lesson_tabs);
        StartApp.await("the lesson's three tabs", () -> tabs.getTabCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Grammar", tabs.getTabAt(1).getText().toString());
        RecyclerView dialogue = lesson.findViewById(R.id.rv_listview);
        RecyclerView words = lesson.findViewById(R.id.rv_listview_words);
        // The dialogue tab lists three lines, the grammar list one item and the words tab three
        // words.
        assertEquals(3, dialogue.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) lesson.findViewById(R.id.rv_stringlistview)).getAdapter().getItemCount());
        assertEquals(3, words.getAdapter().getItemCount());
        assertEquals("A: 안녕하세요.", ((TextView) row(dialogue, 0).findViewById(R.id.line_original)).getText().toString());

        // Tapping the second line plays lesson1 from 1000 ms, the start of that line, within 20
        // ms; the player layout shows and the seek bar's maximum is the 3000 ms length of the
        // clip.
        row(dialogue, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("lesson1", service.playing);
        assertEquals(1000, service.player.getCurrentPosition(), 20);
        assertEquals(View.VISIBLE, LessonDetailActivity.getPlayerLayout().getVisibility());
        SeekBar bar = lesson.findViewById(R.id.player_seekbar);
        assertEquals(3000, bar.getMax());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(bar.getProgress() > 2000);
        assertEquals("00:02", ((TextView) lesson.findViewById(R.id.player_position)).getText().toString());
        assertEquals(2, LessonDialogueFragment.adapter.playingPosition);

        // pause holds the position and shows play; play goes on from there
        lesson.findViewById(R.id.player_pause).performClick();
        // The position taken at pause must still hold after another second of idle time, which
        // shows the player is not running.
        int held = service.player.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(held, service.player.getCurrentPosition());
        assertEquals(View.VISIBLE, LessonDetailActivity.getPlayButton().getVisibility());
        LessonDetailActivity.getPlayButton().performClick();
        // Resuming is awaited rather than idled for a fixed time; the pause button showing again
        // confirms the controls switched back.
        StartApp.await("the lesson audio to go on from where it paused", () -> service.player.getCurrentPosition() > held);
        assertEquals(View.VISIBLE, LessonDetailActivity.getPauseButton().getVisibility());

        // A tapped word switches the service to the words clip and clears the dialogue highlight,
        // -1 meaning no line is marked.
        row(words, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("lesson1words", service.playing);
        assertEquals(-1, LessonDialogueFragment.adapter.playingPosition);

        // setProgress alone does not seek; the screen seeks when a drag ends, so the test calls
        // onStopTrackingTouch as the end of a drag would, and the player lands at 500 ms within 20
        // ms.
        bar.setProgress(500);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(500, service.player.getCurrentPosition(), 20);

        lesson.findViewById(R.id.lesson_close).performClick();
        assertTrue(lesson.isFinishing());
    }

    @Test
    public void lessonTabsListTheirLinesWhenTheDialogueViewIsBuiltAgainAndAfterARotation() throws Exception {
        // Built through a controller instead of StartApp.launch, so that the same screen can be
        // recreated below.
        ActivityController<LessonDetailActivity> controller = Robolectric.buildActivity(LessonDetailActivity.class, tapLesson(catalogue(), 0)).setup();
        StartApp.await("the lesson's three tabs", () -> ((TabLayout) controller.get().findViewById(R.id.lesson_tabs)).getTabCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        // the dialogue fragment's view is destroyed and built again on the same fragment
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>, so
        // position 0 finds the dialogue tab's fragment.
        Fragment dialogueTab = fragments.findFragmentByTag("android:switcher:" + R.id.lesson_pager + ":0");
        // Detaching and then attaching with commitNow destroys the fragment's view and builds it
        // again on the same instance, and the list must fill again with its three lines.
        fragments.beginTransaction().detach(dialogueTab).commitNow();
        fragments.beginTransaction().attach(dialogueTab).commitNow();
        assertEquals(3, ((RecyclerView) dialogueTab.getView().findViewById(R.id.rv_listview)).getAdapter().getItemCount());

        // rotating makes the fragment manager create the three tabs again
        controller.recreate();
        LessonDetailActivity lesson = controller.get();
        StartApp.await("the lesson's three tabs after the rotation", () -> ((TabLayout) lesson.findViewById(R.id.lesson_tabs)).getTabCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        // After the recreation each of the three lists holds its lines again: three, one and
        // three.
        assertEquals(3, ((RecyclerView) lesson.findViewById(R.id.rv_listview)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) lesson.findViewById(R.id.rv_stringlistview)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) lesson.findViewById(R.id.rv_listview_words)).getAdapter().getItemCount());
    }
}
