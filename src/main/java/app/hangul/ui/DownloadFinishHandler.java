/*
 * Reacts to a download-finished message. It closes the activity's progress dialog and, on success,
 * binds each of the two video players to its local mp4 file if that file exists. msg.arg1 carries
 * the result code and msg.obj the file name, which is only logged. A player whose file is missing
 * keeps its play button visible so a later tap can check again.
 */
package app.hangul.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.zenrolia.learning.hangul.HangulVowelConsonantsDetailActivity;

import java.io.File;

public class DownloadFinishHandler extends Handler {
    public final HangulVowelConsonantsDetailActivity activity;


    public DownloadFinishHandler(HangulVowelConsonantsDetailActivity activity) {
        this.activity = activity;

    }

    @SuppressLint("HandlerLeak")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Only a result of 1 counts as success; any other value just dismisses the dialog and
        // leaves both players as they were.
        int result = msg.arg1;
        // The cast assumes the sender put a String in obj; any other object type throws
        // ClassCastException here.
        String fileName = (String) msg.obj;
        Log.i("HangulVowelConsonantsDetailActivity", "downloadFinish fileName:" + fileName + " ,result:" + result);

        // 在下载完成后关闭进度条对话框
        HangulVowelConsonantsDetailActivity.getProgressDialog(activity).dismiss();

        if (result == 1) {

            // The path is built by plain concatenation of videoDir, the name and ".mp4", so
            // videoDir must already end with a separator.
            if (new File(activity.videoDir + activity.firstName + ".mp4").exists()) {
                Log.i("HangulVowelConsonantsDetailActivity", "视频文件存在，从本地读取:" + activity.videoDir + activity.firstName + ".mp4");

                // 上:本地播放视频
                activity.firstPlayer.setUp(activity.videoDir + activity.firstName + ".mp4", "", 0);
                activity.firstPlayButton.setVisibility(View.GONE);
            } else {
                //点击play按钮再去检查
                activity.firstPlayButton.setVisibility(View.VISIBLE);
            }

            // The second player is checked independently, so one video can be ready while the
            // other still shows its play button.
            if (new File(activity.videoDir + activity.secondName + ".mp4").exists()) {
                Log.i("HangulVowelConsonantsDetailActivity", "视频文件存在，从本地读取:" + activity.videoDir + activity.secondName + ".mp4");

                //下:本地播放视频
                activity.secondPlayer.setUp(activity.videoDir + activity.secondName + ".mp4", "", 0);
                activity.secondPlayButton.setVisibility(View.GONE);
            }else {
                //点击play按钮再去检查
                activity.secondPlayButton.setVisibility(View.VISIBLE);
            }



        }


    }


}
