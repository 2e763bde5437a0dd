/*
 * Drives the app's account screens end to end under Robolectric. The tests type into fields and
 * click views, then check toasts, stored preferences, started intents and
 * BaseApplication.currentUser, while the test server answers the app's HTTP calls. The helpers
 * build on one another: account creates an account over HTTP without the UI, meTab and
 * fromPersonalPage open screens from the main screen, and toastAfter waits for the toast a click
 * produces. The tests share static state such as currentUser, the preferences and the last toast,
 * and reset it where a step depends on it.
 */
package com.minodex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import com.minodex.activity.ClipPictureActivity;
import com.minodex.activity.ForgetActivity;
import com.minodex.activity.LoginActivity;
import com.minodex.activity.MainActivity;
import com.minodex.activity.MainMineActivity;
import com.minodex.activity.MineActivity;
import com.minodex.activity.RegisterActivity;
import com.minodex.activity.SecurityCenterActivity;
import com.minodex.activity.SystemMessageActivity;
import com.minodex.lib.lib.Utils.CipherUtils;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.utils.LoLUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.URL;
import java.security.Permission;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import cn.velnorex.mobile.owner.service.PushService;
import cn.velnorex.mobile.owner.util.UtilPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in (by hand and at start), register, reset and change the password, profile and avatar, log out. */
public class AccountTest extends AppTest {

    /**
     * Replaces the field's whole text in one call instead of typing key by key.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * A new toast whose text equals the previous one is not detected, so consecutive checks here
     * always expect different texts.
     */
    private static String toastAfter(Activity a, int clickId) throws Exception {
        String before = lastToast();
        a.findViewById(clickId).performClick();
        waitFor(() -> lastToast() != null && !lastToast().equals(before));
        return lastToast();
    }

    /**
     * Creates the account through the API alone: it requests a code, then registers with the code
     * the server recorded and the same md5L hash that loginWorks sends.
     */
    private static void account(String phone, String password) throws Exception {
        post("/api.php/home/user/verify", "user", phone, "type", "0");
        post("/api.php/home/user/register", "user", phone, "code", server.lastCode(phone), "pass", CipherUtils.md5L(password));
    }

    /** The 我 tab of the main screen: the login screen when logged out, else the personal page. */
    private static <T extends Activity> T meTab(Class<T> type) throws Exception {
        MainActivity main = mainScreen();
        main.findViewById(R.id.rb_4).performClick();
        return next(main, type);
    }

    private static <T extends Activity> T fromPersonalPage(int entry, Class<T> type) throws Exception {
        MainMineActivity mine = meTab(MainMineActivity.class);
        mine.findViewById(entry).performClick();
        return next(mine, type);
    }

