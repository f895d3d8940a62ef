/*
 * Handles a response message on the handler's thread according to msg.arg1. A value of 0 means the
 * connection failed: the activity's progress dialog is dismissed and a centered error toast is
 * shown. A value of 1 means msg.obj carries the response text. If that text's msg field is 10094,
 * its data field is decrypted through AesCipher with cipherKey and hex-decoded to UTF-8 JSON. The
 * inner data field is then handed to the activity's downloader as the URL, together with a file
 * name cut from videoPath.
 */
package app.hangul.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.zenrolia.learning.R;
import com.zenrolia.learning.hangul.HangulVowelConsonantsDetailActivity;

import app.support.codec.AesCipher;
import app.support.codec.HexCodec;

import org.json.JSONObject;

public class DownloadHandler extends Handler {
    public final HangulVowelConsonantsDetailActivity activity;
    public final String cipherKey;
    public final String videoPath;

    public DownloadHandler(HangulVowelConsonantsDetailActivity activity, String cipherKey, String videoPath) {
        this.activity = activity;
        this.cipherKey = cipherKey;
        this.videoPath = videoPath;
    }

    @Override
    @SuppressLint("LongLogTag")
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.arg1 == 0) {
            Log.d("HangulVowelConsonantsDetailActivity", "连接失败 connect error");
            HangulVowelConsonantsDetailActivity.getProgressDialog(activity).dismiss();
            Toast msgToast = Toast.makeText(activity,activity.getResources().getString(R.string.connect_error), Toast.LENGTH_SHORT);
            msgToast.setGravity(Gravity.CENTER, 0, 0);
            msgToast.show();
        } else if (msg.arg1 == 1) {
            String packetData = (String) msg.obj;
            Log.d("HangulVowelConsonantsDetailActivity", packetData);
            try {
                JSONObject root = new JSONObject(packetData);
                // getInt throws if msg is missing or not numeric, and the catch below then
                // dismisses the dialog. A response whose msg is not 10094 does nothing here, and
                // the dialog stays open.
                int resultCode = root.getInt("msg");
                Log.d("HangulVowelConsonantsDetailActivity", "msg: " + resultCode);
                if (resultCode == 10094) {
                    String data = root.getString("data");
                    String packetJson = AesCipher.decrypt(data, cipherKey);
                    packetJson = HexCodec.fromHexUtf8(packetJson);
                    JSONObject packetObject = new JSONObject(packetJson);
                    String downloadUrl = packetObject.getString("data");
                    Log.i("HangulVowelConsonantsDetailActivity",
                            "oriDownloadUrls: " + downloadUrl + "fileName:" + videoPath.substring(13));

                    activity.downloader.startDownload(downloadUrl, videoPath.substring(13));
                }
            } catch (Exception e) {
                // Any parse, decrypt, decode or download-start failure ends here, and the progress
                // dialog is closed.
                e.printStackTrace();
                HangulVowelConsonantsDetailActivity.getProgressDialog(activity).dismiss();
            }

        }
    }
}
