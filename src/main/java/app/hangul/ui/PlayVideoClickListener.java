/*
 * Handles a tap on the second video's play button. It requires a network connection and
 * storage-write permission, then starts downloading the second video. If the mp4 is already on
 * disk, it binds it to the player and plays it at once.
 */
package app.hangul.ui;

import android.Manifest;
import android.util.Log;
import android.view.View;

import app.support.PermissionUtil;
import app.support.ResourceUtil;

import com.zenrolia.learning.hangul.HangulVowelConsonantsDetailActivity;
import com.zenrolia.learning.util.NetworkUtil;

import java.io.File;

public class PlayVideoClickListener implements View.OnClickListener {
    public final HangulVowelConsonantsDetailActivity activity;


    public PlayVideoClickListener(HangulVowelConsonantsDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        if (!NetworkUtil.isNetworkConnected(activity)) {//先检查网络状态
            ResourceUtil.showNoNetworkToast(activity);
            return;
        }


        // When the permission is missing, it is requested and the method returns; nothing resumes
        // afterwards, so the user must tap again once it is granted.
        if(!activity.downloader.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//使用工具类检查权限
            PermissionUtil.requestPermissions(activity);
            return;
        }


        // 下载文件
        HangulVowelConsonantsDetailActivity.startDownload(activity, "letterdetail/" + activity.secondName + ".mp4");

        // 检查文件是否存在
        boolean fileExists = new File(activity.videoDir + activity.secondName + ".mp4").exists();
        // The check runs right after startDownload returns. If the file is not there yet, the play
        // button stays visible so the next tap checks again.
        if (fileExists) {
            Log.i("HangulVowelConsonantsDetailActivity", "视频文件存在，从本地读取:" + activity.videoDir + activity.secondName + ".mp4");
            activity.secondPlayer.setUp(activity.videoDir + activity.secondName + ".mp4", "", 0);
            activity.secondPlayButton.setVisibility(View.GONE);

            activity.playVideo();

        } else {
            //点击play按钮再去检查
            activity.secondPlayButton.setVisibility(View.VISIBLE);
        }

    }



}
