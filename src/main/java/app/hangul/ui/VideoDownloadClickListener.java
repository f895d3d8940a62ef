/*
 * On tap, checks the network and then storage permission, and stops early if either is missing. It
 * then shows the activity's progress dialog and calls the activity's startDownload with
 * "letterdetail/<firstName>.mp4". After that it looks for the same video in videoDir. If the file
 * exists, it is loaded into firstPlayer and played; otherwise the play button is shown. The
 * progress dialog is dismissed at the end of the method either way.
 */
package app.hangul.ui;

import android.util.Log;
import android.view.View;

import com.zenrolia.learning.hangul.HangulVowelConsonantsDetailActivity;
import com.zenrolia.learning.util.NetworkUtil;

import app.support.PermissionUtil;
import app.support.ResourceUtil;

import java.io.File;

public class VideoDownloadClickListener implements View.OnClickListener {
  public final HangulVowelConsonantsDetailActivity activity;

  public VideoDownloadClickListener(HangulVowelConsonantsDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    if (!NetworkUtil.isNetworkConnected(activity)) {
      ResourceUtil.showNoNetworkToast(activity);
      return;
    }
    if (!activity.downloader.checkPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      // Without permission, only the request is made, so the user has to tap again after granting
      // it.
      PermissionUtil.requestPermissions(activity);
      return;
    }
    HangulVowelConsonantsDetailActivity.getProgressDialog(activity).show();
    HangulVowelConsonantsDetailActivity.startDownload(activity, "letterdetail/" + activity.firstName + ".mp4");
    // This is plain concatenation, so videoDir must end with a separator. For example,
    // "dir/" plus "a" gives "dir/a.mp4".
    File videoFile = new File( activity.videoDir + activity.firstName + ".mp4");
    if (videoFile .exists()) {
      Log.i("HangulVowelConsonantsDetailActivity", "视频文件存在，从本地读取:" + activity.videoDir + activity.firstName + ".mp4");
      activity.firstPlayer.setUp(activity.videoDir + activity.firstName + ".mp4", "", 0);
      activity.firstPlayButton.setVisibility(View.GONE);
      activity.playVideo();
    } else {
      activity.firstPlayButton.setVisibility(View.VISIBLE);
    }
    HangulVowelConsonantsDetailActivity.getProgressDialog(activity).dismiss();

  }
}
