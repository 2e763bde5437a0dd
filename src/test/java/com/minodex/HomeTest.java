/*
 * Tests the main screen under Robolectric, steering location through static fields and shadows.
 * Before each test noLocation clears both stored locations; fixAtGreenLake then plants a GPS fix,
 * kunmingPicked plants a picked city without a fix, and KunmingGeocoder turns any fix into
 * Kunming. Tests advance the main looper's clock with idle to reach the delayed loads, wait for
 * the shop list or the banner, and then check the screens started from banner pages, grid tiles,
 * tabs and list rows, first while logged out and again after signIn. Other tests cover the city
 * picker's history, letter bar and relocation, a start with HTTP pointed at an unreachable proxy
 * port, the back key and the personal page.
 */
package com.minodex;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.minodex.activity.CityPickerActivity;
import com.minodex.activity.InsuranceActivity1;
import com.minodex.activity.LoginActivity;
import com.minodex.activity.MainActivity;
import com.minodex.activity.MainJiFenActivity;
import com.minodex.activity.MainMineActivity;
import com.minodex.activity.NearCardActivity;
import com.minodex.activity.OilcardActivity_;
import com.minodex.activity.PreViewActivity;
import com.minodex.activity.SearchActivity;
import com.minodex.activity.SystemMessageActivity;
import com.minodex.activity.WebViewActivity;
import com.minodex.adapter.current.ShopAdapter;
import com.minodex.bean.ProjectLocation;
import com.minodex.bean.result.RequestDistance_limit_companyResult;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.service.ProtectService;
import com.minodex.two_dimensioncode.CaptureActivity;
import com.minodex.view.MainADDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs and login gate, the home page, the city picker, the personal page. */
@Config(qualifiers = "h2000dp")
public class HomeTest extends AppTest {

    /** A geocoder that places every fix in Kunming (Robolectric's own names no city). */
    @Implements(Geocoder.class)
    public static class KunmingGeocoder {
        /**
         * Reporting the geocoder as present lets the app ask it for an address instead of treating
         * the lookup as unavailable.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.CHINA);
            a.setLocality("昆明市");
            a.setAdminArea("云南省");
            a.setAddressLine(0, "云南省昆明市五华区翠湖南路");
            return Collections.singletonList(a);
        }
    }

    @Before
    public void noLocation() {
        // Both locations are static fields and outlive a test, so a city left by one test would
        // otherwise decide how the next one starts.
        BaseApplication.bdLocation = null;
        ProtectService.bdLocation = null;
        // the storage permission was granted on an earlier start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void idle(long seconds) {
        // Advances the main looper's clock by the given number of seconds and runs every delayed
        // message that falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A GPS fix at Kunming's Green Lake, as the device's LocationManager has it. */
    static void fixAtGreenLake() {
        Context app = RuntimeEnvironment.getApplication();
        // The fix is only readable with the fine-location permission, so it is granted before the
        // last known location is set.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.046);
        fix.setLongitude(102.707);
        // The fix is stamped with the current time, so it reads as a fresh fix.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The location as the city picker leaves it after 昆明 was picked with no fix. */
    private static void kunmingPicked() {
        ProjectLocation location = new ProjectLocation();
        location.city = "昆明";
        location.city_id = "2501";
        location.addrStr = "昆明";
        // A picked city with no fix leaves x and y at their defaults, which is why the list below
        // shows no distances.
        BaseApplication.bdLocation = location;
    }

    private static List<String> shops(Activity main) {
        // Reads the adapter's data, not its views, so shops scrolled out of sight are counted too.
        List<String> names = new ArrayList<>();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.swipe_target);
        for (RequestDistance_limit_companyResult.DataBean.CompanyBean c : ((ShopAdapter) list.getAdapter()).getData())
            names.add(c.co_name + " " + c.distance);
        return names;
    }

