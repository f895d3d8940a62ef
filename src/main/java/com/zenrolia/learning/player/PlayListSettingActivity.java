/*
 * Settings screen for the phrase player. onCreate copies the stored values from the inherited sp
 * into three switches and a speed seek bar, then attaches one listener object to each control to
 * react to changes. The player list reads the same preferences, so a change made here takes effect
 * there when it restarts or rebinds its rows. When the PHRASES_TYPE extra is 1, setting_layout is
 * hidden and the auto-play switch gets neither its stored value nor a listener. The static
 * accessors all return the same sp instance.
 */
package com.zenrolia.learning.player;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.BaseActivity;
import com.xw.repo.BubbleSeekBar;

import app.listeners.player.PlayListAutoPlayListener;
import app.listeners.player.PlayListCloseListener;
import app.listeners.player.PlayListHideTranslationListener;
import app.listeners.player.PlayListHideTranscriptionListener;
import app.listeners.player.PlayListSpeedListener;
import app.support.SecurePreferences;

public class PlayListSettingActivity extends BaseActivity {
    public Switch autoPlaySwitch;
    public Switch srcTextSwitch;
    public Switch transcriptionSwitch;
    public BubbleSeekBar speedSeekBar;

    // Static accessors to the shared preferences of the activity.
    public static SecurePreferences getSp(PlayListSettingActivity activity) {
        return activity.sp;
    }

    public static SecurePreferences getPrefs(PlayListSettingActivity activity) {
        return activity.sp;
    }

    public static SecurePreferences getPreferences(PlayListSettingActivity activity) {
        return activity.sp;
    }

    public static SecurePreferences getSettings(PlayListSettingActivity activity) {
        return activity.sp;
    }

    public static SecurePreferences spOf(PlayListSettingActivity activity) {
        return activity.sp;
    }

    public static SecurePreferences prefsOf(PlayListSettingActivity activity) {
        return activity.sp;
    }

    public static SecurePreferences preferencesOf(PlayListSettingActivity activity) {
        return activity.sp;
    }

    public static SecurePreferences settingsOf(PlayListSettingActivity activity) {
        return activity.sp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_list_setting);

        TextView  titleText = findViewById( R.id.titleText );
        titleText.setText(R.string.text_player_settings);
        RelativeLayout backButton = findViewById(R.id.close_btn);
        backButton.setOnClickListener(new PlayListCloseListener(this));
        // Defaults to -1 when the extra is absent, so only an explicit 1 hides setting_layout.
        int phrasesType = getIntent().getIntExtra("PHRASES_TYPE", -1);
        Log.i( "PlayListSettingActivity","phrasesType:"+phrasesType );

        RelativeLayout settingLayout = findViewById(R.id.setting_layout);
        autoPlaySwitch = findViewById( R.id.autoPlaySwitch );
        if(phrasesType == 1)
        {
            settingLayout.setVisibility(View.GONE);

        }
        else
        {
            // Checked means isDonotSpeakTranslate is true. The player list turns that into
            // keepPlaying, which skips the locale-suffixed clip.
            autoPlaySwitch.setChecked(sp.isDonotSpeakTranslate());
            autoPlaySwitch.setOnCheckedChangeListener(new PlayListAutoPlayListener(this));
        }

        srcTextSwitch = findViewById( R.id.srcTextSwitch );
        // Checked means hidden: the row binder reads isDonotShowTranslate and removes the
        // translation line. The transcription switch below works the same way with
        // isDonotShowTransliterate.
        srcTextSwitch.setChecked(sp.isDonotShowTranslate());
        srcTextSwitch.setOnCheckedChangeListener(new PlayListHideTranslationListener(this));

        transcriptionSwitch = findViewById( R.id.transcriptionSwitch );
        transcriptionSwitch.setChecked(sp.isDonotShowTransliterate());
        transcriptionSwitch.setOnCheckedChangeListener(new PlayListHideTranscriptionListener(this));


        speedSeekBar = findViewById(R.id.speedSeekBar);
        Log.i( "PlayListSettingActivity","sp.getPlayerSpeed()1: "+sp.getPlayerSpeed()  );
        // The same stored value is applied as the MediaPlayer playback speed on Android M and
        // later.
        speedSeekBar.setProgress(sp.getPlayerSpeed());
        speedSeekBar.setOnProgressChangedListener(new PlayListSpeedListener(this));
    }


    @Override
    public void onStop() {
        super.onStop();
    }
}
