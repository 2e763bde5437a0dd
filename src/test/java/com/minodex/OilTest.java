/*
 * Exercises the oil card through its screens: its balance and card number, recharging by package
 * with Alipay or WeChat, a new card that needs a card number, the cards a paid package brings, and
 * paying a gas station by scanning its QR code. QR frames are drawn with ZXing and fed straight to
 * the capture screen's handleFrame, so no camera image is needed. Alipay and WeChat outcomes are
 * set on PayTask.result and WXAPIFactory.payErrCode before a payment; both are put back after each
 * test, and every test runs with the camera allowed and the location set to Kunming. recharged
 * posts an order and a paid notice straight to the server, so a balance can exist before any
 * screen opens.
 */
package com.minodex;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.minodex.activity.CityPickerActivity;
import com.minodex.activity.MainActivity;
import com.minodex.activity.MainMineActivity;
import com.minodex.activity.MyCardsActivity;
import com.minodex.activity.OilCardRechargeActivity_;
import com.minodex.activity.OilDetailsActivity;
import com.minodex.activity.OilPayActivity;
import com.minodex.activity.OilPayResultActivity;
import com.minodex.activity.OilcardActivity_;
import com.minodex.bean.ProjectLocation;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.two_dimensioncode.CaptureActivity;
import com.minodex.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import cn.velnorex.mobile.owner.activity.ActivityAddOrUpdateCar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The oil card and its recharge, paying at a gas station by scan, the QR scan. */
public class OilTest extends AppTest {

    /**
     * The value PayTask.result holds when the class loads, read once so that each test can restore
     * it afterwards.
     */
    private static final String UNPAID = PayTask.result;

