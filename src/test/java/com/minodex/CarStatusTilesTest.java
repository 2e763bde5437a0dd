/*
 * Robolectric tests that drive each tile of the car status page against the test server and check
 * the screens it opens. Each test goes through carStatus, which signs in with a fresh phone
 * number, adds a car by a direct post and opens its status page. The test then taps a tile, builds
 * the started activity itself and compares what it shows with the server's own answer, fetched
 * through body or post. The app's preferences (userId, carId, mId) are the state shared between
 * the screens and the direct server calls. The map's private fields are read by reflection, list
 * rows are found by scrolling, and icons are identified by their drawable resource id. The static
 * BaseApplication.bdLocation and the http.proxyPort system property are changed by single tests
 * and put back in finally blocks.
 */
package com.minodex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.velnorex.mobile.owner.activity.ActivityAlarmDetail;
import cn.velnorex.mobile.owner.activity.ActivityBillList;
import cn.velnorex.mobile.owner.activity.ActivityCarManager;
import cn.velnorex.mobile.owner.activity.ActivityCarScanDetail;
import cn.velnorex.mobile.owner.activity.ActivityCarScanner;
import cn.velnorex.mobile.owner.activity.ActivityCarStatus;
import cn.velnorex.mobile.owner.activity.ActivityCarTrace;
import cn.velnorex.mobile.owner.activity.ActivityCarTraceMap;
import cn.velnorex.mobile.owner.activity.ActivityFaultCodes;
import cn.velnorex.mobile.owner.activity.ActivityNotice;
import cn.velnorex.mobile.owner.activity.ActivityNoticeService;
import cn.velnorex.mobile.owner.activity.ActivityRefuel;
import cn.velnorex.mobile.owner.activity.ActivityRefuelInfo;
import cn.velnorex.mobile.owner.activity.ActivityRegulationWeb;
import cn.velnorex.mobile.owner.activity.ActivitySelectAddress;
import cn.velnorex.mobile.owner.activity.CarMainActivity;
import cn.velnorex.mobile.owner.util.UtilPreference;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.minodex.activity.MainMineActivity;
import com.minodex.bean.ProjectLocation;
import com.minodex.lib.lib.Utils.LocationUtils;
import com.minodex.lib.lib.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The car status tiles' screens (live map and lock, trips, maintenance, messages, check-up, refuels, valet). */
public class CarStatusTilesTest extends AppTest {

