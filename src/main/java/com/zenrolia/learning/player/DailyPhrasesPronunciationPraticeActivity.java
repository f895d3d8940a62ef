/*
 * Runs a pronunciation drill over a phrase list that Gson reads from the intent's JSON. The
 * activity sets the static category and recordDirectory, builds the adapter, and may play the
 * first phrase at once. The adapter owns the two MediaPlayers, the downloader and the single
 * recorder. Every row's listeners receive the adapter, the row's view holder, and the phrase or
 * its position, and they act through the adapter's static methods. onDestroy stops any recording
 * and releases both players, so the adapter's playback must not run after it.
 */
package com.zenrolia.learning.player;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.BaseActivity;
import com.zenrolia.learning.util.NetworkUtil;
import com.zenrolia.learning.util.SystemUtil;

import app.listeners.player.DailyPhrasesPlayListener;
import app.listeners.player.DailyPhrasesPronunciationRecordingCompletionListener;
import app.listeners.player.DailyPhrasesPronunciationOriginalCompletionListener;
import app.listeners.player.DailyPhrasesPronunciationTranslationCompletionListener;
import app.listeners.player.DownloadUrlHandler;
import app.listeners.player.PhraseOriginalPlayListener;
import app.listeners.player.PhraseTranslationPlayListener;
import app.listeners.player.PhraseListTypeToken;
import app.listeners.player.PhraseRecordListener;
import app.listeners.player.PracticeCloseListener;
import app.listeners.player.PracticeSettingsClickListener;
import app.listeners.player.RecordingPlayListener;
import app.model.DailyPhrasesModel;
import app.support.LanguageLocale;
import app.support.VideoDownloader;
import app.support.codec.MatchItem;
import app.support.codec.SignedRequestBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.TreeMap;

/**
 * Pronunciation practice over the phrases passed as JSON in the intent: each row plays its
 * original and its translation, records one's own voice into recordDirectory and plays it back.
 * The settings screen's auto-play, repeat and speed are read at each playback.
 */
public class DailyPhrasesPronunciationPraticeActivity extends BaseActivity {
    /** The folder of the recordings. */
    public static String recordDirectory;
    /** The category (PRAME_TYPE): names the recordings and, from 3 on, the clips to download. */
    public static int category;

