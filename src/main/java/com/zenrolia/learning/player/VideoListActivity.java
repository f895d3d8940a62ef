/*
 * Shows the videos for one resource index passed in the intent and downloads their files when any
 * are missing. onCreate wires the views, chooses the download folder by Android version, reads
 * SELECT_INDEX and that index's download flag from preferences, then starts VideoPhrasesLoader on
 * a background thread. onRefresh runs startDownloadIfMissing only while firstRefresh is true. That
 * method looks for each video's .mp4 and cover .png in downloadDir, posts a signed request
 * answered through VideoDownloadHandler when one is absent, and in both cases queues a one-shot
 * VideoRefreshTask on refreshTimer. Later refreshes only stop the spinner.
 */
package com.zenrolia.learning.player;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.Jzvd;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.BaseActivity;
import com.zenrolia.learning.util.NetworkUtil;

import app.model.VideoPhrasesModel;
import app.listeners.player.CloseActivityClickListener;
import app.listeners.player.DownloadVideosClickListener;
import app.listeners.player.VideoDownloadHandler;
import app.listeners.player.VideoListAdapter;
import app.listeners.player.VideoListInitHandler;
import app.listeners.player.VideoPhrasesLoader;
import app.listeners.player.VideoRefreshTask;
import app.support.codec.SignedRequestBuilder;
import app.support.codec.MatchItem;
import app.support.VideoDownloader;
import app.support.LoadingDialog;
import app.support.TextUtils2;
import app.support.SecurePreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TreeMap;

