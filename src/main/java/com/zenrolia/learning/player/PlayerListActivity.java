/*
 * Plays the phrase clips passed in as JSON, one row at a time, while PlayerListRVAdapter holds the
 * selected row and highlights it. onCreate builds the title, list, buttons and adapter. onStart
 * starts the selected row, and each finished clip comes back through onCompletion, which replays
 * the row, advances or stops according to loopCurrent, playCount and speakMode. With PHRASES_TYPE
 * 0, audio is opened by openAudioStream, written to a cache file and played from there; other
 * types play an asset directly and fall back to that path. One MediaPlayer serves every clip until
 * onDestroy releases it.
 */
package com.zenrolia.learning.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.player.MarketRedirectClickListener;
import app.listeners.player.PlayerListCloseListener;
import app.listeners.player.PlayerListDownloadHandler;
import app.listeners.player.PlayerListSettingsClickListener;
import app.listeners.player.PlayerListTypeToken;
import app.listeners.player.SmoothScrollLinearLayoutManager;
import app.model.DailyPhrasesModel;
import app.support.LanguageLocale;
import app.support.LoadingDialog;
import app.support.TextUtils2;
import app.support.SecurePreferences;
import app.support.UserPrefs;
import app.support.VideoDownloader;

import com.google.gson.Gson;
import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.BaseActivity;
import com.zenrolia.learning.util.SystemUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class PlayerListActivity extends BaseActivity implements
        View.OnClickListener, MediaPlayer.OnCompletionListener, PlayerListRVAdapter.ItemClickListener {
    private static final String TAG = "PlayerListActivity";
    public ImageView settingsButton;
    public ImageView playButton;
    public ImageView speakModeButton;
    public ImageView stopButton;

    /**
     * Deserialized once in loadPhrases. The same list object is handed to the adapter, which
     * indexes it by its selected position.
     */
    public List<DailyPhrasesModel> phrases;

    public RecyclerView recyclerView;
    public PlayerListRVAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Fetches files missing from audioDir. openAudioStream starts it when a read fails and shows
     * the loading dialog alongside.
     */
    public VideoDownloader downloader;
    public String audioDir;
    /**
     * Comes from the PRAME_TYPE extra, default 0. It indexes the title arrays, and values of 3 or
     * more make openAudioStream read from audioDir instead of assets.
     */
    public int category;

    /**
     * The mode button cycles NORMAL, LOOP, REPEAT, NORMAL and persists the mode under
     * KEY_SPEAK_TYPE. After a phrase finishes, NORMAL stops at the last row, LOOP advances and
     * wraps to the first row, and REPEAT replays the current row.
     */
    public final int SPEAK_MODE_NORMAL = 0;
    public final int SPEAK_MODE_LOOP = 1;
    public final int SPEAK_MODE_REPEAT = 2;

    /**
     * playState values: PLAYING is set just before a clip starts, PAUSED by pause, IDLE by stop.
     * onCompletion continues the sequence only from PLAYING, and the play button chooses pause,
     * resume or restart from it.
     */
    public final int STATE_IDLE = 0;
    public final int STATE_PLAYING = 1;
    public final int STATE_PAUSED = 2;
    /**
     * A single player is reused for every clip: each play resets it before setting a new source.
     * onDestroy releases and nulls it, which is why pause and stop check for null.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * True while the playing clip is the locale-suffixed variant. Its completion then plays the
     * same row's plain file instead of advancing.
     */
    public boolean loopCurrent;
    public int speakMode = SPEAK_MODE_NORMAL;
    public int playState = STATE_IDLE;
    /**
     * Counts plays of the current row's plain file. onCompletion advances only once the count
     * exceeds 1, so each row's plain file is heard twice.
     */
    public int playCount = 0;
    /**
     * When true, playPhrase skips the locale-suffixed clip and starts directly with the plain
     * file.
     */
    public boolean keepPlaying;
    public TextView titleText;

    public static LoadingDialog getLoadingDialog(PlayerListActivity activity) {
        return activity.loadingDialog;
    }

    public static PlayerListRVAdapter getAdapter(PlayerListActivity activity) {
        return activity.adapter;
    }

    public static SecurePreferences getSp(PlayerListActivity activity) {
        return activity.sp;
    }

    public static void play(PlayerListActivity activity, String fileName, boolean autoPlayNext) {
        activity.playPhrase(fileName, autoPlayNext);
    }

    public final void initTitle()
    {
        titleText = findViewById( R.id.titleText );
        Intent intent=getIntent();
        category = intent.getIntExtra( "PRAME_TYPE",0 );
        int phrasesType = intent.getIntExtra("PHRASES_TYPE", -1);
        // PHRASES_TYPE 0 takes the title from the daily phrase units array, and any other type
        // takes it from the practice titles. category must be a valid index into the chosen array.
        if (phrasesType == 0) {
            String[] titles = getResources().getStringArray(R.array.daily_phrase_units);
            titleText.setText(TextUtils2.getLocalizedString(titles[category], this));
        } else {
            String[] titles = getResources().getStringArray(R.array.practice_title_array);
            titleText.setText(TextUtils2.getLocalizedString(titles[category], this));
        }

        RelativeLayout backButton = findViewById(R.id.close_btn);
        backButton.setOnClickListener(new PlayerListCloseListener(this));
    }

    @Override
    @SuppressLint({"LongLogTag", "HandlerLeak"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_list);
        initTitle();
        loadPhrases();
        initViews();
        initRecyclerView();


        // While the app is unrated, the counter rises on each creation and the upgrade dialog
        // appears once it exceeds 16. Starting from 0, the 18th creation shows the dialog and
        // resets the count to 0.
        if (!sp.isRate()) {
        if(sp.getClickLetterTime() > 16 )
        {
            showRateDialog(this);
            sp.setClickLetterTime(0);
        }
        else
            sp.setClickLetterTime(sp.getClickLetterTime()+1);
        }

        // On Android Q and later, files live in the app-specific Downloads directory with a
        // trailing slash for direct concatenation. Earlier versions use a hidden folder at the
        // external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final File dir = this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if(dir != null) {
                audioDir = dir.getAbsolutePath() + "/";
            }
        }
        else
            audioDir = Environment.getExternalStorageDirectory() + "/.KoreanLetter/";
        downloader = new VideoDownloader(this, new PlayerListDownloadHandler(this));
    }

    public final void initViews() {
        playButton = findViewById(R.id.play_button);
        stopButton = findViewById(R.id.stop_button);
        speakModeButton = findViewById(R.id.speed_button);
        settingsButton = findViewById(R.id.back_button);
        int phrasesType = getIntent().getIntExtra("PHRASES_TYPE", -1);
        settingsButton.setOnClickListener(new PlayerListSettingsClickListener(this, phrasesType));
        playButton.setOnClickListener(this);
        speakModeButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        playButton.setTag(false);
        speakMode = UserPrefs.getInstance().getInt("KEY_SPEAK_TYPE", SPEAK_MODE_NORMAL);
        updateSpeakModeIcon();
    }

    public final void loadPhrases() {
        String phrasesArray = getIntent().getStringExtra("phrasesArray");
        // Requires the phrasesArray extra to hold a JSON list of DailyPhrasesModel. The type token
        // supplies the generic list type that Gson needs.
        phrases = new Gson().fromJson(phrasesArray, new PlayerListTypeToken(this).getType());
        for (DailyPhrasesModel model : phrases) {
            Log.i("Car Data",model.toString());
        }
    }

    public final void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new SmoothScrollLinearLayoutManager(this, this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PlayerListRVAdapter(this, recyclerView, phrases);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        // stop runs before release because it queries and stops the player. Nulling the player
        // afterwards makes later pause and stop calls skip it.
        super.onDestroy();
        stop();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i( TAG,"onStart" );
        // Recomputed on every start so a change made on the settings screen applies on return. Any
        // PHRASES_TYPE other than 0, and language codes 4, 5 or above 10, force it on regardless
        // of the stored value.
        keepPlaying = sp.isDonotSpeakTranslate();
        int phrasesType = getIntent().getIntExtra("PHRASES_TYPE", -1);
        Log.i( TAG,"PHRASES_TYPE:"+phrasesType );
        Log.i( TAG,"LanguageLocale.getLanguageCode():"+LanguageLocale.getLanguageCode());
        if(phrasesType != 0 || LanguageLocale.getLanguageCode() == 5 || LanguageLocale.getLanguageCode() == 4 || LanguageLocale.getLanguageCode() > 10 )
        {
            keepPlaying = true;
        }
        // Starts the selected row as a fresh sequence each time the activity starts. Rebinding the
        // rows applies the visibility preferences, which the row binder reads on every bind.
        playPhrase(adapter.getCurrentFileName(), true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view == playButton) {
            // Playing pauses, paused resumes the same clip without reloading, and idle restarts
            // the selected row as a new sequence.
            if (playState == STATE_PLAYING) {
                pause();
            } else if (playState == STATE_PAUSED) {
                mediaPlayer.start();
                playButton.setImageResource(R.drawable.player_pause);
                playState = STATE_PLAYING;
            } else {
                playPhrase(adapter.getCurrentFileName(), true);
            }
        } else if (view == speakModeButton) {
            // Advances one step in the NORMAL, LOOP, REPEAT cycle, wrapping to NORMAL.
            if (speakMode == SPEAK_MODE_NORMAL) {
                speakMode = SPEAK_MODE_LOOP;
                Toast.makeText(this, R.string.text_play_mode_loop, Toast.LENGTH_LONG).show();
            } else if (speakMode == SPEAK_MODE_LOOP) {
                speakMode = SPEAK_MODE_REPEAT;
                Toast.makeText(this, R.string.text_play_mode_repeat, Toast.LENGTH_LONG).show();
            } else {
                speakMode = SPEAK_MODE_NORMAL;
                Toast.makeText(this, R.string.text_play_mode_order, Toast.LENGTH_LONG).show();
            }
            UserPrefs.getInstance().putInt("KEY_SPEAK_TYPE", speakMode);
            updateSpeakModeIcon();
        } else if (view == stopButton) {
            stop();
        } else finish();
    }

    public final void updateSpeakModeIcon() {
        if (speakMode == SPEAK_MODE_NORMAL) {
            speakModeButton.setImageResource(R.drawable.play_mode_order);
        } else if (speakMode == SPEAK_MODE_LOOP) {
            speakModeButton.setImageResource(R.drawable.play_mode_loop);
        } else {
            speakModeButton.setImageResource(R.drawable.play_mode_repeat);
        }
    }

    @Override
    public void onItemClick(String fileName) {
        playPhrase(fileName, true);
    }

    public void pause() {
        playState = STATE_PAUSED;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        if (playButton != null) {
            playButton.setImageResource(R.drawable.player_play);
        }
    }

    public void stop() {
        playState = STATE_IDLE;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (playButton != null) {
            playButton.setImageResource(R.drawable.player_play);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Continues only while in PLAYING, so a stop or pause ends the sequence.
        if (playState != STATE_PLAYING) return;
        // Order for one row with keepPlaying false: the locale clip (loopCurrent true, playCount
        // 0), then the plain clip twice (playCount 1, then 2); only after that does the mode
        // decide. With keepPlaying true, the row starts at playCount 1 and the plain clip plays
        // twice.
        if (loopCurrent) {
            playPhrase(adapter.getCurrentFileName(), false);
        } else {
            if (playCount > 1) {
                if (speakMode == SPEAK_MODE_NORMAL) {
                    if (!adapter.isLastItem()) {
                        playPhrase(adapter.nextFileName(), true);
                    } else {
                        stop();
                    }
                } else if (speakMode == SPEAK_MODE_LOOP) {
                    playPhrase(adapter.nextFileName(), true);
                } else {
                    // REPEAT passes true, so the row's whole sequence starts again, including the
                    // locale clip when keepPlaying is false.
                    playPhrase(adapter.getCurrentFileName(), true);
                }
            } else {
                playPhrase(adapter.getCurrentFileName(), false);
            }
        }
    }

    /**
     * An empty or null name is ignored. autoPlayNext true starts a new sequence for the row and
     * resets playCount; false counts one more play of the same row.
     */
    public final void playPhrase(String fileName, boolean autoPlayNext) {
        if (TextUtils.isEmpty(fileName)) return;
        if (!autoPlayNext) {
            playCount++;
        } else {
            playCount = keepPlaying ? 1 : 0;
        }
        // From here autoPlayNext means "use the locale-suffixed file" for openAudioStream and
        // becomes loopCurrent, so keepPlaying turns it off to go straight to the plain file.
        if (autoPlayNext && keepPlaying) autoPlayNext = false;

        int phrasesType = getIntent().getIntExtra("PHRASES_TYPE", -1);
        Log.i( TAG,"fileName: "+fileName );
        if (phrasesType == 0) {
            playDecryptedFile(fileName, autoPlayNext);
        } else {
            playFromAssets(fileName, autoPlayNext);
        }
    }

    /**
     * Returns null when the file cannot be opened. addLocale inserts an underscore and the
     * LanguageLocale suffix before .mp3.
     */
    public final InputStream openAudioStream(String fileName, boolean addLocale) {
        InputStream fis = null;
        String exactFileName = null;

        // Category 3 and above reads from audioDir. On a miss it downloads the exact missing name,
        // shows the loading dialog and pauses, so the completion chain does not continue.
        if (category >= 3) {
            try {
                if (addLocale) {
                    exactFileName = fileName + "_" + LanguageLocale.getLocaleSuffix() + ".mp3";
                    File file = new File(audioDir + fileName + "_" + LanguageLocale.getLocaleSuffix() + ".mp3");
                    fis = new FileInputStream(file);
                } else {
                    exactFileName = fileName + ".mp3";
                    File file = new File(audioDir + fileName + ".mp3");
                    fis = new FileInputStream(file);
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG,"exactFileName: "+exactFileName );
                downloader.download(exactFileName);
                loadingDialog.show();
                pause();
            }
        } else {
            try {
                if (addLocale) {
                    Log.i( TAG,"LanguageLocale.getLanguageCode():"+LanguageLocale.getLocaleSuffix() );
                    fis = getAssets().open(fileName + "_" + LanguageLocale.getLocaleSuffix() + ".mp3");
                } else {
                    fis = getAssets().open(fileName + ".mp3");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return fis;
    }

    public final void playDecryptedFile(String fileName, boolean autoPlayNext) {
        InputStream fis = openAudioStream(fileName, autoPlayNext);
        if (fis == null) return;
        // Every call targets the same cache path, temp.mp3, which SystemUtil.DecFile fills from
        // the opened stream.
        File output = new File(getCacheDir(), "temp.mp3");
        try {
            SystemUtil.DecFile(fis, output);
            // loopCurrent is set and stop is called before the new state is set. stop drops to
            // IDLE, then PLAYING is set only when playButton exists, and onCompletion needs
            // PLAYING to continue.
            loopCurrent = autoPlayNext;
            stop();

            if (playButton != null) {
                playButton.setImageResource(R.drawable.player_pause);
                playState = STATE_PLAYING;
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(output.getAbsolutePath());
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.prepare();
            // Playback speed can only be applied through PlaybackParams on Android M and later;
            // earlier versions play at normal speed.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                Log.i( TAG,"sp.getPlayerSpeed(): "+sp.getPlayerSpeed() );
                playbackParams.setSpeed(sp.getPlayerSpeed());
                mediaPlayer.setPlaybackParams(playbackParams);
            }
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    public final void playFromAssets(String fileName, boolean autoPlayNext) {
        try {
            // Always opens the plain name; the locale variant is never looked up here, even when
            // autoPlayNext is true.
            AssetFileDescriptor afd = getAssets().openFd(fileName + ".mp3");
            loopCurrent = autoPlayNext;
            stop();

            if (playButton != null) {
                playButton.setImageResource(R.drawable.player_pause);
                playState = STATE_PLAYING;
            }
            mediaPlayer.reset();
            Log.i( TAG,"fileName: "+fileName );
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The player holds its own reference after setDataSource, so the descriptor can be
            // closed before prepare.
            afd.close();
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(this);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                Log.i( TAG,"sp.getPlayerSpeed(): "+sp.getPlayerSpeed() );
                playbackParams.setSpeed(sp.getPlayerSpeed());
                mediaPlayer.setPlaybackParams(playbackParams);
            }
            mediaPlayer.start();
        } catch (Exception e) {
            // An asset that cannot be opened as a descriptor falls back to playDecryptedFile with
            // the same arguments. That method reads from assets or audioDir depending on category.
            e.printStackTrace();
            playDecryptedFile(fileName, autoPlayNext);
        }
    }


    /**
     * Offers the upgrade: the positive button goes to MarketRedirectClickListener and the negative
     * one just dismisses. The buttons are recolored after show because getButton returns them only
     * once the dialog is shown.
     */
    public final void showRateDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(context.getString(R.string.upgrade_dialog_title));
        builder.setMessage(context.getString(R.string.upgrade_dialog_message));
        builder.setPositiveButton(context.getString(R.string.upgrade), new MarketRedirectClickListener(this, context));
        builder.setNegativeButton(context.getString(R.string.close), null);
        AlertDialog dialog = builder.show();
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(getResources().getColor(R.color.colorAccent));
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(Color.GRAY);
    }

}
