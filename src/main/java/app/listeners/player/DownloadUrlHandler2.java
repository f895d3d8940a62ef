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
public class DownloadUrlHandler2 extends Handler {
    public DownloadUrlHandler2(VideoListAdapter adapter, String requestId, String fileName) {
        this.adapter = adapter;
        this.requestId = requestId;
        this.fileName = fileName;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // arg1 0 means the connection failed and 1 means obj holds the JSON reply. Other values
        // are ignored.
        if(msg.arg1 == 0) {
            Log.d("VideoListAdapter", "连接失败 connect error");
        } else if (msg.arg1 == 1) {
            String resJson = (String)msg.obj;
            Log.d("VideoListAdapter", resJson);

            try {
                JSONObject obj = new JSONObject(resJson);
                int msgCode = obj.getInt("msg");
                Log.d("VideoListAdapter", "msg: " + msgCode);

                // Only msg code 10094 goes on to the download, and any other code is logged and
                // dropped.
                if(msgCode == 10094){//成功回调
                    String hexData = obj.getString("data");
                    // The hex data is decrypted with requestId, then hex-decoded into a UTF-8 JSON
                    // string.
                    String originalData = AesCipher.decrypt(hexData, this.requestId);
                    String originData = HexCodec.fromHexUtf8(originalData);
                    JSONObject resultData = new JSONObject(originData);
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

    public final VideoListAdapter adapter;
    public final String requestId;
    public final String fileName;
}