public class VideoListActivity extends BaseActivity implements VideoListAdapter.ItemActionListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "VideoListActivity";

    /**
     * Taken from the SELECT_INDEX extra (default 0); it picks the title, the preference download
     * flag and the resId sent with the download request.
     */
    public int selectedIndex;

    public RecyclerView recyclerView;
    public TextView titleView;
    public TextView emptyView;
    public ImageView downloadButton;
    public VideoDownloader downloader;
    /**
     * Ends with "/" so file names can be appended directly.
     */
    public String downloadDir;

    public boolean isDownloaded;
    /**
     * Stays true until onRefresh has run the download check once; setFirstRefresh can set it back.
     */
    public boolean firstRefresh = true;
    /**
     * 300000 ms is five minutes, the delay before each queued VideoRefreshTask runs.
     */
    public long refreshIntervalMs = 300000L;
    /** Runs each scheduled VideoRefreshTask; cancelled when the activity is destroyed. */
    public Timer refreshTimer;

    public List<VideoPhrasesModel> videoList = new ArrayList<>();
    public SwipeRefreshLayout refreshLayout = null;
    public VideoListAdapter adapter;

    /**
     * Created during field initialization, so it already exists when onCreate runs.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new VideoListInitHandler(this);
    /**
     * Starts at 0 and is read and raised only through the static accessors below.
     */
    public int downloadCount = 0;

    /**
     * These static accessors give the listener and handler classes access to the activity's state;
     * the four preference getters all return the same sp.
     */
    public static int getDownloadCount(VideoListActivity activity) {
        return activity.downloadCount;
    }

    /**
     * Post-increment, so this returns the count before the increase. With downloadCount at 0 it
     * returns 0 and leaves 1.
     */
    public static int incrementDownloadCount(VideoListActivity activity) {
        return activity.downloadCount++;
    }

    public static LoadingDialog getLoadingDialog(VideoListActivity activity) {
        return activity.loadingDialog;
    }

    public static SecurePreferences getPreferences(VideoListActivity activity) {
        return activity.sp;
    }

    public static SecurePreferences getPrefs(VideoListActivity activity) {
        return activity.sp;
    }

    public static SecurePreferences getSettings(VideoListActivity activity) {
        return activity.sp;
    }

    public static SecurePreferences getSp(VideoListActivity activity) {
        return activity.sp;
    }

    /**
     * Returns the value it stored, so the call can sit inside an expression.
     */
    public static boolean setFirstRefresh(VideoListActivity activity, boolean firstRefresh) {
        activity.firstRefresh = firstRefresh;
        return firstRefresh;
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }

        super.onBackPressed();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        titleView = findViewById(R.id.title_text_view);
        recyclerView = findViewById(R.id.recycler_view);
        downloadButton = findViewById(R.id.download_button);
        downloadButton.setBackground(getResources().getDrawable(R.drawable.download));
        downloadButton.setOnClickListener(new DownloadVideosClickListener(this));

        RelativeLayout closeBtn = findViewById(R.id.back_layout);
        closeBtn.setOnClickListener(new CloseActivityClickListener(this));

        // From Android 10 the app-specific downloads folder is used; earlier versions use a hidden
        // folder at the root of external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //Android 10
            final File externalDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (externalDir != null)
                downloadDir = externalDir.getAbsolutePath() + "/";
        } else {
            downloadDir = Environment.getExternalStorageDirectory() + "/" + ".KoreanLetter/";
        }

        emptyView = findViewById(R.id.empty_view);
        emptyView.setVisibility(View.GONE);

        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(this);

        selectedIndex = getIntent().getIntExtra("SELECT_INDEX", 0);
        isDownloaded = sp.isDownloadVideoRes(selectedIndex);
        Log.i(TAG, "isDownload:" + isDownloaded);

        // The same index selects the entry from the video_title string array.
        String title = getResources().getStringArray(R.array.video_title)[selectedIndex];
        Log.i(TAG, "title:" + title);
        titleView.setText(TextUtils2.getLocalizedString(title, this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);

        // The list is loaded off the main thread.
        loadVideoListInBackground();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every player, so playback stops when the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops any VideoRefreshTask still queued after the activity is gone.
        if (refreshTimer != null) refreshTimer.cancel();
        refreshTimer = null;
    }

    /**
     * The scan stops at the first missing file, and a cover is checked only if its video exists.
     * Example: with three videos whose second cover .png is absent, the loop breaks at i = 1 and a
     * download starts. A null or empty list means no download and a hidden button.
     */
    public void startDownloadIfMissing() {
        boolean isNeedDownload = false;
        String fileName, dirName;

        if (videoList != null) {
            for (int i = 0; i < videoList.size(); i++) {
                VideoPhrasesModel videoInfo = videoList.get(i);

                fileName = videoInfo.getDetailVideo() + ".mp4";
                dirName = downloadDir + fileName;
                Log.i(TAG, "dirName:" + dirName);
                if (!new File(dirName).exists()) {
                    isNeedDownload = true;
                    Log.i(TAG, "文件不存在：" + dirName);
                    break;
                }

                //检查相应的封面图
                String fileNameCover = videoInfo.getDetailImage() + ".png";
                Log.i(TAG, "fileNameCover:" + fileNameCover);
                dirName = downloadDir + fileNameCover;
                Log.i(TAG, "dirName:" + dirName);
                if (!new File(dirName).exists()) {
                    isNeedDownload = true;
                    Log.i(TAG, "文件不存在：" + dirName);
                    break;
                }
            }
        }

        if (isNeedDownload) {
            Log.i(TAG, "下载资源");
            downloadButton.setVisibility(View.VISIBLE);

            // The download flag for this index is saved as true before any reply arrives.
            loadingDialog.show();
            sp.setDownloadVideoRes(true, selectedIndex);
            // The same 16-character requestId is passed to the signer and to VideoDownloadHandler.
            String requestId = MatchItem.randomString(16);
            // TreeMap keeps the keys sorted, so they reach the signer as accessToken, resId,
            // userId.
            TreeMap<String, Object> map = new TreeMap<String, Object>();
            map.put("accessToken", sp.getToken());
            map.put("userId", sp.getUserId());
            map.put("resId", selectedIndex);

            ArrayList list = null;
            // A signing exception is only printed, and the request is still posted with list as it
            // stands.
            try {
                list = SignedRequestBuilder.buildSignedParams(map, requestId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String url = "/chaojia_ssm_app/appGetRes/getVideoDownloadUrl.do";
            VideoDownloadHandler handler = new VideoDownloadHandler(VideoListActivity.this, requestId);
            // The relative path is appended to the base address from NetworkUtil.connectURL().
            NetworkUtil.postRequest(list, NetworkUtil.connectURL() + url, handler);
        } else {
            downloadButton.setVisibility(View.GONE);
        }

        // Runs on both paths, so every check stops the spinner and queues another refresh task.
        scheduleRefresh();
    }

    public void loadVideoListInBackground() {
        new Thread(new VideoPhrasesLoader(VideoListActivity.this)).start();
    }

    public void scheduleRefresh() {
        refreshLayout.setRefreshing(false);
        // Each call schedules a VideoRefreshTask, which runs once after refreshIntervalMs on the
        // timer's thread.
        if (refreshTimer == null) refreshTimer = new Timer();
        // Timer.schedule with only a delay runs the task once.
        refreshTimer.schedule(new VideoRefreshTask(VideoListActivity.this), refreshIntervalMs);
    }

    @Override
    public void onItemClick(int position) throws Exception {
        Log.i(TAG, "position:" + position);
    }

    @Override
    public void onItemLongPress(int position) {
    }

    @Override
    public void onRefresh() {
        Log.i(TAG, "正在刷新，请稍后。。。");
        try {
            if (firstRefresh) {
                startDownloadIfMissing();
                firstRefresh = false;
            } else {
                refreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
