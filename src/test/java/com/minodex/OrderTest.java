/*
 * Drives the buying, paying and order screens under Robolectric against the app's server, and
 * checks both what each screen shows and what the server records. Each test signs in with its own
 * phone number, so orders and bills from one test never appear in another's lists. Helpers post
 * straight to the API to place, pay or read orders and bills before a screen opens. PayTask.result
 * and WXAPIFactory.payErrCode are static values that decide each payment's answer and are shared
 * by all tests. Any test that changes them puts them back in a finally block, so later tests still
 * see an unpaid answer.
 */
package com.minodex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.minodex.activity.ConsumeActivity;
import com.minodex.activity.MainMineActivity;
import com.minodex.activity.OrderActivity;
import com.minodex.activity.OrderEXPActivity;
import com.minodex.activity.OrderFinishActivity;
import com.minodex.activity.PayActivity;
import com.minodex.activity.PayDetailActivity;
import com.minodex.activity.PayFinishActivity;
import com.minodex.activity.PayOrderEvaluateActivity;
import com.minodex.activity.RootPayOrderActivity;
import com.minodex.activity.ShowServiceActivity;
import com.minodex.activity.SubmitFinishActivity;
import com.minodex.activity.SubmitOrderActivity;
import com.minodex.activity.UseKaJuanActivity;
import com.minodex.activity.UserOrderDetailsActivity;
import com.minodex.bean.EvaVO;
import com.minodex.bean.ProjectLocation;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import alipay.H5PayDemoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying, paying and orders (a tall screen, so lists lay out every row). */
@Config(qualifiers = "h2000dp")
public class OrderTest extends AppTest {

    /**
     * Captured when the class loads, before any test changes it, so the finally blocks can restore
     * it. With this value, an Alipay submit ends in "支付失败", as buyGoodsItem expects.
     */
    private static final String UNPAID = PayTask.result;

    /** A click on a view that xUtils' @Event binds, which drops a click within 300 ms of the last. */
    private static void click(View v) throws InterruptedException {
        // 350 ms is 50 ms more than the drop window, so two calls in a row both register.
        Thread.sleep(350);
        v.performClick();
    }

    private static View root(Activity a) {
        // The decor view spans the whole window, so texts, find and tap also reach views outside
        // the content area.
        return a.getWindow().getDecorView();
    }

    /** The intent a goods item's pop-up builds (ProductActivity "tv_next"). */
    private static Intent buy(int number) {
        // The amount the screen shows is number × 25.0; for example buy(2) shows "￥ 50.00".
        return new Intent(RuntimeEnvironment.getApplication(), PayDetailActivity.class).putExtra("order_number", number)
                .putExtra("order_money", 25.0).putExtra("order_title", "精致洗车(5座轿车)").putExtra("go_id", "1").putExtra("co_id", "1");
    }

    /** This user's goods orders on the server, newest first. */
    private static JSONArray orders() throws Exception {
        // Entity "0" selects goods orders. Index 0 is the newest order, which order() and the
        // cancel test both rely on.
        return JSON.parseObject(post("/api.php/home/order/myorder", "us_id", me(), "entity", "0"))
                .getJSONObject("data").getJSONArray("order");
    }

    private static String me() {
        // Valid only after signIn has filled currentUser.
        return BaseApplication.currentUser.data.id;
    }

    /** A goods order placed on the server as PayDetailActivity places it (Alipay); its number. */
    private static String order(String goods, String nums) throws Exception {
        // Paytype "20" with no voucher and no points places the order unpaid, exactly as the
        // screen's Alipay submit would.
        post("/api.php/home/pay/getgoodsorderne_new", "us_id", me(), "go_id", goods, "nums", nums, "paytype", "20", "vol_id", "0", "points", "0");
        // Because the list is newest first, index 0 is the order placed just above. Two calls in a
        // row therefore each return their own number.
        return orders().getJSONObject(0).getString("order_sn");
    }

