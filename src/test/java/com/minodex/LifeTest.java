/*
 * Drives the personal-page features end to end on Robolectric: delivery addresses with region,
 * default, edit, delete and pick-back; cars with wheel pickers, dates, edit and swipe-delete; the
 * partner application and its commission; and system messages. Each test signs in with its own
 * phone number, opens the personal page and follows started intents with next, so every step acts
 * on the screen the one before it opened. The private helpers type, tap, walk pickers and lay
 * lists out at a fixed size so that rows exist to read. Background work is awaited through the
 * main looper or waitFor, never assumed done.
 */
package com.minodex;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.minodex.activity.AddAddressActivity;
import com.minodex.activity.AddCarActivity;
import com.minodex.activity.AddPartnerActivity;
import com.minodex.activity.AllAddressActivity;
import com.minodex.activity.AllCarActivity;
import com.minodex.activity.DetailsActivity;
import com.minodex.activity.EditAddressActivity;
import com.minodex.activity.EditCarActivity;
import com.minodex.activity.MainMineActivity;
import com.minodex.activity.MyPartnerActivity;
import com.minodex.activity.SelectCityActivity_1;
import com.minodex.activity.SelectCityActivity_2;
import com.minodex.activity.SelectCityActivity_3;
import com.minodex.activity.SelectCityActivity_4;
import com.minodex.activity.SystemMessageActivity;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.ProjectLocation;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.view.LoopView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses, my cars, the partner programme, system messages. */
public class LifeTest extends AppTest {

    /**
     * Each test starts with the four region statics empty, so no region picked in an earlier test
     * is present when a form opens.
     */
    @Before
    public void noRegionPicked() {
        BaseApplication.address_1 = null;
        BaseApplication.address_2 = null;
        BaseApplication.address_3 = null;
        BaseApplication.address_4 = null;
    }

    /** Signs in and opens one entry of the personal page. */
    private static <T extends Activity> T fromMine(String phone, int entry, Class<T> type) throws Exception {
        signIn(phone, "secret1");
        MainMineActivity mine = Robolectric.buildActivity(MainMineActivity.class).setup().get();
        mine.findViewById(entry).performClick();
        return next(mine, type);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, such as a toast or a started
        // activity, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of a picker list that shows this name, once the list has loaded. */
    private static void pick(Activity picker, String name) throws Exception {
        // Rows are built straight from the adapter with getView rather than read from the laid-out
        // list, so a row is found even when it would sit off screen.
        ListView list = (ListView) picker.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (texts(list.getAdapter().getView(i, null, list)).contains(name)) {
                // The view is null and the position doubles as the id, since the pickers get both
                // from the same index.
                list.performItemClick(null, i, i);
                return;
            }
        // Failing loudly here names the missing entry instead of letting the next picker wait time
        // out.
        throw new AssertionError(name + " not listed");
    }

    /** Walks the four region pickers from the screen that opens the first one. */
    private static void region(Activity form, int opener, String... names) throws Exception {
        click(form, opener);
        Activity picker = next(form, SelectCityActivity_1.class);
        // After the i-th name the next level is expected to open: with four names, screens 1 to 4
        // each get one pick and screen 4 is the last; with three names, the fourth screen still
        // opens after the third pick and is the one waited on.
        List<Class<? extends Activity>> levels = Arrays.asList(SelectCityActivity_2.class, SelectCityActivity_3.class, SelectCityActivity_4.class);
        for (int i = 0; i < names.length; i++) {
            pick(picker, names[i]);
            if (i < levels.size()) picker = next(picker, levels.get(i));
        }
        final Activity last = picker;
        // The last picker finishing is the signal that the chosen region has been handed back to
        // the form.
        waitFor(last::isFinishing);
    }

    /** The screen's list (swipe_target), laid out. */
    private static RecyclerView list(Activity a) {
        return laidOut((RecyclerView) a.findViewById(R.id.swipe_target));
    }

    private static View row(Activity a, String text) {
        RecyclerView rv = list(a);
        // The first row whose texts contain the string wins, so a name must be unique in the list.
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        throw new AssertionError(text + " not listed");
    }

    /** Which rows of the address list are ticked as the default. */
    private static String checked(Activity a) {
        RecyclerView rv = list(a);
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            CheckBox box = (CheckBox) rv.getChildAt(i).findViewById(R.id.cb_check);
            // Rows without a checkbox are skipped, so the result lists only address rows, in
            // screen order, for example "[false, true]".
            if (box != null) out.add(box.isChecked());
        }
        return out.toString();
    }

