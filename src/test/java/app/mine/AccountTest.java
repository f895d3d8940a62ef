/*
 * Clicks through the Mine tab and the screens it opens (login, registration, user info, password
 * reset, settings, language, membership) starting from MainActivity, against a StandInServer that
 * serves from stubs/server/files. Before each test the preference singletons are cleared and a new
 * server is started; after each test the server is stopped. Accounts are made through signUp and
 * used through login. Each click whose answer comes from the server is waited on with expectToast
 * or expectDialog. Launches are popped and started in order with next, and list rows are laid out
 * by row before they are clicked.
 */
package app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.StartApp;
import app.support.LanguageLocale;
import app.support.SecurePreferences;
import app.support.UserPrefs;

import com.alipay.sdk.app.PayTask;
import com.zenrolia.learning.MainActivity;
import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.ForgotPasswordEmailActivity;
import com.zenrolia.learning.activity.LanguageActivity;
import com.zenrolia.learning.activity.LoginActivity;
import com.zenrolia.learning.activity.SettingActivity;
import com.zenrolia.learning.activity.UserInfoActivity;
import com.zenrolia.learning.activity.VipMembershipActivity;
import com.zenrolia.learning.activity.WebActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.AccountEndpoints;
import stubs.server.StandInServer;

/**
 * The Mine tab and what it opens (account, settings, language, membership), clicked through from
 * MainActivity against the server's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new server for each test, started in fresh and stopped in stop.
     */
    private StandInServer server;

    @Before
    public void fresh() throws Exception {
        SecurePreferences.instance = null;
        // UserPrefs is cleared along with SecurePreferences, so neither login state nor user data
        // carries over between tests.
        UserPrefs.instance = null;
        server = StandInServer.start(new File("stubs/server/files"));
    }

    @After
    public void stop() {
        // The stopped-server test has already stopped it, so there this runs a second time.
        server.stop();
    }

    private void expectToast(int text, View tap) throws Exception {
        // Resetting first means a toast from an earlier step cannot satisfy the wait.
        ShadowToast.reset();
        tap.performClick();
        // A toast that follows a server reply arrives after the click returns, so this polls until
        // the latest toast's text matches.
        StartApp.await("the toast " + app.getString(text), () -> app.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    private static AlertDialog expectDialog(String message, View tap) throws Exception {
        // The dialog that was latest before the tap is remembered, so only a dialog raised by this
        // tap counts.
        Dialog before = ShadowDialog.getLatestDialog();
        tap.performClick();
        StartApp.await("a dialog saying " + message, () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is read from the platform's android.R.id.message view of the AlertDialog.
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    /** A dialog's button acts through the main looper. */
    private static void press(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the button click posted, such as opening the next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity next(Activity from, Class<?> expected) throws Exception {
        // Pops the next started intent, checks its class and launches it, so the caller gets the
        // running screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return StartApp.launch(intent);
    }

    private static View row(RecyclerView list, int position) {
        // Layout pass needed so the row holders exist before they are clicked, as with the
        // practice grid.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static MineFragment mineTab(Activity main) {
        MainActivity activity = (MainActivity) main;
        // The Mine tab is taken to be the last tab; selecting it and idling the looper attaches
        // its views.
        activity.tabLayout.getTabAt(activity.tabs.size() - 1).select();
        shadowOf(Looper.getMainLooper()).idle();
        return (MineFragment) activity.tabs.get(activity.tabs.size() - 1);
    }

    private SecurePreferences sp() {
        return SecurePreferences.getInstance(app);
    }

    /** Registers through Login, Register; returns the main screen that registration opens. */
    private MainActivity signUp(String email, String password) throws Exception {
        LoginActivity login = (LoginActivity) StartApp.launch(new Intent(app, LoginActivity.class));
        login.findViewById(R.id.login_register).performClick();
        // The Register screen is reached through the login screen's register link, as a user would
        // reach it.
        Activity register = next(login, com.zenrolia.learning.activity.RegisterActivity.class);
        type(register, R.id.register_email, email);
        type(register, R.id.register_password, password);
        // Both screens close on success, and the next screen started is MainActivity with
        // reconnectFlag 1.
        expectToast(R.string.ReigisterSuccess, register.findViewById(R.id.register_submit));
        assertTrue(register.isFinishing() && login.isFinishing());
        Intent main = shadowOf(register).getNextStartedActivity();
        assertEquals(1, main.getIntExtra("reconnectFlag", 0));
        return (MainActivity) StartApp.launch(main);
    }

    private LoginActivity login(String email, String password, int toast) throws Exception {
        LoginActivity login = (LoginActivity) StartApp.launch(new Intent(app, LoginActivity.class));
        type(login, R.id.login_email, email);
        type(login, R.id.login_password, password);
        // The expected toast tells success from refusal; the screen is returned so the caller can
        // check whether it finished.
        expectToast(toast, login.findViewById(R.id.login_submit));
        return login;
    }

    @Test
    public void mineTabShowsVipLineMenuAndRatePromptOnce() throws Exception {
        Activity main = StartApp.launch(new Intent(app, MainActivity.class));
        MineFragment mine = mineTab(main);
        assertEquals(app.getString(R.string.home_right_title), mine.titleView.getText().toString());
        assertEquals(app.getString(R.string.vip_explore), ((TextView) mine.rootView.findViewById(R.id.mine_tv_vip)).getText().toString());
        // Logged out, the third menu row reads as login.
        assertEquals(app.getString(R.string.menu_login), mine.items.get(2).key);

        // The first Mine visit shows a rate prompt; its positive button stores isRate and opens
        // the store page for this package.
        press((AlertDialog) ShadowDialog.getLatestDialog());
        assertTrue(sp().isRate());
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        // A second MainActivity's Mine tab adds no dialog, because the rate flag is now stored.
        int shown = ShadowDialog.getShownDialogs().size();
        mineTab(StartApp.launch(new Intent(app, MainActivity.class)));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // Logged out, row 0 shows the login tip toast and then opens login; rows 1 and 2 open
        // settings and login.
        expectToast(R.string.login_vip_tip, row(mine.recyclerView, 0));
        next(main, LoginActivity.class);
        row(mine.recyclerView, 1).performClick();
        next(main, SettingActivity.class);
        row(mine.recyclerView, 2).performClick();
        next(main, LoginActivity.class);
        mine.rootView.findViewById(R.id.mine_my_vip).performClick();
        next(main, VipMembershipActivity.class);
    }

    @Test
    public void registerLogOutAndLogInRefusingAWrongPassword() throws Exception {
        MineFragment mine = mineTab(signUp("kim@example.com", "secret1"));
        assertTrue(sp().isLogin());
        assertEquals("kim@example.com", sp().getEmail());
        // Logged in, the same third row reads as logout.
        assertEquals(app.getString(R.string.menu_logout), mine.items.get(2).key);

        // Logging out clears the login, finishes this MainActivity and starts a new one.
        row(mine.recyclerView, 2).performClick();
        assertFalse(sp().isLogin());
        assertTrue(mine.getActivity().isFinishing());
        next(mine.getActivity(), MainActivity.class);

        // A wrong password gives LoginFailed; the login is not stored and the screen stays open.
        LoginActivity refused = login("kim@example.com", "wrong12", R.string.LoginFailed);
        assertFalse(sp().isLogin() || refused.isFinishing());
        LoginActivity login = login("kim@example.com", "secret1", R.string.LoggedInSuccess);
        assertTrue(sp().isLogin() && login.isFinishing());
        assertFalse(sp().isMember());
        // A good login finishes the screen, leaves membership off and restarts MainActivity with
        // reconnectFlag 1.
        assertEquals(1, shadowOf(login).getNextStartedActivity().getIntExtra("reconnectFlag", 0));

        LoginActivity again = (LoginActivity) StartApp.launch(new Intent(app, LoginActivity.class));
        again.findViewById(R.id.login_register).performClick();
        Activity register = next(again, com.zenrolia.learning.activity.RegisterActivity.class);
        type(register, R.id.register_email, "kim@example.com");
        // Registering an email that already exists gives EmailAlreadyExist.
        expectToast(R.string.EmailAlreadyExist, register.findViewById(R.id.register_submit));
    }

    @Test
    public void userInfoRenamesChangesEmailAndPasswordThenDeletes() throws Exception {
        MineFragment mine = mineTab(signUp("park@example.com", "secret1"));
        // Logged in, row 0 opens the user info screen instead of login.
        row(mine.recyclerView, 0).performClick();
        UserInfoActivity info = (UserInfoActivity) next(mine.getActivity(), UserInfoActivity.class);

        type(info, R.id.userinfo_name, "Park");
        expectToast(R.string.success, info.findViewById(R.id.userinfo_rename));
        assertEquals("Park", sp().getUserName());
        // The first info row shows the name label followed by the new name.
        assertEquals(app.getString(R.string.userinfo_name) + "Park", info.items.get(0).key);

        type(info, R.id.userinfo_email, "choi@example.com");
        expectToast(R.string.success, info.findViewById(R.id.userinfo_change_email));
        assertEquals("choi@example.com", sp().getEmail());

        type(info, R.id.userinfo_old_password, "wrong12");
        type(info, R.id.userinfo_new_password, "secret2");
        // A wrong old password is refused with userinfo_activity_5; then only the old password is
        // retyped, and the new one is still secret2.
        expectToast(R.string.userinfo_activity_5, info.findViewById(R.id.userinfo_change_password));
        type(info, R.id.userinfo_old_password, "secret1");
        expectToast(R.string.success, info.findViewById(R.id.userinfo_change_password));
        // The changed email and password together are needed to log in.
        login("choi@example.com", "secret2", R.string.LoggedInSuccess);

        info = (UserInfoActivity) StartApp.launch(new Intent(app, UserInfoActivity.class));
        // Deleting the account logs out and closes the screen; logging in with the same details
        // then fails.
        expectToast(R.string.userinfo_activity_15, info.findViewById(R.id.userinfo_delete));
        assertFalse(sp().isLogin());
        assertTrue(info.isFinishing());
        login("choi@example.com", "secret2", R.string.LoginFailed);
    }

    @Test
    public void forgottenPasswordSendsACodeAndSetsANewPassword() throws Exception {
        signUp("lee@example.com", "secret1");
        LoginActivity login = (LoginActivity) StartApp.launch(new Intent(app, LoginActivity.class));
        login.findViewById(R.id.login_forgot).performClick();
        ForgotPasswordEmailActivity forgot = (ForgotPasswordEmailActivity) next(login, ForgotPasswordEmailActivity.class);
        type(forgot, R.id.forgot_email, "nobody@example.com");
        // An email with no account gives email_not_exist before any code is sent.
        expectToast(R.string.email_not_exist, forgot.findViewById(R.id.forgot_send_code));
        type(forgot, R.id.forgot_email, "lee@example.com");
        expectToast(R.string.send_email_success, forgot.findViewById(R.id.forgot_send_code));

        // The server's OUTBOX keeps the code it sent, by email address.
        String code = AccountEndpoints.OUTBOX.get("lee@example.com");
        // A six-digit code that differs from the real one, so the third try fails on the code
        // alone.
        type(forgot, R.id.forgot_code, code.equals("000000") ? "111111" : "000000");
        String[][] tries = {{"short", "short"}, {"secret3", "secret4"}, {"secret3", "secret3"}};
        int[] answers = {R.string.newpast_error, R.string.Twopassword_Inconsistencies, R.string.authenticode_error};
        // Four rounds: i = 0 gives a short password (newpast_error); i = 1 gives two different
        // passwords (Twopassword_Inconsistencies); i = 2 gives matching passwords with the wrong
        // code (authenticode_error); i = 3 types the real code and reuses tries[2], which
        // succeeds.
        for (int i = 0; i <= tries.length; i++) {
            if (i == tries.length) {
                type(forgot, R.id.forgot_code, code);
            }
            forgot.findViewById(R.id.forgot_reset).performClick();
            // Each reset tap opens a fresh dialog holding the new password and its confirmation.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.new_password)).setText(tries[Math.min(i, 2)][0]);
            ((EditText) dialog.findViewById(R.id.new_password_confirm)).setText(tries[Math.min(i, 2)][1]);
            expectToast(i < tries.length ? answers[i] : R.string.success, dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        }
        // The password set through the reset is the one that now logs in.
        login("lee@example.com", "secret3", R.string.LoggedInSuccess);
    }

    @Test
    public void settingsRowsAndLanguageScreen() throws Exception {
        MineFragment mine = mineTab(StartApp.launch(new Intent(app, MainActivity.class)));
        row(mine.recyclerView, 1).performClick();
        SettingActivity settings = (SettingActivity) next(mine.getActivity(), SettingActivity.class);
        RecyclerView list = settings.findViewById(R.id.setting_list);
        row(list, 0).performClick();
        // Row 0 opens the homepage and row 1 the store page, both as started intents.
        assertEquals("http://www.app-homepage.example", shadowOf(settings).getNextStartedActivity().getDataString());
        row(list, 1).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());
        // Logged out, row 2 (restore purchase) shows a dialog whose button leads to login.
        press(expectDialog("您需要登陆以后才能恢复购买。", row(list, 2)));
        next(settings, LoginActivity.class);
        row(list, 3).performClick();
        // Row 3 only starts a screen with webname privacy; row 4 is launched to show WebActivity
        // receives userregister.
        assertEquals("privacy", shadowOf(settings).getNextStartedActivity().getStringExtra("webname"));
        row(list, 4).performClick();
        assertEquals("userregister", next(settings, WebActivity.class).getIntent().getStringExtra("webname"));

        settings.findViewById(R.id.setting_language).performClick();
        LanguageActivity language = (LanguageActivity) next(settings, LanguageActivity.class);
        // Language code 0 before any choice; picking row 1 sets the adapter's selectedIndex to 1
        // and the locale suffix to zh.
        assertEquals(0, LanguageLocale.getLanguageCode());
        row((RecyclerView) language.findViewById(R.id.language_list), 1).findViewById(R.id.text).performClick();
        assertEquals(1, language.adapter.selectedIndex);
        assertEquals("zh", LanguageLocale.getLocaleSuffix());
        language.findViewById(R.id.language_close).performClick();
        settings.findViewById(R.id.setting_close).performClick();
        // Each close button finishes its own screen.
        assertTrue(language.isFinishing() && settings.isFinishing());
    }

    @Test
    public void membershipNeedsLoginAndOnlyAPaidAnswerGrantsIt() throws Exception {
        MineFragment mine = mineTab(StartApp.launch(new Intent(app, MainActivity.class)));
        mine.rootView.findViewById(R.id.mine_my_vip).performClick();
        VipMembershipActivity vip = (VipMembershipActivity) next(mine.getActivity(), VipMembershipActivity.class);
        // The price is loaded from the server and shown as the yuan sign followed by PRICE_YUAN.
        StartApp.await("the price", () -> ("¥" + AccountEndpoints.PRICE_YUAN).equals(vip.priceText.getText().toString()));
        View buy = vip.findViewById(R.id.vip_buy);
        // Logged out, buying shows a dialog whose button leads to login.
        press(expectDialog("您需要登陆以后才能购买。", buy));
        next(vip, LoginActivity.class);

        signUp("yoon@example.com", "secret1");
        // Logged in but with no payNextOrder, the purchase's dialog and the restore row's dialog
        // both leave membership off.
        expectDialog("支付失败", buy);
        assertFalse(sp().isMember());
        SettingActivity settings = (SettingActivity) StartApp.launch(new Intent(app, SettingActivity.class));
        expectDialog("恢复购买失败！", row((RecyclerView) settings.findViewById(R.id.setting_list), 2));
        assertFalse(sp().isMember());

        // Makes the next payment succeed, and only then does the buy dialog turn membership on and
        // lead back to MainActivity.
        PayTask.payNextOrder();
        press(expectDialog("购买成功", buy));
        assertTrue(sp().isMember());
        next(vip, MainActivity.class);
        // As a member, buying again only shows a dialog.
        expectDialog("您已经购买了Pro版本，无需再次购买。", buy);
    }

    @Test
    public void withTheServerStoppedBackClosesTheSpinnerThenTheScreen() throws Exception {
        // The server is down before the VIP screen opens, so its loading dialog stays up.
        server.stop();
        MineFragment mine = mineTab(StartApp.launch(new Intent(app, MainActivity.class)));
        mine.rootView.findViewById(R.id.mine_my_vip).performClick();
        VipMembershipActivity vip = (VipMembershipActivity) next(mine.getActivity(), VipMembershipActivity.class);
        assertTrue(vip.loadingDialog.isShowing());
        // The first back closes only the spinner; the second finishes the screen.
        vip.loadingDialog.onBackPressed();
        assertFalse(vip.loadingDialog.isShowing());
        vip.onBackPressed();
        assertTrue(vip.isFinishing());
    }
}
