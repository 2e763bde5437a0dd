package com.minodex;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;

import com.minodex.activity.GuideActivity;
import com.minodex.activity.MainActivity;
import com.minodex.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J01: the start, its update check, the first-run guide and the second start. */
public class StartTest extends AppTest {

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
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(pager).contains("立即体验"));
        guide.enter(null);
        assertEquals(MainActivity.class.getName(), nextIntent(guide).getComponent().getClassName());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("isFirst", true));

        assertEquals(MainActivity.class.getName(), nextIntent(splash()).getComponent().getClassName());
    }

    @Test
    public void failedUpdateCheckToastsAndStays() throws Exception {
        System.setProperty("http.proxyPort", "1");
        try {
            SplashActivity splash = splash();
            waitFor(() -> lastToast() != null);
            assertEquals("请重试", lastToast());
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
    }
}
