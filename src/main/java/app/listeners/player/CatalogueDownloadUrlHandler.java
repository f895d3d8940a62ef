/*
 * Turns the catalogue request's reply into downloads. A message brings a status in arg1, the JSON
 * reply is checked for code 10099, its data field is AES-decrypted with the constructor's key and
 * hex-decoded, and every URL in its oriData and then its traData array goes to the activity's
 * downloader. A failure at any step is logged and swallowed, so the activity gets no callback from
 * this handler.
 */
package app.listeners.player;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zenrolia.learning.player.DailyPhrasesCatalogueActivity;

import app.support.codec.AesCipher;
import app.support.codec.HexCodec;

import java.util.List;

import org.json.JSONObject;

/**
 * Handles the catalogue request result. arg1 0 is a connection failure and 1 carries the response
 * text in obj; any other arg1 is ignored.
 */
public class CatalogueDownloadUrlHandler extends Handler {
    public final DailyPhrasesCatalogueActivity activity;
    /**
     * Decrypts the data field of a 10099 reply; the same key serves every message this handler
     * receives.
     */
    public final String key;

    public CatalogueDownloadUrlHandler(DailyPhrasesCatalogueActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String response = "";
        switch (msg.arg1) {
            case 0:
                Log.d("DailyPhrasesCatalogueActivity", "\u8fde\u63a5\u5931\u8d25 connect error");
                break;

            case 1:
                // The cast sits outside the try, so for arg1 1 obj must be a String.
                response = (String) msg.obj;
                Log.d("DailyPhrasesCatalogueActivity", response);
                // Any throw below, from JSON parsing, decryption or hex decoding, lands in the
                // catch; URLs already handed to the downloader stay handed over, so a bad traData
                // still leaves every ori URL queued.
                try {
                    JSONObject jsonMessage = new JSONObject(response);
                    // getInt throws if "msg" is missing, ending in the catch. Only 10099 starts
                    // downloads; any other code is logged and dropped.
                    int msgCode = jsonMessage.getInt("msg");
                    Log.d("DailyPhrasesCatalogueActivity", "msg: " + msgCode);
                    if (msgCode == 10099) {
                        String aesEncodeData = jsonMessage.getString("data");
                        // The data field is decrypted with the key given at construction. The
                        // result is hex text of UTF-8 JSON holding oriData and traData URL arrays.
                        String aesDecodeData = AesCipher.decrypt(aesEncodeData, key);
                        String data = HexCodec.fromHexUtf8(aesDecodeData);
                        JSONObject object = new JSONObject(data);
                        String oriData = object.getString("oriData");
                        String traData = object.getString("traData");
                        List<String> oriDownloadUrls = JSON.parseArray(oriData, String.class);
                        Log.i("DailyPhrasesCatalogueActivity", "oriDownloadUrls: " + oriData);
                        // Every ori URL is handed to the downloader before traData is parsed.
                        for (String oriUrl : oriDownloadUrls) {
                            Log.i("DailyPhrasesCatalogueActivity", "ori url=" + oriUrl);
                            // activity.downloader must be set before a 10099 reply arrives.
                            // Example: two ori URLs and three tra URLs give five download calls,
                            // the two ori ones first.
                            activity.downloader.download(oriUrl);
                        }
                        List<String> traDownloadUrls = JSON.parseArray(traData, String.class);
                        Log.i("DailyPhrasesCatalogueActivity", "traDownloadUrls: " + traData);
                        for (String traUrl : traDownloadUrls) {
                            Log.i("DailyPhrasesCatalogueActivity", "tra url=" + traUrl);
                            activity.downloader.download(traUrl);
                        }
                    }
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
        }
    }
}
