package com.minodex;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.minodex.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): launches SplashActivity through the manifest and BaseApplication against the
 * stand-in server, follows the app to the screens it opens and prints what each shows. Run with
 * {@code mvn -B test -Dtest=AppStart}.
 */
@Config(shadows = HomeTest.KunmingGeocoder.class)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        // a device at Kunming whose storage permission was granted on an earlier start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeTest.fixAtGreenLake();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 5 && screen != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            waitForRequests();
            print(screen);
            ViewPager pager = (ViewPager) screen.findViewById(R.id.vp_guide);
            if (pager != null) {
                // the guide: page to the end and press its button
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                shadowOf(Looper.getMainLooper()).idle();
                for (android.view.View v : screen.getWindow().getDecorView().getTouchables())
                    if (v instanceof TextView && "立即体验".equals(((TextView) v).getText().toString())) v.performClick();
            }
            Intent intent = shadowOf(screen).getNextStartedActivity();
            if (intent == null) break;
            if (intent.getComponent() == null) {
                System.out.println("-> " + intent);
                break;
            }
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        }
    }

    private static void waitForRequests() throws Exception {
        long end = System.currentTimeMillis() + 4000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : texts(screen.getWindow().getDecorView())) System.out.println("   " + text);
        if (lastToast() != null) System.out.println("   (toast) " + lastToast());
    }
}
