/*
 * Robolectric tests that drive the car-insurance screens: the four-step purchase from plate to
 * cashier page, the refusal of a mismatched owner and of a short referee number, the records
 * screen's quote, pending and paid tabs, and the gift-application form. Each test signs in its own
 * account, opens a screen with a plain intent, works it through clicks and dialogs, and checks
 * toasts, view texts and server replies read with post. Server state such as quotes, orders and
 * addresses is seeded by direct post calls, which must come before the screen that lists it. Every
 * click helper here idles the main looper afterwards, so posted work runs before the next
 * assertion.
 */
package com.minodex;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.minodex.activity.AllAddressActivity;
import com.minodex.activity.ApplyinsActivity;
import com.minodex.activity.CardSelectionActivity;
import com.minodex.activity.InsuranceActivity1;
import com.minodex.activity.InsuranceActivity2;
import com.minodex.activity.InsuranceActivity3;
import com.minodex.activity.InsuranceActivity4;
import com.minodex.activity.ModifyRisksActivity;
import com.minodex.activity.OrderDetailsActivity;
import com.minodex.activity.PayRecordsActivity;
import com.minodex.activity.SelectCityActivity;
import com.minodex.activity.SelectdCarTypeAV;
import com.minodex.activity.WebViewActivity;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.view.LoopView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying car insurance, the insurance records, the insurance gift application. */
@Config(qualifiers = "h4000dp")
public class InsuranceTest extends AppTest {