    /** Signs in, adds a car with the device on the server and opens its status page from the personal page's car list. */
    private static ActivityCarStatus carStatus(String phone, String plate, String device) throws Exception {
        // The add-car post below needs the user id, so the helper waits until sign-in has stored
        // it; pref gives null until then, which keeps waitFor polling.
        signIn(phone, "123456");
        waitFor(() -> pref("userId") != null);
        // Brand, series, model, licence date and oil type are the same for every test, so only the
        // plate and the device vary; an empty device adds a car with no device bound.
        post("/appAddCar.do", "userId", pref("userId"), "chePai", plate,
                "carBrandId", "3", "carSeriesId", "301", "carModelId", "30101", "regLicenseTime", "2016-05-01", "usedOil", "2", "deviceId", device);
        // setup() takes the personal page through create, start and resume before its car-list
        // entry is clicked.
        MainMineActivity mine = Robolectric.buildActivity(MainMineActivity.class).setup().get();
        mine.findViewById(R.id.tv_car_main).performClick();
        CarMainActivity cars = next(mine, CarMainActivity.class);
        RecyclerView rv = (RecyclerView) cars.findViewById(R.id.swipe_target);
        // The click needs a laid-out first row with its plate view, so the helper waits for both;
        // it opens the first row, which relies on the new account's list beginning with the car
        // just added.
        waitFor(() -> rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.tv_plate_car_user) != null);
        rv.getChildAt(0).performClick();
        return next(cars, ActivityCarStatus.class);
    }

    /**
     * Reads a string value from the application's preferences; the sign-in, car and maintenance
     * screens keep their ids there.
     */
    private static String pref(String key) {
        return UtilPreference.getStringValue(RuntimeEnvironment.getApplication(), key);
    }

    /** Taps a status tile until it starts its screen (tracking tiles wait for the platform's answer). */
    private static Intent tileIntent(Activity status, int tile, Class<?> type) throws Exception {
        // A one-element array lets the lambda hand the started intent back out, since a lambda
        // cannot assign a local variable.
        Intent[] started = new Intent[1];
        // Each poll clicks the tile again and takes the next started intent, so a tile that starts
        // nothing until its data has arrived is simply tapped again on the next poll.
        waitFor(() -> {
            status.findViewById(tile).performClick();
            // The assignment inside the return stores the intent for use after the loop and also
            // serves as the loop's condition.
            return (started[0] = shadowOf(status).getNextStartedActivity()) != null;
        });
        // Checking the component's class name makes a wrong tile fail here, not later with a
        // confusing error on the wrong screen.
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static <T extends Activity> T tile(Activity status, int tile, Class<T> type) throws Exception {
        // Robolectric records started intents but does not launch them, so the target activity is
        // built and taken through setup from the recorded intent.
        return Robolectric.buildActivity(type, tileIntent(status, tile, type)).setup().get();
    }

    private static JSONObject body(String path, String... keyValues) throws Exception {
        // Posts the key/value pairs and returns the response's "body" object, where the server
        // puts its results and sums.
        return JSON.parseObject(post(path, keyValues)).getJSONObject("body");
    }

    /** A field of the object, or a static one of the class (what the map stand-in keeps). */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        // When o is a Class its own declared field is looked up and read statically, because
        // Field.get ignores its argument for a static field. getDeclaredField searches only that
        // exact class, so a field declared in a superclass throws NoSuchFieldException.
        Field f = (o instanceof Class ? (Class<?>) o : o.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        // The cast is unchecked, so a field of the wrong type fails as a ClassCastException at the
        // caller's assignment, not here.
        return (T) f.get(o);
    }

    private static List<Marker> markers(BaiduMap map) throws Exception {
        List<Marker> out = new ArrayList<>();
        // The overlay list is copied before the loop, so changes to the map's list during the walk
        // cannot disturb it; insertion order is kept, and the trip test relies on it (start marker
        // before end marker).
        for (Overlay o : new ArrayList<Overlay>(field(map, "overlays"))) if (o instanceof Marker) out.add((Marker) o);
        return out;
    }

    private static void assertAt(double lat, double lon, LatLng at) {
        // A tolerance of 1e-6 degrees is about a tenth of a metre, so small rounding on the way to
        // the map still passes while a wrong point fails.
        assertEquals(lat, at.latitude, 1e-6);
        assertEquals(lon, at.longitude, 1e-6);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted view updates, dialogs and toasts
        // can be seen by the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog alert() {
        // Idling first lets a dialog shown by a posted task become the latest one before it is
        // fetched.
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The row of a list whose view holds the text, scrolling the list to it. */
    private static View row(ListView lv, int id, String text) {
        // Visits each adapter position and selects it, so rows beyond the screen get laid out.
        // Math.max(1, …) still makes one pass over the current children when the adapter is
        // missing (-1) or empty (0). For example, a count of 3 gives passes 0, 1 and 2, and pass 0
        // does not scroll.
        for (int p = 0; p < Math.max(1, count(lv)); p++) {
            if (p > 0) lv.setSelection(p);
            idle();
            // Only children on screen are compared, and the first match wins; null after every
            // pass means "not shown yet", which callers use as a waitFor condition.
            for (int i = 0; i < lv.getChildCount(); i++) if (text.equals(text(lv.getChildAt(i), id))) return lv.getChildAt(i);
        }
        return null;
    }

    private static int count(ListView lv) {
        // -1 keeps "no adapter yet" apart from an empty list, so a wait for count == 0 or count ==
        // n cannot succeed before the adapter is set.
        return lv.getAdapter() == null ? -1 : lv.getAdapter().getCount();
    }

    private static int resId(ImageView v) {
        // The Robolectric drawable shadow reports the resource id it was made from, which lets a
        // test tell the lock and status icons apart.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void livePositionShowsTheCarOnTheMapLocksUnlocksAndSharesTheMap() throws Exception {
        // Tile 1 opens the live-position screen; the controller is kept so the screen can be
        // paused at the end.
        ActivityCarStatus status = carStatus("13900001401", "云A51001", "860000000000001");
        ActivityController<ActivityCarManager> screen = Robolectric.buildActivity(ActivityCarManager.class,
                tileIntent(status, R.id.tv_status_1, ActivityCarManager.class)).setup();
        ActivityCarManager manager = screen.get();
        assertEquals("实时定位", text(manager.getWindow().getDecorView(), R.id.tv_header));
        BaiduMap map = ((MapView) manager.findViewById(R.id.bmapView)).getMap();
        // The car's position is fetched directly (isMode "0") to know where the marker and camera
        // must be.
        JSONObject car = body("/appGPSCarInfo.do", "carId", pref("carId"), "isMode", "0");
        // Exactly one marker is expected, the car's; a second would mean a stale marker was left
        // on the map.
        waitFor(() -> markers(map).size() == 1);
        Marker marker = markers(map).get(0);
        assertAt(car.getDoubleValue("lat"), car.getDoubleValue("lon"), marker.getPosition());
        // The map's target and zoom fields show the camera centred on the car at zoom 17.
        assertAt(car.getDoubleValue("lat"), car.getDoubleValue("lon"), (LatLng) field(map, "target"));
        assertEquals(17f, (float) field(map, "zoom"), 0);
        // tapping the car opens its info window
        BaiduMap.OnMarkerClickListener listener = field(map, "markerClickListener");
        assertTrue(listener.onMarkerClick(marker));
        assertNotNull(field(map, "infoWindow"));

        ImageView lock = (ImageView) manager.findViewById(R.id.iv_car_lock);
        // The lock icon is set only once the status has loaded, so the test waits for it before
        // reading its id.
        waitFor(() -> lock.getDrawable() != null);
        assertEquals(R.drawable.location_unlock, resId(lock));
        // The icon switches to locked on the click itself, before any answer; the toast then
        // confirms the server accepted it, and the device status reads "1".
        lock.performClick();
        assertEquals(R.drawable.location_lock, resId(lock));
        waitFor(() -> "设防成功".equals(lastToast()));
        assertEquals("1", body("/appQDstatus.do", "deviceNo", "860000000000001").getString("dstatus"));
        // A second click reverses both the icon and the device status, which returns to "0".
        lock.performClick();
        waitFor(() -> "撤防成功".equals(lastToast()));
        assertEquals(R.drawable.location_unlock, resId(lock));
        assertEquals("0", body("/appQDstatus.do", "deviceNo", "860000000000001").getString("dstatus"));

        // Sharing shows the screenshot view and starts a chooser that wraps an
        // ACTION_SEND_MULTIPLE intent with one image.
        manager.findViewById(R.id.btn_share).performClick();
        assertEquals(View.VISIBLE, manager.findViewById(R.id.iv_screen_shot).getVisibility());
        Intent chooser = nextIntent(manager);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("image/*", send.getType());
        ArrayList<Uri> images = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, images.size());
        // A PNG file begins with one non-ASCII byte followed by the ASCII letters "PNG", so bytes
        // 1 to 3 of the saved screenshot are compared.
        byte[] head = new byte[4];
        try (RandomAccessFile png = new RandomAccessFile(new File(images.get(0).getPath()), "r")) {
            png.readFully(head);
        }
        assertEquals("PNG", new String(head, 1, 3, "US-ASCII"));
        // leaving the screen stops the position refresh
        screen.pause();
    }

    @Test
    public void tripsOfADayRefuseFutureDaysAndOneTripShowsOnTheMap() throws Exception {
        // Tile 2 opens the day's trip list for this car.
        ActivityCarStatus status = carStatus("13900001402", "云A52001", "860000000000002");
        ActivityCarTrace trace = tile(status, R.id.tv_status_2, ActivityCarTrace.class);
        String carId = pref("carId");
        // The label shows a day as yyyy-MM-dd while the server is asked for it as yyyyMMdd.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd"), rq = new SimpleDateFormat("yyyyMMdd");
        TextView date = (TextView) trace.findViewById(R.id.selectDate);
        TextView mileage = (TextView) trace.findViewById(R.id.mileage);
        String today = day.format(new Date());
        assertEquals(today, date.getText().toString());
        // Today's trips are fetched directly to build the expected mileage label; the screen shows
        // today on opening.
        JSONObject now = body("/appDriverRecord.do", "carId", carId, "rq", rq.format(new Date()));
        waitFor(() -> ("行驶里程：" + now.getString("driverMile") + "KM").equals(mileage.getText().toString()));
        assertEquals("车牌：云A52001", text(trace.getWindow().getDecorView(), R.id.car_brank));

        // Toasts are reset so lastToast reflects only the arrow click that follows.
        ShadowToast.reset();
        // From today the right arrow would move to tomorrow, so it is refused with a toast and the
        // date stays.
        trace.findViewById(R.id.selectRight).performClick();
        idle();
        assertEquals("选择时间不能大于当前时间", lastToast());
        assertEquals(today, date.getText().toString());
        ShadowToast.reset();
        date.performClick();
        // Tapping the date label opens a DatePickerDialog; picking tomorrow there is refused the
        // same way.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("选择时间不能大于当前时间", lastToast());
        assertEquals(today, date.getText().toString());

        // the latest day before today with trips, picked (not the day shown, whose trips are already listed); then a day back and forth with the arrows
        JSONObject trips;
        // c holds tomorrow; one step back makes it today, and the loop steps back before each
        // query, so the first day asked for is yesterday. The loop has no bound, so the server
        // must hold trips on some earlier day.
        c.add(Calendar.DAY_OF_MONTH, -1);
        do {
            c.add(Calendar.DAY_OF_MONTH, -1);
            trips = body("/appDriverRecord.do", "carId", carId, "rq", rq.format(c.getTime()));
        } while (trips.getJSONArray("results").isEmpty());
        // The found day is picked through the dialog, not the arrows, so the picker's path to the
        // list is the one tested.
        date.performClick();
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ListView list = (ListView) trace.findViewById(R.id.lvTrace);
        JSONArray results = trips.getJSONArray("results");
        JSONObject first = results.getJSONObject(0);
        // The list counts as loaded once the first trip's start time appears as a row.
        waitFor(() -> row(list, R.id.car_stime, first.getString("startTime")) != null);
        assertEquals(day.format(c.getTime()), date.getText().toString());
        // One row per trip, and the three day sums come from the same server answer.
        assertEquals(results.size(), list.getAdapter().getCount());
        assertEquals("行驶里程：" + trips.getString("driverMile") + "KM", mileage.getText().toString());
        assertEquals("油  耗  量：" + trips.getString("haoyou") + "L", text(trace.getWindow().getDecorView(), R.id.oilConsumption));
        assertEquals("参考油费：" + trips.getString("oilfee") + "元", text(trace.getWindow().getDecorView(), R.id.oilCost));
        View row = row(list, R.id.car_stime, first.getString("startTime"));
        assertEquals(first.getString("endTime"), text(row, R.id.car_etime));
        // A distance of 1 km or more is shown as the server's number and anything less as a fixed
        // text; for example "3.2" is shown as is, "0.6" becomes the fixed text.
        String mile = Float.parseFloat(first.getString("driverMile")) >= 1 ? first.getString("driverMile") : "小于1";
        assertEquals("行驶" + mile + "公里 \n耗时" + first.getString("feeTime") + "分钟", text(row, R.id.car_mileage));

        // The left arrow must move one day before the picked day, so c is moved to match.
        c.add(Calendar.DAY_OF_MONTH, -1);
        JSONArray before = body("/appDriverRecord.do", "carId", carId, "rq", rq.format(c.getTime())).getJSONArray("results");
        trace.findViewById(R.id.selectLeft).performClick();
        assertEquals(day.format(c.getTime()), date.getText().toString());
        // A day without trips hides the list (GONE); otherwise its first trip must appear.
        waitFor(() -> before.isEmpty() ? list.getVisibility() == View.GONE
                : row(list, R.id.car_stime, before.getJSONObject(0).getString("startTime")) != null);
        // The right arrow returns to the picked day, and the list must be visible again with its
        // first trip.
        trace.findViewById(R.id.selectRight).performClick();
        waitFor(() -> list.getVisibility() == View.VISIBLE && row(list, R.id.car_stime, first.getString("startTime")) != null);
        // The row is looked up again because the list was rebuilt by the day changes.
        row = row(list, R.id.car_stime, first.getString("startTime"));

        // Clicking the first trip opens its track on a map.
        list.performItemClick(row, 0, 0);
        ActivityCarTraceMap onMap = next(trace, ActivityCarTraceMap.class);
        assertEquals("行车轨迹", text(onMap.getWindow().getDecorView(), R.id.tv_header));
        // The track's points are fetched for the device over the trip's start and end times.
        JSONArray points = body("/appLonAndLat.do", "deviceNo", "860000000000002", "startTime", first.getString("startTime"),
                "endTime", first.getString("endTime")).getJSONArray("results");
        BaiduMap map = ((MapView) onMap.findViewById(R.id.trajectoryplayback_bmapView)).getMap();
        // The map gets two markers; by insertion order the first is the track's first point and
        // the second its last.
        waitFor(() -> markers(map).size() == 2);
        JSONObject start = points.getJSONObject(0), end = points.getJSONObject(points.size() - 1);
        assertAt(start.getDoubleValue("lat"), start.getDoubleValue("lon"), markers(map).get(0).getPosition());
        assertAt(end.getDoubleValue("lat"), end.getDoubleValue("lon"), markers(map).get(1).getPosition());
        List<Overlay> overlays = field(map, "overlays");
        // The polyline is one of the first two overlays, so the test accepts it either before or
        // after the first marker.
        assertTrue(overlays.get(0) instanceof Polyline || overlays.get(1) instanceof Polyline);
        // The bounds start at the opposite extremes, so the first point sets all four; the camera
        // must sit at the box's centre, for example latitudes 25.0 and 25.2 give 25.1.
        double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
        for (int i = 0; i < points.size(); i++) {
            minLat = Math.min(minLat, points.getJSONObject(i).getDoubleValue("lat"));
            maxLat = Math.max(maxLat, points.getJSONObject(i).getDoubleValue("lat"));
            minLon = Math.min(minLon, points.getJSONObject(i).getDoubleValue("lon"));
            maxLon = Math.max(maxLon, points.getJSONObject(i).getDoubleValue("lon"));
        }
        assertAt((minLat + maxLat) / 2, (minLon + maxLon) / 2, (LatLng) field(map, "target"));
    }

    @Test
    public void aTickedTripOfTheUsersCarIsDeleted() throws Exception {
        // Tile 2 again, on its own car, to delete a trip.
        ActivityCarStatus status = carStatus("13900001409", "云A59001", "860000000000008");
        ActivityCarTrace trace = tile(status, R.id.tv_status_2, ActivityCarTrace.class);
        ListView list = (ListView) trace.findViewById(R.id.lvTrace);
        TextView date = (TextView) trace.findViewById(R.id.selectDate);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd"), rq = new SimpleDateFormat("yyyyMMdd");
        Calendar c = Calendar.getInstance();
        // Going back from today until a day has at least two trips, so one can be deleted and
        // another checked to remain; the loop has no bound.
        JSONArray trips = body("/appDriverRecord.do", "carId", pref("carId"), "rq", rq.format(c.getTime())).getJSONArray("results");
        while (trips.size() < 2) {
            c.add(Calendar.DAY_OF_MONTH, -1);
            trips = body("/appDriverRecord.do", "carId", pref("carId"), "rq", rq.format(c.getTime())).getJSONArray("results");
        }
        while (!day.format(c.getTime()).equals(date.getText().toString())) trace.findViewById(R.id.selectLeft).performClick();
        String first = trips.getJSONObject(0).getString("startTime"), second = trips.getJSONObject(1).getString("startTime");
        int n = trips.size();
        // n is copied into an effectively final local so the lambdas can use it.
        waitFor(() -> count(list) == n && row(list, R.id.car_stime, first) != null);
        View row = row(list, R.id.car_stime, first);
        ShadowToast.reset();
        // A tick on the second row is placed first, so the delete below runs with some tick set
        // but not the first row's own.
        row(list, R.id.car_stime, second).findViewById(R.id.whetherDelete).performClick(); // a tick on another row does not count
        // Trash on the first row with its own box unticked gives the warning toast and deletes
        // nothing.
        row.findViewById(R.id.trash).performClick();
        idle();
        assertEquals("请打勾后在删除！", lastToast());
        // With its own box ticked the same trash button deletes the trip.
        row.findViewById(R.id.whetherDelete).performClick();
        row.findViewById(R.id.trash).performClick();
        waitFor(() -> "删除成功".equals(lastToast()));
        // Advances the main looper's clock by two seconds, so tasks scheduled with a delay after
        // the delete run before the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The list must lose exactly the deleted trip while the other remains, and the server's
        // count drops by one too.
        waitFor(() -> count(list) == n - 1 && row(list, R.id.car_stime, first) == null && row(list, R.id.car_stime, second) != null);
        assertEquals(n - 1, body("/appDriverRecord.do", "carId", pref("carId"), "rq", rq.format(c.getTime())).getJSONArray("results").size());
    }

    @Test
    public void maintenanceRemindersSetChangeUploadABillAndOpenTheServiceOffer() throws Exception {
        // Registers the test's MediaStoreProvider for the media store authority, which the bill
        // photo steps below go through.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ActivityCarStatus status = carStatus("13900001403", "云A53001", "860000000000003");
        // Tile 3 opens the maintenance reminders; the car has four items.
        ActivityNotice notice = tile(status, R.id.tv_status_3, ActivityNotice.class);
        String carId = pref("carId");
        ListView list = (ListView) notice.findViewById(R.id.lvNotice);
        waitFor(() -> count(list) == 4);
        // The mileage is taken from the first result; the label shows it parsed as a float, so
        // "12345" appears as "12345.0".
        String km = body("/appQCurentMile.do", "carId", carId).getJSONArray("results").getJSONObject(0).getString("obdmileage");
        assertEquals("行驶里程:" + Float.parseFloat(km) + "KM", text(notice.getWindow().getDecorView(), R.id.tv_notice_mileage));
        // the most used-up first: both yearly items are overdue since 2017
        List<String> names = new ArrayList<>();
        // Names are read from the adapter in its order, which checks the sort rather than what is
        // on screen.
        for (int i = 0; i < 4; i++) names.add(((cn.velnorex.mobile.owner.model.NoticeVO) list.getAdapter().getItem(i)).getMaintainName());
        assertEquals(Arrays.asList("车辆年检", "交强险续保", "机油机滤", "空气滤清器"), names);
        // An overdue item shows the warning icon and one still in range the normal icon.
        assertEquals(R.drawable.notice_warn_icon, resId((ImageView) row(list, R.id.name, "车辆年检").findViewById(R.id.iv_status)));
        View oil = row(list, R.id.name, "机油机滤");
        assertEquals(R.drawable.notice_normal_icon, resId((ImageView) oil.findViewById(R.id.iv_status)));
        assertEquals("5000(公里)", text(oil, R.id.value));

        // a mileage item takes the interval in a dialog that refuses an empty value
        oil.findViewById(R.id.setting).performClick();
        // The setting button of a mileage item opens an AlertDialog holding the value field.
        AlertDialog dialog = alert();
        EditText value = (EditText) dialog.findViewById(R.id.maintain_value);
        // OK with an empty field sets an error on it and leaves the dialog open; with a value it
        // closes and the row shows the new interval.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("里程不能为空", value.getError().toString());
        assertTrue(dialog.isShowing());
        value.setText("6000");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> "6000(公里)".equals(text(row(list, R.id.name, "机油机滤"), R.id.value)));
        // a dated item takes its day from a date picker
        row(list, R.id.name, "交强险续保").findViewById(R.id.setting).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_MONTH, 30);
        picker.updateDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> resId((ImageView) row(list, R.id.name, "交强险续保").findViewById(R.id.iv_status)) == R.drawable.notice_normal_icon);
        // changing the overdue inspection starts its year again
        row(list, R.id.name, "车辆年检").findViewById(R.id.change).performClick();
        assertEquals(Arrays.asList("确认更换", "上传票据", "查看票据"), Arrays.asList(shadowOf(alert()).getItems()));
        shadowOf(alert()).clickOnItem(0);
        waitFor(() -> resId((ImageView) row(list, R.id.name, "车辆年检").findViewById(R.id.iv_status)) == R.drawable.notice_normal_icon);
        // The server's items are read by index, in the server's own fixed order, which differs
        // from the sorted screen order: 0 holds the oil interval, 2 the inspection's last day and
        // 3 the insurance's due day.
        JSONArray items = body("/appLoadNewMaintain.do", "carId", carId).getJSONArray("results");
        assertEquals("6000", items.getJSONObject(0).getString("setValue"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), items.getJSONObject(2).getString("lastValue"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(due.getTime()), items.getJSONObject(3).getString("setValue"));

        // a bill photo from the camera is uploaded, then listed
        row(list, R.id.name, "机油机滤").findViewById(R.id.change).performClick();
        shadowOf(alert()).clickOnItem(1);
        assertEquals(Arrays.asList("拍照", "从相册中选取"), Arrays.asList(shadowOf(alert()).getItems()));
        shadowOf(alert()).clickOnItem(0);
        // The camera intent is taken from the activity's started-for-result list; the test writes
        // bytes to its output path itself and then returns RESULT_OK with no data.
        ShadowActivity.IntentForResult camera = shadowOf(notice).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        try (FileOutputStream photo = new FileOutputStream(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            photo.write("bill photo".getBytes("UTF-8"));
        }
        shadowOf(notice).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor(() -> "上传成功".equals(lastToast()));
        // Option 2 lists the item's bills, which must hold the one upload with the server's file
        // path.
        row(list, R.id.name, "机油机滤").findViewById(R.id.change).performClick();
        shadowOf(alert()).clickOnItem(2);
        ActivityBillList bills = next(notice, ActivityBillList.class);
        ListView billList = (ListView) bills.findViewById(R.id.list);
        waitFor(() -> count(billList) == 1);
        // mId "1" is the oil item's id here, the same value the offer screen stores below.
        String path = body("/appFindPhoto.do", "carId", carId, "mId", "1").getJSONArray("results").getJSONObject(0).getString("filePath");
        assertEquals(path, ((cn.velnorex.mobile.owner.model.BillVO) billList.getAdapter().getItem(0)).getFilePath());

        // the item's service offer, with its pictures
        row(list, R.id.name, "机油机滤").findViewById(R.id.tv_service).performClick();
        ActivityNoticeService service = next(notice, ActivityNoticeService.class);
        View screen = service.getWindow().getDecorView();
        waitFor(() -> "小保养套餐".equals(text(screen, R.id.tv_header)));
        assertEquals("1", pref("mId"));
        assertEquals("所需工时:1h", text(screen, R.id.man_hour));
        assertEquals("价格:299元", text(screen, R.id.price));
        assertEquals("更换全合成机油及机油滤清器", text(screen, R.id.good_detail));
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) screen.findViewById(R.id.ad_viewpager);
        // Two pictures give two pager pages and two indicator views.
        waitFor(() -> pages.getAdapter().getCount() == 2);
        assertEquals(2, ((android.view.ViewGroup) screen.findViewById(R.id.ll_icon)).getChildCount());
    }

    @Test
    public void messagesListTheCarsNoticesAndClearThem() throws Exception {
        ActivityCarStatus status = carStatus("13900001404", "云A54001", "860000000000004");
        // Tile 5 opens the car's messages; binding the device and the detected fault code each
        // left one.
        ActivityAlarmDetail alarms = tile(status, R.id.tv_status_5, ActivityAlarmDetail.class);
        assertEquals("消息管理", text(alarms.getWindow().getDecorView(), R.id.tv_header));
        ListView list = (ListView) alarms.findViewById(R.id.lv_alarm);
        waitFor(() -> count(list) == 2);
        assertEquals(View.GONE, alarms.findViewById(R.id.tv_not_data).getVisibility());
        // Rows are found by their content text; the info line ends with two spaces and the sender.
        View bound = row(list, R.id.notice_content, "内容:车辆云A54001已绑定设备860000000000004");
        assertEquals("类型:1", text(bound, R.id.notice_type));
        assertTrue(text(bound, R.id.notice_info).endsWith("  系统"));
        assertEquals("类型:2", text(row(list, R.id.notice_content, "内容:车辆云A54001检测到故障码P0128"), R.id.notice_type));

        // The header's right text is the clear action; after it the server lists no messages.
        TextView clear = (TextView) alarms.findViewById(R.id.tv_right);
        assertEquals("清除", clear.getText().toString());
        clear.performClick();
        waitFor(() -> "清除成功".equals(lastToast()));
        assertTrue(body("/appMsgSend.do", "userId", pref("userId")).getJSONArray("results").isEmpty());
        // A fresh copy of the screen shows the empty text in place of the hidden list.
        ActivityAlarmDetail again = tile(status, R.id.tv_status_5, ActivityAlarmDetail.class);
        waitFor(() -> again.findViewById(R.id.lv_alarm).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_not_data).getVisibility());
    }

    /**
     * Edits the current car with the same fixed fields as carStatus, changing only plate and
     * device; an empty device unbinds it.
     */
    private static void bindDevice(String plate, String device) throws Exception {
        post("/appEditCar.do", "userId", pref("userId"), "carId", pref("carId"), "chePai", plate, "carBrandId", "3", "carSeriesId", "301",
                "carModelId", "30101", "regLicenseTime", "2016-05-01", "usedOil", "2", "deviceId", device);
    }

    @Test
    public void checkUpScansAgainAfterAFailedScanThenListsTheFaultCodesAndClearsThem() throws Exception {
        ActivityCarStatus status = carStatus("13900001405", "云A55001", "860000000000005");
        // The status page has loaded once its time label holds more than its prefix; waiting for
        // that lets the scanner's intent carry the voltage extra "DV".
        waitFor(() -> text(status.getWindow().getDecorView(), R.id.tv_time).length() > "最后获取数据时间：".length());
        // the platform has lost the device: the scan has nothing to show
        bindDevice("云A55001", "");
        ActivityCarScanner scanner = tile(status, R.id.tv_status_7, ActivityCarScanner.class);
        assertEquals(12.2, scanner.getIntent().getDoubleExtra("DV", 0), 0.001);
        waitFor(() -> ShadowToast.showedToast("车辆未绑定设备"));
        TextView start = (TextView) scanner.findViewById(R.id.tv_scan_start);
        // While scanning, the button shows its busy text and is disabled; after the failure toast
        // its text returns and no report screen is started.
        start.performClick();
        assertEquals("扫描中...", start.getText().toString());
        assertFalse(start.isEnabled());
        waitFor(() -> ShadowToast.showedToast("扫描失败"));
        assertEquals("立即扫描", start.getText().toString());
        assertNull(shadowOf(scanner).getNextStartedActivity());
        // bound again, a second scan runs to its report
        bindDevice("云A55001", "860000000000005");
        start.performClick();
        ActivityCarScanDetail detail = next(scanner, ActivityCarScanDetail.class);
        assertTrue(scanner.isFinishing());
        assertEquals("扫描详情", text(detail.getWindow().getDecorView(), R.id.tv_header));

        ListView codes = (ListView) detail.findViewById(R.id.lv_scan_detail);
        ExpandableListView items = (ExpandableListView) detail.findViewById(R.id.elv_scan_item);
        // The report's lists are filled together, so waiting for the expandable adapter is enough
        // before reading both.
        waitFor(() -> items.getExpandableListAdapter() != null);
        assertEquals(2, codes.getAdapter().getCount());
        View code = row(codes, R.id.tv_code_num, "P0301");
        assertEquals("故障码", text(code, R.id.tv_code_title));
        assertEquals("检测到1缸失火", text(code, R.id.tv_code_content));
        // Two groups, with group 1 expanded; group 0's first child is the fault-code count, 2.
        assertEquals(2, items.getExpandableListAdapter().getGroupCount());
        assertTrue(items.isGroupExpanded(1));
        // getChildView builds the child's view directly, so it can be clicked without being on
        // screen.
        View count = items.getExpandableListAdapter().getChildView(0, 0, false, null, items);
        assertEquals("故障码数量", text(count, R.id.scan_item_name));
        assertEquals("2", text(count, R.id.scan_item_value));
        // The click position is the child's flat position, derived from its packed group/child
        // position.
        items.performItemClick(count, items.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        ActivityFaultCodes faults = next(detail, ActivityFaultCodes.class);

        View screen = faults.getWindow().getDecorView();
        assertEquals("请联系经销商客服清除故障码，热线电话:0871-65550000", text(screen, R.id.tv_desc));
        ListView list = (ListView) faults.findViewById(R.id.lv_fault_codes);
        waitFor(() -> count(list) == 2);
        View first = row(list, R.id.tv_fault_name, "编码:P0301");
        assertEquals("描述:检测到1缸失火", text(first, R.id.tv_fault_desc));
        // Clicking a fault opens a web search for its code.
        list.performItemClick(first, 0, 0);
        assertEquals("http://www.baidu.com/s?wd=故障码P0301", nextIntent(faults).getData().toString());
        // The call button dials the hotline shown in the description.
        faults.findViewById(R.id.btn_call).performClick();
        Intent dial = nextIntent(faults);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0871-65550000", dial.getData().toString());
        // The header's right action clears the codes, and the server's fault-code rows come back
        // empty.
        faults.findViewById(R.id.tv_right).performClick();
        waitFor(() -> "清除成功".equals(lastToast()));
        assertEquals(0, JSON.parseObject(post("/loadAppCarObdDtcData.do", "page", "1", "rows", "10", "car_id", pref("carId"))).getJSONArray("rows").size());
    }

    @Test
    public void refuelRecordsAddOneAtAPickedPlaceEditItAndSumTheMonth() throws Exception {
        ActivityCarStatus status = carStatus("13900001406", "云A56001", "860000000000006");
        // Tile 8 opens the month's refuels; the controller is kept to pause and resume the screen
        // later.
        ActivityController<ActivityRefuel> controller = Robolectric.buildActivity(ActivityRefuel.class,
                tileIntent(status, R.id.tv_status_8, ActivityRefuel.class)).setup();
        ActivityRefuel refuel = controller.get();
        View screen = refuel.getWindow().getDecorView();
        // The month is shown as yyyy-MM and the server is asked for it from its first day.
        String carId = pref("carId"), month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertEquals(month, text(screen, R.id.tv_current_date));
        JSONObject sum = body("/appLoadOilData.do", "carId", carId, "reportTime", month + "-01").getJSONArray("month").getJSONObject(0);
        waitFor(() -> ("行驶里程\n" + sum.getString("driverMile") + "km").equals(text(screen, R.id.tv_drive_mileage)));
        // No refuels yet: zero litres and the empty text.
        assertEquals("本月耗油\n0.00L", text(screen, R.id.tv_month_refuel));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_not_data).getVisibility());

        // A new record refuses an empty litres field on save.
        refuel.findViewById(R.id.tv_new_refuel).performClick();
        ActivityRefuelInfo info = next(refuel, ActivityRefuelInfo.class);
        EditText oil = (EditText) info.findViewById(R.id.et_oil);
        info.findViewById(R.id.btn_save).performClick();
        assertEquals("加油量不能为空", oil.getError().toString());
        // the place: the phone's position, named by the user
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.0602);
        fix.setLongitude(102.7375);
        fix.setTime(System.currentTimeMillis());
        android.content.Context app = field(LocationUtils.class, "context");
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Tapping the address asks the address picker for a result with returnType 1.
        info.findViewById(R.id.tv_address).performClick();
        Intent pick = nextIntent(info);
        assertEquals(1, pick.getIntExtra("returnType", 0));
        ActivitySelectAddress select = Robolectric.buildActivity(ActivitySelectAddress.class, pick).setup().get();
        // Two seconds of main-looper time let the location lookup and map update run before the
        // marker is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertAt(25.0602, 102.7375, markers(((MapView) select.findViewById(R.id.bmapView)).getMap()).get(0).getPosition());
        ((EditText) select.findViewById(R.id.et_address)).setText("昆明市盘龙区北京路加油站");
        select.findViewById(R.id.btn_ok).performClick();
        assertTrue(select.isFinishing());
        // The picker's result code and intent are handed back by hand, since Robolectric does not
        // deliver results between activities by itself.
        shadowOf(info).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("昆明市盘龙区北京路加油站", text(info.getWindow().getDecorView(), R.id.tv_address));
        oil.setText("40");
        ((Spinner) info.findViewById(R.id.sp_oil_type)).setSelection(1);
        // Spinner position 1 is saved as oil type "2", and 40 L comes out at 314.40, that is 7.86
        // a litre.
        info.findViewById(R.id.btn_save).performClick();
        waitFor(() -> info.isFinishing() && "保存成功".equals(lastToast()));
        JSONObject saved = body("/appLoadOilData.do", "carId", carId, "reportTime", month + "-01").getJSONArray("results").getJSONObject(0);
        // Joining the fields gives one comparison for the whole saved record, with longitude
        // before latitude.
        assertEquals("40.00 2 314.40 昆明市盘龙区北京路加油站 102.7375 25.0602", saved.getString("oil") + " " + saved.getString("oilType") + " "
                + saved.getString("money") + " " + saved.getString("address") + " " + saved.getString("lon") + " " + saved.getString("lat"));

        // back on the month: the record and the sums; a record's litres can be corrected
        controller.pause().resume();
        // After pause and resume the month is reloaded and lists the new record.
        ListView list = (ListView) refuel.findViewById(R.id.lv_refuel);
        waitFor(() -> count(list) == 1);
        assertEquals("本月耗油\n40.00L", text(screen, R.id.tv_month_refuel));
        assertEquals("消费金额\n¥314.40", text(screen, R.id.tv_use_money));
        // A row's first text is the record's time, two spaces and the litres.
        View row = row(list, android.R.id.text1, saved.getString("time") + "  40.00L");
        assertEquals("昆明市盘龙区北京路加油站", text(row, android.R.id.text2));
        // Clicking a row opens a dialog whose view is the litres field; an empty value shows an
        // error and keeps it open.
        row.performClick();
        AlertDialog edit = alert();
        EditText litres = (EditText) shadowOf(edit).getView();
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("油量不能为空", litres.getError().toString());
        assertTrue(edit.isShowing());
        litres.setText("35.5");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(edit.isShowing());
        // 35.5 L at the same 7.86 a litre gives 279.03, so the month's sums follow the edit.
        waitFor(() -> "本月耗油\n35.50L".equals(text(screen, R.id.tv_month_refuel)));
        assertEquals("消费金额\n¥279.03", text(screen, R.id.tv_use_money));
        // the month before has none
        refuel.findViewById(R.id.ib_pre_date).performClick();
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        assertEquals(new SimpleDateFormat("yyyy-MM").format(before.getTime()), text(screen, R.id.tv_current_date));
        waitFor(() -> list.getVisibility() == View.GONE && "本月耗油\n0.00L".equals(text(screen, R.id.tv_month_refuel)));
    }

    @Test
    public void valetServiceOpensItsPageAtTheLastPlaceForTheUser() throws Exception {
        // The static location is saved so the finally block can restore it; x is used as the
        // latitude and y as the longitude.
        ProjectLocation last = BaseApplication.bdLocation, at = new ProjectLocation();
        at.x = 25.0389;
        at.y = 102.7183;
        BaseApplication.bdLocation = at;
        try {
            // An empty device is enough, because this tile does not go through the tracking
            // platform.
            ActivityCarStatus status = carStatus("13900001407", "云A57001", "");
            ActivityRegulationWeb web = tile(status, R.id.tv_status_4, ActivityRegulationWeb.class);
            assertEquals("实时代办", text(web.getWindow().getDecorView(), R.id.tv_header));
            // The loaded page address carries y as lng, x as lat and the signed-in phone.
            assertEquals("http://h5.edaijia.cn/newapp/index.html?os=android&lng=102.7183&lat=25.0389&from=ECar&phone=13900001407",
                    shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        } finally {
            // Restoring the static location keeps this test's value out of later tests.
            BaseApplication.bdLocation = last;
        }
    }

    @Test
    public void unreachablePlatformLeavesTheLockAsItWas() throws Exception {
        ActivityCarStatus status = carStatus("13900001408", "云A58001", "860000000000007");
        // The intent is taken while the server is still reachable, since the tile itself waits for
        // the platform.
        Intent intent = tileIntent(status, R.id.tv_status_1, ActivityCarManager.class);
        // http.proxyPort normally holds the test server's port (restored in finally), so while it
        // is 1 the app's requests cannot reach the server.
        System.setProperty("http.proxyPort", "1");
        try {
            ActivityController<ActivityCarManager> screen = Robolectric.buildActivity(ActivityCarManager.class, intent).setup();
            // Loading the screen fails with the network-error toast.
            waitFor(() -> "手机信号差或服务器维护，请稍候重试。谢谢！".equals(lastToast()));
            ImageView lock = (ImageView) screen.get().findViewById(R.id.iv_car_lock);
            // The click still shows the locked icon at once, then reverts after the failure toast.
            lock.performClick();
            assertEquals(R.drawable.location_lock, resId(lock));
            waitFor(() -> ShadowToast.showedToast("上锁失败"));
            assertEquals(R.drawable.location_unlock, resId(lock));
            // Pausing stops the position refresh before the port is restored, so no later request
            // from this screen can succeed.
            screen.pause();
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        // With the server reachable again, the device status is still "0": the failed lock changed
        // nothing.
        assertEquals("0", body("/appQDstatus.do", "deviceNo", "860000000000007").getString("dstatus"));
    }
}
