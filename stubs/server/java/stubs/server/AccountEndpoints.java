/*
 * Part of the stand-in for the app's server (see StandInServer): the account endpoints, a plain
 * sign-in service that keeps its users in memory while it runs (passwords as the app sends them,
 * MD5), and the membership endpoints, a plain billing stand-in. It quotes a price and writes an
 * order but takes no payment, so it never answers that a user has paid (memberFlag NOT_MEMBER).
 * It sends no mail: a forgotten-password code is put in OUTBOX (by e-mail address) and printed.
 */
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AccountEndpoints {

    public static final int LOGGED_IN = 10007;
    public static final int LOGIN_FAILED = 10001;
    public static final int REGISTERED = 10023;
    public static final int EMAIL_TAKEN = 10021;
    public static final int CODE_SENT = 10073;
    public static final int NO_SUCH_EMAIL = 10074;
    public static final int PASSWORD_RESET = 10089;
    public static final int WRONG_CODE = 10088;
    public static final int RENAMED = 10041;
    public static final int EMAIL_CHANGED = 10055;
    public static final int EMAIL_IN_USE = 10057;
    public static final int PASSWORD_CHANGED = 10061;
    public static final int WRONG_PASSWORD = 10062;
    public static final int DELETED = 20301;
    /** The request's userId and accessToken name no logged-in user. */
    public static final int NOT_LOGGED_IN = 10401;
    public static final int PURCHASE_STATE = 10008;
    public static final int NOT_MEMBER = 10005;
    public static final int PRICE = 20009;
    public static final int ORDER = 20002;
    public static final String PRICE_YUAN = "68.00";

    public static final Map<String, String> OUTBOX = new ConcurrentHashMap<>();

    static class User {
        final String userId = UUID.randomUUID().toString();
        String email;
        String password;
        String userName = "";
        String token = "";
    }

    interface UserAction {
        JSONObject answer(User user) throws Exception;
    }

    private final Map<String, User> users = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static void addTo(StandInServer server) {
        AccountEndpoints accounts = new AccountEndpoints();
        String user = "/demo_ssm_app/appuser/";
        server.add(user + "registerRequest.do", accounts::register);
        server.add(user + "loginRequest.do", accounts::login);
        server.add(user + "sendEmailCodeRequest.do", accounts::sendCode);
        server.add(user + "forgotPasswordRequest.do", accounts::resetPassword);
        server.add(user + "updateUserNameRequest.do", request -> accounts.withUser(request, u -> {
            u.userName = request.fields.getString("userName");
            return StandInServer.reply(RENAMED, null);
        }));
        server.add(user + "updateEmailRequest.do", request -> accounts.withUser(request, u -> {
            String email = request.fields.getString("email");
            if (accounts.byEmail(email) != null) {
                return StandInServer.reply(EMAIL_IN_USE, null);
            }
            u.email = email;
            return StandInServer.reply(EMAIL_CHANGED, null);
        }));
        server.add(user + "updatePasswordRequest.do", request -> accounts.withUser(request, u -> {
            if (!u.password.equals(request.fields.getString("oldPassword"))) {
                return StandInServer.reply(WRONG_PASSWORD, null);
            }
            u.password = request.fields.getString("newPassword");
            return StandInServer.reply(PASSWORD_CHANGED, null);
        }));
        server.add(user + "deleteUserRequest.do", request -> accounts.withUser(request, u -> {
            accounts.users.remove(u.userId);
            return StandInServer.reply(DELETED, null);
        }));
        String pay = "/demo_ssm_app/apppay/";
        server.add(pay + "getPriceRequest.do", request -> StandInServer.reply(PRICE, data("price", PRICE_YUAN)));
        server.add(pay + "createOrderRequest.do", request -> accounts.withUser(request, u -> StandInServer.reply(ORDER,
                data("orderIfo", "out_trade_no=" + UUID.randomUUID() + "&subject=VIP&total_amount=" + PRICE_YUAN + "&user_id=" + u.userId))));
        server.add(pay + "restorePurchaseRequest.do", request -> accounts.withUser(request,
                u -> StandInServer.reply(PURCHASE_STATE, data("memberFlag", NOT_MEMBER))));
    }

    private static JSONObject data(String name, Object value) {
        JSONObject data = new JSONObject();
        data.put(name, value);
        return data;
    }

    private User byEmail(String email) {
        for (User user : users.values()) {
            if (user.email.equals(email)) {
                return user;
            }
        }
        return null;
    }

    private JSONObject register(StandInServer.Request request) {
        String email = request.fields.getString("email");
        if (byEmail(email) != null) {
            return StandInServer.reply(EMAIL_TAKEN, null);
        }
        User user = new User();
        user.email = email;
        user.password = request.fields.getString("password");
        user.token = UUID.randomUUID().toString();
        users.put(user.userId, user);
        JSONObject data = data("userId", user.userId);
        data.put("accessToken", user.token);
        return StandInServer.reply(REGISTERED, data);
    }

    private JSONObject login(StandInServer.Request request) {
        User user = byEmail(request.fields.getString("email"));
        if (user == null || !user.password.equals(request.fields.getString("password"))) {
            return StandInServer.reply(LOGIN_FAILED, null);
        }
        user.token = UUID.randomUUID().toString();
        JSONObject data = data("userId", user.userId);
        data.put("accessToken", user.token);
        data.put("memberFlag", NOT_MEMBER);
        return StandInServer.reply(LOGGED_IN, data);
    }

    private JSONObject sendCode(StandInServer.Request request) {
        String email = request.fields.getString("email");
        if (byEmail(email) == null) {
            return StandInServer.reply(NO_SUCH_EMAIL, null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        OUTBOX.put(email, code);
        System.out.println("Stand-in mail to " + email + ": your code is " + code);
        return StandInServer.reply(CODE_SENT, null);
    }

    private JSONObject resetPassword(StandInServer.Request request) {
        String email = request.fields.getString("email");
        User user = byEmail(email);
        String code = OUTBOX.get(email);
        if (user == null || code == null || !code.equals(request.fields.getString("code"))) {
            return StandInServer.reply(WRONG_CODE, null);
        }
        OUTBOX.remove(email);
        user.password = request.fields.getString("password");
        return StandInServer.reply(PASSWORD_RESET, null);
    }

    private JSONObject withUser(StandInServer.Request request, UserAction action) throws Exception {
        User user = users.get(request.fields.getString("userId"));
        if (user == null || !user.token.equals(request.fields.getString("accessToken"))) {
            return StandInServer.reply(NOT_LOGGED_IN, null);
        }
        return action.answer(user);
    }
}
