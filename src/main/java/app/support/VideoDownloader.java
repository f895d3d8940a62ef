/*
 * Starts one worker thread per download and reports the outcome through the given Handler, which
 * handles the Message on its own thread. A full URL goes straight to the worker. A bare file name
 * is first sent to the server as a signed request, and its DownloadUrlHandler later starts the
 * real download. Bare names require the context to be a BaseActivity.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.ContextCompat;

import app.listeners.player.DownloadUrlHandler;
import app.support.codec.MatchItem;

import com.zenrolia.learning.activity.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.TreeMap;

/**
 * Downloads files into the app's download folder (the folder the screens read them from), each on
 * a worker thread. When one ends, the handler gets a Message with arg1 1 and the file name in obj,
 * or arg1 0 when it failed.
 */
public class VideoDownloader {
    public final Context context;
    public final Handler handler;

    public VideoDownloader(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public boolean hasPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only checks and never asks the user; the answer is hasPermission's.
     */
    public boolean checkPermission(Activity activity, String permission) {
        return hasPermission(activity, permission);
    }

    /**
     * Saves the file under the last part of its URL. A bare file name (no scheme) is asked of the
     * server first, behind the screen's spinner; DownloadUrlHandler downloads it from the address
     * it answers.
     */
    public void download(String url) {
        // A string without "://" is taken as a file name known to the server, for example
        // "lesson1.mp3", rather than a URL.
        if (!url.contains("://")) {
            // A fresh 16-character key encrypts this request and is handed to DownloadUrlHandler,
            // since the reply comes back under the same key.
            String key = MatchItem.randomString(16);
            // The cast needs the downloader to have been built with a BaseActivity; any other
            // Context throws ClassCastException here.
            TreeMap<String, Object> fields = ((BaseActivity) context).userFields();
            fields.put("fileName", url);
            ((BaseActivity) context).postSigned(fields, key, "/example_ssm_app/appGetRes/getDownloadFileUrl.do",
                    new DownloadUrlHandler(this, key, url));
            return;
        }
        download(url, url.substring(url.lastIndexOf('/') + 1));
    }

    public void startDownload(String url, String fileName) {
        download(url, fileName);
    }

    public void download(final String url, final String fileName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The Message carries the file name whether the download succeeds or fails, so the
                // receiver can always tell which file it concerns.
                Message msg = handler.obtainMessage();
                msg.obj = fileName;
                File file = new File(getDownloadDir(), fileName);
                try (InputStream in = new URL(url).openStream()) {
                    // The folder is created only after the connection opened, so a failed open
                    // creates nothing on disk.
                    file.getParentFile().mkdirs();
                    // FileOutputStream truncates an existing file of the same name, so a repeated
                    // download overwrites it.
                    try (OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        // read returns -1 at the end of the stream, and 0 only for an empty
                        // buffer, so > 0 stops the copy exactly at the end.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // Reached only after the output stream closed without error, so a failure
                    // while flushing on close still counts as a failure.
                    msg.arg1 = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Deleting the file keeps a half-written copy from staying under the final
                    // name.
                    file.delete();
                    msg.arg1 = 0;
                }
                // Sent from the worker thread; the handler processes it on its Looper's thread,
                // where views may be touched.
                handler.sendMessage(msg);
            }
        }).start();
    }

    public File getDownloadDir() {
        // From Android 10 (Q) the app-specific external Downloads folder is used. Older versions
        // use a folder at the root of shared external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        }
        return new File(Environment.getExternalStorageDirectory(), ".KoreanLetter");
    }
}