    /** Like next, but keeps the screen's controller, to pause and resume it. */
    private static <T extends Activity> ActivityController<T> resume(Activity from, Class<T> type) throws Exception {
        // Building from the intent the previous screen fired, and keeping the controller, lets a
        // test later call pause and resume on that same instance.
        return Robolectric.buildActivity(type, nextIntent(from)).setup();
    }

    /** Lays a list out on a 480 x 4000 screen so that its rows exist. */
    private static <V extends View> V laidOut(V v) {
        // With 4000 px of height, every row of a short list gets laid out, so getChildCount
        // matches what the adapter holds.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 4000);
        return v;
    }

    private static void touch(View v, int action, float x, float y) {
        // The down time is 0 for every event of a gesture, so the down, move and up events read as
        // one gesture.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        // Obtained events come from a shared pool and are handed back once dispatched.
        e.recycle();
    }

    /** Turns the wheel up by two rows and lets go. */
    private static void turnWheel(Activity a) {
        LoopView wheel = (LoopView) a.findViewById(R.id.loopview);
        // At a scale of 1 this is 40 px, so the finger moves 80 px, from y 300 up to y 220.
        float row = 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, a.getResources().getDisplayMetrics());
        touch(wheel, MotionEvent.ACTION_DOWN, 100, 300);
        touch(wheel, MotionEvent.ACTION_MOVE, 100, 300 - 2 * row);
        touch(wheel, MotionEvent.ACTION_UP, 100, 300 - 2 * row);
    }

    /** The list screen comes back to the front: it reloads 200 ms after resuming. */
    private static void reload(ActivityController<?> list) throws Exception {
        list.pause().resume();
        // Idling 300 ms runs the 200 ms delayed reload plus a margin; a shorter idle would leave
        // the old rows in place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void addressesAreAddedWithTheirRegion_setDefault_edited_deleted_andPicked() throws Exception {
        AllAddressActivity all = fromMine("13800000101", R.id.tv_address, AllAddressActivity.class);
        waitFor(() -> !refreshing(all.findViewById(R.id.swipeToLoadLayout)));   // the first load has ended: the refresh a saved address asks for is not dropped
        click(all, R.id.tv_username);
        AddAddressActivity add = next(all, AddAddressActivity.class);

        // Validation runs field by field, in order: receiver name, then phone, then region; each
        // failure is a toast and the form stays open.
        click(add, R.id.tv_right);
        assertEquals("请正确填写收货人……。", lastToast());
        type(add, R.id.et_name, "张三");
        // Ten digits are refused; the eleven-digit number below passes.
        type(add, R.id.et_phone, "1380013800");
        click(add, R.id.tv_right);
        assertEquals("请正确填写手机号……。", lastToast());
        type(add, R.id.et_phone, "13800138000");
        click(add, R.id.tv_right);
        assertEquals("地址不能为空……。", lastToast());

        region(add, R.id.et_addrdass, "云南", "昆明", "五华区", "华山街道");
        // The form shows the picked levels joined by " - ".
        assertEquals("云南 - 昆明 - 五华区 - 华山街道", ((TextView) add.findViewById(R.id.et_addrdass)).getText().toString());
        type(add, R.id.add_2, "东风西路1号");
        click(add, R.id.tv_right);
        waitFor(add::isFinishing);
        // The new address shows up in the still-open list screen without a manual refresh.
        waitFor(() -> texts(list(all)).contains("张三"));

        click(all, R.id.tv_username);
        add = next(all, AddAddressActivity.class);
        type(add, R.id.et_name, "李四");
        type(add, R.id.et_phone, "13900139000");
        type(add, R.id.add_2, "三里屯路2号");
        // This option sets the salutation that the row later shows before the phone number.
        click(add, R.id.tv_3);
        region(add, R.id.et_addrdass, "北京", "朝阳区", "三里屯街道");
        assertEquals("北京 - 朝阳区 - 三里屯街道", ((TextView) add.findViewById(R.id.et_addrdass)).getText().toString());
        click(add, R.id.tv_right);
        waitFor(() -> texts(list(all)).contains("李四"));
        assertTrue(texts(row(all, "李四")).contains("女士 13900139000"));
        assertEquals("[false, true]", checked(all));   // the first address stays the default

        // Ticking the second address's box sets it as default; the wait covers both the server's
        // toast and the list redrawing with the ticks swapped.
        row(all, "李四").findViewById(R.id.cb_check).performClick();
        waitFor(() -> "设置成功".equals(lastToast()) && checked(all).equals("[true, false]"));
        // Changing the default neither adds nor drops a row.
        assertEquals(2, list(all).getChildCount());

        row(all, "张三").findViewById(R.id.tv_edit).performClick();
        EditAddressActivity edit = next(all, EditAddressActivity.class);
        // The edit form fills its fields after it opens, so the test waits for the name before
        // tapping save.
        waitFor(() -> "张三".equals(((EditText) edit.findViewById(R.id.et_name)).getText().toString()));
        click(edit, R.id.tv_right);
        assertEquals("请更新具体地址", lastToast());   // the region picked for 李四 is not saved as 张三's
        type(edit, R.id.et_name, "张三丰");
        region(edit, R.id.et_addrdass, "广东", "深圳", "南山区", "粤海街道");
        click(edit, R.id.tv_right);
        waitFor(edit::isFinishing);
        ((SwipeToLoadLayout) all.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        waitFor(() -> texts(list(all)).contains("张三丰"));
        assertTrue(texts(row(all, "张三丰")).contains("先生 13800138000"));
        // The row shows only three region levels before the street, even though four were picked.
        assertTrue(texts(row(all, "张三丰")).contains("广东 - 深圳 - 南山区 \n 东风西路1号"));

        row(all, "李四").findViewById(R.id.tv_delete).performClick();
        // Deleting asks first; nothing is removed until the positive button is pressed.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除吗?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功".equals(lastToast()) && texts(list(all)).contains("张三丰") && !texts(list(all)).contains("李四"));
        assertEquals("[true]", checked(all));   // the one left becomes the default

        final String[] picked = new String[4];
        // The listener is static, so it is cleared in the finally to keep it from reaching other
        // tests.
        AllAddressActivity.setOnAddressSelected(new AllAddressActivity.OnAddressSelectedListener() {
            public void selectAddress(String address) { picked[0] = address; }
            public void selectName(String name) { picked[1] = name; }
            public void selectPhone(String phone) { picked[2] = phone; }
            public void select_ar_id(String ar_id) { picked[3] = ar_id; }
        });
        try {
            row(all, "张三丰").performClick();
        } finally {
            AllAddressActivity.setOnAddressSelected(null);
        }
        assertTrue(all.isFinishing());
        // The picked address is the region parts and the street joined by double spaces, followed
        // by the name, the phone and the address id.
        assertEquals("[广东  深圳  南山区  东风西路1号, 张三丰, 13800138000, 1]", Arrays.toString(picked));
    }

    @Test
    public void carsAreAddedWithWheelsAndDates_edited_andDeletedBySwipe() throws Exception {
        signIn("13800000102", "secret1");
        MainMineActivity mine = Robolectric.buildActivity(MainMineActivity.class).setup().get();
        mine.findViewById(R.id.tv_car).performClick();
        // The controller is kept so that the list can be paused and resumed after each add or
        // edit, which makes it reload.
        ActivityController<AllCarActivity> controller = resume(mine, AllCarActivity.class);
        AllCarActivity all = controller.get();
        ListView list = (ListView) all.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null);
        // A fresh account has no cars, so the list starts empty.
        assertEquals(0, list.getAdapter().getCount());

        click(all, R.id.tv_username);
        AddCarActivity add = next(all, AddCarActivity.class);
        // Saving the empty form is refused on the plate number first.
        click(add, R.id.tv_right);
        waitFor(() -> "请填写正确的车牌号".equals(lastToast()));

        // Brand and model are each chosen on the wheel: open it, turn it two steps, then confirm
        // with tv_3.
        click(add, R.id.tv_15);
        assertTrue(add.findViewById(R.id.loopview).isShown());
        turnWheel(add);
        click(add, R.id.tv_3);
        click(add, R.id.edit_3);
        turnWheel(add);
        click(add, R.id.tv_3);
        date(add, R.id.edit_4, 2021, 3, 15);
        date(add, R.id.edit_5, 2025, 6, 1);
        type(add, R.id.edit_1, "王五");
        type(add, R.id.edit_2, "云A12345");
        type(add, R.id.edit_7, "32000");
        // Every text under the form, in layout order: title, save, brand, model, the two dates,
        // owner, plate and mileage.
        assertEquals("[添加车辆, 保存, 法拉利_7, 法拉利_9, 2021-03-15, 2025-06-01, 王五, 云A12345, 32000]", texts((View) add.findViewById(R.id.tv_15).getParent()).toString());
        click(add, R.id.tv_right);
        waitFor(() -> "添加成功！".equals(lastToast()) && add.isFinishing());

        reload(controller);
        waitFor(() -> list.getAdapter().getCount() == 1);
        laidOut(list);
        // The row lists brand, model and both dates, then the oil-change label with no date yet.
        assertEquals("[品牌: 法拉利_7, 型号: 法拉利_9, 购买时间: 2021-03-15, 年检时间: 2025-06-01, 换润滑油, 编辑, 删除]", texts(list.getChildAt(0)).toString());

        list.getChildAt(0).findViewById(R.id.rl_edit).performClick();
        EditCarActivity edit = next(all, EditCarActivity.class);
        // The edit form is filled after it opens; waiting for the plate avoids typing into a form
        // the load then overwrites.
        waitFor(() -> "云A12345".equals(((TextView) edit.findViewById(R.id.edit_2)).getText().toString()));
        assertEquals("2021-03-15", ((TextView) edit.findViewById(R.id.edit_4)).getText().toString());
        assertEquals("王五", ((TextView) edit.findViewById(R.id.edit_1)).getText().toString());
        type(edit, R.id.edit_2, "云A54321");
        date(edit, R.id.edit_6, 2026, 1, 20);
        click(edit, R.id.tv_right);
        waitFor(() -> "保存成功！".equals(lastToast()) && edit.isFinishing());

        reload(controller);
        // The date set on edit_6 now appears right after the oil-change label.
        waitFor(() -> texts(laidOut(list)).contains("换润滑油2026-01-20"));
        assertTrue(texts(list).contains("购买时间: 2021-03-15"));

        View row = laidOut(list).getChildAt(0);
        // Dragging left from x 400 to 200 near the top row slides it open; the row's horizontal
        // scroll becomes positive and uncovers the delete button.
        touch(list, MotionEvent.ACTION_DOWN, 400, 20);
        touch(list, MotionEvent.ACTION_MOVE, 300, 22);
        touch(list, MotionEvent.ACTION_MOVE, 200, 22);
        touch(list, MotionEvent.ACTION_UP, 200, 22);
        assertTrue(row.getScrollX() > 0);
        row.findViewById(R.id.aditem_right).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否删除该车辆？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Delete is confirmed in a dialog, then the toast and an empty adapter both show it took
        // effect.
        waitFor(() -> "操作成功！".equals(lastToast()) && list.getAdapter().getCount() == 0);
    }

    @Test
    public void partnerApplicationIsChecked_thenTheDistrictsShopsAndTheirCommissionShow() throws Exception {
        signIn("13800000103", "secret1");
        // A city and coordinates are set so that the partner screens have a location to work with.
        ProjectLocation here = new ProjectLocation();
        here.city = "昆明";
        here.x = 25.04;
        here.y = 102.71;
        BaseApplication.bdLocation = here;
        MainMineActivity mine = Robolectric.buildActivity(MainMineActivity.class).setup().get();
        click(mine, R.id.tv_partner);
        next(mine, MyPartnerActivity.class);
        // A user who is not yet a partner gets a toast on the partner page instead of its content.
        waitFor(() -> "您还不是合伙人".equals(lastToast()));

        click(mine, R.id.tv_add_partner);
        AddPartnerActivity apply = next(mine, AddPartnerActivity.class);
        // Submitting checks name, phone, Alipay account and city in that order, one toast per
        // missing field.
        click(apply, R.id.tv_username);
        assertEquals("姓名不能为空", lastToast());
        type(apply, R.id.edit_1, "赵六");
        click(apply, R.id.tv_username);
        assertEquals("手机号不能为空", lastToast());
        type(apply, R.id.edit_2, "13700137000");
        click(apply, R.id.tv_username);
        assertEquals("支付宝号码不能为空", lastToast());
        type(apply, R.id.edit_3, "zhao6@example.com");
        click(apply, R.id.tv_username);
        assertEquals("请选择加盟城市", lastToast());
        region(apply, R.id.tv_city, "云南", "昆明", "五华区", "华山街道");
        assertEquals("云南 - 昆明 - 五华区 - 华山街道", ((TextView) apply.findViewById(R.id.tv_city)).getText().toString());
        click(apply, R.id.tv_username);
        Dialog sent = ShadowDialog.getLatestDialog();
        waitFor(() -> texts(sent.getWindow().getDecorView()).contains("申请已提交，等待审核"));
        // One second after the confirmation dialog appears, the application screen closes itself
        // and the user's partner state reads "2".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(apply.isFinishing());
        assertEquals("2", BaseApplication.currentUser.data.partner_state);

        // a shop of the district is paid 5 yuan, all of it with points
        post("/api.php/home/pay/maidanorder", "us_id", BaseApplication.currentUser.data.id, "company", "1", "money", "5", "points", "500", "paytype", "20");
        click(mine, R.id.tv_partner);
        MyPartnerActivity partner = next(mine, MyPartnerActivity.class);
        waitFor(() -> texts(list(partner)).contains("0.05"));
        assertTrue(texts(list(partner)).containsAll(Arrays.asList("春城洗车美容中心", "中石化翠湖加油站", "车之家汽配快修")));
        // Only shops in the district picked on the application are listed.
        assertFalse(texts(list(partner)).contains("滇池汽车维修保养"));   // another district

        click(partner, R.id.tv_right);
        DetailsActivity details = next(partner, DetailsActivity.class);
        waitFor(() -> texts(list(details)).contains("春城洗车美容中心"));
        // The details list repeats the commission and shows the balance it came to.
        assertTrue(texts(list(details)).containsAll(Arrays.asList("0.05", "余额: 0.05")));
    }

    @Test
    public void systemMessagesShowTheUsersMessages() throws Exception {
        SystemMessageActivity messages = fromMine("13800000104", R.id.tv_message, SystemMessageActivity.class);
        RecyclerView rv = (RecyclerView) messages.findViewById(R.id.mRecyclerView);
        // A registered user already has the welcome message, so no message needs sending first.
        waitFor(() -> texts(laidOut(rv)).contains("欢迎注册，已赠送500积分和新人礼包"));
        rv.getChildAt(0).findViewById(R.id.tv_link).performClick();
        assertEquals("跳转到网页", lastToast());
    }
}
