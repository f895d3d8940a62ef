/*
 * Shows one lesson. onCreate binds the audio service and starts a loader thread. When the lists
 * arrive, the callback moves to the UI thread and builds the three pager tabs. The player views,
 * the binder and both handlers live in static fields, so outside listeners and handlers reach them
 * without a reference to the screen; each new lesson screen overwrites them. The service stays
 * bound until onDestroy.
 */
package com.zenrolia.learning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenrolia.learning.R;

import app.audio.AudioPlayerBinder;
import app.audio.AudioPlayerService;
import app.lesson.detail.LessonDialogueFragment;
import app.lesson.detail.LessonSentenceFragment;
import app.lesson.detail.LessonWordsFragment;
import app.model.LessonDialogueModel;
import app.model.LessonGrammarModel;
import app.model.LessonWordsModel;
import app.ui.callbacks.AudioSeekHandler;
import app.ui.callbacks.AudioServiceConnection;
import app.ui.callbacks.FinishOnClickListener;
import app.ui.callbacks.LessonDataLoader;
import app.ui.callbacks.NoOpClickListener;
import app.ui.callbacks.PlayPauseClickListener;
import app.ui.callbacks.ProgressSeekListener;
import app.ui.callbacks.ProgressUpdateHandler;

import java.util.List;

/**
 * A lesson (extras lessonTitle, lessonTag): LessonDataLoader reads its dialogue, grammar and words on
 * a thread and lessonDataCallback shows them in three tabs. A tapped line reaches the bound
 * AudioPlayerService through playerHandler; its progress comes back through progressHandler to the
 * player views, which the handlers reach through the static getters.
 */
public class LessonDetailActivity extends BaseActivity {

    /** Receives the loaded lists, on the loader's thread. */
    public interface LessonDataCallback {
        /**
         * Runs on the loader's thread, which is why the implementation below switches to the UI
         * thread before touching views.
         */
        void onLessonDataLoaded(List<LessonDialogueModel> dialogue, List<LessonGrammarModel> grammar, List<LessonWordsModel> words);
    }

    /**
     * The shared binder of the bound AudioPlayerService, used by PlayPauseClickListener; nothing
     * in this class assigns it.
     */
    public static AudioPlayerBinder audioBinder;
    /**
     * Both handlers are created once with the class, so the same instances serve every lesson
     * screen.
     */
    public static Handler playerHandler = new AudioSeekHandler();
    public static Handler progressHandler = new ProgressUpdateHandler();
    /**
     * These are set only in onCreate, so they refer to the views of the most recently created
     * lesson screen.
     */
    public static View playerLayout, loadingView, playButton, pauseButton;
    public static SeekBar seekBar;
    public static TextView durationView, currentPositionView;

    public String lessonTag;
    public List<LessonDialogueModel> dialogueLines;
    public List<LessonGrammarModel> grammarEntries;
    public List<LessonWordsModel> wordsList;
    public AudioServiceConnection connection;
    /**
     * Built as a field, so it exists before onCreate starts the loader. runOnUiThread is needed
     * because showTabs touches views and the fragment manager.
     */
    public final LessonDataCallback lessonDataCallback = (dialogue, grammar, words) -> runOnUiThread(() -> showTabs(dialogue, grammar, words));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_detail);
        // Stored before the loader starts at the end of onCreate; LessonDataLoader is given this
        // activity.
        lessonTag = getIntent().getStringExtra("lessonTag");
        ((TextView) findViewById(R.id.lesson_title)).setText(getIntent().getStringExtra("lessonTitle"));
        findViewById(R.id.lesson_close).setOnClickListener(new FinishOnClickListener(this));
        playerLayout = findViewById(R.id.player_layout);
        // Setting any click listener makes the panel clickable, so taps on it stop there instead
        // of reaching views behind it.
        playerLayout.setOnClickListener(new NoOpClickListener(this));
        loadingView = findViewById(R.id.player_loading);
        playButton = findViewById(R.id.player_play);
        // The play and pause buttons get separate instances of the same listener. pauseButton is
        // assigned just below, before any tap can arrive, and the listener's identity check
        // depends on it.
        playButton.setOnClickListener(new PlayPauseClickListener());
        pauseButton = findViewById(R.id.player_pause);
        pauseButton.setOnClickListener(new PlayPauseClickListener());
        durationView = findViewById(R.id.player_duration);
        currentPositionView = findViewById(R.id.player_position);
        seekBar = findViewById(R.id.player_seekbar);
        seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

        connection = new AudioServiceConnection(this);
        // BIND_AUTO_CREATE creates the service if needed and keeps it alive while bound. The
        // connection is told later, asynchronously, when binding completes.
        bindService(new Intent(this, AudioPlayerService.class), connection, BIND_AUTO_CREATE);
        // Loading runs off the UI thread, and the results come back through lessonDataCallback.
        new Thread(new LessonDataLoader(this)).start();
    }

    public void showTabs(List<LessonDialogueModel> dialogue, List<LessonGrammarModel> grammar, List<LessonWordsModel> words) {
        // Titles, fragments and pager positions share one index order: 0 dialogue, 1 grammar, 2
        // words.
        final String[] titles = {getString(R.string.lesson_dialogue), getString(R.string.lesson_grammar), getString(R.string.lesson_words)};
        final Fragment[] tabs = {new LessonDialogueFragment(titles[0], dialogue),
                new LessonSentenceFragment(titles[1], grammar), new LessonWordsFragment(titles[2], words)};
        ViewPager pager = findViewById(R.id.lesson_pager);
        // After a rotation or restore the fragment manager has made the tabs again, without the
        // lesson's lists; the pager takes these new ones instead.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            // Removing the fragments now keeps FragmentPagerAdapter from finding old ones by tag
            // and reusing them. The state-loss variant lets this run even after the state has been
            // saved.
            getSupportFragmentManager().beginTransaction().remove(restored).commitNowAllowingStateLoss();
        }
        // All three stay built: a tap in one list clears the highlight of the other.
        pager.setOffscreenPageLimit(tabs.length - 1);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns a prebuilt fragment. FragmentPagerAdapter calls getItem only when no
                // fragment is attached yet for that position.
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.lesson_tabs)).setupWithViewPager(pager);
    }

    @Override
    protected void onDestroy() {
        // Each screen unbinds exactly the connection it bound in onCreate, before the base class
        // tears down.
        unbindService(connection);
        super.onDestroy();
    }

    /**
     * The static getters return whatever the latest onCreate stored.
     */
    public static View getPlayerLayout() {
        return playerLayout;
    }

    /** No advertisement is shown on this screen. */
    public static boolean isAdShow() {
        return false;
    }

    public static SeekBar getSeekBar() {
        return seekBar;
    }

    public static TextView getDurationView() {
        return durationView;
    }

    public static TextView getCurrentPositionView() {
        return currentPositionView;
    }

    public static View getLoadingView() {
        return loadingView;
    }

    public static View getPlayButton() {
        return playButton;
    }

    public static View getPauseButton() {
        return pauseButton;
    }
}