    /** Plate, city and referee → vehicle and model → kinds re-quoted → order with gift, address, e-mail → the cashier. */
    @Test
    public void buyCarInsurance_fromThePlateToTheCashier() throws Exception {
        signIn("13811110039", "pass39");
        // Cleared before the screen opens so that no located city fills the form; the first Next
        // click below then stops at the choose-city toast.
        BaseApplication.bdLocation = null;
        InsuranceActivity1 a1 = open(InsuranceActivity1.class);
        a1.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择城市", lastToast());
        a1.findViewById(R.id.tv_plate_pre).performClick();
        // Province and letter are picked from two list dialogs in turn, and the insured city is
        // then filled in from them, so the test waits for it.
        pick("云");
        pick("A");
        waitFor(() -> "昆明".equals(text(a1, R.id.tv_insuredCity)));
        a1.findViewById(R.id.tv_insuredCity).performClick();
        SelectCityActivity city = next(a1, SelectCityActivity.class);
        waitFor(() -> find(city.findViewById(R.id.swipe_target), "大理") != null);
        click(city.findViewById(R.id.swipe_target), "大理");
        assertEquals("大理", text(a1, R.id.tv_insuredCity));
        // The referee number goes in through the input dialog; once the server answers, the
        // referee's name shows and the referee-type block becomes visible.
        a1.findViewById(R.id.tv_referee).performClick();
        type("13900000002");
        waitFor(() -> "赵师傅".equals(text(a1, R.id.tv_referee_name)));
        assertEquals(View.VISIBLE, a1.findViewById(R.id.ll_referee_type_layout).getVisibility());
        ((EditText) a1.findViewById(R.id.et_car_plate)).setText("12345");
        ((EditText) a1.findViewById(R.id.tv_ownername)).setText("张三");
        ((EditText) a1.findViewById(R.id.et_mobile)).setText("13811110039");
        a1.findViewById(R.id.tv_next).performClick();

        // The frame number on the second step is filled in for the plate entered on the first.
        InsuranceActivity2 a2 = next(a1, InsuranceActivity2.class);
        assertEquals("LSVAM4187C2184847", text(a2, R.id.tv_1));
        // The model list arrives in a dialog after a delay, so the looper runs a second before the
        // dialog is read and its first row is chosen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog models = ShadowDialog.getLatestDialog();
        waitFor(() -> texts(models.getWindow().getDecorView()).contains("请选择车型"));
        first(models.getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        assertEquals("大众朗逸 1.6L 自动舒适版 5座", text(a2, R.id.tv_2));
        a2.findViewById(R.id.tv_next).performClick();

        InsuranceActivity3 a3 = next(a2, InsuranceActivity3.class);
        // the button reads 下一步 from the start: the quote is in once the sum shows
        waitFor(() -> text(a3, R.id.tv_bottom_sum).length() > 0 && "下一步".equals(text(a3, R.id.tv_red_btn)));
        // The sum reads like "1234.5元"; the suffix is stripped so it can be compared with the
        // re-quoted sum later.
        double quoted = Double.parseDouble(text(a3, R.id.tv_bottom_sum).replace("元", ""));
        Calendar day = Calendar.getInstance();
        // Seven days ahead; the month is passed one-based because Calendar months start at zero.
        day.add(Calendar.DAY_OF_MONTH, 7);
        date(a3, R.id.tv_syx_startdata, day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), text(a3, R.id.tv_syx_startdata)); // a policy starts ahead
        View content = a3.findViewById(android.R.id.content);
        // Changing a cover amount turns the red button into 重新报价, and pressing it must give a
        // higher total than the first quote.
        click(content, "50万");
        click(content, "100万");
        assertEquals("重新报价", text(a3, R.id.tv_red_btn));
        a3.findViewById(R.id.tv_red_btn).performClick();
        waitFor(() -> "下一步".equals(text(a3, R.id.tv_red_btn)));
        double requoted = Double.parseDouble(text(a3, R.id.tv_bottom_sum).replace("元", ""));
        // The failure message carries both sums, e.g. "1200.0 -> 1350.0".
        assertTrue(quoted + " -> " + requoted, requoted > quoted);
        a3.findViewById(R.id.tv_red_btn).performClick();

        InsuranceActivity4 a4 = next(a3, InsuranceActivity4.class);
        waitFor(() -> "壳牌机油".equals(text(a4, R.id.tv_show_ji_you)));
        assertTrue(texts(a4.findViewById(R.id.ll_insurance_information)).contains("第三者责任险"));
        assertEquals("大众 朗逸 1.6L 自动舒适版", text(a4, R.id.tv_show_car));

        // Modify-risks is started with the quote's msgId and platform "TC"; building it from that
        // intent and then recreating it checks the kinds list survives a configuration change.
        a4.findViewById(R.id.btn_modify_risks).performClick();
        Intent modify = nextIntent(a4);
        assertNotNull(modify.getStringExtra("msgId"));
        assertEquals("TC", modify.getStringExtra("platformId"));
        ActivityController<ModifyRisksActivity> shown = Robolectric.buildActivity(ModifyRisksActivity.class, modify).setup();
        ModifyRisksActivity risks = shown.recreate().get(); // turned, the screen's kinds list is made again by the system
        // The last amount picked here, 50万, is the one the server must hold; B02 later reports it
        // as 500000.
        click(risks.findViewById(android.R.id.content), "100万");
        click(risks.findViewById(android.R.id.content), "50万");
        risks.findViewById(R.id.tv_ok).performClick();
        // The button reads 完成 only after the server takes the new kinds.
        waitFor(() -> "完成".equals(text(risks, R.id.tv_ok)));

        // Seeds one address for this user, so the address list has a row to pick once the first
        // buy attempt has been refused for lacking one.
        post("/api.php/home/address/add_address", "us_id", BaseApplication.currentUser.data.id, "realname", "张三", "mobile", "13811110039",
                "province", "25", "city", "2501", "town", "250102", "address", "华山西路1号", "sex", "0");
        // The buy button checks one field per press: first the address, then the e-mail, and only
        // then opens the cashier.
        a4.findViewById(R.id.tv_buy).performClick();
        assertEquals("请录入配送地址", lastToast());
        a4.findViewById(R.id.tv_recipient_Address).performClick();
        AllAddressActivity addresses = next(a4, AllAddressActivity.class);
        waitFor(() -> find(addresses.findViewById(android.R.id.content), "张三") != null);
        click(addresses.findViewById(android.R.id.content), "张三");
        assertTrue(text(a4, R.id.tv_recipient_Address).contains("华山西路1号"));
        a4.findViewById(R.id.tv_buy).performClick();
        assertEquals("请录入保单邮箱", lastToast());
        a4.findViewById(R.id.et_emial).performClick();
        type("zhang@example.com");
        a4.findViewById(R.id.tv_buy).performClick();

        WebViewActivity cashier = next(a4, WebViewActivity.class);
        assertEquals("保险收银台", text(cashier, R.id.tv_title));
        // The order number is everything after "ordersn=" (8 characters), e.g.
        // ".../pay.do?ordersn=A1" gives "A1"; this assumes it is the last parameter of the URL.
        String url = shadowOf((WebView) cashier.findViewById(R.id.webView)).getLastLoadedUrl();
        String ordersn = url.substring(url.indexOf("ordersn=") + 8);
        // Type 1 lists pending orders; the new order must be there under the full plate.
        String pending = post("/app_bx/get_order.do", "us_id", BaseApplication.currentUser.data.id, "type", "1", "page", "1");
        assertTrue(pending, pending.contains(ordersn) && pending.contains("云A12345"));
        assertTrue(post("/app_bx/B02.do", "us_id", BaseApplication.currentUser.data.id, "platformId", ordersn).contains("\"amount\":\"500000\""));

        // The premium is read from the pending list so the cashier page and the paid notice use
        // the same amount.
        String amount = sum(BaseApplication.currentUser.data.id, "云A12345");
        // Fetches the cashier page by its path from "/hcwy_bx/" on, through the same post helper.
        String page = post(url.substring(url.indexOf("/hcwy_bx/")));
        assertTrue(page, page.contains(ordersn) && page.contains("￥" + amount));
        assertEquals("success", post("/hcwy_bx/notify.do", "ordersn", ordersn, "amount", amount));   // the cashier's paid notice
        // After the paid notice the order moves to the third tab as 投保成功.
        a1.findViewById(R.id.iv_right).performClick();
        PayRecordsActivity records = next(a1, PayRecordsActivity.class);
        records.findViewById(R.id.tv_tab_3).performClick();
        View pages = records.findViewById(R.id.vp_content);
        waitFor(() -> find(pages, "投保成功") != null);
        row(pages, "投保成功").performClick();
        OrderDetailsActivity details = next(records, OrderDetailsActivity.class);
        waitFor(() -> "云A12345".equals(text(details, R.id.tv_licenseNo)));
        assertEquals("张三", text(details, R.id.insureName));
    }

