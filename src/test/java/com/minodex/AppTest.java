package com.minodex;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.minodex.activity.LoginActivity;
import com.minodex.activity.MainActivity;
import com.minodex.lib.lib.Utils.CipherUtils;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.view.MainADDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.List;
import java.util.concurrent.Callable;

import standin.Server;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: starts the stand-in server on a free port and points the JVM's HTTP proxy
 * at it, so the app's fixed addresses reach it; helpers wait for the app's background requests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Server.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    /** Static state outlives Robolectric's per-test application: each test starts logged out. */
    @Before
    public void loggedOut() {
        BaseApplication.currentUser = null;
        BaseApplication.isLoging = false;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (requests run on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /**
     * The main screen. With a user logged in, it logs in again with the stored login at its start: this waits until that
     * answer is in (it then shows its ad pop-up), since a later answer would undo the test's next steps or land in the next test.
     */
    protected static MainActivity mainScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (BaseApplication.currentUser != null) waitFor(AppTest::adShown);
        return main;
    }

    private static boolean adShown() {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof MainADDialog && d.isShowing()) return true;
        return false;
    }

    /** Whether a SwipeToLoadLayout still shows its refresh (or load-more) spinner: a refresh asked for meanwhile is dropped. */
    protected static boolean refreshing(View swipe) {
        for (int i = 0; i < ((ViewGroup) swipe).getChildCount(); i++)
            if (((ViewGroup) swipe).getChildAt(i) instanceof ProgressBar && ((ViewGroup) swipe).getChildAt(i).getVisibility() == View.VISIBLE) return true;
        return false;
    }

    /** Waits for the next activity that {@code from} starts. */
    protected static Intent nextIntent(final Activity from) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for the next activity that {@code from} starts, checks its class and brings it up. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = nextIntent(from);
        if (!intent.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("started " + intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Posts a form to the stand-in server directly (test set-up, not through the app). */
    protected static String post(String path, String... keyValues) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2)
            body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection(Proxy.NO_PROXY);
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").hasNext() ? in.next() : "";
        }
    }

    /** Creates an account on the server and logs in with it through the real LoginActivity. */
    protected static void signIn(String phone, String password) throws Exception {
        post("/api.php/home/user/verify", "user", phone, "type", "0");
        post("/api.php/home/user/register", "user", phone, "code", server.lastCode(phone), "pass", CipherUtils.md5L(password));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_accountInput)).setText(phone);
        ((EditText) login.findViewById(R.id.et_passwordInput)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> BaseApplication.currentUser != null);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first visible view showing exactly this text. */
    protected static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The view in this tree that shows exactly this text, shown or not. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the view showing this text, or its nearest clickable parent. */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks a date in the date dialog that this field opens. */
    protected static void date(Activity a, int field, int year, int month, int day) {
        a.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker picker = (DatePicker) shadowOf(dialog).getView();
        picker.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts of a screen, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The device's media store, as far as a camera intent with a file to write asks it (MediaStore.scanFile): a scanned file keeps its file address. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
