/*
 * Robolectric tests for the Hangul tab of MainActivity and the screens it opens. Each test builds
 * a fresh MainActivity through page or aboutList, which stores it in main so nextStarted can pop
 * the intents its clicks started. assertPlayed compares the clips recorded by the media shadow and
 * then forgets them, so each check covers only what happened since the previous one. Dialog
 * buttons are pressed through click, and rows are reached through row, which lays the list out so
 * every row is bound.
 */
package app.hangul.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.dao.AppDataBase;
import com.zenrolia.learning.MainActivity;
import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.VipMembershipActivity;
import com.zenrolia.learning.hangul.AboutHangulDetailActivity;
import com.zenrolia.learning.hangul.HangulBatchimActivity;
import com.zenrolia.learning.hangul.HangulConsonantsActivity;
import com.zenrolia.learning.hangul.HangulVowelConsonantsDetailActivity;
import com.zenrolia.learning.hangul.HangulVowelsActivity;
import com.zenrolia.learning.hangul.LetterContentView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.StartApp;
import app.support.SecurePreferences;

/** The Hangul tab, from MainActivity: its two letter charts, the pages about Hangul and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class HangulTabTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the media info provider set in setUp, one entry per clip the app sets as a data
     * source, in order.
     */
    private final List<DataSource> played = new ArrayList<>();
    private SecurePreferences prefs;
    /**
     * Set by page, which every test reaches first. nextStarted and the permission checks read it.
     */
    private Activity main;

    @Before
    public void setUp() {
        // Cleared so getInstance builds new instances for this test's application instead of
        // returning those of an earlier test.
        SecurePreferences.instance = null;
        AppDataBase.instance = null;
        prefs = SecurePreferences.getInstance(app);
        // Every clip reports a 50 ms length and no preparation delay, so a queue of clips finishes
        // well within the idle(3000) calls below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(50, 0);
        });
    }

    /**
     * Advances the main looper's clock by millis and runs what falls due; 0 runs only what is due
     * now.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The clips played since the last call, by name. */
    private void assertPlayed(String... names) {
        List<DataSource> expected = new ArrayList<>();
        for (String name : names) {
            expected.add(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/"
                    + app.getResources().getIdentifier(name, "raw", app.getPackageName())));
        }
        // Order matters and extra clips fail the check. Passing no names asserts that nothing was
        // played.
        assertEquals(expected, played);
        played.clear();
    }

    /** Page index of the Hangul tab, the first tab of MainActivity. */
    private Fragment page(int index) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FirstFragment first = (FirstFragment) ((MainActivity) main).tabs.get(0);
        // Three pages, cast by the tests as chart 1 (ContentFragment), chart 2
        // (ContentFragmentSecond) and the about page (HangulHistoryFragment).
        assertEquals(3, first.viewPager.getAdapter().getCount());
        first.viewPager.setCurrentItem(index);
        // Lets the pager add the chosen page's fragment before it is looked up.
        idle(0);
        // FragmentPagerAdapter gives each page this tag, built from the pager's view id and the
        // page index.
        return first.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + index);
    }

    private static void tap(LetterContentView chart, int position) {
        // A fresh view from the adapter stands for the cell, and the position is also passed as
        // the row id.
        chart.grid.performItemClick(chart.grid.getAdapter().getView(position, null, chart.grid), position, position);
    }

    /** The row at position, after laying the list out tall enough to hold every row. */
    private static View row(RecyclerView list, int position) {
        idle(0);
        // 8000 px is tall enough to bind every row of these lists.
        // findViewHolderForAdapterPosition returns null for rows that are not bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list of the pages about Hangul, every topic shown. */
    private RecyclerView aboutList() {
        HangulHistoryFragment history = (HangulHistoryFragment) page(2);
        RecyclerView list = (RecyclerView) history.getView();
        // topics 3 of 6 (collapsed), vowels 10, consonants 20 (expanded), each under its header
        assertEquals(36, history.adapter.getItemCount());
        // Tapping the topics header shows all six topics: 36 + 3 = 39. Positions are then: 0
        // topics header, 1–6 topics, 7 vowels header, 8–17 vowels, 18 consonants header, 19–38
        // consonants.
        row(list, 0).performClick();
        assertEquals(39, history.adapter.getItemCount());
        return list;
    }

    private Intent nextStarted(Activity from, Class<?> screen) {
        // Pops the oldest intent started from that activity, so each call checks the result of the
        // next click.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void click(android.app.Dialog dialog, int button) {
        // The app shows both platform and androidx alert dialogs (the rate prompt is androidx),
        // and their getButton methods live on unrelated types.
        View view = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(button)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(button);
        view.performClick();
        // Runs whatever the button's handler posted to the main looper.
        idle(0);
    }

    @Test
    public void chartOneOverlayPlaysTheLetterAndOpensItsPage() throws Exception {
        ContentFragment chart = (ContentFragment) page(0);
        StartApp.await("the chart's letters", () -> chart.letters != null);

        // Cell 12 is the syllable 가. Chart 1's clips are named korean plus the cell number, so
        // this tap plays korean12.
        tap(chart.letterContentView, 12);
        assertEquals(chart.contentLayout, chart.overlayView.getParent());
        assertEquals("가", chart.letterText.getText().toString());
        assertEquals("ga", chart.letterInfo.getText().toString());
        assertPlayed("korean12");
        // the spelling of a syllable: its consonant, its vowel, then the syllable
        chart.overlayView.findViewById(R.id.tvSpelling).performClick();
        idle(3000);
        // Cell 11's consonant, then cell 1's vowel, then the syllable at cell 12. The idle gives
        // the 50 ms clips time to play one after another.
        assertPlayed("korean11", "korean1", "korean12");
        chart.overlayView.findViewById(R.id.tvTranslate).performClick();
        chart.overlayView.findViewById(R.id.tvSpeak).performClick();
        // Translate and speak together leave two more plays of the syllable's clip.
        assertPlayed("korean12", "korean12");

        // a consonant spells its name
        tap(chart.letterContentView, 11);
        assertEquals("giyeok", chart.letterInfo.getText().toString());
        chart.overlayView.findViewById(R.id.tvSpelling).performClick();
        assertPlayed("korean11", "name_giyeok");

        // open asks for storage first, then opens the letter's page
        chart.overlayView.findViewById(R.id.tvOpen).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chart.overlayView.findViewById(R.id.tvOpen).performClick();
        // The extra carries the tapped cell, 11.
        assertEquals(11, nextStarted(main, HangulVowelConsonantsDetailActivity.class).getIntExtra("SELECT_LETTER", 0));

        chart.overlayView.performClick();
        // Tapping the overlay itself takes it out of the layout.
        assertNull(chart.overlayView.getParent());

        // the rate prompt: its rate button marks the app rated and goes to the store
        prefs.setClickLetterTime(17);
        // With 17 taps already counted, this 18th tap resets the counter and shows the rate
        // prompt.
        tap(chart.letterContentView, 1);
        assertEquals(0, prefs.getClickLetterTime());
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs.isRate());
        // The store intent uses a market URI with the app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void chartTwoPopupPlaysTheLetterForMembers() throws Exception {
        // Set before the fragment is built, so the chart treats the user as a member from the
        // first tap.
        prefs.setMember(true);
        ContentFragmentSecond chart = (ContentFragmentSecond) page(1);
        StartApp.await("the chart's letter list", () -> chart.letterList != null);

        // Chart 2 puts its popup inside the letter grid's view rather than in a separate content
        // layout.
        tap(chart.letterContentView, 13);
        assertEquals(chart.letterContentView, chart.popupView.getParent());
        assertEquals("gae", chart.tvShowAvatarNameLetter.getText().toString());
        // The spelling icon stays hidden for this cell and is shown for the consonant at cell 12
        // below.
        assertEquals(View.GONE, chart.icSpellError.getVisibility());
        // Chart 2's resources carry a "two" suffix: the image is korean13twobig and the clip is
        // korean13two.
        assertEquals(app.getResources().getIdentifier("korean13twobig", "drawable", app.getPackageName()),
                shadowOf(chart.ivLetter.getDrawable()).getCreatedFromResId());
        assertPlayed("korean13two");
        chart.tvShowLetterNameVoice.performClick();
        idle(3000);
        // The consonant's clip comes from chart 1 (korean11), while the vowel's and the syllable's
        // come from chart 2.
        assertPlayed("korean11", "korean1two", "korean13two");
        chart.tvShowLetterTranslate.performClick();
        chart.bigItemSound.performClick();
        assertPlayed("korean13two", "korean13two");

        // a consonant shows its spelling and plays its name
        tap(chart.letterContentView, 12);
        assertEquals("giyeok", chart.tvShowLetterSpell.getText().toString());
        assertEquals(View.VISIBLE, chart.icSpellError.getVisibility());
        chart.tvShowLetterNameVoice.performClick();
        assertPlayed("korean12two", "name_giyeok");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chart.icSpellError.performClick();
        // 231 = 219 + 12: chart 2's cells open pages numbered past chart 1's 219 letters.
        assertEquals(231, nextStarted(main, HangulVowelConsonantsDetailActivity.class).getIntExtra("SELECT_LETTER", 0));

        chart.ivClose.performClick();
        assertNull(chart.popupView.getParent());
    }

    @Test
    public void chartTwoAsksNonMembersToBuyAndEvery18thTapToRate() throws Exception {
        ContentFragmentSecond chart = (ContentFragmentSecond) page(1);
        StartApp.await("the chart's letter list", () -> chart.letterList != null);

        // A non-member's tap opens no popup and plays nothing, but every tap is still counted: 17
        // taps leave the count at 17.
        for (int i = 1; i <= 17; i++) tap(chart.letterContentView, 13);
        assertNull(chart.popupView.getParent());
        assertPlayed();
        assertEquals(17, prefs.getClickLetterTime());
        // The latest dialog is the purchase prompt, and its positive button opens membership.
        AlertDialog buy = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.dialog_content), shadowOf(buy).getMessage().toString());
        click(buy, DialogInterface.BUTTON_POSITIVE);
        nextStarted(main, VipMembershipActivity.class);

        // The 18th tap resets the count to 0 and shows two dialogs.
        tap(chart.letterContentView, 13);
        assertEquals(0, prefs.getClickLetterTime());
        // the rate prompt comes before the purchase dialog of the same tap
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // The purchase dialog is the last one shown, so the rate prompt is the one before it.
        android.app.Dialog rate = shown.get(shown.size() - 2);
        assertTrue(rate instanceof androidx.appcompat.app.AlertDialog);
        click(rate, DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs.isRate());
        // Once the app is rated, 20 more taps leave the count at 0 instead of climbing back toward
        // 18.
        for (int i = 0; i < 20; i++) tap(chart.letterContentView, 13);
        assertEquals(0, prefs.getClickLetterTime());
    }

    @Test
    public void aboutPageSectionsToggleAndOpenTheirScreens() throws Exception {
        RecyclerView list = aboutList();
        // Indexed by topic: topics 2, 3 and 4 open the vowels, consonants and final-consonant
        // screens, and the rest open the detail page.
        Class<?>[] screens = {AboutHangulDetailActivity.class, AboutHangulDetailActivity.class, HangulVowelsActivity.class,
                HangulConsonantsActivity.class, HangulBatchimActivity.class, AboutHangulDetailActivity.class};
        for (int topic = 0; topic < 6; topic++) {
            row(list, 1 + topic).performClick();
            // Each topic row passes its topic number, so row 1 + t sends t.
            assertEquals(topic, nextStarted(main, screens[topic]).getIntExtra("HISTORY_DETAIL_SELECT_INDEX", -1));
        }
        // Row 8 is the first vowel and row 19 the first consonant, following the layout set up in
        // aboutList.
        row(list, 8).performClick();
        nextStarted(main, HangulVowelsActivity.class);
        row(list, 19).performClick();
        nextStarted(main, HangulConsonantsActivity.class);
        // the vowels collapse to six; non-members see them grey
        row(list, 7).performClick();
        // 39 − 10 + 6 = 35 rows.
        assertEquals(35, list.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.section_hangul_vowels_open_hint), ((TextView) row(list, 7).findViewById(R.id.title)).getText().toString());
        // Row 8 is again the first vowel. It is drawn from its gray image because prefs holds no
        // membership in this test.
        ImageViewHolder vowel = (ImageViewHolder) list.findViewHolderForAdapterPosition(8);
        assertEquals(app.getResources().getIdentifier("vowel0_gray", "drawable", app.getPackageName()),
                shadowOf(vowel.imageView.getDrawable()).getCreatedFromResId());
    }

    private Activity openFromAboutPage(int position, Class<?> screen) throws Exception {
        // aboutList builds a new MainActivity, so main points at it before nextStarted reads it.
        row(aboutList(), position).performClick();
        return StartApp.launch(nextStarted(main, screen));
    }

    @Test
    public void vowelsOpenTheirLettersPastTheFreeOnesOnlyForMembers() throws Exception {
        HangulVowelsActivity vowels = (HangulVowelsActivity) openFromAboutPage(8, HangulVowelsActivity.class);
        RecyclerView list = vowels.recyclerView;
        assertEquals(24, list.getAdapter().getItemCount());
        // free: without storage permission, the permission dialog asks for it
        row(list, 1).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.learn_bundle), shadowOf(ask).getMessage().toString());
        click(ask, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(vowels).getLastRequestedPermission().requestedPermissions[0]);
        // Clears anything queued so far, so the nextStarted below sees only the letter page.
        shadowOf(vowels).clearNextStartedActivities();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(list, 1).performClick();
        assertEquals(1, nextStarted(vowels, HangulVowelConsonantsDetailActivity.class).getIntExtra("SELECT_LETTER", 0));
        // past the 12 free ones: the upgrade dialog, whose button opens membership
        row(list, 13).performClick();
        assertNull(shadowOf(vowels).getNextStartedActivity());
        AlertDialog upgrade = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.upgrade_to_vip), shadowOf(upgrade).getMessage().toString());
        click(upgrade, DialogInterface.BUTTON_POSITIVE);
        nextStarted(vowels, VipMembershipActivity.class);
        prefs.setMember(true);
        row(list, 13).performClick();
        // For a member, the same row opens letter 220.
        assertEquals(220, nextStarted(vowels, HangulVowelConsonantsDetailActivity.class).getIntExtra("SELECT_LETTER", 0));
        // a vowel's row recycled for an empty cell opens nothing
        VowelAdapter.VowelViewHolder recycled = (VowelAdapter.VowelViewHolder) list.findViewHolderForAdapterPosition(1);
        ((VowelAdapter) list.getAdapter()).bindViewHolder(recycled, 11);
        // The holder that showed row 1 is rebound to position 11, so a click target left over from
        // row 1 would show up here as a started page.
        recycled.itemView.performClick();
        assertNull(shadowOf(vowels).getNextStartedActivity());

        vowels.findViewById(R.id.close).performClick();
        // The close button finishes the screen.
        assertTrue(vowels.isFinishing());
    }

    @Test
    public void consonantsOpenTheirLettersPastTheFreeOnesOnlyForMembers() throws Exception {
        // Row 19 is the first consonant row of the about page.
        HangulConsonantsActivity consonants = (HangulConsonantsActivity) openFromAboutPage(19, HangulConsonantsActivity.class);
        assertEquals(app.getString(R.string.hangul_consonants), ((TextView) consonants.findViewById(R.id.title)).getText().toString());
        RecyclerView list = consonants.recyclerView;
        // Granted up front, so the row opens directly without the permission dialog that the
        // vowels test goes through.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(list, 9).performClick();
        // Row 9 opens letter 99. Row 10 is past what a non-member may open.
        assertEquals(99, nextStarted(consonants, HangulVowelConsonantsDetailActivity.class).getIntExtra("SELECT_LETTER", 0));
        row(list, 10).performClick();
        assertNull(shadowOf(consonants).getNextStartedActivity());
        AlertDialog upgrade = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.lbl_vip_member_tips), shadowOf(upgrade).getMessage().toString());
        click(upgrade, DialogInterface.BUTTON_POSITIVE);
        nextStarted(consonants, VipMembershipActivity.class);

        consonants.findViewById(R.id.close).performClick();
        assertTrue(consonants.isFinishing());
    }

    @Test
    public void finalConsonantsListTheSevenAndPlayThem() throws Exception {
        // Row 5 is topic 4, the final consonants.
        HangulBatchimActivity batchim = (HangulBatchimActivity) openFromAboutPage(5, HangulBatchimActivity.class);
        StartApp.await("the batchim list", () -> batchim.recyclerView.getAdapter() != null);
        // Eight rows, one more than the seven final consonants, with giyeok at row 1.
        assertEquals(8, batchim.adapter.getItemCount());
        View row = row(batchim.recyclerView, 1);
        assertEquals("giyeok", ((TextView) row.findViewById(R.id.vowels_title_text)).getText().toString());
        assertEquals(app.getString(R.string.korean_final_consonants_0), ((TextView) row.findViewById(R.id.vowels_subtitle_text)).getText().toString());
        row.findViewById(R.id.play_button).performClick();
        row.findViewById(R.id.share_button).performClick();
        // Play and share together leave the consonant's clip and then its name, as spelling a
        // consonant does on chart 1.
        assertPlayed("korean11", "name_giyeok");
        assertEquals(88, batchim.adapter.items.get(6).getId());

        batchim.findViewById(R.id.close).performClick();
        assertTrue(batchim.isFinishing());
    }

    @Test
    public void aboutDetailShowsTheTopicOfItsIndex() throws Exception {
        // Row 2 is topic 1, whose detail page shows the symbols text in descView7.
        AboutHangulDetailActivity symbols = (AboutHangulDetailActivity) openFromAboutPage(2, AboutHangulDetailActivity.class);
        assertEquals(app.getString(R.string.hangul_symbols), ((TextView) symbols.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, symbols.descView7.getVisibility());
        assertEquals(app.getString(R.string.hangul_symbols_desc7), symbols.descView7.getText().toString());
        symbols.findViewById(R.id.close).performClick();
        assertTrue(symbols.isFinishing());

        // Row 6 is topic 5. The same activity fills its views by index, here putting batchim text
        // in descView4 and hiding descView2.
        AboutHangulDetailActivity batchim = (AboutHangulDetailActivity) openFromAboutPage(6, AboutHangulDetailActivity.class);
        assertEquals(app.getString(R.string.hangul_batchim_desc2), batchim.descView4.getText().toString());
        assertEquals(View.GONE, batchim.descView2.getVisibility());
    }
}