    /** A01 refuses an owner who does not match the plate; a referee number must have 11 digits. */
    @Test
    public void quoteNeedsTheRegisteredOwner_andAnElevenDigitReferee() throws Exception {
        // A seven-digit number is refused at once by the dialog with a format toast, before any
        // plate is set.
        signIn("13811110041", "pass41");
        InsuranceActivity1 a1 = open(InsuranceActivity1.class);
        a1.findViewById(R.id.tv_referee).performClick();
        type("1390000");
        assertEquals("格式有误,请重试!", lastToast());
        a1.findViewById(R.id.tv_plate_pre).performClick();
        pick("粤");
        pick("A");
        waitFor(() -> "广州".equals(text(a1, R.id.tv_insuredCity)));
        ((EditText) a1.findViewById(R.id.et_car_plate)).setText("88888");
        // With a plate but no owner name, Next stops locally with a toast.
        a1.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入车主名", lastToast());
        ((EditText) a1.findViewById(R.id.tv_ownername)).setText("张三");
        ((EditText) a1.findViewById(R.id.et_mobile)).setText("13811110041");
        a1.findViewById(R.id.tv_next).performClick();
        // The refusal comes from the server, so the test waits for the toast, then idles to prove
        // no next screen was started.
        waitFor(() -> "车主姓名与车牌号不符".equals(lastToast()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a1).getNextStartedActivity());
    }

