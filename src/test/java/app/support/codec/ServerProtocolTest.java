/*
 * Sends requests the way the app sends them: SignedRequestBuilder signs a sorted field map with a
 * 16-character key, and NetworkUtil.postRequest delivers it to StandInServer. The reply Message is
 * then fed to LoginResultHandler. The test checks that the handler logs in only with the request's
 * own key, and that a request to a stopped server reaches the handler as a failure with arg1 0 and
 * a ConnectionError toast. send registers a main-looper Handler that copies the reply, then waits
 * for it.
 */
package app.support.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.LoginActivity;
import com.zenrolia.learning.util.MD5Util;
import com.zenrolia.learning.util.NetworkUtil;

import java.io.File;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.StartApp;
import app.support.SecurePreferences;
import app.ui.callbacks.LoginResultHandler;
import stubs.server.StandInServer;

/**
 * The requests as the app sends them (SignedRequestBuilder, then NetworkUtil) to the stand-in
 * server, and their replies opened as the reply handlers open them.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerProtocolTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        SecurePreferences.instance = null;
        server = StandInServer.start(new File("stubs/server/files"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Message send(String path, TreeMap<String, Object> fields, String key) throws Exception {
        // A one-slot array lets the anonymous handler hand the reply back to this method.
        final Message[] reply = new Message[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The looper recycles a message after dispatch, so a copy is kept.
                reply[0] = Message.obtain(msg);
            }
        };
        NetworkUtil.postRequest(SignedRequestBuilder.buildSignedParams(fields, key),
                NetworkUtil.connectURL() + path, handler);
        StartApp.await("the reply to " + path, () -> reply[0] != null);
        return reply[0];
    }

    @Test
    public void wrongKeyAndStoppedServerReachTheHandlersFailureBranch() throws Exception {
        TreeMap<String, Object> user = new TreeMap<>();
        user.put("email", "lee@example.com");
        user.put("password", MD5Util.md5("secret1"));
        // Registers the account first; this reply is not checked.
        send("/demo_ssm_app/appuser/registerRequest.do", new TreeMap<>(user), MatchItem.randomString(16));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String key = MatchItem.randomString(16);
        // The login key is kept so the handler can be given the same key later.
        Message reply = send("/demo_ssm_app/appuser/loginRequest.do", new TreeMap<>(user), key);

        // the login reply, opened by LoginResultHandler with a key other than its request's, does not decrypt
        new LoginResultHandler(login, login, MatchItem.randomString(16), "lee@example.com").handleMessage(Message.obtain(reply));
        assertFalse(login.sp.isLogin());
        assertFalse(login.isFinishing());
        // Each handler call gets its own copy of the reply; with the request's key, the reply
        // opens and the login is stored.
        new LoginResultHandler(login, login, key, "lee@example.com").handleMessage(Message.obtain(reply));
        assertTrue(login.sp.isLogin());

        server.stop();
        Message failed = send("/demo_ssm_app/appuser/loginRequest.do", new TreeMap<>(user), key);
        // With the server stopped, the reply arrives with arg1 0, and the handler turns it into
        // the ConnectionError toast.
        assertEquals(0, failed.arg1);
        new LoginResultHandler(login, login, key, "lee@example.com").handleMessage(failed);
        assertEquals(login.getString(R.string.ConnectionError), ShadowToast.getTextOfLatestToast());
    }
}