    @Before
    public void cameraAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        inKunming();
    }

    private static void inKunming() {
        ProjectLocation here = new ProjectLocation();
        here.city = "昆明";
        here.x = 25.04;
        here.y = 102.71;
        BaseApplication.bdLocation = here;
    }

    @After
    public void unpaid() {
        // Restoring both payment outcomes keeps a success set in one test from paying in the next.
        PayTask.result = UNPAID;
        WXAPIFactory.payErrCode = null;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a view out on a 480 x 4000 screen so that list rows exist. */
    private static <V extends View> V laidOut(V v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 4000);
        return v;
    }

    /** One NV21 camera frame (luminance plane, then neutral colour) showing a QR code of this text. */
    private static byte[] qrFrame(String text) throws Exception {
        // For a 240-pixel square, the frame is 240 * 240 * 3 / 2 = 86400 bytes: the first 57600
        // are luminance, one byte per pixel, and the remaining 28800 stay at 128 for colour.
        int size = 240;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        byte[] frame = new byte[size * size * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size; y++)
            for (int x = 0; x < size; x++) frame[y * size + x] = code.get(x, y) ? 0 : (byte) 255;
        return frame;
    }

    /**
     * The fields of this JSON reappear one by one as extras of the payment intent once the code is
     * scanned.
     */
    private static final String STATION = "{\"goods_id\":\"3\",\"type\":\"1\",\"time\":\"2026-12-17 08:00:00\",\"co_type\":\"3\",\"co_name\":\"中石化翠湖加油站\"}";

    /** The card is recharged with this plan: an Alipay order for it, and Alipay's notice that it was paid. */
    private static void recharged(String card, String plan, String fee) throws Exception {
        String order = post("/api.php/home/pay/getgasorder", "us_id", BaseApplication.currentUser.data.id, "paytype", "20", "gas_no", card, "moneyid", plan);
        // The order may carry its quotes escaped, so an optional backslash is allowed before the
        // quote ahead of the trade number.
        Matcher sn = Pattern.compile("out_trade_no=\\\\?\"(\\w+)").matcher(order);
        assertTrue(order, sn.find());
        // The server answers "success" to the paid notice; anything else fails the test here
        // rather than at a later balance check.
        assertEquals("success", post("/api.php/home/pay/notify", "out_trade_no", sn.group(1), "trade_status", "TRADE_SUCCESS", "total_fee", fee));
    }

    @Test
    public void cardShowsItsBalance_andIsRechargedWithAlipay_unpaidFails() throws Exception {
        signIn("13800000201", "secret1");
        // With no location set, the card screen asks for a city and opens the city picker.
        BaseApplication.bdLocation = null;
        OilcardActivity_ card = Robolectric.buildActivity(OilcardActivity_.class).setup().get();
        assertEquals("请选择城市", lastToast());
        assertEquals(CityPickerActivity.class.getName(), nextIntent(card).getComponent().getClassName());
        inKunming();

        OilcardActivity_ mine = Robolectric.buildActivity(OilcardActivity_.class).setup().get();
        // The card number loads after setup, so it is awaited before the other fields are read.
        waitFor(() -> "93800000201".equals(text(mine, R.id.tv_card_number)));
        assertEquals("0.00", text(mine, R.id.tv_oil_moeny));
        assertEquals("13800000201", text(mine, R.id.tv_username));

        click(mine, R.id.rl_2);
        OilCardRechargeActivity_ recharge = next(mine, OilCardRechargeActivity_.class);
        // Opening the recharge screen closes the card screen.
        assertTrue(mine.isFinishing());
        RecyclerView page = (RecyclerView) recharge.findViewById(R.id.mRecyclerView);
        waitFor(() -> find(laidOut(page), "现价：485元") != null);
        View alipay = withText(recharge.findViewById(android.R.id.content), "支付宝支付");
        click(recharge, R.id.tv_submit);
        assertFalse(alipay.isShown());   // nothing chosen yet: no payment is offered
        ((View) find(page, "现价：485元").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pay button shows the chosen plan's price.
        assertEquals("立即支付 485 元", text(recharge, R.id.tv_submit));
        assertTrue(texts(laidOut(page)).contains("免费洗车卡"));   // the package's gift
        ((View) find(page, "现价：960元").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(laidOut(page)).containsAll(Arrays.asList("免费洗车卡", "加油满200减10卡")));   // a card in two packages shows in each

        click(recharge, R.id.tv_submit);
        assertTrue(alipay.isShown());
        alipay.performClick();
        // With PayTask.result at its starting value, the Alipay attempt ends with a failure toast.
        waitFor(() -> "支付失败".equals(lastToast()));

        // A result status of 9000 is what makes this payment read as paid.
        PayTask.result = "resultStatus={9000};result={};memo={}";
        click(recharge, R.id.tv_submit);
        alipay.performClick();
        waitFor(() -> "付款成功!".equals(lastToast()));
        // A successful payment returns to the card screen and closes the recharge screen.
        next(recharge, OilcardActivity_.class);
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void weChatAnswersTheRecharge_andTheNewCardTabWantsACardNumber() throws Exception {
        signIn("13800000202", "secret1");
        OilcardActivity_ mine = Robolectric.buildActivity(OilcardActivity_.class).setup().get();
        click(mine, R.id.rl_2);
        OilCardRechargeActivity_ recharge = next(mine, OilCardRechargeActivity_.class);
        RecyclerView page = (RecyclerView) recharge.findViewById(R.id.mRecyclerView);
        waitFor(() -> find(laidOut(page), "现价：98元") != null);
        ((View) find(page, "现价：98元").getParent()).performClick();
        // An error code of 0 makes the WeChat reply screen report success.
        WXAPIFactory.payErrCode = 0;
        click(recharge, R.id.tv_submit);
        find(recharge.findViewById(android.R.id.content), "微信支付").performClick();
        next(recharge, WXPayEntryActivity.class);
        waitFor(() -> "支付成功".equals(lastToast()));
        next(recharge, OilcardActivity_.class);

        OilcardActivity_ again = Robolectric.buildActivity(OilcardActivity_.class).setup().get();
        click(again, R.id.rl_2);
        OilCardRechargeActivity_ newCard = next(again, OilCardRechargeActivity_.class);
        RecyclerView plans = (RecyclerView) newCard.findViewById(R.id.mRecyclerView);
        // the recharge tab's packages come first: a late answer would replace the new card's plans
        waitFor(() -> find(laidOut(plans), "现价：98元") != null);
        click(newCard, R.id.tv_2);
        waitFor(() -> find(laidOut(plans), "6个月套餐") != null);
        ((View) find(plans, "6个月套餐").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The total is the plan price times a count; one tap on the add control takes 576 to 1152.
        assertEquals("立即支付 576 元", text(newCard, R.id.tv_submit));
        click(newCard, R.id.tv_ji_you_add);
        assertEquals("立即支付 1152 元", text(newCard, R.id.tv_submit));
        click(newCard, R.id.tv_submit);
        // The new-card tab refuses to pay until a card number is entered.
        assertEquals("请正确填写油卡卡号!", lastToast());

        // The card number is entered through a dialog opened from the plan list.
        laidOut(plans).findViewById(R.id.tv_oil_card_number).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.input_price)).setText("1000113200001234567");
        input.findViewById(R.id.btn_submit).performClick();
        click(newCard, R.id.tv_submit);
        // After two seconds of idle time, this order shows the connection-timeout toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("连接超时,请重试!", lastToast());
    }

    @Test
    public void paidRechargeBringsItsPackagesCards() throws Exception {
        signIn("13800000205", "secret1");
        // Plan "3" paid with 960.00 gives the package whose gift cards the card list is expected
        // to show.
        recharged("93800000205", "3", "960.00");
        MainActivity main = mainScreen();
        click(main, R.id.rb_4);
        MainMineActivity mine = next(main, MainMineActivity.class);
        click(mine, R.id.tv_cards);
        RecyclerView cards = (RecyclerView) next(mine, MyCardsActivity.class).findViewById(R.id.swipe_target);
        waitFor(() -> texts(laidOut(cards)).contains("免费洗车卡"));
        assertTrue(texts(cards).contains("加油满200减10卡"));
        assertEquals(2, Collections.frequency(texts(cards), "免费洗车卡"));   // one on registering, one with the recharge
    }

    @Test
    public void stationCodeScannedFromTheCardPaysFromItsBalance() throws Exception {
        signIn("13800000203", "secret1");
        recharged("93800000203", "1", "98.00");
        OilcardActivity_ card = Robolectric.buildActivity(OilcardActivity_.class).setup().get();
        // The 98.00 recharge shows as a balance of 100.00.
        waitFor(() -> "100.00".equals(text(card, R.id.tv_oil_moeny)));
        click(card, R.id.rl_1);
        CaptureActivity scan = next(card, CaptureActivity.class);
        // handleFrame returns true once it has decoded a code and acted on it.
        assertTrue(scan.handleFrame(qrFrame(STATION), 240, 240));
        OilPayActivity pay = next(scan, OilPayActivity.class);
        assertTrue(scan.isFinishing());

        ((EditText) pay.findViewById(R.id.edittext)).setText("150");
        click(pay, R.id.tv_3);
        // 150 is more than the balance of 100, so the payment is refused before any charge.
        waitFor(() -> "油卡余额不足".equals(lastToast()));
        // With the proxy port set to 1 the next request cannot connect, giving the error toast;
        // the finally puts back the test server's port so the later payment reaches it.
        System.setProperty("http.proxyPort", "1");
        try {
            click(pay, R.id.tv_3);
            waitFor(() -> "支付异常，请重试".equals(lastToast()));
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        ((EditText) pay.findViewById(R.id.edittext)).setText("20");
        click(pay, R.id.tv_3);
        OilPayResultActivity paid = next(pay, OilPayResultActivity.class);
        assertEquals("中石化翠湖加油站", text(paid, R.id.tv_co_name));
        assertEquals("20", text(paid, R.id.tv_money));

        click(paid, R.id.tv_3);
        OilcardActivity_ after = next(paid, OilcardActivity_.class);
        // Paying 20 from 100 leaves 80.00.
        waitFor(() -> "80.00".equals(text(after, R.id.tv_oil_moeny)));
        click(after, R.id.tv_right);
        OilDetailsActivity log = next(after, OilDetailsActivity.class);
        RecyclerView rows = (RecyclerView) log.findViewById(R.id.swipe_target);
        waitFor(() -> texts(laidOut(rows)).contains("油卡充值"));
        // Timestamps are cut from the row texts, leaving for each entry the station or label, then
        // the balance after it and the amount.
        assertEquals("[中石化翠湖加油站, 80.00, -20.00, 油卡充值, 100.00, 100.00]", texts(rows).toString().replaceAll(", \\d{4}-[\\d: -]+", ""));
    }

    @Test
    public void scanTabOpensAStationsPayment_otherCodesAreRefused_andTheCarFormGetsItsCodeBack() throws Exception {
        signIn("13800000204", "secret1");
        MainActivity main = mainScreen();
        click(main, R.id.rb_3);
        CaptureActivity scan = next(main, CaptureActivity.class);
        // A blank frame decodes to nothing, so the method returns false.
        assertFalse(scan.handleFrame(new byte[240 * 240 * 3 / 2], 240, 240));   // nothing in sight: it keeps looking
        // A code that decodes but is not a station's gives a toast and the scanner stays open.
        assertTrue(scan.handleFrame(qrFrame("优惠券 8888"), 240, 240));
        assertEquals("无法识别的二维码", lastToast());
        assertFalse(scan.isFinishing());
        assertTrue(scan.handleFrame(qrFrame(STATION), 240, 240));
        Intent pay = nextIntent(scan);
        assertEquals(OilPayActivity.class.getName(), pay.getComponent().getClassName());
        // The five JSON fields of the station code arrive as string extras of the same names.
        assertEquals("3|1|2026-12-17 08:00:00|3|中石化翠湖加油站", pay.getStringExtra("goods_id") + "|" + pay.getStringExtra("type") + "|"
                + pay.getStringExtra("time") + "|" + pay.getStringExtra("co_type") + "|" + pay.getStringExtra("co_name"));

        ActivityAddOrUpdateCar form = Robolectric.buildActivity(ActivityAddOrUpdateCar.class).setup().get();
        click(form, R.id.btn_scan);
        Intent open = nextIntent(form);
        // The scanner is built from the form's own intent, so it runs in the mode that returns the
        // text as a result instead of opening a payment.
        CaptureActivity formScan = Robolectric.buildActivity(CaptureActivity.class, open).setup().get();
        assertTrue(formScan.handleFrame(qrFrame(STATION), 240, 240));   // any text goes back to the form
        assertTrue(formScan.isFinishing());
        // The scanner's result is handed back to the form, which puts the raw text in its device
        // field.
        shadowOf(form).receiveResult(open, shadowOf(formScan).getResultCode(), shadowOf(formScan).getResultIntent());
        assertEquals(STATION, text(form, R.id.et_deviceid));
    }
}
