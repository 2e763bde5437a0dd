/*
 * Drives the car-owner screens end to end against the test server. Each test signs in a new phone
 * number through the app, waits for the car platform's follow-on login to store a userId, seeds
 * cars by posting straight to the server, then opens the list from the personal page. From there
 * it works the list, the add or edit form with its brand, series and model pickers, and the status
 * screen. Results of screens started for a result are handed back by hand with receiveResult. The
 * server's stored cars are then read back through the same list endpoint the app uses.
 */
package com.minodex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.velnorex.mobile.owner.activity.ActivityAddOrUpdateCar;
import cn.velnorex.mobile.owner.activity.ActivityAlarmDetail;
import cn.velnorex.mobile.owner.activity.ActivityCarBrandSelect;
import cn.velnorex.mobile.owner.activity.ActivityCarManager;
import cn.velnorex.mobile.owner.activity.ActivityCarModelSelect;
import cn.velnorex.mobile.owner.activity.ActivityCarScanner;
import cn.velnorex.mobile.owner.activity.ActivityCarSeriesSelect;
import cn.velnorex.mobile.owner.activity.ActivityCarStatus;
import cn.velnorex.mobile.owner.activity.ActivityCarTrace;
import cn.velnorex.mobile.owner.activity.ActivityNotice;
import cn.velnorex.mobile.owner.activity.ActivityRefuel;
import cn.velnorex.mobile.owner.activity.ActivityRegulationWeb;
import cn.velnorex.mobile.owner.activity.CarMainActivity;
import cn.velnorex.mobile.owner.model.CarUserVO;
import cn.velnorex.mobile.owner.util.UtilPreference;
import cn.velnorex.mobile.owner.widget.LetterSidebar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.minodex.activity.MainMineActivity;
import com.minodex.activity.PayRecordsActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.two_dimensioncode.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My cars on the car platform, adding or editing a car and binding its device, the car's status. */
public class CarOwnerTest extends AppTest {

    /** Signs in through the app and waits for the car platform's login that follows it. */
    private static String carUser(String phone) throws Exception {
        // Each test passes its own phone number because the server is started once per class and
        // keeps accounts between tests.
        signIn(phone, "123456");
        // currentUser is set by signIn, but userId is written to preferences by the later car
        // platform login on another thread, so reading it right after signIn could give null.
        waitFor(() -> UtilPreference.getStringValue(RuntimeEnvironment.getApplication(), "userId") != null);
        return UtilPreference.getStringValue(RuntimeEnvironment.getApplication(), "userId");
    }

    /**
     * Seeds a car without the app, always with brand 3, series 301, model 30101 and oil type 2. An
     * empty device string leaves the car with no bound device, which the status test relies on for
     * its second car.
     */
    private static void addCar(String userId, String plate, String device) throws Exception {
        post("/appAddCar.do", "userId", userId, "chePai", plate, "carBrandId", "3", "carSeriesId", "301", "carModelId", "30101",
                "regLicenseTime", "2016-05-01", "usedOil", "2", "deviceId", device);
    }

    private static JSONArray serverCars(String userId) throws Exception {
        // The list sits under body.results. If either key is missing, fastjson returns null and
        // the chained call throws NullPointerException.
        return JSON.parseObject(post("/appCarList.do", "userId", userId)).getJSONObject("body").getJSONArray("results");
    }

    /** The personal page's "my cars" entry, once the list has loaded (newest car first). */
    private static CarMainActivity myCars(int count) throws Exception {
        MainMineActivity mine = Robolectric.buildActivity(MainMineActivity.class).setup().get();
        mine.findViewById(R.id.tv_car_main).performClick();
        CarMainActivity cars = next(mine, CarMainActivity.class);
        // Waits until row count-1 exists, so myCars(2) waits for child 1. For count 0,
        // getChildAt(-1) gives null, count == 0 ends the wait, and the list may not have loaded
        // yet.
        waitFor(() -> row(cars, count - 1) != null || count == 0);
        return cars;
    }

