package app.support.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.LoginActivity;
import com.zenrolia.learning.util.MD5Util;
import com.zenrolia.learning.util.NetworkUtil;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.support.SecurePreferences;
import app.ui.callbacks.LoginResultHandler;
import stubs.server.StandInServer;

/**
 * The requests as the app sends them (SignedRequestBuilder, then NetworkUtil) to the stand-in
 * server, and their replies opened as the reply handlers open them.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerProtocolTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        SecurePreferences.instance = null;
        for (String path : new String[] {"phrases/3/hello.mp3", "phrases/3/ko/hello_ko.mp3",
                "videos/1/v1.mp4", "videos/1/v1.png", "KoreanLetterVideo/c.png"}) {
            File file = new File(folder.getRoot(), path);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), path.getBytes("UTF-8"));
        }
        server = StandInServer.start(folder.getRoot());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Message send(String path, TreeMap<String, Object> fields, String key) throws Exception {
        final Message[] reply = new Message[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                reply[0] = Message.obtain(msg);
            }
        };
        NetworkUtil.postRequest(fields == null ? null : SignedRequestBuilder.buildSignedParams(fields, key),
                NetworkUtil.connectURL() + path, handler);
        for (int i = 0; i < 500 && reply[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return reply[0];
    }

    private static TreeMap<String, Object> fields(Object... keyValues) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("accessToken", "token");
        map.put("userId", "7");
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** As CatalogueHandler2, VideoDownloadHandler and DownloadUrlHandler2 read a reply. */
    private static JSONObject open(Message msg, int code, String key) throws Exception {
        assertEquals(1, msg.arg1);
        JSONObject reply = new JSONObject((String) msg.obj);
        assertEquals(code, reply.getInt("msg"));
        return new JSONObject(HexCodec.fromHexUtf8(AesCipher.decrypt(reply.getString("data"), key)));
    }

    private static String url(String path) {
        return NetworkUtil.connectURL() + "/files/" + path;
    }

    @Test
    public void downloadRequestsDecryptToTheServedFilesUrls() throws Exception {
        String key = MatchItem.randomString(16);
        JSONObject data = open(send("/chaojia_ssm_app/appGetRes/getDownloadUrl.do",
                fields("resId", 3, "languageCode", "ko"), key), 10099, key);
        assertEquals(Arrays.asList(url("phrases/3/hello.mp3")), JSON.parseArray(data.getString("oriData"), String.class));
        assertEquals(Arrays.asList(url("phrases/3/ko/hello_ko.mp3")), JSON.parseArray(data.getString("traData"), String.class));
        try (InputStream in = new URL(url("phrases/3/hello.mp3")).openStream()) {
            assertEquals("phrases/3/hello.mp3", new String(in.readAllBytes(), "UTF-8"));
        }

        key = MatchItem.randomString(16);
        data = open(send("/chaojia_ssm_app/appGetRes/getVideoDownloadUrl.do", fields("resId", 1), key), 10099, key);
        assertEquals(Arrays.asList(url("videos/1/v1.mp4")), JSON.parseArray(data.getString("videoUrls"), String.class));
        assertEquals(Arrays.asList(url("videos/1/v1.png")), JSON.parseArray(data.getString("coverUrls"), String.class));

        key = MatchItem.randomString(16);
        data = open(send("/example_ssm_app/appGetRes/getDownloadFileUrl.do",
                fields("fileName", "KoreanLetterVideo/c.png"), key), 10094, key);
        assertEquals(url("KoreanLetterVideo/c.png"), data.getString("data"));
    }

    @Test
    public void wrongKeyUnsignedRequestAndStoppedServerReachTheHandlersFailureBranch() throws Exception {
        TreeMap<String, Object> user = new TreeMap<>();
        user.put("email", "lee@example.com");
        user.put("password", MD5Util.md5("secret1"));
        send("/demo_ssm_app/appuser/registerRequest.do", new TreeMap<>(user), MatchItem.randomString(16));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String key = MatchItem.randomString(16);
        Message reply = send("/demo_ssm_app/appuser/loginRequest.do", new TreeMap<>(user), key);

        // the login reply, opened by LoginResultHandler with a key other than its request's, does not decrypt
        new LoginResultHandler(login, login, MatchItem.randomString(16), "lee@example.com").handleMessage(Message.obtain(reply));
        assertFalse(login.sp.isLogin());
        assertFalse(login.isFinishing());
        new LoginResultHandler(login, login, key, "lee@example.com").handleMessage(Message.obtain(reply));
        assertTrue(login.sp.isLogin());

        // no params (signing failed in the caller): the server refuses, with no data
        JSONObject refused = new JSONObject((String) send("/chaojia_ssm_app/appGetRes/getVideoDownloadUrl.do", null, null).obj);
        assertEquals(StandInServer.BAD_REQUEST, refused.getInt("msg"));
        assertFalse(refused.has("data"));

        server.stop();
        Message failed = send("/demo_ssm_app/appuser/loginRequest.do", new TreeMap<>(user), key);
        assertEquals(0, failed.arg1);
        new LoginResultHandler(login, login, key, "lee@example.com").handleMessage(failed);
        assertEquals(login.getString(R.string.ConnectionError), ShadowToast.getTextOfLatestToast());
    }
}