    /**
     * Created in onCreate; onDestroy uses it to stop recording and to release its players.
     */
    public DailyPhrasesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pronunciation_practice);
        // Static, so the adapter's static methods can reach it; the value is 0 when the extra is
        // absent, which keeps every clip in the assets.
        category = getIntent().getIntExtra("PRAME_TYPE", 0);
        // The trailing "/" lets a file name be appended directly.
        recordDirectory = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/";
        // The list type comes from PhraseListTypeToken, because Gson needs the generic type to
        // build DailyPhrasesModel items.
        List<DailyPhrasesModel> phrases = new Gson().fromJson(getIntent().getStringExtra("phrasesArray"), new PhraseListTypeToken(this).getType());
        // PHRASES_TYPE defaults to 0, the only mode in which categories from 3 on use downloaded
        // clips.
        adapter = new DailyPhrasesAdapter(this, phrases, getIntent().getIntExtra("PHRASES_TYPE", 0));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.close_btn).setOnClickListener(new PracticeCloseListener(this));
        findViewById(R.id.setting_btn).setOnClickListener(new PracticeSettingsClickListener(this));
        // No row is bound yet, so the first phrase plays without one.
        if (sp.isAutoPlay() && !phrases.isEmpty()) {
            // The two-argument overload plays the original, not the translation.
            DailyPhrasesAdapter.playAudio(adapter, phrases.get(0).getDetailVoice(), null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A running recording is stopped and released first; stopRecording needs a non-null
        // recorder, hence the check.
        if (DailyPhrasesAdapter.isRecording(adapter)) {
            DailyPhrasesAdapter.stopRecording(adapter);
        }
        // A released player cannot be used again.
        adapter.originalPlayer.release();
        adapter.translatePlayer.release();
    }

    /**
     * The rows, with one player for the originals (and the recordings played back) and one for the
     * translations.
     */
    public static class DailyPhrasesAdapter extends RecyclerView.Adapter<DailyPhrasesAdapter.DailyPhrasesViewHolder> {
        public final DailyPhrasesPronunciationPraticeActivity context;
        public final List<DailyPhrasesModel> phrases;
        /** PHRASES_TYPE: 0 from the daily-phrase catalogue, 1 from the practice catalogue. */
        public final int mode;
        /**
         * Shared by all rows: each play() resets it first, so starting one clip cuts off the clip
         * before it on the same player.
         */
        public final MediaPlayer originalPlayer = new MediaPlayer();
        public final MediaPlayer translatePlayer = new MediaPlayer();
        /** Fetches a missing clip; the next tap plays it. */
        public final VideoDownloader downloader;
        /**
         * Non-null only while a recording runs; isRecording tests exactly this.
         */
        public MediaRecorder recorder;

        public DailyPhrasesAdapter(DailyPhrasesPronunciationPraticeActivity context, List<DailyPhrasesModel> phrases, int mode) {
            this.context = context;
            this.phrases = phrases;
            this.mode = mode;
            this.downloader = new VideoDownloader(context, new Handler(Looper.getMainLooper()));
        }

        @Override
        public DailyPhrasesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DailyPhrasesViewHolder(LayoutInflater.from(context).inflate(R.layout.pronunciation_item, parent, false));
        }

        @Override
        public void onBindViewHolder(DailyPhrasesViewHolder holder, int position) {
            // New listeners are made at every bind, so a recycled holder always acts on its
            // current phrase and position.
            DailyPhrasesModel phrase = phrases.get(position);
            holder.originalText.setText(phrase.getDetailOriginalText());
            holder.transcriptionText.setText(phrase.getDetailTranscriptionText());
            holder.translateText.setText(phrase.getDetailTranslateText());
            holder.itemView.setOnClickListener(new DailyPhrasesPlayListener(this, holder, phrase));
            holder.originalIcon.setOnClickListener(new PhraseOriginalPlayListener(this, holder, phrase));
            holder.translateIcon.setOnClickListener(new PhraseTranslationPlayListener(this, holder, phrase));
            holder.recordButton.setOnClickListener(new PhraseRecordListener(this, holder, position));
            holder.playImage.setOnClickListener(new RecordingPlayListener(this, holder, position));
        }

        @Override
        public int getItemCount() {
            return phrases.size();
        }

        public static void playAudio(DailyPhrasesAdapter adapter, String voice, DailyPhrasesViewHolder holder) {
            playAudio(adapter, voice, true, holder);
        }

        /**
         * Plays voice.mp3, or with original false voice_<locale>.mp3, from the assets or, for a
         * daily category from 3 on, from the download folder; a clip missing there is asked of
         * the server instead. Repeat loops it; the speed setting sets its pace.
         */
        public static void playAudio(DailyPhrasesAdapter adapter, String voice, boolean original, DailyPhrasesViewHolder holder) {
            // For voice "p1" this is "p1.mp3", or for a translation "p1_" plus the locale suffix
            // plus ".mp3".
            String name = original ? voice + ".mp3" : voice + "_" + LanguageLocale.getLocaleSuffix() + ".mp3";
            // The clip is played from this cache file, one per clip name, which SystemUtil.DecFile
            // receives together with the source stream.
            File clip = new File(adapter.context.getCacheDir(), name);
            try {
                InputStream in;
                // Only mode 0 with a category of 3 or more reads from the download folder; every
                // other case opens the asset of the same name.
                if (adapter.mode == 0 && category >= 3) {
                    File file = new File(adapter.downloader.getDownloadDir(), name);
                    if (!file.exists()) {
                        // A translation is requested with the language code as a folder, as
                        // "<code>/p1_<suffix>.mp3". Only the request is made, and nothing plays on
                        // this call.
                        requestDownload(adapter, (original ? "" : LanguageLocale.getLanguageCode() + "/") + name);
                        return;
                    }
                    in = new FileInputStream(file);
                } else {
                    in = adapter.context.getAssets().open(name);
                }
                SystemUtil.DecFile(in, clip);
                if (original) {
                    // Speed and repeat are read from sp at each play, so a settings change applies
                    // from the next clip.
                    play(adapter.originalPlayer, clip.getPath(), adapter.context.sp.getPronunciationSpeed(), adapter.context.sp.isRepeat(),
                            new DailyPhrasesPronunciationOriginalCompletionListener(adapter, holder));
                } else {
                    play(adapter.translatePlayer, clip.getPath(), adapter.context.sp.getPronunciationSpeed(), adapter.context.sp.isRepeat(),
                            new DailyPhrasesPronunciationTranslationCompletionListener(adapter, holder));
                }
            } catch (Exception e) {
                // Any failure, such as a missing asset, a failed request or a player error, is
                // only logged, and nothing plays.
                e.printStackTrace();
            }
        }

        /** Plays a recording back on the originals' player, after stopping the translation. */
        public static void playRecording(DailyPhrasesAdapter adapter, String path, DailyPhrasesViewHolder holder) {
            // Stopped so the translation is not heard over the recording; the originals' player is
            // reset inside play().
            if (adapter.translatePlayer.isPlaying()) {
                adapter.translatePlayer.stop();
            }
            try {
                // Plays at speed 1, once, whatever the settings say.
                play(adapter.originalPlayer, path, 1, false, new DailyPhrasesPronunciationRecordingCompletionListener(adapter, holder));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void play(MediaPlayer player, String path, float speed, boolean repeat, MediaPlayer.OnCompletionListener listener) throws Exception {
            // reset() returns the shared player to the idle state, which setDataSource needs after
            // any earlier use.
            player.reset();
            player.setDataSource(path);
            player.setOnCompletionListener(listener);
            player.prepare();
            // Set after prepare. A looping player does not call its completion listener, so with
            // repeat on the listener stays silent.
            player.setLooping(repeat);
            // Playback speed can only be set from API 23 on; older devices play at normal speed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PlaybackParams params = player.getPlaybackParams();
                params.setSpeed(speed);
                player.setPlaybackParams(params);
            }
            player.start();
        }

        /** Asks for the address of a category's clip; DownloadUrlHandler downloads it. */
        public static void requestDownload(DailyPhrasesAdapter adapter, String fileName) throws Exception {
            String key = MatchItem.randomString(16);
            TreeMap<String, Object> fields = adapter.context.userFields();
            // For category 4 and file "p1.mp3", the server is asked for "phrases/4/p1.mp3".
            fields.put("fileName", "phrases/" + category + "/" + fileName);
            // A new 16-character key signs the request; DownloadUrlHandler gets it together with
            // the downloader and the file name without the category prefix.
            NetworkUtil.postRequest(SignedRequestBuilder.buildSignedParams(fields, key),
                    NetworkUtil.connectURL() + "/example_ssm_app/appGetRes/getDownloadFileUrl.do", new DownloadUrlHandler(adapter.downloader, key, fileName));
        }

        public static boolean isRecording(DailyPhrasesAdapter adapter) {
            return adapter.recorder != null;
        }

        public static void startRecording(DailyPhrasesAdapter adapter, String path) {
            // A new recorder each time. Source, format, encoder and output file are set in the
            // order MediaRecorder requires, before prepare.
            adapter.recorder = new MediaRecorder();
            adapter.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            adapter.recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            adapter.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            adapter.recorder.setOutputFile(path);
            try {
                adapter.recorder.prepare();
                adapter.recorder.start();
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the recorder is freed and set to null, so isRecording reports false
                // and no stop is tried later.
                adapter.recorder.release();
                adapter.recorder = null;
            }
        }

        /**
         * Needs a running recorder; recorder must be non-null, which isRecording checks.
         */
        public static void stopRecording(DailyPhrasesAdapter adapter) {
            try {
                adapter.recorder.stop();
            } catch (RuntimeException e) {
                // stop() right after start() has recorded nothing
                e.printStackTrace();
            }
            // Released and cleared even when stop failed, so the next startRecording begins with a
            // new recorder.
            adapter.recorder.release();
            adapter.recorder = null;
        }

        public static class DailyPhrasesViewHolder extends RecyclerView.ViewHolder {
            public final TextView originalText;
            public final TextView transcriptionText;
            public final TextView translateText;
            public final ImageView originalIcon;
            public final ImageView translateIcon;
            public final ImageView recordButton;
            /** Plays the row's recording back. */
            public final ImageView playImage;
            /** Counts a recording's time while it runs. */
            public final Chronometer waveView;

            public DailyPhrasesViewHolder(View view) {
                super(view);
                originalText = view.findViewById(R.id.des_text);
                transcriptionText = view.findViewById(R.id.transcription_text);
                translateText = view.findViewById(R.id.src_text);
                originalIcon = view.findViewById(R.id.ori_button);
                translateIcon = view.findViewById(R.id.tra_button);
                recordButton = view.findViewById(R.id.record_button);
                playImage = view.findViewById(R.id.play_image);
                waveView = view.findViewById(R.id.wave_view);
            }

            /**
             * Static accessors to the row's buttons for code outside the class.
             */
            public static ImageView getOriginalIcon(DailyPhrasesViewHolder holder) {
                return holder.originalIcon;
            }

            public static ImageView getTranslateIcon(DailyPhrasesViewHolder holder) {
                return holder.translateIcon;
            }

            public static ImageView getRecordButton(DailyPhrasesViewHolder holder) {
                return holder.recordButton;
            }

            public static ImageView getPlayImage(DailyPhrasesViewHolder holder) {
                return holder.playImage;
            }
        }
    }
}