    /** The pay provider's notice that the order is paid (what a paid Alipay or WeChat Pay leads to). */
    private static void paid(String sn) throws Exception {
        // Asserting "success" makes a refused notice fail the test during setup rather than in
        // some later check.
        assertEquals("success", post("/api.php/home/pay/notify", "out_trade_no", sn, "trade_status", "TRADE_SUCCESS"));
    }

    /** This user's pay-at-shop bills on the server, newest first. */
    private static JSONArray maidan() throws Exception {
        // Unlike orders(), the bills sit directly under "data".
        return JSON.parseObject(post("/api.php/homev2/order/maidanorder", "us_id", me(), "entity", "0")).getJSONArray("data");
    }

    @Test
    public void buyGoodsItem() throws Exception {
        // A fresh account per test keeps the server-side order lists separate.
        signIn("13800000701", "secret1");
        PayDetailActivity pay = Robolectric.buildActivity(PayDetailActivity.class, buy(2)).setup().get();
        // 25.0 each × 2 = "￥ 50.00" as the total.
        assertTrue(texts(root(pay)).containsAll(Arrays.asList("精致洗车(5座轿车)", "￥ 25.0", "2", "￥ 50.00")));

        // A 10-digit number is refused with a toast; the 11-digit one below is accepted.
        pay.findViewById(R.id.tv_referee).performClick();
        referee("1390000000");
        assertEquals("格式有误,请重试!", lastToast());
        pay.findViewById(R.id.tv_referee).performClick();
        referee("13900000001");
        // The referee's name comes from a server reply, so the test waits for it.
        waitFor(() -> "刘经理".equals(((TextView) pay.findViewById(R.id.tv_referee_name)).getText().toString()));
        pay.findViewById(R.id.tv_referee_type).performClick();
        // The referee type opens a list of that referee's services, which loads asynchronously.
        ShowServiceActivity services = next(pay, ShowServiceActivity.class);
        waitFor(() -> texts(root(services)).contains("精致洗车"));
        assertTrue(texts(root(services)).containsAll(Arrays.asList("刘经理", "打蜡抛光", "内饰清洗")));

        // The voucher toggle refuses to switch on until a voucher has been chosen.
        pay.findViewById(R.id.rl_tv_btn_card).performClick();
        assertEquals("先选择卡卷", lastToast());
        pay.findViewById(R.id.rl_tv_btn_jifen).performClick();
        waitFor(() -> "积分不足".equals(lastToast())); // 500 points, and 501 asked
        assertTrue(texts(root(pay)).contains("可用 501 积分抵 5.01 元"));
        pay.findViewById(R.id.rl_tv_btn_jifen).performClick(); // a second tap checks the balance again

        // Alipay is selected, then submitted. With UNPAID the payment fails, but the order has
        // already been placed on the server.
        pay.findViewById(R.id.ll_paybao).performClick();
        pay.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "支付失败".equals(lastToast()));
        JSONObject order = orders().getJSONObject(0);
        // The failed payment leaves the order in state "10" with the full 2 × 25.00 as its amount.
        assertEquals("10", order.getString("order_state"));
        assertEquals("50.00", order.getString("discount_amount"));
    }

    @Test
    public void paymentAnswers() throws Exception {
        signIn("13800000702", "secret1");
        // The controller is kept so this screen can be destroyed before the next one is built.
        ActivityController<PayDetailActivity> c = Robolectric.buildActivity(PayDetailActivity.class, buy(1)).setup();
        View submit = c.get().findViewById(R.id.tv_submit);
        submit.performClick(); // WeChat Pay, the default: the stand-in gives no answer
        // A disabled submit button marks that the reply has arrived.
        waitFor(() -> !submit.isEnabled()); // the order's reply is in (the server has it before)
        assertEquals(1, orders().size());
        // Running the pending main-thread tasks first makes sure no screen start is still queued
        // when the check below looks for one.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        // Destroying it stops this screen from receiving the WeChat answers the screens below get.
        c.destroy();

        // resultStatus 8000 makes the Alipay submit toast "支付结果确认中". The -2 below makes the WeChat
        // entry screen toast "交易取消".
        PayTask.result = "resultStatus={8000};result={};memo={}";
        WXAPIFactory.payErrCode = -2;
        try {
            PayDetailActivity ali = Robolectric.buildActivity(PayDetailActivity.class, buy(1)).setup().get();
            ali.findViewById(R.id.ll_paybao).performClick();
            ali.findViewById(R.id.tv_submit).performClick();
            waitFor(() -> "支付结果确认中".equals(lastToast()));

            c = Robolectric.buildActivity(PayDetailActivity.class, buy(1)).setup();
            c.get().findViewById(R.id.tv_submit).performClick();
            // The WeChat entry screen is built from the intent the pay screen started. It is what
            // delivers payErrCode back.
            Robolectric.buildActivity(WXPayEntryActivity.class, nextIntent(c.get())).setup();
            assertEquals("交易取消", lastToast());
            c.destroy();

            // Error code 0 is a success: the pay screen opens OrderFinishActivity with the buy(2)
            // total of 50.0 and finishes itself.
            WXAPIFactory.payErrCode = 0;
            PayDetailActivity wx = Robolectric.buildActivity(PayDetailActivity.class, buy(2)).setup().get();
            wx.findViewById(R.id.tv_submit).performClick();
            Robolectric.buildActivity(WXPayEntryActivity.class, nextIntent(wx)).setup();
            OrderFinishActivity finish = next(wx, OrderFinishActivity.class);
            assertTrue(texts(root(finish)).contains("订单支付: 50.0 元!"));
            assertTrue(wx.isFinishing());

            // The web-pay row starts H5PayDemoActivity with a fixed url extra.
            tap(root(wx), "网页支付");
            Intent h5 = nextIntent(wx);
            assertEquals(H5PayDemoActivity.class.getName(), h5.getComponent().getClassName());
            assertEquals("http://m.taobao.com", h5.getStringExtra("url"));
        } finally {
            // Null returns payErrCode to its unset state, so later tests get no WeChat answer
            // unless they set one.
            PayTask.result = UNPAID;
            WXAPIFactory.payErrCode = null;
        }
    }

    /** The intent a shop page's "买单" builds. */
    private static PayActivity payAtShop() {
        // A located city is set before the screen is built.
        BaseApplication.bdLocation = new ProjectLocation();
        BaseApplication.bdLocation.city = "昆明市";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("co_name", "春城洗车美容中心").putExtra("co_id", "1");
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    @Test
    public void chooseVoucher() throws Exception {
        signIn("13800000703", "secret1");
        PayActivity pay = payAtShop();
        ((EditText) pay.findViewById(R.id.edit_pay_money)).setText("30");
        // click() is used because this view drops taps that come too soon after the last one.
        click(pay.findViewById(R.id.tv_kq_money));
        UseKaJuanActivity kajuan = next(pay, UseKaJuanActivity.class);
        waitFor(() -> find(root(kajuan), "全场通用5元券") != null);
        assertFalse(texts(root(kajuan)).contains("暂无卡券"));
        tap(root(kajuan), "春城洗车10元代金券");
        // The 10元 voucher is refused for a bill of 30.
        assertEquals("未达到使用条件!", lastToast());
        tap(root(kajuan), "全场通用5元券");
        assertTrue(kajuan.isFinishing());
        // 30 − 5 = 25, so the page shows the 5 saved and "￥ 25.0" to pay.
        assertTrue(texts(root(pay)).containsAll(Arrays.asList(" 省：5", "￥ 25.0")));
    }

    /**
     * The points dialog's texts. The ring's range comes with the shop's points reply, which shows nothing on the page: a dialog
     * opened before it shows "0 积分" and no ring works, so it is closed and opened again with 积分抵扣's "使用 0 积分".
     */
    private static List<String> pointsDialog(PayActivity pay) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        // contains matches whole strings, so "10 积分" is not taken for "0 积分". When called inside
        // waitFor, the dismiss and reopen below repeat until the shop's reply has set the range.
        if (!texts(d.getWindow().getDecorView()).contains("0 积分")) return texts(d.getWindow().getDecorView());
        d.dismiss();
        click(pay.findViewById(R.id.tv_jifen_money));
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** A touch at the points ring's right-hand side sets a quarter of the most points. */
    private static void quarterOfThePoints() {
        // Running the main looper lays the dialog out, so the ring has a width and height to
        // touch.
        shadowOf(Looper.getMainLooper()).idle();
        View ring = ShadowDialog.getLatestDialog().findViewById(R.id.circularSeekBar1);
        // The touch lands at the ring's full width and half its height, in a single ACTION_DOWN
        // with no move or up.
        ring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, ring.getWidth(), ring.getHeight() / 2f, 0));
    }

    @Test
    public void payBillAtShop() throws Exception {
        signIn("13800000704", "secret1");
        PayActivity pay = payAtShop();
        // With no amount entered, choosing Alipay is refused.
        pay.findViewById(R.id.tv_pay).performClick();
        tap(root(pay), "支付宝支付");
        assertEquals("请输入正确金额", lastToast());
        // Points can't be chosen before an amount is entered either.
        click(pay.findViewById(R.id.r2));
        assertEquals("请输入买单金额！", lastToast());

        ((EditText) pay.findViewById(R.id.edit_pay_money)).setText("200");
        click(pay.findViewById(R.id.r2)); // pay partly with points
        pay.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择抵扣积分", lastToast());
        // For 200 the dialog first offers 2 points, a tenth of the most (20). The quarter touch
        // then chooses from that range of 20.
        waitFor(() -> pointsDialog(pay).contains("2 积分")); // a tenth of the most points, once the shop's points reply is in
        quarterOfThePoints();
        ((EditText) pay.findViewById(R.id.edit_pay_money)).setText("100"); // a new amount: its points are chosen again
        // The toast record is cleared so lastToast can only show the answer to the tap below.
        ShadowToast.reset();
        pay.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择抵扣积分", lastToast());
        assertTrue(pointsDialog(pay).contains("1 积分"));
        // A quarter of 10 shows as 3 points. At 0.01 元 a point, 100 − 0.03 = 99.97 is left to pay.
        quarterOfThePoints(); // of the most points this bill allows (10)
        assertTrue(texts(root(pay)).containsAll(Arrays.asList("使用 3 积分", "￥ 99.97")));

        // resultStatus 9000 makes the Alipay payment succeed, which leads to PayFinishActivity.
        PayTask.result = "resultStatus={9000};result={};memo={}";
        try {
            pay.findViewById(R.id.tv_pay).performClick();
            tap(root(pay), "支付宝支付");
            PayFinishActivity finish = next(pay, PayFinishActivity.class);
            assertTrue(texts(root(finish)).containsAll(Arrays.asList("买单成功！", "买单: ￥ 99.97 元!")));
        } finally {
            PayTask.result = UNPAID;
        }
        JSONObject bill = maidan().getJSONObject(0);
        // The server records the amount actually paid, after the points discount.
        assertEquals("99.97", bill.getString("md_money"));
    }

    @Test
    public void aClosedPayScreenTakesNoLaterWeChatPaymentAsItsOwn() throws Exception {
        signIn("13800000711", "secret1");
        PayActivity wx = payAtShop();
        // The second screen is built from the same intent and destroyed before the first one pays.
        Robolectric.buildActivity(PayActivity.class, wx.getIntent()).setup().destroy(); // another pay screen, opened and closed again
        WXAPIFactory.payErrCode = 0;
        try {
            ((EditText) wx.findViewById(R.id.edit_pay_money)).setText("20");
            wx.findViewById(R.id.tv_pay).performClick();
            tap(root(wx), "微信支付");
            Robolectric.buildActivity(WXPayEntryActivity.class, nextIntent(wx)).setup();
            // next takes the one started finish page, so the null check below proves no second
            // start was queued.
            next(wx, PayFinishActivity.class);
            assertNull(shadowOf(wx).getNextStartedActivity()); // no second 买单成功 page
        } finally {
            WXAPIFactory.payErrCode = null;
        }
    }

    @Test
    public void myOrders() throws Exception {
        signIn("13800000705", "secret1");
        // The list holds an unpaid goods order of 2, a paid order of 1 and a points order.
        order("1", "2");
        paid(order("2", "1"));
        post("/api.php/home/order/onegoodsorder", "us_id", me(), "goods", "1", "nums", "1"); // a points order
        OrderActivity list = myOrders(Robolectric.buildActivity(MainMineActivity.class).setup().get());
        assertTrue(texts(root(list)).containsAll(Arrays.asList("精致洗车(5座轿车)", "X 2", "立即支付", "共计 2 件商品 合计：\u00a550.0", "全车打蜡", "立即使用")));
        assertFalse(texts(root(list)).contains("交易完成")); // neither the unpaid row nor the paid one
        // Switching tabs reloads the list; "商品订单" brings the goods rows back.
        tap(root(list), "积分订单");
        waitFor(() -> texts(root(list)).contains("共计1件商品 合计： 300 积分"));
        tap(root(list), "商品订单");
        waitFor(() -> find(root(list), "立即支付") != null);

        // Paying an unpaid order reopens PayDetailActivity with that order's total.
        tap(root(list), "立即支付");
        PayDetailActivity pay = next(list, PayDetailActivity.class);
        assertTrue(texts(root(pay)).containsAll(Arrays.asList("精致洗车(5座轿车)", "￥ 50.00")));
        assertFalse(texts(root(pay)).contains("卡券")); // an order placed before keeps its vouchers and points
        // 9000 makes Alipay succeed, so the finish page shows the 50.0 paid.
        PayTask.result = "resultStatus={9000};result={};memo={}";
        try {
            pay.findViewById(R.id.ll_paybao).performClick();
            pay.findViewById(R.id.tv_submit).performClick();
            OrderFinishActivity finish = next(pay, OrderFinishActivity.class);
            assertTrue(texts(root(finish)).contains("订单支付: 50.0 元!"));
            tap(root(finish), "查看订单");
            next(finish, OrderActivity.class);
        } finally {
            PayTask.result = UNPAID;
        }
    }

    @Test
    public void cancelThenDeleteOrder() throws Exception {
        signIn("13800000706", "secret1");
        // The paid order is placed first, so the unpaid one is newest and its row comes first.
        paid(order("2", "1"));
        order("1", "1");
        OrderActivity list = myOrders(Robolectric.buildActivity(MainMineActivity.class).setup().get());
        // tap acts on the first view holding the text.
        tap(root(list), "取消订单"); // the newest order, unpaid
        confirm("确定取消订单 ？");
        waitFor(() -> find(root(list), "订单取消") != null);
        assertEquals("取消成功", lastToast());
        // The server sets a cancelled order's state to "0".
        assertEquals("0", orders().getJSONObject(0).getString("order_state"));

        tap(root(list), "取消订单"); // a paid order is not cancelled
        confirm("确定取消订单 ？");
        waitFor(() -> "订单已支付，不能取消".equals(lastToast()));

        // The delete acts on the cancelled order. One order, the paid one, is left on the server.
        tap(root(list), "删除订单");
        confirm("确定删除订单 ？");
        waitFor(() -> find(root(list), "订单取消") == null && find(root(list), "立即使用") != null); // the list, emptied at once, is loaded again
        assertEquals("删除成功", lastToast());
        assertEquals(1, orders().size());
    }

    @Test
    public void orderDetailThenSubmit() throws Exception {
        signIn("13800000707", "secret1");
        // sn is the new order's number, which the detail screen must show once its reply is in.
        String sn = order("1", "2");
        OrderActivity list = myOrders(Robolectric.buildActivity(MainMineActivity.class).setup().get());
        tap(root(list), "精致洗车(5座轿车)");
        UserOrderDetailsActivity detail = next(list, UserOrderDetailsActivity.class);
        waitFor(() -> texts(root(detail)).contains(sn));
        // 25.00 each × 2 = 50.00; the order is still unpaid and was placed online.
        assertTrue(texts(root(detail)).containsAll(Arrays.asList("订单详情", "春城洗车美容中心", "精致洗车(5座轿车)", "¥ 25.00", "x2", "未支付", "线上订单", "¥ 50.00")));
        tap(root(detail), "立即支付");
        SubmitOrderActivity submit = next(detail, SubmitOrderActivity.class);
        assertTrue(texts(root(submit)).containsAll(Arrays.asList("提交订单", "精致洗车(5座轿车)", "￥ 25.0", "2", "￥ 50.0", "无")));
        // Confirming opens the submit-finish page, whose "查看订单" opens the detail again. The order
        // still offers "立即支付".
        tap(root(submit), "确认支付");
        SubmitFinishActivity done = next(submit, SubmitFinishActivity.class);
        assertTrue(texts(root(done)).contains("提交成功"));
        tap(root(done), "查看订单");
        UserOrderDetailsActivity again = next(done, UserOrderDetailsActivity.class);
        waitFor(() -> texts(root(again)).contains(sn));
        assertTrue(texts(root(again)).containsAll(Arrays.asList("精致洗车(5座轿车)", "立即支付")));

        // An intent with no order extras gets the server-busy toast.
        Robolectric.buildActivity(UserOrderDetailsActivity.class, new Intent().putExtra("btnState", "立即支付")).setup();
        assertEquals("服务器忙，请稍后重试", lastToast());

        // an order the server doesn't know shows nothing
        UserOrderDetailsActivity unknown = Robolectric.buildActivity(UserOrderDetailsActivity.class,
                new Intent().putExtra("entity", "0").putExtra("order", "nope").putExtra("btnState", "立即支付")).setup().get();
        // The detail screen shows a loading dialog; once it closes, the unknown order's reply has
        // arrived.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, unknown.findViewById(R.id.sv_data_orderdetal).getVisibility());
    }

    @Test
    public void redeemBoughtService() throws Exception {
        signIn("13800000708", "secret1");
        paid(order("2", "1"));
        String code = orders().getJSONObject(0).getString("redeem_code");
        // The shown code is split into groups of 4 with a trailing space. For example,
        // "123456789012" shows as "1234 5678 9012 ".
        String spaced = code.substring(0, 4) + " " + code.substring(4, 8) + " " + code.substring(8) + " ";
        OrderActivity list = myOrders(Robolectric.buildActivity(MainMineActivity.class).setup().get());
        tap(root(list), "立即使用");
        ConsumeActivity consume = next(list, ConsumeActivity.class);
        waitFor(() -> texts(root(consume)).contains(spaced));
        assertTrue(texts(root(consume)).containsAll(Arrays.asList("消费兑换", "全车打蜡", "128.00", "共1件商品")));
        // iv_3 leads from the redeem page to the order's detail, which offers the redeem page
        // again.
        consume.findViewById(R.id.iv_3).performClick();
        UserOrderDetailsActivity detail = next(consume, UserOrderDetailsActivity.class);
        waitFor(() -> texts(root(detail)).contains(spaced));
        assertTrue(texts(root(detail)).containsAll(Arrays.asList("全车打蜡", "已支付", "立即使用")));
        tap(root(detail), "立即使用");
        next(detail, ConsumeActivity.class);
    }

    @Test
    public void trackDelivery() throws Exception {
        signIn("13800000709", "secret1");
        // A goods order is placed too, alongside the points order below.
        order("1", "1");
        post("/api.php/home/address/add_address", "us_id", me(), "realname", "张三", "mobile", "13800000709", "province", "1", "city", "105",
                "town", "105001", "street", "", "address", "建国路88号", "defalut", "1");
        // The points order's reply carries the default address and price, which the exchange below
        // needs.
        JSONObject sent = JSON.parseObject(post("/api.php/home/order/onegoodsorder", "us_id", me(), "goods", "11", "nums", "1")).getJSONObject("data");
        post("/api.php/home/upointmall/exchange", "us_id", me(), "address", sent.getJSONObject("address").getString("ar_id"),
                "price", sent.getString("price"), "order_id", sent.getString("order_id"));
        OrderActivity list = myOrders(Robolectric.buildActivity(MainMineActivity.class).setup().get());
        tap(root(list), "积分订单");
        waitFor(() -> find(root(list), "查看物流") != null);   // a points item sent to the address has no redeem code
        tap(root(list), "车载手机支架");
        UserOrderDetailsActivity detail = next(list, UserOrderDetailsActivity.class);
        waitFor(() -> texts(root(detail)).contains(sent.getString("order_id")));
        tap(root(detail), "查看物流");
        OrderEXPActivity exp = next(detail, OrderEXPActivity.class);
        List<String> shown = texts(root(exp));
        assertTrue(shown.containsAll(Arrays.asList("查看物流", "运输中", "顺丰速运", "SF1000000000001")));
        // The newest delivery step is listed above the older one.
        assertTrue(shown.indexOf("[昆明市五华区] 快件正在派送中") < shown.indexOf("[昆明市] 快件已揽收"));
    }

    @Test
    public void payAtShopRecords() throws Exception {
        signIn("13800000710", "secret1");
        // Two bills: 88 at shop 1, then 120 at shop 2. The newer one (120) is the one paid.
        post("/api.php/home/pay/maidanorder", "us_id", me(), "company", "1", "money", "88", "paytype", "20", "vol_id", "0");
        post("/api.php/home/pay/maidanorder", "us_id", me(), "company", "2", "money", "120", "paytype", "20", "vol_id", "0");
        paid(maidan().getJSONObject(0).getString("md_order_sn"));
        MainMineActivity mine = Robolectric.buildActivity(MainMineActivity.class).setup().get();
        tap(root(mine), "买单记录");
        RootPayOrderActivity records = next(mine, RootPayOrderActivity.class);
        // The "评论" button appears once the list has loaded.
        waitFor(() -> find(root(records), "评论") != null);
        // The paid bill offers "评论" and the unpaid 88 one offers "去支付".
        assertTrue(texts(root(records)).containsAll(Arrays.asList("买单记录", "滇池汽车维修保养", "120.00 元", "春城洗车美容中心", "88.00 元", "去支付")));
        tap(root(records), "评论");
        Intent evaluate = nextIntent(records);
        assertEquals(PayOrderEvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        // The review screen gets the paid bill's shop in an EvaVO extra.
        assertEquals("滇池汽车维修保养", ((EvaVO) evaluate.getSerializableExtra("EvaVO")).co_name);
        // The other tab has no records, so its list replaces the rows with the empty text.
        tap(root(records), "线下买单");
        waitFor(() -> find(root(records), "评论") == null && find(root(records), "暂无数据") != null);
    }

    /** The personal page's "我的订单", once the list has loaded. */
    private static OrderActivity myOrders(MainMineActivity mine) throws Exception {
        tap(root(mine), "我的订单");
        OrderActivity list = next(mine, OrderActivity.class);
        // The list counts as loaded once the empty text is gone.
        waitFor(() -> find(root(list), "暂无订单") == null);
        return list;
    }

    private static void confirm(String message) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The message is checked before 确定 is tapped, so the wrong dialog can't be confirmed.
        assertTrue(texts(d.getWindow().getDecorView()).contains(message));
        tap(d.getWindow().getDecorView(), "确定");
    }

    private static void referee(String phone) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.input_price)).setText(phone);
        d.findViewById(R.id.btn_submit).performClick();
    }
}