    /** Quotes deleted, a pending order paid or cancelled, a paid policy's gift chosen and its details shown. */
    @Test
    public void insuranceRecords_quotesPendingAndPaid() throws Exception {
        // Two quotes are seeded; A05 on the second turns it into a pending order, which the second
        // tab then lists with its premium.
        signIn("13811110040", "pass40");
        String me = BaseApplication.currentUser.data.id;
        quote("q40a", me, "粤A88888", "李四", "LFV2A21K8D4123456");
        quote("q40b", me, "云A12345", "张三", "LSVAM4187C2184847");
        post("/hcwy_bx/A05.do", "msgId", "q40b", "us_id", me, "discount", "",
                "person", "{\"insureName\":\"张三\",\"insuredName\":\"张三\",\"recipientName\":\"张三\"}");
        InsuranceActivity1 a1 = open(InsuranceActivity1.class);
        a1.findViewById(R.id.iv_right).performClick();
        PayRecordsActivity records = next(a1, PayRecordsActivity.class);
        View pages = records.findViewById(R.id.vp_content);

        // Both plates must show on the first tab before one row is deleted.
        waitFor(() -> texts(pages).contains("车牌号：粤A88888") && texts(pages).contains("车牌号：云A12345"));
        row(pages, "车牌号：粤A88888").findViewById(R.id.tv_delete).performClick();
        // Deleting asks for confirmation; the yes button sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Type 0 lists quotes; the wait ends once the deleted plate is gone on the server.
        waitFor(() -> !post("/app_bx/get_order.do", "us_id", me, "type", "0").contains("粤A88888"));
        waitFor(() -> "操作成功".equals(lastToast()));
        // The row's parent is the list itself; relayout and a second of idling let the removal
        // animation finish before its children are counted.
        View quotes = (View) row(pages, "车牌号：云A12345").getParent();
        quotes.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the row's removal animation
        assertEquals(1, ((ViewGroup) quotes).getChildCount());
        assertTrue(texts(quotes).contains("车牌号：云A12345"));

        // The second tab lists pending orders; 去支付 starts the web screen on the pay URL for the
        // order.
        records.findViewById(R.id.tv_tab_2).performClick();
        waitFor(() -> texts(pages).contains("保费合计：￥" + sum(me, "云A12345")));
        click(pages, "去支付");
        Intent pay = nextIntent(records);
        assertEquals(WebViewActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("url").contains("/hcwy_bx/pay.do?ordersn="));
        // Taken before the cancel, because the row it is found by goes away.
        View pending = (View) row(pages, "取消订单").getParent();
        // Cleared so the 操作成功 wait below cannot be met by the toast left from the deletion.
        ShadowToast.reset();
        click(pages, "取消订单");
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(() -> !post("/app_bx/get_order.do", "us_id", me, "type", "1").contains("云A12345"));
        waitFor(() -> "操作成功".equals(lastToast()));
        pending.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the row's removal animation
        assertFalse(texts(pending).contains("取消订单"));
        // A new order for the other plate with only the BS risk; after a refresh its row, shown
        // where the cancelled one was, must carry no compulsory insurance text from that order.
        quote("q40c", me, "粤A88888", "李四", "LFV2A21K8D4123456");
        post("/hcwy_bx/A03.do", "msgId", "q40c", "us_id", me, "insurance", "[{\"riskCode\":\"BS\"}]"); // the commercial insurance alone
        post("/hcwy_bx/A05.do", "msgId", "q40c", "us_id", me, "discount", "",
                "person", "{\"insureName\":\"李四\",\"insuredName\":\"李四\",\"recipientName\":\"李四\"}");
        ((SwipeToLoadLayout) pending.getParent()).setRefreshing(true);
        waitFor(() -> texts(pending).contains("车牌号：粤A88888"));
        assertFalse(texts(pending).toString(), texts(pending).toString().contains("交强险")); // the row the cancelled order left shows no compulsory insurance for this one

        // The third tab lists paid policies; 卡券选择 opens a dialog whose positive button leads to
        // the car picker.
        records.findViewById(R.id.tv_tab_3).performClick();
        waitFor(() -> texts(pages).contains("卡券选择"));
        click(pages, "卡券选择");
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Brand, series and model load one level after another, so each click waits for the next
        // level's text.
        SelectdCarTypeAV picker = next(records, SelectdCarTypeAV.class);
        View wheel = picker.findViewById(R.id.vp_content_dialog);
        waitFor(() -> find(wheel, "大众") != null);
        click(wheel, "大众");
        waitFor(() -> find(wheel, "朗逸") != null);
        click(wheel, "朗逸");
        waitFor(() -> find(wheel, "2015 款 1.6L 自动舒适版") != null);
        click(wheel, "2015 款 1.6L 自动舒适版");

        // Add is refused at the top count with a toast; one subtract lowers the oil count by one,
        // and the wash count stays at 4.
        CardSelectionActivity cards = next(records, CardSelectionActivity.class);
        waitFor(() -> "壳牌机油".equals(text(cards, R.id.tv_show_ji_you)));
        int oil = Integer.parseInt(text(cards, R.id.tv_show_ji_you_num));
        assertTrue(cards.findViewById(R.id.tv_show_obd).isShown());
        cards.findViewById(R.id.tv_ji_you_add).performClick();
        assertEquals("已达最多 ^_^ ", lastToast());
        cards.findViewById(R.id.tv_ji_you_sub).performClick();
        assertEquals(String.valueOf(oil - 1), text(cards, R.id.tv_show_ji_you_num));
        assertEquals("4", text(cards, R.id.tv_show_xi_che_num));
        // Confirming closes the screen with a toast; the new counts must then show on the order's
        // details.
        cards.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> cards.isFinishing());
        assertEquals("礼品已修改", lastToast());