    private static void assertStarted(Class<?> type, Intent intent) {
        // Only the target class is compared; extras are checked separately where they matter.
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private static ViewPager banner(Activity main) {
        // The banner's ViewPager is the first child of the mVpBannar container.
        return (ViewPager) ((ViewGroup) main.findViewById(R.id.mVpBannar)).getChildAt(0);
    }

    /** Taps the banner's page for the ad at {@code position}; the banner's own turning (on the test clock) may be mid-scroll. */
    private static void tapBanner(Activity main, int position) throws Exception {
        ViewPager pager = banner(main);
        // Jumping without smooth scrolling moves straight to the page, with no animation left to
        // run.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle(); // a pager whose header row was attached again lays its pages out only now
        // ViewPager's child order does not follow page order, so the private position field of
        // each child's LayoutParams is read by reflection to find the page shown for the ad.
        Field page = ViewPager.LayoutParams.class.getDeclaredField("position");
        page.setAccessible(true);
        for (int i = 0; i < pager.getChildCount(); i++)
            if (page.getInt(pager.getChildAt(i).getLayoutParams()) == position) pager.getChildAt(i).performClick();
    }

    private static void tapTile(Activity main, int position) {
        ((GridView) main.findViewById(R.id.mLGridView)).getChildAt(position).performClick();
    }

    @Test
    @Config(shadows = KunmingGeocoder.class)
    public void locationAtStartShowsTheCityBannerGridAndNearestShops() throws Exception {
        // The fix is planted before the activity is built, so the first location scan already
        // finds it.
        fixAtGreenLake();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2); // the first fix comes one scan span after the start
        waitFor(() -> !shops(main).isEmpty() && banner(main).getAdapter() != null);

        // The stored location's x holds the fix's latitude, 25.046.
        assertEquals(25.046, BaseApplication.bdLocation.x, 1e-9);
        assertEquals("昆明", text(main, R.id.tv_city_name));
        // Shops are listed nearest first: 322 m, 348 m, then 488 m.
        assertEquals(Arrays.asList("车之家汽配快修 322m", "春城洗车美容中心 348m", "中石化翠湖加油站 488m"), shops(main).subList(0, 3));
        assertFalse(String.join(",", shops(main)).contains("天河")); // Guangzhou's shop is not listed
        assertEquals(4, banner(main).getAdapter().getCount()); // two ads for every city, two for Kunming (its third has no image)
        assertTrue(texts(main.findViewById(R.id.mLGridView)).containsAll(Arrays.asList("洗车美容", "保险", "道路救援", "更多")));

        RecyclerView list = (RecyclerView) main.findViewById(R.id.swipe_target);
        assertTrue(texts(list).containsAll(Arrays.asList("车之家汽配快修", "五华区", "322m", "买单")));
        // Adapter position 1 is the second-nearest shop, 春城洗车美容中心, whose shop page opens with
        // goods_id "7".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent shop = nextIntent(main);
        assertStarted(PreViewActivity.class, shop);
        assertEquals("7", shop.getStringExtra("goods_id"));

        main.findViewById(R.id.text_titil_all).performClick();
        assertStarted(SearchActivity.class, nextIntent(main));
    }

    @Test
    public void bannerShareAndInsuranceAskForLoginThenOpenTheirScreens() throws Exception {
        kunmingPicked();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With a picked city the home page loads only after about 9 s, so the clock is moved 10 s
        // ahead.
        idle(10); // the home page loads 9 s after the start when the location is known
        waitFor(() -> banner(main).getAdapter() != null);

        // While logged out, the share icon, the first banner page and the insurance tile each lead
        // to the login screen.
        main.findViewById(R.id.imageRigth_titil_allScanCode).performClick();
        assertEquals("请登陆后再进行分享操作 !", lastToast());
        assertStarted(LoginActivity.class, nextIntent(main));
        tapBanner(main, 0);
        assertStarted(LoginActivity.class, nextIntent(main));
        tapTile(main, 3);
        assertStarted(LoginActivity.class, nextIntent(main));

        // The same activity is reused after signing in, so each click reads the login state at the
        // moment it happens.
        signIn("13900000002", "abc123");
        tapBanner(main, 0);
        assertStarted(OilcardActivity_.class, nextIntent(main));
        tapBanner(main, 1);
        assertStarted(InsuranceActivity1.class, nextIntent(main));
        // Ads with no image are left out of the banner, so page 2 holds the shop ad with goods_id
        // "1".
        tapBanner(main, 2); // the ad without an image, listed before it, is not shown
        Intent shop = nextIntent(main);
        assertStarted(PreViewActivity.class, shop);
        assertEquals("1", shop.getStringExtra("goods_id"));
        tapTile(main, 3);
        assertStarted(InsuranceActivity1.class, nextIntent(main));

        main.findViewById(R.id.imageRigth_titil_allScanCode).performClick();
        // The share dialog's image loads asynchronously; it is clicked only once it is visible.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MainADDialog
                && ((MainADDialog) ShadowDialog.getLatestDialog()).img_add.getVisibility() == View.VISIBLE);
        ((MainADDialog) ShadowDialog.getLatestDialog()).img_add.performClick();
        Intent ad = nextIntent(main);
        assertStarted(WebViewActivity.class, ad);
        // The ad opens a web page whose title and URL come from the ad's data.
        assertEquals("分享送礼", ad.getStringExtra("title"));
        assertEquals("http://203.0.113.10/share/gift.html", ad.getStringExtra("url"));
    }