    /**
     * Logs in through a freshly built LoginActivity rather than the tab. currentUser is cleared
     * first so that the wait below only ends on this login.
     */
    private static void logIn(String phone, String password) throws Exception {
        BaseApplication.currentUser = null;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_accountInput, phone);
        type(login, R.id.et_passwordInput, password);
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> BaseApplication.currentUser != null);
    }

    /**
     * Asks the server directly, bypassing the app, whether a password is accepted now; success
     * means the answer contains status 0.
     */
    private static boolean loginWorks(String phone, String password) throws Exception {
        return post("/api.php/home/user/login", "user", phone, "pass", CipherUtils.md5L(password)).contains("\"status\":0");
    }

    /**
     * Reads what the car-platform login stored through UtilPreference; the tests treat null as
     * "has not run yet".
     */
    private static String carPlatform(String key) {
        return UtilPreference.getStringValue(RuntimeEnvironment.getApplication(), key);
    }

    @Test
    public void logInByHand_thenTheCarPlatformLoginRegistersAndStartsThePushService() throws Exception {
        account("13900000101", "secret1");
        LoginActivity login = meTab(LoginActivity.class);
        // Empty fields are checked in order: the account first, then the password.
        assertEquals("账号不能空", toastAfter(login, R.id.tv_login));
        type(login, R.id.et_accountInput, "13900000101");
        assertEquals("密码不能空", toastAfter(login, R.id.tv_login));
        type(login, R.id.et_passwordInput, "wrong1");
        assertEquals("密码错误", toastAfter(login, R.id.tv_login));
        assertNull(BaseApplication.currentUser);

        type(login, R.id.et_passwordInput, "secret1");
        assertEquals("登陆成功！", toastAfter(login, R.id.tv_login));
        assertEquals("13900000101", BaseApplication.currentUser.data.username);
        // The plain password is stored in LoLUtils.SP; the login at start, tested next, reads it
        // back.
        assertEquals("secret1", LoLUtils.SP.getString("password", ""));
        // the car platform does not know the phone yet: it registers it, then logs in again
        waitFor(() -> carPlatform("channelId") != null);
        assertEquals("13900000101", carPlatform("userName"));
        // The ids come from the car platform, so they are only checked for being non-empty.
        assertTrue(carPlatform("userId").length() > 0 && carPlatform("custId").length() > 0 && carPlatform("agentId").length() > 0);
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda store the service it finds.
        Intent[] service = new Intent[1];
        // The push service starts some time after the login, so the test polls for it.
        waitFor(() -> (service[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals(PushService.ACTION, service[0].getAction());
        assertEquals("com.minodex", service[0].getPackage());
    }

    @Test
    public void storedLoginLogsInAtStart_andRunsTheCarPlatformLoginAgain() throws Exception {
        signIn("13900000102", "secret2");
        waitFor(() -> carPlatform("channelId") != null);
        String userId = carPlatform("userId");
        // A marker value: after the restart, a different channelId shows that the car-platform
        // login ran again instead of the old value being kept.
        UtilPreference.saveString(RuntimeEnvironment.getApplication(), "channelId", "old");

        BaseApplication.currentUser = null;          // the app starts again
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> BaseApplication.currentUser != null && carPlatform("channelId") != null);
        assertEquals("13900000102", BaseApplication.phone);
        assertFalse("old".equals(carPlatform("channelId")));
        // The userId is unchanged, so the same car-platform account was found again.
        assertEquals(userId, carPlatform("userId"));

        // a stored password that no longer fits: the server's answer shows and nobody is logged in
        LoLUtils.SP.putString("password", "changed");
        BaseApplication.currentUser = null;
        // The toast is sampled before the restart, so the wait below ends on the toast the restart
        // produces.
        String before = lastToast();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !lastToast().equals(before));
        assertEquals("密码错误", lastToast());
        assertNull(BaseApplication.currentUser);
    }

    @Test
    public void registerWithTheTextedCode_thenLogIn() throws Exception {
        LoginActivity login = meTab(LoginActivity.class);
        login.findViewById(R.id.tv_22).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.et_phoneInput, "13900000103");
        // btn_sendSecurity asks the server to text a code, which lastCode then reads back.
        assertEquals("验证码已成功发送", toastAfter(register, R.id.btn_sendSecurity));
        String code = server.lastCode("13900000103");
        type(register, R.id.et_passwdInput, "secret3");
        type(register, R.id.et_confirmPasswdInput, "secret3");
        // Picks a code certain to differ from the real one: 654321 if the real one happens to be
        // 123456, else 123456.
        type(register, R.id.et_securityCodeInput, code.equals("123456") ? "654321" : "123456");
        assertEquals("验证码错误", toastAfter(register, R.id.btn_register));

        type(register, R.id.et_securityCodeInput, code);
        assertEquals("注册成功", toastAfter(register, R.id.btn_register));
        // A successful registration closes the register screen.
        assertTrue(register.isFinishing());
        // the phone is now taken
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(again, R.id.et_phoneInput, "13900000103");
        assertEquals("该手机号已注册", toastAfter(again, R.id.btn_sendSecurity));

        // The login screen opened at the start of the test is still usable and accepts the new
        // account.
        type(login, R.id.et_accountInput, "13900000103");
        type(login, R.id.et_passwordInput, "secret3");
        assertEquals("登陆成功！", toastAfter(login, R.id.tv_login));
    }

    @Test
    public void resetAForgottenPassword_withTheCodeAndItsCountdown() throws Exception {
        account("13900000104", "secret4");
        LoginActivity login = meTab(LoginActivity.class);
        login.findViewById(R.id.forget).performClick();
        ForgetActivity forget = next(login, ForgetActivity.class);
        // Kept to check its enabled state and countdown text later.
        Button send = (Button) forget.findViewById(R.id.btn_sendSecurity);
        // The checks run in this order: empty phone, malformed phone (ten digits here), empty
        // password, too-short password (four characters fail, six pass), code format (three digits
        // fail), and only then the two passwords matching.
        assertEquals("手机号不能为空", toastAfter(forget, R.id.btn_changePasswd));
        type(forget, R.id.et_phoneInput, "1390000010");
        assertEquals("手机号不对", toastAfter(forget, R.id.btn_changePasswd));
        type(forget, R.id.et_phoneInput, "13900000104");
        assertEquals("密码不能为空", toastAfter(forget, R.id.btn_changePasswd));
        type(forget, R.id.et_newPasswdInput, "new4");
        type(forget, R.id.et_confirmPasswdInput, "new4");
        assertEquals("密码太短啦", toastAfter(forget, R.id.btn_changePasswd));
        type(forget, R.id.et_newPasswdInput, "newpw4");
        type(forget, R.id.et_confirmPasswdInput, "newpw4");
        type(forget, R.id.et_securityCodeInput, "123");
        assertEquals("验证码格式不对", toastAfter(forget, R.id.btn_changePasswd));
        type(forget, R.id.et_confirmPasswdInput, "newpw5");
        type(forget, R.id.et_securityCodeInput, "123456");
        assertEquals("两次密码不一致", toastAfter(forget, R.id.btn_changePasswd));

        // Sending disables the button at once, before the server answers.
        send.performClick();
        assertFalse(send.isEnabled());
        // idleFor advances the main looper's fake clock and runs the tasks that fall due within
        // that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> "验证码已成功发送".equals(lastToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After 2 s the label shows 59 s left, so the countdown ends near 61 s. The next idle
        // brings the total to 2 + 59.5 = 61.5 s.
        assertEquals("59s后重试", send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(59500)); // the last tick is due at 61 s; frames may have put it a little later
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());

        // Restores the matching confirmation, so that only the code can fail now.
        type(forget, R.id.et_confirmPasswdInput, "newpw4");
        String code = server.lastCode("13900000104");
        type(forget, R.id.et_securityCodeInput, code.equals("123456") ? "654321" : "123456");
        // A wrong code passes every local check and is refused by the server.
        assertEquals("验证码错误或已过期", toastAfter(forget, R.id.btn_changePasswd));
        type(forget, R.id.et_securityCodeInput, code);
        assertEquals("密码修改成功", toastAfter(forget, R.id.btn_changePasswd));
        assertTrue(forget.isFinishing());
        // Checked against the server: only the new password works now.
        assertTrue(loginWorks("13900000104", "newpw4"));
        assertFalse(loginWorks("13900000104", "secret4"));

        // a phone with no account gets no code
        ForgetActivity other = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(other, R.id.et_phoneInput, "13900000199");
        other.findViewById(R.id.btn_sendSecurity).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> "该手机号尚未注册".equals(lastToast()));
        // The server recorded no code for the unregistered phone.
        assertNull(server.lastCode("13900000199"));
    }

    @Test
    public void changeThePasswordFromThePersonalPage() throws Exception {
        signIn("13900000105", "secret5");
        SecurityCenterActivity security = fromPersonalPage(R.id.tv_security, SecurityCenterActivity.class);
        // The checks run in order: old, new and confirm empty; new equal to old; new and confirm
        // differing; then the server's check of the old password. Below, new "secret5" equals the
        // old one while confirm is "newpw5", so the same-as-old check fires before the mismatch.
        assertEquals("旧密码不能为空", toastAfter(security, R.id.btn_confirm));
        type(security, R.id.edit_old, "secret5");
        assertEquals("新密码不能为空", toastAfter(security, R.id.btn_confirm));
        type(security, R.id.edit_newf, "secret5");
        assertEquals("确认密码不能为空", toastAfter(security, R.id.btn_confirm));
        type(security, R.id.edit_newt, "newpw5");
        assertEquals("旧密码不能和新密码一样", toastAfter(security, R.id.btn_confirm));
        type(security, R.id.edit_newf, "newpw6");
        assertEquals("新密码和确认密码不一致", toastAfter(security, R.id.btn_confirm));
        type(security, R.id.edit_newf, "newpw5");
        type(security, R.id.edit_old, "guess5");
        assertEquals("原密码错误", toastAfter(security, R.id.btn_confirm));
        // The refused attempt leaves the server's password unchanged.
        assertTrue(loginWorks("13900000105", "secret5"));

        type(security, R.id.edit_old, "secret5");
        // A successful change shows no checked toast; the test waits for the logout that follows
        // it instead.
        security.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> BaseApplication.currentUser == null);
        assertEquals(LoginActivity.class.getName(), nextIntent(security).getComponent().getClassName());
        assertTrue(security.isFinishing());
        assertEquals("", LoLUtils.SP.getString("username", ""));
        assertEquals("", LoLUtils.SP.getString("password", ""));
        assertTrue(loginWorks("13900000105", "newpw5"));
        assertFalse(loginWorks("13900000105", "secret5"));
    }

    @Test
    public void editTheProfileWithAClippedAvatar() throws Exception {
        signIn("13900000106", "secret6");
        MineActivity mine = fromPersonalPage(R.id.tv_mine, MineActivity.class);
        // An empty nickname is refused before anything is sent.
        type(mine, R.id.et_1, "");
        assertEquals("请设置昵称", toastAfter(mine, R.id.tv_right));

        // the avatar: 从相册选择 a 300x200 picture, which the clip screen cuts to its centre square
        mine.findViewById(R.id.icon).performClick();
        // tv_selet_pic in the chooser dialog starts the ACTION_PICK request checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_selet_pic).performClick();
        Intent pick = shadowOf(mine).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A blank 300 x 200 PNG written to the cache dir becomes the data URI of the pick's
        // result.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(mine).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ClipPictureActivity clip = next(mine, ClipPictureActivity.class);
        // tv_right confirms the clip. Robolectric does not deliver results between activities by
        // itself, so the clip screen's result is handed to the profile screen by hand.
        clip.findViewById(R.id.tv_right).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        shadowOf(mine).receiveResult(clip.getIntent(), Activity.RESULT_OK, shadowOf(clip).getResultIntent());
        // Runs the pending main-looper work, so the clipped avatar is in place before the profile
        // is saved.
        shadowOf(Looper.getMainLooper()).idle();

        type(mine, R.id.et_1, "小明");
        assertEquals("更新成功！", toastAfter(mine, R.id.tv_right));
        assertTrue(mine.isFinishing());
        assertEquals("小明", BaseApplication.currentUser.data.username);

        // the next login brings the new profile (the sex left as it was) and the kept, clipped avatar
        logIn("13900000106", "secret6");
        assertEquals("小明", BaseApplication.currentUser.data.username);
        assertEquals("1", BaseApplication.currentUser.data.sex);
        // Downloads the stored avatar: a side of 200 is the shorter edge of the 300 x 200 picture.
        BufferedImage head = ImageIO.read(new URL(BaseApplication.currentUser.data.headerimg));
        assertEquals(200, head.getWidth());
        assertEquals(200, head.getHeight());
    }

    @Test
    public void logOutFromTheProfilePage_forgetsTheStoredLogin() throws Exception {
        signIn("13900000107", "secret7");
        MineActivity mine = fromPersonalPage(R.id.tv_mine, MineActivity.class);
        assertEquals("成功退出当前帐号", toastAfter(mine, R.id.tv_12));
        assertNull(BaseApplication.currentUser);
        assertTrue(mine.isFinishing());
        assertEquals("", LoLUtils.SP.getString("username", ""));
        assertEquals("", LoLUtils.SP.getString("password", ""));
        LoginActivity login = meTab(LoginActivity.class);
        // The account field is empty, which matches the stored username having been cleared.
        assertEquals("", ((EditText) login.findViewById(R.id.et_accountInput)).getText().toString());
    }

    @Test
    public void backTwiceOnTheMainScreenLogsOutAndLeaves() throws Exception {
        signIn("13900000108", "secret8");
        // Kept to match the us_id in the recorded logout request.
        String id = BaseApplication.currentUser.data.id;
        MainActivity main = mainScreen();
        Thread.sleep(2100);   // a back press in the first two seconds leaves at once
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only shows a warning.
        assertEquals("再按一次退出!", lastToast());

        // the logout request goes to a recorder; the app's System.exit is stopped and recorded
        List<String> logouts = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        recorder.createContext("/", ex -> {
            if (ex.getRequestURI().getPath().endsWith("/user/logout"))
                logouts.add(ex.getRequestURI().getHost() + ex.getRequestURI().getPath() + "?" + new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
            // A length of -1 sends the 200 status with no response body.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        recorder.start();
        // Routes the app's HTTP traffic through the recorder as a proxy; the finally block below
        // points it back at the test server.
        System.setProperty("http.proxyPort", String.valueOf(recorder.getAddress().getPort()));
        int[] exit = {-1};
        // Allows every permission but turns System.exit into a recorded status plus an exception,
        // so the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            // The second back press comes soon after the first, so the app logs out and leaves.
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(main.isFinishing());
            assertEquals(-1, exit[0]);   // the app leaves once the logout is answered, not before it is sent
            // The exception that stops the exit can reach this thread through the wait, and is
            // swallowed here.
            try {
                waitFor(() -> exit[0] != -1);
            } catch (SecurityException left) {
            }
        } finally {
            // Removed before any assertion, so a failing assert cannot leave exits blocked for
            // later tests.
            System.setSecurityManager(null);
        }
        try {
            assertEquals(1, exit[0]);
            waitFor(() -> !logouts.isEmpty());
            // The logout goes to api.example under sellerv2 with the form body after "?"; the
            // recorded line doubles as the failure message.
            assertTrue(logouts.get(0), logouts.get(0).startsWith("api.example/api.php/sellerv2/user/logout?"));
            assertTrue(logouts.get(0), logouts.get(0).contains("us_id=" + id));
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
            recorder.stop(0);
        }
    }

    @Test
    public void systemMessagesSendASignedOutUserToLogIn() throws Exception {
        SystemMessageActivity messages = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        // Opening system messages with no user logged in shows this toast at once, without any
        // click.
        assertEquals("请先登陆！", lastToast());
        assertEquals(LoginActivity.class.getName(), nextIntent(messages).getComponent().getClassName());
        assertTrue(messages.isFinishing());
    }
}