        // This paid policy is already listed for the account; its details show the gift count with
        // " 张", e.g. 3 becomes "3 张".
        waitFor(() -> find(pages, "车牌号：京N66666") != null);
        row(pages, "车牌号：京N66666").performClick();
        OrderDetailsActivity details = next(records, OrderDetailsActivity.class);
        waitFor(() -> "王五".equals(text(details, R.id.insureName)) && (oil - 1 + " 张").equals(text(details, R.id.tv_show_ji_you_num)));
        assertEquals("京N66666", text(details, R.id.tv_licenseNo));
        assertEquals("4 张", text(details, R.id.tv_show_xi_che_num));
    }

    /** The gift application form checks its fields and sends them. */
    @Test
    public void giftApplication_sendsTheForm() throws Exception {
        signIn("13811110042", "pass42");
        ApplyinsActivity apply = open(ApplyinsActivity.class);
        // The image opens a notice dialog instead of a form.
        apply.findViewById(R.id.iv_image).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该功能陆续开放中..."));
        // The second item swaps the form into the content frame; idling lets that happen before it
        // is searched.
        apply.findViewById(R.id.tv_item2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View form = apply.findViewById(R.id.fl_content);
        // Each submit shows the first failing check, so fields are filled one at a time and the
        // toast is read after each press.
        click(form, "提交");
        assertEquals("购买的保险金额不能为空!", lastToast());
        ((EditText) apply.findViewById(R.id.edit_1)).setText("3000");
        ((EditText) apply.findViewById(R.id.edit_2)).setText("PDAA2018530100001");
        click(form, "提交");
        assertEquals("请选择保险公司!", lastToast());
        apply.findViewById(R.id.rl_1).performClick();
        LoopView wheel = (LoopView) apply.findViewById(R.id.loopview);
        // the wheel shows at once; the insurers on it come by their own request
        final Field insurers = LoopView.class.getDeclaredField("mItems");
        insurers.setAccessible(true);
        waitFor(() -> wheel.isShown() && !((List<?>) insurers.get(wheel)).isEmpty());
        // A tap, down then up at the same point, picks the insurer drawn at (10, 50), which then
        // shows in the insurer field.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 50, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 50, 0));
        assertEquals("阳光保险", text(apply, R.id.tv_13));
        ((EditText) apply.findViewById(R.id.edit_3)).setText("赵六");
        click(form, "提交");
        assertEquals("请输入你的姓名!", lastToast());
        ((EditText) apply.findViewById(R.id.edit_4)).setText("13811110042");
        click(form, "提交");
        // On success the screen finishes with a toast.
        waitFor(() -> apply.isFinishing());
        assertEquals("提交成功，稍后会有专员联系您", lastToast());
    }

    /** A quote for this vehicle (A01 and A02 as the screens send them). */
    private static void quote(String msgId, String usId, String plate, String owner, String frame) throws Exception {
        // A01 and then A02 under the same msgId, with a fixed mobile, engine number, register date
        // and seat count.
        post("/hcwy_bx/A01.do", "msgId", msgId, "licenseNo", plate, "ownerName", owner, "mobile", "13811110040", "us_id", usId);
        post("/hcwy_bx/A02.do", "msgId", msgId, "us_id", usId, "licenseNo", plate, "ownerName", owner, "vehicleFrameNo", frame,
                "engineNo", "E1", "registerDate", "2015-06-18", "seatCount", "5", "vehicleModelName", "K1");
    }

    /**
     * Reads one pending order's premium from the server's reply text rather than by parsing JSON.
     */
    private static String sum(String usId, String plate) throws Exception {
        String s = post("/app_bx/get_order.do", "us_id", usId, "type", "1");
        // Cuts the reply at the first place the plate appears, so the next sumPremium is that
        // order's; with no such plate indexOf gives -1 and substring throws.
        s = s.substring(s.indexOf(plate));
        // Skips the 14 characters of "sumPremium":" and reads up to the closing quote, e.g.
        // …"sumPremium":"1234.5",… gives 1234.5.
        s = s.substring(s.indexOf("\"sumPremium\":\"") + 14);
        return s.substring(0, s.indexOf('"'));
    }

    /** Brings up a screen with the plain intent its entries (home tile, personal page) build. */
    private static <T extends Activity> T open(Class<T> type) {
        // setup() takes the screen through create, start and resume, so its views are ready on
        // return.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Types into the input dialog on top and submits it. */
    private static void type(String value) {
        // The input dialog is taken as the most recent dialog shown.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.input_price)).setText(value);
        d.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks this item of the list dialog on top. */
    private static void pick(String item) {
        // Items are matched by their string form; the first match is clicked and the looper idled,
        // and no match fails the test.
        ListView list = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError("no " + item);
    }

    /** Clicks the view showing this text, or its nearest clickable parent. */
    private static void click(View root, String text) {
        // Climbs from the view holding the text to the nearest parent with a click listener, so
        // labels inside a clickable row work too.
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " in " + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row showing this text. */
    private static View row(View root, String text) {
        // Climbs until the parent is a RecyclerView, which gives the row itself rather than a view
        // inside it.
        View v = find(root, text);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Depth-first search that tries the view itself before its children in order; it returns null
     * when nothing matches.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T f = first(((ViewGroup) view).getChildAt(i), type);
                if (f != null) return f;
            }
        return null;
    }
}
