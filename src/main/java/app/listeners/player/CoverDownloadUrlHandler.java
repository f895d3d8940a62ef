/*
 * Handles the server reply to one cover video's download-URL request. A 10094 reply has its data
 * AES-decrypted with the request id and hex-decoded to JSON, and the single URL in that JSON's
 * data field is passed with the stripped file name to the adapter's downloader. Parse, decrypt and
 * prefix errors instead send a failure message for fileName to the downloader's handler.
 */
package app.listeners.player;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.support.codec.AesCipher;
import app.support.codec.HexCodec;

import org.json.JSONObject;

/**
 * Handles the reply for one download-URL request. requestId must be the one that was sent, since
 * it decrypts the reply.
 */
public class CoverDownloadUrlHandler extends Handler {
    public CoverDownloadUrlHandler(VideoListAdapter adapter, String requestId, String fileName) {
        this.adapter = adapter;
        this.requestId = requestId;
        this.fileName = fileName;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // arg1 0 means the connection failed and 1 means obj holds the JSON reply. Other values
        // are ignored.
        if(msg.arg1 == 0) {
            // A connection failure only logs; unlike the catch below, it sends no failure message
            // to the downloader.
            Log.d("VideoListAdapter", "连接失败 connect error");
        } else if (msg.arg1 == 1) {
            // obj must be a String here, because the cast is outside the try.
            String resJson = (String)msg.obj;
            Log.d("VideoListAdapter", resJson);

            try {
                JSONObject obj = new JSONObject(resJson);
                int msgCode = obj.getInt("msg");
                Log.d("VideoListAdapter", "msg: " + msgCode);

                // Only msg code 10094 goes on to the download, and any other code is logged and
                // dropped.
                if(msgCode == 10094){//成功回调
                    String encryptedData = obj.getString("data");
                    // The data is decrypted with requestId, then hex-decoded into a UTF-8 JSON
                    // string.
                    String hexJson = AesCipher.decrypt(encryptedData, this.requestId);
                    String json = HexCodec.fromHexUtf8(hexJson);
                    JSONObject resultData = new JSONObject(json);
                    // Unlike the catalogue reply, data here holds one URL string, not an array.
                    String oriDownloadUrls = resultData.getString("data");
                    // substring(18) drops the "KoreanLetterVideo/" prefix
                    Log.i("VideoListAdapter", "oriDownloadUrls: " + oriDownloadUrls + "fileName:" + this.fileName.substring(18));
                    // fileName must carry the 18-character prefix, or substring throws and the
                    // catch below takes it.
                    adapter.downloader.startDownload(oriDownloadUrls, this.fileName.substring(18));

                }

            } catch (Exception e) {
                e.printStackTrace();
                // A reply that does not parse or decrypt, or a name without the prefix, ends the
                // download as failed.
                adapter.downloader.handler.obtainMessage(0, 0, 0, fileName).sendToTarget();
            }

        }
    }

    /**
     * Set once by the constructor; adapter supplies the downloader both for starting the download
     * and for reporting its failure.
     */
    public final VideoListAdapter adapter;
    public final String requestId;
    public final String fileName;
}
