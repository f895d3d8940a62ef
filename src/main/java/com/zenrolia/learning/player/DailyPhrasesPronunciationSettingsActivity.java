/*
 * Shows the three pronunciation controls and keeps them in step with the shared preferences object
 * sp inherited from BaseActivity. onCreate inflates the layout, seeds each control from sp, and
 * only then attaches that control's listener. Every listener is built with the activity, reaches
 * the controls through the public fields and reaches sp through the static accessors.
 */
package com.zenrolia.learning.player;

import android.os.Bundle;
import android.widget.Switch;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.BaseActivity;
import com.xw.repo.BubbleSeekBar;

import app.listeners.player.DailyPhrasesSettingsCloseListener;
import app.listeners.player.PronunciationAutoPlaySwitchListener;
import app.listeners.player.PronunciationRepeatSwitchListener;
import app.listeners.player.SpeedSeekListener;
import app.support.SecurePreferences;

/**
 * Settings of pronunciation practice: auto-play, repeat and speed, each saved as it changes and
 * read by the practice screen at its next playback.
 */
public class DailyPhrasesPronunciationSettingsActivity extends BaseActivity {
    /**
     * Public so the listener classes, which hold only the activity, can read and change the
     * controls.
     */
    public Switch autoPlaySwitch;
    public Switch repeatSwitch;
    public BubbleSeekBar speedSeekBar;

    // Static accessors to the activity's preferences; all return the same instance.
    public static SecurePreferences getAutoPlayEnablePrefs(DailyPhrasesPronunciationSettingsActivity activity) {
        return activity.sp;
    }

    public static SecurePreferences getAutoPlayDisablePrefs(DailyPhrasesPronunciationSettingsActivity activity) {
        return activity.sp;
    }

    public static SecurePreferences getRepeatEnablePrefs(DailyPhrasesPronunciationSettingsActivity activity) {
        return activity.sp;
    }

    public static SecurePreferences getRepeatDisablePrefs(DailyPhrasesPronunciationSettingsActivity activity) {
        return activity.sp;
    }

    public static SecurePreferences getSpeedPrefs(DailyPhrasesPronunciationSettingsActivity activity) {
        return activity.sp;
    }

    public static SecurePreferences getSpeedPrefsForRead(DailyPhrasesPronunciationSettingsActivity activity) {
        return activity.sp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pronunciation_settings);
        findViewById(R.id.close_btn).setOnClickListener(new DailyPhrasesSettingsCloseListener(this));

        autoPlaySwitch = findViewById(R.id.autoPlaySwitch);
        // The stored state is applied before the listener is attached, because setChecked notifies
        // an attached OnCheckedChangeListener and would otherwise write the value just read
        // straight back.
        autoPlaySwitch.setChecked(sp.isAutoPlay());
        autoPlaySwitch.setOnCheckedChangeListener(new PronunciationAutoPlaySwitchListener(this));

        repeatSwitch = findViewById(R.id.repeatSwitch);
        repeatSwitch.setChecked(sp.isRepeat());
        repeatSwitch.setOnCheckedChangeListener(new PronunciationRepeatSwitchListener(this));

        speedSeekBar = findViewById(R.id.speedSeekBar);
        // The speed follows the same order: the stored value is shown before the listener exists.
        speedSeekBar.setProgress(sp.getPronunciationSpeed());
        speedSeekBar.setOnProgressChangedListener(new SpeedSeekListener(this));
    }
}
