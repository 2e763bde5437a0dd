/*
 * Drives SplashActivity under Robolectric through the app's start paths: a first run through
 * GuideActivity to MainActivity, a second run, a failed update check, and an optional or a forced
 * update offer. The app reaches the network through the http.proxyPort system property, which
 * normally names the inherited server's port. The update tests point that property at a second
 * Server, built from a copy of stubs/server/data.json whose app version is raised to 1.1. The
 * @After method stops that server and restores the port.
 */
package com.minodex;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;

import com.minodex.activity.GuideActivity;
import com.minodex.activity.MainActivity;
import com.minodex.activity.SplashActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import standin.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, its update check, the first-run guide and the second start. */
public class StartTest extends AppTest {

    /**
     * Each call builds a new SplashActivity, so the second call in the first test sees the
     * preferences that the first run wrote.
     */
    private static SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the logo fades in for two seconds before the update check is asked
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    @Test
    public void firstStartShowsTheGuideThenMain_secondStartGoesStraightOn() throws Exception {
        GuideActivity guide = next(splash(), GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide);
        // Index 2 is the third guide page, the one carrying 立即体验; false skips the scroll
        // animation, and the idle lets the page lay out before its texts are read.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(pager).contains("立即体验"));
        // enter is called directly with a null View rather than through a tap, so this only works
        // while enter leaves its argument alone.
        guide.enter(null);
        assertEquals(MainActivity.class.getName(), nextIntent(guide).getComponent().getClassName());
        // The guide must have stored isFirst as false; the default of true makes a missing key
        // fail the check.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("isFirst", true));

        assertEquals(MainActivity.class.getName(), nextIntent(splash()).getComponent().getClassName());
    }

    @Test
    public void failedUpdateCheckToastsAndStays() throws Exception {
        // Port 1 sends the app's requests to a proxy port where a connection is expected to fail;
        // the finally block restores the port even when an assertion throws.
        System.setProperty("http.proxyPort", "1");
        try {
            SplashActivity splash = splash();
            waitFor(() -> lastToast() != null);
            assertEquals("请重试", lastToast());
            // After the failure no activity may start: the splash stays so the user can retry.
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
    }

    /**
     * JUnit makes a new instance for each test, so this stays null in tests that never call
     * newerBuild.
     */
    private Server newer;

    /** Points the app at a stand-in server of its own whose data names a newer build, 1.1, with this "must". */
    private JSONObject newerBuild(String must) throws Exception {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8));
        data.getJSONObject("app").fluentPut("version", "1.1").put("must", must);
        Path dir = Files.createTempDirectory("standin");
        Files.copy(Paths.get("stubs/server/placeholder.png"), dir.resolve("placeholder.png"));
        Files.write(dir.resolve("data.json"), data.toJSONString().getBytes(StandardCharsets.UTF_8));
        // standin.data is set only around Server.start and cleared right after it.
        System.setProperty("standin.data", dir.resolve("data.json").toString());
        newer = Server.start(0);
        System.clearProperty("standin.data");
        System.setProperty("http.proxyPort", String.valueOf(newer.port()));
        return data.getJSONObject("app");
    }

    @After
    public void backToTheServer() {
        if (newer != null) newer.stop();
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    private static Dialog updateDialog() throws Exception {
        // The dialog appears only once the update answer has arrived, so it is polled for rather
        // than read right after splash() returns.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerBuildAsksToUpdate_notNowGoesOn() throws Exception {
        JSONObject app = newerBuild("0");
        SplashActivity splash = splash();
        Dialog dialog = updateDialog();
        assertEquals(Arrays.asList("新版本：" + app.getString("text"), "暂不", "更新"), texts(dialog.getWindow().getDecorView()));
        tap(dialog.getWindow().getDecorView(), "暂不");
        // Declining goes on as a first run would, to the guide, because Robolectric gives each
        // test fresh preferences.
        assertEquals(GuideActivity.class.getName(), nextIntent(splash).getComponent().getClassName());
    }

    @Test
    public void forcedUpdateOffersOnlyUpdate_whichOpensTheDownload() throws Exception {
        JSONObject app = newerBuild("1");
        SplashActivity splash = splash();
        Dialog dialog = updateDialog();
        // With must set to 1, the 暂不 button is absent, so the list has only two entries.
        assertEquals(Arrays.asList("新版本：" + app.getString("text"), "更新"), texts(dialog.getWindow().getDecorView()));
        tap(dialog.getWindow().getDecorView(), "更新");
        Intent download = nextIntent(splash);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse(app.getString("url")), download.getData());
    }
}
