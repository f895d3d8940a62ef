/*
 * Builds the detail page of one letter after its data has been loaded off the main thread.
 * onCreate reads the letter id and starts LoadDataRunnable. The static setup methods take the
 * activity, and their order matters: setupLetterView picks the letter that setupPlayers and
 * setupVideos read, and setupDownloadViews must run before setupVideos, which sets listeners on
 * the buttons that setupDownloadViews finds. startDownload skips a file already in videoDir and
 * otherwise posts a signed request whose handler gets the path. onPause releases every Jzvd
 * player.
 */
package com.zenrolia.learning.hangul;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.BaseActivity;
import com.zenrolia.learning.util.NetworkUtil;

import app.hangul.ui.ActivityInitHandler;
import app.hangul.ui.BackClickListener;
import app.hangul.ui.DownloadFinishHandler;
import app.hangul.ui.DownloadHandler;
import app.hangul.ui.FirstExampleClickListener;
import app.hangul.ui.HandwritingClickListener;
import app.hangul.ui.LetterNameClickListener;
import app.hangul.ui.LoadDataRunnable;
import app.hangul.ui.PlayClickListener;
import app.hangul.ui.PlayVideoClickListener;
import app.hangul.ui.SecondExampleClickListener;
import app.hangul.ui.ThirdExampleClickListener;
import app.hangul.ui.VideoDownloadClickListener;
import app.model.LettersModel;
import app.support.CardItem;
import app.support.LoadingDialog;
import app.support.ClipPlayer;
import app.support.TextUtils2;
import app.support.VideoDownloader;
import app.support.codec.MatchItem;
import app.support.codec.SignedRequestBuilder;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The page of one letter (extra "SELECT_LETTER", the letter's id): its sound, its name and three
 * examples, handwriting practice, and its two videos, fetched from the server the first time they
 * are played. The letters are loaded on a thread; messageHandler then builds the page.
 */
public class HangulVowelConsonantsDetailActivity extends BaseActivity {

    /**
     * Letter id from the intent, counted from 1; it is 1 when the extra is absent.
     */
    public int letterIndex;
    /**
     * Set from outside through setLetters and null until then, so setupLetterView can only run
     * after it is set.
     */
    public List<LettersModel> letters;
    public LettersModel letter;
    /**
     * Created by setupPlayers.
     */
    public ClipPlayer soundPlayer;
    /**
     * Created by setupDownloadViews, which also derives videoDir from its download folder.
     */
    public VideoDownloader downloader;
    /** The download folder, ending with a separator. */
    public String videoDir;
    /** The names of the letter's two videos, without ".mp4". */
    public String firstName, secondName;
    /**
     * Found by setupVideos; playVideo starts them.
     */
    public JzvdStd firstPlayer, secondPlayer;
    /**
     * Found by setupDownloadViews and given click listeners by setupVideos; run in the other
     * order, setOnClickListener would be called on null.
     */
    public View firstPlayButton, secondPlayButton;

    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new ActivityInitHandler(this);

    public static List<LettersModel> getLetters(HangulVowelConsonantsDetailActivity activity) {
        return activity.letters;
    }

    public static void setLetters(HangulVowelConsonantsDetailActivity activity, List<LettersModel> letters) {
        activity.letters = letters;
    }

    public static LoadingDialog getProgressDialog(HangulVowelConsonantsDetailActivity activity) {
        return activity.loadingDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hangul_vowel_consonants_detail);
        letterIndex = getIntent().getIntExtra("SELECT_LETTER", 1);
        // The page views stay unfilled until the loaded letters arrive.
        new Thread(new LoadDataRunnable(this)).start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and frees every Jzvd player, so no video keeps playing once the page is left.
        Jzvd.releaseAllVideos();
    }

    /** The letter's id is its place in the table, counted from 1. */
    public static void setupLetterView(HangulVowelConsonantsDetailActivity activity) {
        // With letterIndex 5 this reads index 4, the fifth entry; an id of 0 or above the list
        // size throws.
        LettersModel letter = activity.letters.get(activity.letterIndex - 1);
        activity.letter = letter;
        ((TextView) activity.findViewById(R.id.title)).setText(letter.getLetter());
        ((TextView) activity.findViewById(R.id.subtitle)).setText(TextUtils2.getLocalizedString(letter.getLetterSpellSkill(), activity));
        showExample(activity, R.id.example1, letter.getLetterExamplesOriginal(), letter.getLetterExamplesTranslate());
        showExample(activity, R.id.example2, letter.getLetterExamplesOriginal2(), letter.getLetterExamplesTranslate2());
        showExample(activity, R.id.example3, letter.getLetterExamplesOriginal3(), letter.getLetterExamplesTranslate3());
        activity.findViewById(R.id.close).setOnClickListener(new BackClickListener(activity));
    }

    /** An example shows its word and the word's reading; a letter without one hides it. */
    public static void showExample(HangulVowelConsonantsDetailActivity activity, int id, String original, String translate) {
        TextView example = activity.findViewById(id);
        // A null original still sets the text, which then starts with "null", but the next line
        // hides the view.
        example.setText(original + "  " + TextUtils2.getLocalizedString(translate, activity));
        example.setVisibility(original == null ? View.GONE : View.VISIBLE);
    }

    public static void setupDownloadViews(HangulVowelConsonantsDetailActivity activity) {
        activity.downloader = new VideoDownloader(activity, new DownloadFinishHandler(activity));
        // The trailing "/" lets a file name be appended directly, as startDownload does.
        activity.videoDir = activity.downloader.getDownloadDir().getAbsolutePath() + "/";
        activity.firstPlayButton = activity.findViewById(R.id.first_play_button);
        activity.secondPlayButton = activity.findViewById(R.id.second_play_button);
    }

    public static void setupPlayers(HangulVowelConsonantsDetailActivity activity) {
        activity.soundPlayer = new ClipPlayer(activity);
        activity.findViewById(R.id.play_button).setOnClickListener(new PlayClickListener(activity));
        // These listeners take activity.letter, so setupLetterView must have run first or they
        // receive null.
        activity.findViewById(R.id.name_button).setOnClickListener(new LetterNameClickListener(activity, activity.letter));
        activity.findViewById(R.id.example1).setOnClickListener(new FirstExampleClickListener(activity, activity.letter));
        activity.findViewById(R.id.example2).setOnClickListener(new SecondExampleClickListener(activity, activity.letter));
        activity.findViewById(R.id.example3).setOnClickListener(new ThirdExampleClickListener(activity, activity.letter));
    }

    public static void setupHandwriting(HangulVowelConsonantsDetailActivity activity) {
        activity.findViewById(R.id.handwriting_button).setOnClickListener(new HandwritingClickListener(activity));
    }

    /** The letter's videos are named after it: its name, and its name with "2". */
    public static void setupVideos(HangulVowelConsonantsDetailActivity activity) {
        activity.firstName = activity.letter.letterName;
        // For a letterName "ka", firstName is "ka" and secondName is "ka2".
        activity.secondName = activity.letter.letterName + "2";
        activity.firstPlayer = activity.findViewById(R.id.first_player);
        activity.secondPlayer = activity.findViewById(R.id.second_player);
        activity.firstPlayButton.setOnClickListener(new VideoDownloadClickListener(activity));
        activity.secondPlayButton.setOnClickListener(new PlayVideoClickListener(activity));
    }

    /**
     * Asks the server for the address of the video at path ("letterdetail/" and the file name),
     * unless the file is on the device already; DownloadHandler downloads it.
     */
    public static void startDownload(HangulVowelConsonantsDetailActivity activity, String path) {
        // substring(13) drops the 13-character "letterdetail/" prefix, so "letterdetail/ka.mp4" is
        // looked up as videoDir + "ka.mp4"; a path shorter than 13 characters throws.
        if (new File(activity.videoDir + path.substring(13)).exists()) {
            return;
        }
        // A new 16-character key signs this request and goes to DownloadHandler together with the
        // full path.
        String requestId = MatchItem.randomString(16);
        TreeMap<String, Object> fields = activity.userFields();
        fields.put("fileName", path);
        ArrayList<CardItem> params = null;
        try {
            params = SignedRequestBuilder.buildSignedParams(fields, requestId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkUtil.postRequest(params, NetworkUtil.connectURL() + "/example_ssm_app/appGetRes/getDownloadFileUrl.do",
                new DownloadHandler(activity, requestId, path));
    }

    /** Starts each player that holds a video and has not started it. */
    public void playVideo() {
        // Checks both players in turn: a null jzDataSource means no video was set on it, and
        // STATE_NORMAL means it has not started yet, so a player in any other state is left alone.
        for (JzvdStd player : new JzvdStd[]{firstPlayer, secondPlayer}) {
            if (player.jzDataSource != null && player.state == Jzvd.STATE_NORMAL) {
                player.startVideo();
            }
        }
    }
}