    /**
     * Positions are attached children, not adapter positions. Any child without a plate view, or
     * an index past the end, gives null, so callers can wait on a row appearing or vanishing.
     */
    private static View row(Activity cars, int i) {
        RecyclerView rv = (RecyclerView) cars.findViewById(R.id.swipe_target);
        View v = rv.getChildAt(i);
        return v != null && v.findViewById(R.id.tv_plate_car_user) != null ? v : null;
    }

    private static String plate(Activity cars, int i) {
        // Throws NullPointerException if row i is absent, so callers wait for the row first.
        return ((TextView) row(cars, i).findViewById(R.id.tv_plate_car_user)).getText().toString();
    }

    private static AlertDialog alert() {
        // Idling first lets a dialog posted to the main looper be shown. The result may still be
        // an earlier alert, or null if none was shown.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(Dialog d) {
        // Works only for dialogs whose text sits in the platform message view, as with
        // AlertDialog.setMessage.
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** Clicks and returns the toast the screen answers with. */
    private static String toastOn(View v) {
        // Without the reset, an earlier step's toast would be returned when this click shows none.
        // With it, no toast gives null.
        ShadowToast.reset();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return lastToast();
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    private static void back(Activity parent, Activity child) {
        // A child that has not finished has no final result, so delivering one early would test
        // the wrong code and data.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static <T extends Activity> T itemClick(Activity from, int position, Class<T> next) throws Exception {
        ListView lv = (ListView) from.findViewById(R.id.lv_list);
        // Picker lists load asynchronously, so this waits until position exists. performItemClick
        // with a null view still reaches the list's OnItemClickListener. A null next class suits
        // the last picker, which only sets a result.
        waitFor(() -> lv.getAdapter().getCount() > position);
        lv.performItemClick(null, position, 0);
        return next == null ? null : next(from, next);
    }

    /** A scan from the device-number button answers the code. */
    private static void scan(ActivityAddOrUpdateCar add, String code) throws Exception {
        add.findViewById(R.id.btn_scan).performClick();
        Intent scan = nextIntent(add);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("zswl", scan.getStringExtra("mark"));
        // Answers as the scanner would, putting the code under the extra "Code" with RESULT_OK.
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("Code", code));
    }

    @Test
    public void myCarsListOpensEachCarAndDeletesAfterConfirm() throws Exception {
        String userId = carUser("13900001301");
        // Seeded in this order so that, newest first, 云A10001 is row 0 and 云A10002 is row 1.
        addCar(userId, "云A10002", "");
        addCar(userId, "云A10001", "");
        CarMainActivity cars = myCars(2);
        assertEquals("我的车辆", ((TextView) cars.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("云A10002", plate(cars, 1));

        row(cars, 0).performClick();
        Intent status = nextIntent(cars);
        assertEquals(ActivityCarStatus.class.getName(), status.getComponent().getClassName());
        // The status screen gets the car under "CarUserVO", while the edit intent below uses
        // "caruservo".
        assertEquals("云A10001", ((CarUserVO) status.getSerializableExtra("CarUserVO")).getChepai());
        cars.findViewById(R.id.tv_ok).performClick();
        assertEquals(ActivityAddOrUpdateCar.class.getName(), nextIntent(cars).getComponent().getClassName());

        row(cars, 0).performLongClick();
        // Item 0 of the long-click menu opens the edit screen and item 1 asks for delete
        // confirmation.
        assertEquals(Arrays.asList("修改车辆", "删除车辆"), Arrays.asList(shadowOf(alert()).getItems()));
        shadowOf(alert()).clickOnItem(0);
        Intent edit = nextIntent(cars);
        assertEquals("云A10001", ((CarUserVO) edit.getSerializableExtra("caruservo")).getChepai());

        row(cars, 0).performLongClick();
        shadowOf(alert()).clickOnItem(1);
        AlertDialog confirm = alert();
        assertEquals("确定删除车辆( 云A10001 )吗?", message(confirm));
        // The negative button must leave both cars on the server.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, serverCars(userId).size());
        row(cars, 0).performLongClick();
        shadowOf(alert()).clickOnItem(1);
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until only one row is left, which must be 云A10002.
        waitFor(() -> row(cars, 1) == null && row(cars, 0) != null);
        assertEquals("云A10002", plate(cars, 0));
        assertEquals(1, serverCars(userId).size());
    }

    @Test
    public void addCarChecksEachFieldThenPicksBrandSeriesModelAndScansTheDevice() throws Exception {
        String userId = carUser("13900001302");
        CarMainActivity cars = myCars(0);
        cars.findViewById(R.id.tv_ok).performClick();
        ActivityAddOrUpdateCar add = next(cars, ActivityAddOrUpdateCar.class);
        assertEquals("添加车辆", ((TextView) add.findViewById(R.id.tv_header)).getText().toString());
        View save = add.findViewById(R.id.btn_save);
        // Each save checks the fields in a fixed order and toasts the first bad one. The series
        // and model rows refuse until their parent level is chosen.
        assertEquals("车牌不能为空！", toastOn(save));

        add.findViewById(R.id.tv_plate_pre).performClick();
        assertEquals("云", shadowOf(alert()).getItems()[0]);
        // The prefix takes two dialogs in turn, first the 云 list and then the letter list, so
        // choosing item 0 of each gives 云A.
        shadowOf(alert()).clickOnItem(0);
        assertEquals("A", shadowOf(alert()).getItems()[0]);
        shadowOf(alert()).clickOnItem(0);
        TextView plate = (TextView) add.findViewById(R.id.et_car_plate);
        // A four-character plate is refused. "b2002" passes and is stored upper-cased, which gives
        // 云AB2002 at the end.
        plate.setText("B200");
        assertEquals("车牌号不正确！", toastOn(save));
        plate.setText("b2002");
        assertEquals("车品牌不能为空！", toastOn(save));
        assertEquals("请先选择车品牌！", toastOn(add.findViewById(R.id.ll_car_series)));
        assertEquals("请先选择车系！", toastOn(add.findViewById(R.id.ll_car_model)));

        add.findViewById(R.id.ll_car_brand).performClick();
        ActivityCarBrandSelect brands = next(add, ActivityCarBrandSelect.class);
        ListView lv = (ListView) brands.findViewById(R.id.lv_list);
        // The adapter holds the five brands only. The letters A, B, D and F show as section
        // headers inside rows, so texts lists nine entries under the title.
        waitFor(() -> lv.getAdapter().getCount() == 5);
        assertEquals(Arrays.asList("选择车品牌", "A", "奥迪", "B", "比亚迪", "本田", "D", "大众", "F", "丰田"), texts(brands.getWindow().getDecorView()));
        LetterSidebar bar = (LetterSidebar) brands.findViewById(R.id.sidebar);
        // Touches the middle of D's band. With height H, n letters and D at index k, y =
        // H·(k+0.5)/n. The list then selects the first D brand, 大众, at position 3, after 奥迪, 比亚迪
        // and 本田.
        float y = bar.getHeight() * (Arrays.asList(LetterSidebar.LETTERS).indexOf("D") + 0.5f) / LetterSidebar.LETTERS.length;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals(3, lv.getSelectedItemPosition());

        ActivityCarSeriesSelect series = itemClick(brands, 0, ActivityCarSeriesSelect.class);
        ActivityCarModelSelect models = itemClick(series, 0, ActivityCarModelSelect.class);
        itemClick(models, 0, null);
        // Results go back innermost first, because back asserts each child is finishing and the
        // form reads the chosen brand, series and model only once the brand screen's result
        // arrives.
        back(series, models);
        back(brands, series);
        back(add, brands);
        assertEquals("奥迪", ((TextView) add.findViewById(R.id.tv_car_brand)).getText().toString());
        assertEquals("A4L", ((TextView) add.findViewById(R.id.tv_car_series)).getText().toString());
        assertEquals("2016款 35 TFSI 进取型", ((TextView) add.findViewById(R.id.tv_car_model)).getText().toString());

        assertEquals("请选择上牌时间！", toastOn(save));
        add.findViewById(R.id.ll_car_plate_on).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 2 is March, shown as 2017-03-09.
        date.updateDate(2017, 2, 9);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2017-03-09", ((TextView) add.findViewById(R.id.tv_car_plate_on)).getText().toString());

        ((Spinner) add.findViewById(R.id.sp_car_oil)).setSelection(2);
        ((TextView) add.findViewById(R.id.et_deviceid)).setText("860000000000099");
        save.performClick();
        // The server does not know this device number, so saving raises an alert instead of
        // finishing. Scanning then puts in a known number.
        waitFor(() -> alert() != null && message(alert()).equals("设备号不存在"));
        scan(add, "860000000000002");
        save.performClick();
        waitFor(add::isFinishing);
        waitFor(() -> row(cars, 0) != null);
        assertEquals("云AB2002", plate(cars, 0));
        com.alibaba.fastjson.JSONObject car = serverCars(userId).getJSONObject(0);
        // Spinner position 2 is saved as usedOil 3. The same offset shows in the status test,
        // where seeded oil 2 comes back as position 1.
        assertEquals("云AB2002 3 301 30101 2017-03-09 3 860000000000002", car.getString("chepai") + " " + car.getString("brandId") + " " + car.getString("seriesId")
                + " " + car.getString("modelId") + " " + car.getString("regLicenseTime") + " " + car.getString("usedOil") + " " + car.getString("deviceId"));
    }

    @Test
    public void carStatusShowsTheReadingsOpensTilesClosesTrackingAndBindsACarWithoutDevice() throws Exception {
        String userId = carUser("13900001303");
        addCar(userId, "云A30002", "");
        addCar(userId, "云A30001", "860000000000001");
        CarMainActivity cars = myCars(2);

        row(cars, 0).performClick();
        ActivityCarStatus status = next(cars, ActivityCarStatus.class);
        // Opening the status screen stores this car's device number in preferences.
        assertEquals("860000000000001", UtilPreference.getStringValue(status, "deviceNo"));
        TextView time = (TextView) status.findViewById(R.id.tv_time);
        // The time view starts with only its label, so longer text means readings have arrived.
        waitFor(() -> time.getText().length() > "最后获取数据时间：".length());
        String speed = ((TextView) status.findViewById(R.id.tv_speed)).getText().toString();
        assertTrue(speed, speed.endsWith("(km/h)"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Maps 0–200 km/h onto 261° starting at −39°, so 100 km/h gives 100/200·261−39 = 91.5°.
        // The rotation is read after a second of idle time.
        float needle = Float.parseFloat(speed.replace("(km/h)", "")) / 200 * 261 - 39;
        assertEquals(needle, status.findViewById(R.id.iv_line_22).getRotation(), 0.01);
        // water temperature: 35℃ parked, 85–94℃ driving, on a needle where 110℃ spans 100°
        float water = status.findViewById(R.id.iv_line_1).getRotation();
        // Water needle = °C/110·100 − 50. Parked at 35 ℃ gives −18.18°, and 85–94 ℃ gives about
        // 27.3–35.5°, hence the 27–36 range.
        assertTrue(speed.startsWith("0(") ? Math.abs(water + 18.18) < 0.01 : water > 27 && water < 36);
        // the device has a fault code stored: the engine lamp is on
        assertEquals(R.drawable.warn_1_s, shadowOf(((ImageView) status.findViewById(R.id.iv_warn_1)).getDrawable()).getCreatedFromResId());

        // tiles[i] must open screens[i].
        int[] tiles = {R.id.tv_status_1, R.id.tv_status_2, R.id.tv_status_3, R.id.tv_status_4, R.id.tv_status_5, R.id.tv_status_6, R.id.tv_status_7, R.id.tv_status_8};
        Class<?>[] screens = {ActivityCarManager.class, ActivityCarTrace.class, ActivityNotice.class, ActivityRegulationWeb.class,
                ActivityAlarmDetail.class, PayRecordsActivity.class, ActivityCarScanner.class, ActivityRefuel.class};
        // tracking is allowed once get_car_status has answered
        waitFor(() -> {
            // Until the status answer is in, tile 1 shows a dialog rather than starting tracking,
            // so the click is repeated until an activity starts, and that intent is consumed.
            status.findViewById(R.id.tv_status_1).performClick();
            return shadowOf(status).getNextStartedActivity() != null;
        });
        // Starts at 1 because tile 1 was checked in the loop above.
        for (int i = 1; i < tiles.length; i++) {
            status.findViewById(tiles[i]).performClick();
            Intent started = nextIntent(status);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Index 6 is the scanner tile, which passes the reading 12.6 as the "DV" extra.
            if (i == 6) assertEquals(12.6, started.getDoubleExtra("DV", 0), 0.001);
        }

        // Long-pressing the track tile offers to close tracking. Once the server confirms, tile 1
        // only shows a dialog and the server reports status "false".
        status.findViewById(R.id.tv_status_2).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v7.app.AlertDialog close = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        close.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "设置成功!".equals(lastToast()));
        status.findViewById(R.id.tv_status_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您已关闭实时定位,若要开通,请联系客服.", message(ShadowDialog.getLatestDialog()));
        assertNull(shadowOf(status).getNextStartedActivity());
        assertEquals("false", post("/car_bx/get_car_status.do", "us_id", BaseApplication.currentUser.data.id + ""));

        row(cars, 1).performClick();
        ActivityCarStatus bare = next(cars, ActivityCarStatus.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The car without a device shows no speed reading.
        assertEquals("--km/h", ((TextView) bare.findViewById(R.id.tv_speed)).getText().toString());
        bare.findViewById(R.id.tv_status_8).performClick();
        AlertDialog bind = alert();
        assertEquals("车辆尚未绑定OBD设备！是否马上绑定？", message(bind));
        bind.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ActivityAddOrUpdateCar edit = next(bare, ActivityAddOrUpdateCar.class);
        // Binding from the status screen opens the same form in edit mode.
        assertEquals("编辑车辆", ((TextView) edit.findViewById(R.id.tv_header)).getText().toString());
        // brand, series and model load in three requests that answer in any order
        waitFor(() -> "2016款 35 TFSI 进取型".equals(((TextView) edit.findViewById(R.id.tv_car_model)).getText().toString())
                && ((TextView) edit.findViewById(R.id.tv_car_brand)).getText().length() > 0
                && ((TextView) edit.findViewById(R.id.tv_car_series)).getText().length() > 0);
        // Only the part after the 云A prefix shows, and the plate cannot be edited.
        assertEquals("30002", ((TextView) edit.findViewById(R.id.et_car_plate)).getText().toString());
        assertFalse(edit.findViewById(R.id.et_car_plate).isEnabled());
        assertEquals("2016-05-01", ((TextView) edit.findViewById(R.id.tv_car_plate_on)).getText().toString());
        assertEquals(1, ((Spinner) edit.findViewById(R.id.sp_car_oil)).getSelectedItemPosition());
        scan(edit, "860000000000003");
        edit.findViewById(R.id.btn_save).performClick();
        waitFor(edit::isFinishing);
        // Newest first, the unbound car is at index 1 in the server list.
        assertEquals("860000000000003", serverCars(userId).getJSONObject(1).getString("deviceId"));
    }

    @Test
    public void unreachablePlatformAnswersEachScreenAndKeepsTheCar() throws Exception {
        String userId = carUser("13900001304");
        addCar(userId, "云A40001", "860000000000004");
        CarMainActivity cars = myCars(1);
        row(cars, 0).performClick();
        Intent status = nextIntent(cars);
        // Port 1 makes the app's proxied requests fail. The test's own post uses NO_PROXY, so
        // serverCars still reaches the server.
        System.setProperty("http.proxyPort", "1");
        try {
            ActivityCarStatus screen = Robolectric.buildActivity(ActivityCarStatus.class, status).setup().get();
            // The status screen reports the failed request with a toast instead of showing
            // readings.
            waitFor(() -> "手机信号差或服务器维护，请稍候重试。谢谢！".equals(lastToast()));
            // without get_car_status's answer, tracking counts as closed
            screen.findViewById(R.id.tv_status_1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("您已关闭实时定位,若要开通,请联系客服.", message(ShadowDialog.getLatestDialog()));
            // The delete fails and toasts, and the server keeps the car, as checked after the port
            // is restored.
            deleteFirst(cars);
            waitFor(() -> "删除失败！".equals(lastToast()));
        } finally {
            // Restored in finally so later tests reach the server even when an assertion above
            // fails.
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        assertEquals(1, serverCars(userId).size());
    }

    private static void deleteFirst(CarMainActivity cars) {
        // Confirms the delete straight away, skipping the cancel step of the first test.
        row(cars, 0).performLongClick();
        shadowOf(alert()).clickOnItem(1);
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
