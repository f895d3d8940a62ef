/*
 * Turns the reply to an address request into either a download or a failure notice. A status of 1
 * in arg1 means obj holds a JSON string. When that string's "msg" code is 10094, its "data" field
 * is decrypted with key and hex-decoded into a second JSON object, and that object's "data" string
 * goes to the downloader. Every other outcome, including any exception while parsing or
 * decrypting, falls through to one failure message for fileName.
 */
package app.listeners.player;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.support.VideoDownloader;
import app.support.codec.AesCipher;
import app.support.codec.HexCodec;

import org.json.JSONObject;

public class DownloadUrlHandler extends Handler {
    public final VideoDownloader downloader;
    public final String key;
    public final String fileName;

    public DownloadUrlHandler(VideoDownloader downloader, String key, String fileName) {
        this.downloader = downloader;
        this.key = key;
        this.fileName = fileName;
    }

    @Override // android.os.Handler
    @SuppressLint({"LongLogTag"})
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A status of 0 only logs. Any value other than 0 or 1 skips both branches and goes
        // straight to the failure message.
        int status = msg.arg1;
        // Without an address (no connection, or another code) the download ends as failed.
        if (status == 0) {
            Log.d("DailyPhrasesPronunciationPraticeActivity", "连接失败 connect error");
        } else if (status == 1) {
            String result = (String) msg.obj;
            Log.d("DailyPhrasesPronunciationPraticeActivity", result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int msgCode = jsonObject.getInt("msg");
                Log.d("DailyPhrasesPronunciationPraticeActivity", "msg: " + msgCode);
                // Only code 10094 carries a payload.
                if (msgCode == 10094) {
                    String encryptData = jsonObject.getString("data");
                    String data = AesCipher.decrypt(encryptData, this.key);
                    String decryptJson = HexCodec.fromHexUtf8(data);
                    JSONObject oriJson = new JSONObject(decryptJson);
                    String oriDownloadUrls = oriJson.getString("data");
                    Log.i("DailyPhrasesPronunciationPraticeActivity", "oriDownloadUrls: " + oriDownloadUrls);
                    this.downloader.download(oriDownloadUrls);
                    // Returning here keeps a successful hand-off from also sending the failure
                    // message below.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The message has what 0, arg1 and arg2 0, and obj set to fileName, and is queued on the
        // downloader's own handler.
        downloader.handler.obtainMessage(0, 0, 0, fileName).sendToTarget();
    }
}
