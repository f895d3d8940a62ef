/*
 * Shows a catalogue screen for one category of daily phrases and manages getting their audio onto
 * the device. onCreate reads the category from the launching intent, sets the title and icon,
 * picks a download directory, starts a background load of phrases and asks for permissions. Static
 * accessors let the listener, handler and runnable classes read and replace the phrase list and
 * reach the loading dialog. updateItems checks whether every phrase's audio files already exist
 * and, when needed, posts a signed request for a download address, handing the reply to a callback
 * built with the same nonce.
 */
package com.zenrolia.learning.player;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.BaseActivity;
import com.zenrolia.learning.util.NetworkUtil;

import app.model.DailyPhrasesModel;
import app.listeners.player.DailyPhrasesCloseListener;
import app.listeners.player.DownloadFinishHandler;
import app.listeners.player.CatalogueHandler;
import app.listeners.player.CatalogueDownloadUrlHandler;
import app.listeners.player.LoadPhrasesRunnable;
import app.support.TextUtils2;
import app.support.ResourceUtil;
import app.support.VideoDownloader;
import app.support.LanguageLocale;
import app.support.LoadingDialog;
import app.support.codec.SignedRequestBuilder;
import app.support.codec.MatchItem;
import app.permission.request.PermissionRequester;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 日常语句列表，子类都为日常语句
 *
 */
public class DailyPhrasesCatalogueActivity extends BaseActivity {
    public RelativeLayout closeLayout;
    public TextView titleView;
    public ImageView iconView;

    public CardView cardFirst, cardSecond, cardThird, cardFourth;

    public int phraseType;

    public List<DailyPhrasesModel> phrases;

    public int finishedDownloads = 0;

    public VideoDownloader downloader;

    /**
     * Ends with a slash because audio file names are appended to it directly.
     */
    public String downloadDir;

    /**
     * Created with a reference to this activity when the activity object is constructed, before
     * onCreate runs.
     */
    @SuppressLint("HandlerLeak")
    public Handler uiHandler = new CatalogueHandler(this);

    /**
     * Lets helper classes outside this activity read the phrase list; it returns the raw field,
     * which is null until something assigns it.
     */
    public static List getPhrases(DailyPhrasesCatalogueActivity activity) {
        return activity.phrases;
    }

    public static LoadingDialog getLoadingDialog(DailyPhrasesCatalogueActivity activity) {
        return activity.loadingDialog;
    }

    /**
     * Replaces the phrase list and returns the same list it was given, so a caller can assign and
     * use it in one expression.
     */
    public static List setPhrases(DailyPhrasesCatalogueActivity activity, List phrases) {
        activity.phrases = phrases;
        return phrases;
    }


    @SuppressLint({"LongLogTag", "HandlerLeak"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_phrases_catalogue);
        titleView = findViewById(R.id.title_tv_2);
        iconView = findViewById(R.id.icon_iv_2);
        closeLayout = findViewById(R.id.close_rl);

        cardFirst = findViewById(R.id.card_view1);
        cardSecond = findViewById(R.id.card_view2);
        cardThird = findViewById(R.id.card_view3);
        cardFourth = findViewById(R.id.card_view4);

        Intent intent = getIntent();
        // A missing extra falls back to category 0; the value indexes the type name array and
        // forms the icon name, so type 2 loads "icon_2", and a value beyond the array's bounds
        // throws here.
        phraseType = intent.getIntExtra("PRAME_TYPE", 0);

        String typeArray[] = getResources().getStringArray(R.array.array_daily_types);
        titleView.setText(TextUtils2.getLocalizedString(typeArray[phraseType], DailyPhrasesCatalogueActivity.this));

        iconView.setImageResource(ResourceUtil.getResourceId("drawable", "icon_" + phraseType, DailyPhrasesCatalogueActivity.this));

        // From Android 10 the app-specific Downloads folder is used; older versions use a fixed
        // hidden folder at the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File externalDownloads = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (externalDownloads != null) {
                downloadDir = externalDownloads.getAbsolutePath() + "/";
            }
        } else {
            downloadDir = Environment.getExternalStorageDirectory() + "/.KoreanLetter/";
        }

        closeLayout.setOnClickListener(new DailyPhrasesCloseListener(DailyPhrasesCatalogueActivity.this));

        // Phrase loading runs off the main thread.
        new Thread(new LoadPhrasesRunnable(DailyPhrasesCatalogueActivity.this)).start();

        // 文件读写权限
        downloader = new VideoDownloader(this, new DownloadFinishHandler(this));
        // The request is made only when audio recording is not granted, and then it asks for
        // storage and recording together.
        if (!downloader.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            PermissionRequester.with(this).request()
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                    .start();
        }
    }

    @SuppressLint("LongLogTag")
    public void updateItems(int index) throws Exception{
        // phrases must be set before this call, because its size is read right away.
        Log.i("DailyPhrasesCatalogueActivity", "updateItems, index= " + index + ", dailyPhrasesModels.size():" + phrases.size());
        boolean local = true;
        String language = LanguageLocale.getLocaleSuffix();
        // The loop stops at the first missing file. Each phrase needs both an original track and
        // one with the locale suffix, e.g. detailVoice "a1" with suffix s needs downloadDir +
        // "a1.mp3" and downloadDir + "a1_s.mp3". An empty list leaves local true.
        for (int i = 0; i < phrases.size(); i++) {
            File file = new File(downloadDir + phrases.get(i).detailVoice + ".mp3");
            if (!file.exists()) {
                local = false;
                Log.i("DailyPhrasesCatalogueActivity", "音频不存在ori，从网络下载:" + downloadDir + phrases.get(i).detailVoice + ".mp3");
                break;
            } else {
                Log.i("DailyPhrasesCatalogueActivity", "音频存在ori，从网络下载:" + downloadDir + phrases.get(i).detailVoice + ".mp3");
            }

            file = new File(downloadDir + phrases.get(i).detailVoice + "_" + language + ".mp3");
            if (!file.exists()) {
                local = false;
                Log.i("DailyPhrasesCatalogueActivity", "音频不存在tra，从网络下载:" + downloadDir + phrases.get(i).detailVoice + "_" + language + ".mp3");
                break;
            } else {
                Log.i("DailyPhrasesCatalogueActivity", "音频存在tra，从网络下载:" + downloadDir + phrases.get(i).detailVoice + "_" + language + ".mp3");
            }
        }

        // Indexes below 3 never trigger a download, and nothing is fetched when every file is
        // present.
        if (index < 3 || local) {
            return;
        }

        loadingDialog.show();

        // Marks the download for this index and language through sp before the request is sent.
        sp.setDownloadRes(true, index, language);

        String nonceStr = MatchItem.randomString(16);

        // TreeMap keeps keys sorted, so the parameters reach the signer in alphabetical key order.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("accessToken", sp.getToken());
        map.put("userId", sp.getUserId());
        map.put("resId", index);
        map.put("languageCode", LanguageLocale.getLanguageCode());

        ArrayList requestParams = SignedRequestBuilder.buildSignedParams(map, nonceStr);

        // The callback receives the same nonce that was used to sign this request.
        CatalogueDownloadUrlHandler networkCallback = new CatalogueDownloadUrlHandler(DailyPhrasesCatalogueActivity.this, nonceStr);
        NetworkUtil.postRequest(requestParams, NetworkUtil.connectURL() + "/chaojia_ssm_app/appGetRes/getDownloadUrl.do", networkCallback);
    }
}
