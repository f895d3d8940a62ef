/*
 * Handles the server reply that lists video and cover download URLs for the selected unit. On
 * success with message code 10099 it decrypts the data field, turns the hex result into JSON, and
 * walks both URL lists in step with the activity's phrase list. Files already in downloadDir are
 * counted, while missing ones clear the unit's download flag in preferences and are passed to the
 * activity's downloader. When every file of a kind is present, that kind's flag for the selected
 * unit is set to true.
 */
package app.listeners.player;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zenrolia.learning.player.VideoListActivity;

import app.support.codec.AesCipher;
import app.support.codec.HexCodec;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class VideoDownloadHandler extends Handler {
    public final VideoListActivity activity;
    public final String decryptKey;

    public VideoDownloadHandler(VideoListActivity activity, String decryptKey) {
        this.activity = activity;
        this.decryptKey = decryptKey;
    }

    @Override
    public void handleMessage(Message message) {
        int status;
        super.handleMessage(message);
        // arg1 carries the request outcome: 0 means the connection failed, 1 means obj holds the
        // response text, and any other value is ignored.
        status = message.arg1;
        if (status == 0) {
            Log.d("VideoListActivity", "连接失败 connect error");
        } else if (status == 1) {
            String response = (String) message.obj;
            Log.d("VideoListActivity", response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A body that is not JSON, or that has no integer msg, throws here and is handled
                // by the catch at the end.
                int msgCode = jsonObject.getInt("msg");
                Log.d("VideoListActivity", "msg: " + msgCode);

                // 10099: "data" holds the encrypted video and cover url lists
                if (msgCode == 10099) {
                    String encryptedData = jsonObject.getString("data");
                    // decryptKey comes from the constructor; the decrypted text is hex, which
                    // HexCodec turns back into UTF-8 JSON with videoUrls and coverUrls arrays.
                    String hexJson = AesCipher.decrypt(encryptedData, decryptKey);
                    String json = HexCodec.fromHexUtf8(hexJson);
                    JSONObject jsonObjectData = new JSONObject(json);
                    String videoDownloadUrls = jsonObjectData.getString("videoUrls");
                    String coverDownloadUrls = jsonObjectData.getString("coverUrls");
                    List<String> videoDownloadUrlList = JSON.parseArray(videoDownloadUrls, String.class);
                    Log.i("VideoListActivity", "videoDownloadUrls: " + videoDownloadUrls);
                    int currentVideoIndex = 0;
                    int downloadedCount = 0;
                    // URLs map to phrases by position, so URL i belongs to videoList entry i; a
                    // URL list longer than videoList throws IndexOutOfBoundsException, and the
                    // URLs after that point are skipped.
                    for (String videoDownloadUrl : videoDownloadUrlList) {
                        Log.i("VideoListActivity", "video url=" + videoDownloadUrl);
                        String fileName = activity.videoList.get(currentVideoIndex).getDetailVideo() + ".mp4";
                        // setVideoUrl runs for every URL, whether or not the file is already on
                        // disk.
                        activity.adapter.setVideoUrl(videoDownloadUrl, currentVideoIndex);
                        // The path is built by plain concatenation, so downloadDir needs its
                        // trailing separator for the file to land inside it.
                        String dirName = activity.downloadDir + fileName;
                        Log.i("VideoListActivity", "dirName:" + dirName);
                        File dirFile = new File(dirName);
                        if (dirFile.exists()) {
                            Log.i("VideoListActivity", "文件存在：" + dirName);
                            downloadedCount++;
                        } else {
                            Log.i("VideoListActivity", "文件不存在，下载文件");
                            // One missing video clears the unit's video flag before its download
                            // starts.
                            VideoListActivity.getPreferences(activity).setDownloadVideoRes(false, activity.selectedIndex);
                            activity.downloader.download(videoDownloadUrl, fileName);
                        }
                        // This check is inside the loop, so it can pass only on the last pass and
                        // only if every video was already on disk. With 5 URLs and 5 files
                        // present, the fifth pass sets the flag; with one file missing, the flag
                        // is never set here.
                        if (downloadedCount == videoDownloadUrlList.size()) {
                            VideoListActivity.getPrefs(activity).setDownloadVideoRes(true, activity.selectedIndex);
                        }
                        currentVideoIndex++;
                    }

                    List<String> coverDownloadUrlList = JSON.parseArray(coverDownloadUrls, String.class);
                    Log.i("VideoListActivity", "coverDownloadUrlList: " + coverDownloadUrlList);
                    int currentPhraseIndex = 0;
                    int downloadedCoverCount = 0;
                    for (String coverDownloadUrl : coverDownloadUrlList) {
                        Log.i("VideoListActivity", "cover url=" + coverDownloadUrl);
                        // Covers are saved under the phrase's image name, where the list looks
                        // them up, directly in downloadDir.
                        String fileName = activity.videoList.get(currentPhraseIndex).getDetailImage() + ".png";
                        Log.i("VideoListActivity", "fileName:" + fileName);
                        String dirName = activity.downloadDir + fileName;
                        Log.i("VideoListActivity", "dirName:" + dirName);
                        File dirFile = new File(dirName);
                        if (dirFile.exists()) {
                            Log.i("VideoListActivity", "文件存在：" + dirName);
                            downloadedCoverCount++;
                        } else {
                            Log.i("VideoListActivity", "文件不存在，下载文件");
                            // As with videos, one missing cover clears the unit's cover flag.
                            VideoListActivity.getSettings(activity).setDownloadVideoCoverRes(false, activity.selectedIndex);
                            activity.downloader.download(coverDownloadUrl, fileName);
                        }
                        currentPhraseIndex++;
                    }
                    Log.i("VideoListActivity", "downloadedCoverCount:" + downloadedCoverCount);
                    // Unlike the video check, this runs once after the loop. With 4 cover URLs and
                    // 4 files present, 4 == 4 sets the cover flag.
                    if (downloadedCoverCount == coverDownloadUrlList.size()) {
                        VideoListActivity.getSp(activity).setDownloadVideoCoverRes(true, activity.selectedIndex);
                    }
                }
            } catch (Exception e) {
                // Any failure in parsing, decrypting or indexing stops handling here with only a
                // stack trace, and flags already written stay as they are.
                e.printStackTrace();
            }
        }
    }
}