    @Test
    public void withoutTheServerTheListStaysEmptyAndTheInsuranceTileShowsItsNotice() throws Exception {
        kunmingPicked();
        // Port 1 makes every HTTP request fail to connect; the finally block puts back the test
        // server's port for later tests.
        System.setProperty("http.proxyPort", "1");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle(10);
            // When the home data failed to load, the insurance tile shows a notice dialog and
            // starts no screen.
            tapTile(main, 3);
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("保险模块近期登陆!"));
            assertTrue(shops(main).isEmpty());
            assertTrue(texts(main.getWindow().getDecorView()).contains("当前位置：昆明"));
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
    }

    @Test
    public void failedLocationOffersThePickerAndThePickedCityReloadsHome() throws Exception {
        // No fix and no picked city are set, so locating at startup fails.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home page retries locating at about 9 s and then asks; 11 s covers both.
        idle(11); // no fix: 9 s after the start the home page locates again, fails and asks
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("定位失败，是否手动设置城市？"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        CityPickerActivity picker = next(main, CityPickerActivity.class);
        GridView hot = (GridView) picker.findViewById(R.id.gv_hot);
        // The picker's hot cities arrive asynchronously; six entries means the list is complete.
        waitFor(() -> hot.getAdapter().getCount() == 6);
        // Two more seconds let the picker's own locating attempt fail and show its retry text.
        idle(2);
        assertEquals("定位失败，点击重新定位", text(picker, R.id.tv_locate));
        assertTrue(texts(hot).containsAll(Arrays.asList("北京", "上海", "广州", "深圳", "杭州", "昆明")));
        // 昆明 is the sixth hot city, so its position and id are both 5.
        hot.performItemClick(withText(hot, "昆明"), 5, 5);
        assertTrue(picker.isFinishing());

        waitFor(() -> !shops(main).isEmpty());
        assertEquals("昆明", BaseApplication.bdLocation.city);
        assertEquals("昆明", text(main, R.id.tv_city_name));
        // Without a fix, every shop's distance is empty.
        assertTrue(shops(main).contains("春城洗车美容中心 ")); // no fix, so no distances
        assertFalse(String.join(",", shops(main)).contains("天河"));
    }

    @Test
    @Config(shadows = KunmingGeocoder.class, qualifiers = "h470dp")
    public void pickerClearsHistoryJumpsByLetterAndKeepsTheFixOnlyForTheLocatedCity() throws Exception {
        // Concatenating with "" turns a null ANDROID_ID into the string "null", so the history key
        // is never null.
        String imei = "" + Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        // The history is seeded with 杭州 under this device key before the app starts.
        post("/api.php/home/city/addcityhistory", "imei", imei, "city", "杭州");
        fixAtGreenLake();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2);
        waitFor(() -> !shops(main).isEmpty());

        main.findViewById(R.id.ll_city_layout).performClick();
        CityPickerActivity picker = next(main, CityPickerActivity.class);
        GridView history = (GridView) picker.findViewById(R.id.gv_history);
        waitFor(() -> texts(history).contains("杭州"));
        assertEquals("定位城市：昆明", text(picker, R.id.tv_locate));
        picker.findViewById(R.id.tv_clear).performClick();
        waitFor(() -> history.getAdapter().getCount() == 0);
        // Clearing empties the history on the server too, which the getcity reply shows as an
        // empty cityhistory array.
        assertTrue(post("/api.php/home/city/getcity", "imei", imei).contains("\"cityhistory\":[]"));

        // the letter bar: touching D brings the D row (大理) to the top
        View sidebar = picker.findViewById(R.id.sidebar);
        // The bar holds 26 equal letter slots; 3.5/26 of its height is the middle of slot 3 (D).
        // At 260 px, y = 35, inside the 30–40 slot.
        float y = sidebar.getHeight() * 3.5f / 26;
        sidebar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("D", text(picker, R.id.floating_header));
        RecyclerView cities = (RecyclerView) picker.findViewById(R.id.swipe_target);
        // The list scrolls on the next looper pass, so the looper is idled before reading the
        // first visible row.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((LinearLayoutManager) cities.getLayoutManager()).findFirstVisibleItemPosition());
        ((View) withText(cities, "大理").getParent()).performClick();
        assertEquals("大理", BaseApplication.bdLocation.city);
        // Picking a city other than the located one drops the fix, leaving x at 0.
        assertEquals(0, BaseApplication.bdLocation.x, 0); // another city: the fix is not its place
        // The wait also covers the pull-to-refresh view, which must stop refreshing before the
        // test goes on.
        waitFor(() -> "大理".equals(text(main, R.id.tv_city_name)) && !refreshing((View) main.findViewById(R.id.swipe_target).getParent())); // a refresh asked for meanwhile is dropped

        main.findViewById(R.id.ll_city_layout).performClick();
        CityPickerActivity again = next(main, CityPickerActivity.class);
        // Tapping the located city restores both the city and its fix, so distances come back.
        again.findViewById(R.id.tv_locate).performClick(); // back to the located city, with its fix
        assertEquals(25.046, BaseApplication.bdLocation.x, 1e-9);
        waitFor(() -> shops(main).contains("春城洗车美容中心 348m"));
        assertEquals("昆明", text(main, R.id.tv_city_name));
    }

    @Test
    public void tabsAskForLoginThenOpenTheirScreens_backOnceWarns() throws Exception {
        kunmingPicked();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // While logged out, every tab and the centre button lead to the login screen, the home tab
        // included.
        for (int id : new int[]{R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.iv_uu, R.id.rb_1}) {
            main.findViewById(id).performClick();
            assertStarted(LoginActivity.class, nextIntent(main));
        }

        signIn("13900000003", "abc123");
        main.findViewById(R.id.rb_2).performClick();
        assertStarted(MainJiFenActivity.class, nextIntent(main));
        main.findViewById(R.id.rb_3).performClick();
        assertStarted(CaptureActivity.class, nextIntent(main));
        main.findViewById(R.id.rb_4).performClick();
        assertStarted(MainMineActivity.class, nextIntent(main));
        main.findViewById(R.id.iv_uu).performClick();
        assertStarted(NearCardActivity.class, nextIntent(main));
        main.findViewById(R.id.rb_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once signed in, the home tab starts no activity and shows the home content in
        // fl_content.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(texts(main.findViewById(R.id.fl_content)).contains("搜索商家"));

        // Waiting 2.1 s makes the back press below count as the first of two.
        Thread.sleep(2100); // a back press within 2 s of the start would exit at once
        // The first back press is consumed, shows a toast and leaves the activity open.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出!", lastToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void personalPageShowsTheUserAndOpensTheirMessages() throws Exception {
        signIn("13900000004", "abc123");
        MainActivity main = mainScreen();
        main.findViewById(R.id.rb_4).performClick();
        MainMineActivity mine = next(main, MainMineActivity.class);
        // A new account shows its phone number and the 500 points granted at sign-up.
        assertTrue(texts(mine.getWindow().getDecorView()).containsAll(Arrays.asList("13900000004", "积分：500", "系统消息")));

        mine.findViewById(R.id.tv_message).performClick();
        SystemMessageActivity messages = next(mine, SystemMessageActivity.class);
        // The message list loads asynchronously, so the test waits for the sign-up greeting to
        // appear.
        waitFor(() -> texts(messages.getWindow().getDecorView()).contains("欢迎注册，已赠送500积分和新人礼包"));
    }
}
