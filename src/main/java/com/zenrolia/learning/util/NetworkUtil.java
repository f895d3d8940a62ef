/*
 * Holds the server's settings and sends form posts to it off the main thread. Settings are loaded
 * lazily, once, from the class path into a shared Properties, and each lookup lets a JVM system
 * property of the same name win. postRequest does its HTTP work on a new thread and reports back
 * only through the caller's Handler, so the reply arrives on that handler's looper.
 * isNetworkConnected is a separate check callers can make before posting.
 */
package com.zenrolia.learning.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import app.support.CardItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Properties;

/**
 * Talks to the app's server. Its address and the keys that tie the app to it are settings, read
 * from server.properties on the class path; a system property of the same name overrides one.
 */
public class NetworkUtil {

    /**
     * Null until the first getSetting call; after that it is never replaced.
     */
    private static Properties settings;

    /**
     * Synchronized so two first calls cannot both load the file. A name found in neither place
     * returns null.
     */
    public static synchronized String getSetting(String name) {
        if (settings == null) {
            Properties properties = new Properties();
            try (InputStream in = NetworkUtil.class.getResourceAsStream("/server.properties")) {
                properties.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("server.properties", e);
            }
            settings = properties;
        }
        // The file's value is only the default: when the JVM runs with -Dserver.url set, that
        // value is returned instead.
        return System.getProperty(name, settings.getProperty(name));
    }

    public static String connectURL() {
        return getSetting("server.url");
    }

    /**
     * Posts the params (null posts none) as form fields on a worker thread. The handler then gets
     * a Message with arg1 1 and the reply text in obj, or arg1 0 when the connection fails.
     */
    public static void postRequest(final ArrayList<CardItem> params, final String url, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Taken up front so both the success path and the failure path fill and send the
                // same message.
                Message msg = handler.obtainMessage();
                try {
                    StringBuilder body = new StringBuilder();
                    if (params != null) {
                        for (CardItem param : params) {
                            // Fields are joined with & and URL-encoded, so key "a b" with value
                            // "x&y" becomes "a+b=x%26y". With no params the body is empty but is
                            // still posted.
                            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(param.key, "UTF-8"))
                                    .append('=').append(URLEncoder.encode(param.value, "UTF-8"));
                        }
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.toString().getBytes("UTF-8"));
                    }
                    ByteArrayOutputStream reply = new ByteArrayOutputStream();
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            reply.write(buffer, 0, n);
                        }
                    }
                    msg.arg1 = 1;
                    msg.obj = reply.toString("UTF-8");
                } catch (IOException e) {
                    // Any IOException lands here, including the one getInputStream throws for an
                    // error status, and obj is left null.
                    msg.arg1 = 0;
                }
                handler.sendMessage(msg);
            }
        }).start();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null info, which counts as disconnected.
        return info != null && info.isConnected();
    }
}
