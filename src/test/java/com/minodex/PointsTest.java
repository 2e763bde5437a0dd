/*
 * Robolectric tests of the points mall, its cart, the points history, vouchers, card coupons and
 * nearby vouchers, run against the app's server. Most tests start from main(), which grants the
 * storage permission and sets a Kunming location before the main screen opens. From there they
 * walk the screens with next(), tapping views and waiting for asynchronous replies. A new account
 * starts with 500 points. points() reads the balance back from the server, so a redemption of 400
 * leaves "100" and a refused one leaves "500". Setup such as addresses, cart rows and redemptions
 * is posted straight to the API.
 */
package com.minodex;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.minodex.activity.AllAddressActivity;
import com.minodex.activity.ApplyinsActivity;
import com.minodex.activity.CardDetailActivity;
import com.minodex.activity.DiscountActivity;
import com.minodex.activity.MainActivity;
import com.minodex.activity.MainJiFenActivity;
import com.minodex.activity.MainMineActivity;
import com.minodex.activity.MyCardsActivity;
import com.minodex.activity.MyKaJuanActivity;
import com.minodex.activity.MyjiFenActivity;
import com.minodex.activity.NearCardActivity;
import com.minodex.activity.OrderFinishActivity;
import com.minodex.activity.PreViewActivity;
import com.minodex.activity.ProductDetailActivity;
import com.minodex.activity.ShoppingCartActivity;
import com.minodex.activity.SubmitCartActivity;
import com.minodex.activity.SubmitCartsActivity;
import com.minodex.bean.ProjectLocation;
import com.minodex.fragment.JiFenFragment;
import com.minodex.bean.result.RequestVonearbyResult;
import com.minodex.lib.lib.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The points mall and its cart, my points, vouchers, card coupons and nearby vouchers. */
public class PointsTest extends AppTest {

    /** rb_2 → the mall, the type pop-up, an item's page (add to cart, settle), the address check and pick, the redemption. */
    @Test
    public void redeemAnItemFromThePointsMall() throws Exception {
        MainActivity main = signedInMain("13900003001");
        main.findViewById(R.id.rb_2).performClick();
        final MainJiFenActivity mall = next(main, MainJiFenActivity.class);
        final RecyclerView list = (RecyclerView) mall.findViewById(R.id.swipe_target);
        // the types come by their own request; the pop-up lists them once they are in
        final Field types = JiFenFragment.class.getDeclaredField("mGtList");
        types.setAccessible(true);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && types.get(mall.getSupportFragmentManager().findFragmentById(R.id.fragment_jifen)) != null);
        mall.findViewById(R.id.ll).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((GridView) popup.getContentView().findViewById(R.id.listview_1)).performItemClick(null, 1, 1);
        // 300 ms of main-thread time lets the pop-up's delayed work run before the list is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("汽车用品", ((TextView) mall.findViewById(R.id.ll).findViewById(R.id.tv_username)).getText().toString());
        assertTrue(texts(list).containsAll(asList("汽车香水", "400", "车载手机支架", "250")));

        // iv_1 on a row opens that item's page.
        row(list, "汽车香水").findViewById(R.id.iv_1).performClick();
        final ProductDetailActivity detail = next(mall, ProductDetailActivity.class);
        waitFor(() -> texts(detail.findViewById(R.id.contentview)).contains("400 积分"));
        detail.findViewById(R.id.tv_addProduct_toCart_productDetail).performClick();
        waitFor(() -> "加入购物车成功！".equals(lastToast()));
        // After one add, the cart count shows "1".
        assertEquals("1", text(detail, R.id.tv_shoppingCar_account_productDetail));
        detail.findViewById(R.id.tv_settle_accounts_productDetail).performClick();
        final SubmitCartActivity submit = next(detail, SubmitCartActivity.class);
        waitFor(() -> "车之家汽配快修".equals(text(submit, R.id.tv_compay_name)));
        assertEquals("400 积分", text(submit, R.id.tv_show_order_number));

        // Confirming without an address is refused. The address is then added on the server and
        // picked on the address screen.
        submit.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请添加收货地址", lastToast());
        addAddress("13900003001");
        submit.findViewById(R.id.tv_address).performClick();
        AllAddressActivity addresses = next(submit, AllAddressActivity.class);
        final RecyclerView rows = (RecyclerView) addresses.findViewById(R.id.swipe_target);
        waitFor(() -> texts(rows).contains("张三")); // the empty view holds position 0 until the list comes
        // Picking a row returns to the submit screen with that name filled in.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("张三", text(submit, R.id.tv_name));
        submit.findViewById(R.id.btn_confirm).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("将要扣除 400 积分,是否继续？"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        List<String> done = texts(next(submit, OrderFinishActivity.class).getWindow().getDecorView());
        assertTrue(done.toString(), done.containsAll(asList("积分支付: 400 !", "张三 - 13900003001", "北京朝阳区建外街道建国路88号")));
        // 500 − 400 = 100 points left.
        assertEquals("100", points());
    }

    /** The mall's cart: nothing chosen, delete a row, +1, choose all, check out the chosen rows together. */
    @Test
    public void checkOutThePointsCart() throws Exception {
        MainActivity main = signedInMain("13900003101");
        String me = BaseApplication.currentUser.data.id;
        // Two items go into the cart through the API, so both rows come from the server.
        post("/api.php/home/upointmall/addshopcar", "us_id", me, "goods", "11", "nums", "1");
        post("/api.php/home/upointmall/addshopcar", "us_id", me, "goods", "10", "nums", "1");
        addAddress("13900003101");
        main.findViewById(R.id.rb_2).performClick();
        MainJiFenActivity mall = next(main, MainJiFenActivity.class);
        mall.findViewById(R.id.iv_right).performClick();
        ShoppingCartActivity cart = next(mall, ShoppingCartActivity.class);
        final ListView groups = (ListView) cart.findViewById(R.id.lv_content);
        // The cart is a list of groups, each with its own inner list. The test waits for the first
        // group and its two rows.
        waitFor(() -> groups.getChildCount() > 0 && cartRows(groups).getChildCount() == 2);
        cart.findViewById(R.id.tv_submit).performClick();
        assertEquals("未选商品！", lastToast());

        cart.findViewById(R.id.ll_check_btn).performClick(); // both ticked, then one deleted: the other is left to tick
        View row = row(cartRows(groups), "汽车香水"), delete = row.findViewById(R.id.aditem_right);
        // The delete area sits at the row's own width, outside what is shown.
        assertEquals(row.getWidth(), delete.getLeft()); // the delete area lies past the row's right edge
        // The swipe starts 10 px inside the row's right edge.
        swipe(cartRows(groups), row.getWidth() - 10, row.getTop() + 10);
        assertEquals(delete.getWidth(), row.getScrollX()); // until a swipe slides it in
        delete.findViewById(R.id.item_riad).performClick();
        waitFor(() -> "删除成功！".equals(lastToast()) && cartRows(groups).getCount() == 1);
        // Adding one more to the 250-point item makes 2 × 250 = 500.
        row(cartRows(groups), "车载手机支架").findViewById(R.id.tv_add_item).performClick();
        waitFor(() -> texts(groups).contains("500 积分"));
        cart.findViewById(R.id.ll_check_btn).performClick();
        // Running the main looper lets the total refresh before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("500 积分", text(cart, R.id.tv_all_ji_fen_show));
        cart.findViewById(R.id.tv_submit).performClick();

        final SubmitCartsActivity submit = next(cart, SubmitCartsActivity.class);
        waitFor(() -> text(submit, R.id.tv_show_order_number).length() > 0);
        assertTrue(texts(submit.getWindow().getDecorView()).containsAll(asList("车之家汽配快修", "500 积分", "2", "张三")));
        submit.findViewById(R.id.btn_confirm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(texts(next(submit, OrderFinishActivity.class).getWindow().getDecorView()).contains("积分支付: 500 !"));
        // 500 − 500 = 0, and the cart on the server is empty.
        assertEquals("0", points());
        assertTrue(post("/api.php/home/upointmall/shopcar", "us_id", me).contains("\"data\":[]"));
    }

    /** The personal page's 我的积分: the balance and each change, and the way on to the mall. */
    @Test
    public void myPointsShowTheBalanceAndEachChange() throws Exception {
        // signIn is used here so the address and a 250-point redemption are done before the main
        // screen loads.
        signIn("13900003201", "abc12345");
        addAddress("13900003201");
        String me = BaseApplication.currentUser.data.id;
        JSONObject order = JSON.parseObject(post("/api.php/home/order/onegoodsorder", "us_id", me, "goods", "11", "nums", "1")).getJSONObject("data");
        post("/api.php/home/upointmall/exchange", "us_id", me, "address", order.getJSONObject("address").getString("ar_id"),
                "price", order.getString("price"), "order_id", order.getString("order_id"));
        MainActivity main = main();
        // The main screen refreshes the user's points. 500 − 250 = 250.
        waitFor(() -> "250".equals(BaseApplication.currentUser.data.points));
        final MyjiFenActivity mine = next(personalPage(main, R.id.tv_jifen), MyjiFenActivity.class);
        final RecyclerView list = (RecyclerView) mine.findViewById(R.id.swipe_target);
        // Three entries are listed. Scrolling to the last one lays it out so its texts can be
        // read.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = texts(mine.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(asList("我的积分", "250", "积分兑换", "-250", "注册赠送", "+500")));
        // The newest change comes first: the redemption is above the sign-up gift.
        assertTrue(shown.indexOf("积分兑换") < shown.indexOf("注册赠送"));
        // The button opens the mall and finishes this screen.
        mine.findViewById(R.id.btn_commit).performClick();
        next(mine, MainJiFenActivity.class);
        assertTrue(mine.isFinishing());
    }

    /** 代金券 by state → the shop; the insurance page's 券的使用 → 礼品卡. */
    @Test
    public void myVouchersByStateAndGiftCards() throws Exception {
        MainActivity main = signedInMain("13900003501");
        Activity mine = personalPage(main, R.id.tv_kajuan);
        final MyKaJuanActivity vouchers = next(mine, MyKaJuanActivity.class);
        final RecyclerView list = (RecyclerView) vouchers.findViewById(R.id.swipe_target);
        // The first state lists two vouchers, and the second state (tv_2) lists none.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("代金券", text(vouchers, R.id.tv_title));
        assertTrue(texts(list).containsAll(asList("春城洗车10元代金券", "全场通用5元券")));
        vouchers.findViewById(R.id.tv_2).performClick();
        waitFor(() -> vouchers.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        vouchers.findViewById(R.id.tv_username).performClick();
        waitFor(() -> texts(list).contains("春城洗车10元代金券"));
        // A voucher row opens its shop with the voucher's goods_id.
        row(list, "春城洗车10元代金券").performClick();
        assertEquals("1", nextIntent(vouchers).getStringExtra("goods_id"));

        mine.findViewById(R.id.tv_applyins).performClick();
        ApplyinsActivity insurance = next(mine, ApplyinsActivity.class);
        // tv_item2 shows the voucher section, where tv_12 opens the gift cards.
        insurance.findViewById(R.id.tv_item2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        insurance.findViewById(R.id.tv_12).performClick();
        final DiscountActivity gifts = next(insurance, DiscountActivity.class);
        final ListView cards = (ListView) gifts.findViewById(R.id.listview);
        waitFor(() -> cards.getCount() == 2);
        assertEquals("礼品卡", text(gifts, R.id.tv_title));
        assertTrue(texts(cards).containsAll(asList("春城洗车10元代金券", "2024-01-01 至 2030-12-31")));
    }

    /** 我的卡券 → a card → its detail with the redeem code, the QR code of the code and the shop to use it at. */
    @Test
    public void cardCouponShowsItsQrCode() throws Exception {
        MainActivity main = signedInMain("13900003601");
        MyCardsActivity cards = next(personalPage(main, R.id.tv_cards), MyCardsActivity.class);
        final RecyclerView list = (RecyclerView) cards.findViewById(R.id.swipe_target);
        waitFor(() -> texts(list).contains("免费洗车卡"));
        assertEquals("通用卡券", text(cards, R.id.tv_title));
        row(list, "免费洗车卡").performClick();
        final CardDetailActivity card = next(cards, CardDetailActivity.class);
        waitFor(() -> text(card, R.id.tv_number).length() > 0);
        assertEquals("请到 春城洗车美容中心 使用此券!", text(card, R.id.tv_company_show));
        // The redeem code is 10 digits.
        assertTrue(text(card, R.id.tv_number).matches("\\d{10}"));
        // The image's pixels are read and decoded with ZXing. The QR content is JSON whose
        // redeem_code must equal the shown number.
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_image_two)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(text(card, R.id.tv_number), JSON.parseObject(content).getString("redeem_code"));
        // The shop row opens PreViewActivity.
        card.findViewById(R.id.rl_use_complay).performClick();
        assertEquals(PreViewActivity.class.getName(), nextIntent(card).getComponent().getClassName());
    }

    /** iv_uu → the vouchers of the shops near the location; receiving one, and one already had. */
    @Test
    public void receiveANearbyVoucher() throws Exception {
        MainActivity main = signedInMain("13900003701");
        main.findViewById(R.id.iv_uu).performClick();
        final NearCardActivity near = next(main, NearCardActivity.class);
        final ListView list = (ListView) near.findViewById(R.id.listview);
        waitFor(() -> list.getCount() == 3);
        // Shops come in the order the server sends them.
        assertEquals(asList("春城洗车美容中心", "老昆明过桥米线", "滇池汽车维修保养"), shops(list));
        assertTrue(texts(list).containsAll(asList("10元\n代金券", "8元\n代金券", "点击领取")));
        // Position 1 is a voucher the account doesn't have yet, so it is received. Position 0 is
        // one the account already holds, so it is refused.
        list.performItemClick(null, 1, 0);
        waitFor(() -> "领取成功".equals(lastToast()));
        list.performItemClick(null, 0, 0);
        waitFor(() -> "已领取过该代金券".equals(lastToast()));
        // The server's voucher list for state "0" now holds the received one.
        assertTrue(post("/api.php/home/voucher/vol", "us_id", BaseApplication.currentUser.data.id, "state", "0").contains("米线店8元券"));
    }

    /** The server's points rule: a redemption worth more than the balance is refused, and nothing is spent. */
    @Test
    public void redeemingMoreThanTheBalanceIsRefused() throws Exception {
        MainActivity main = signedInMain("13900003901");
        addAddress("13900003901");
        main.findViewById(R.id.rb_2).performClick();
        MainJiFenActivity mall = next(main, MainJiFenActivity.class);
        final RecyclerView list = (RecyclerView) mall.findViewById(R.id.swipe_target);
        waitFor(() -> texts(list).contains("内饰深度清洁"));
        // The row's tv_card_number skips the cart and goes straight to the submit screen.
        row(list, "内饰深度清洁").findViewById(R.id.tv_card_number).performClick();
        final SubmitCartActivity submit = next(mall, SubmitCartActivity.class);
        waitFor(() -> "张三".equals(text(submit, R.id.tv_name)));
        // 2000 points is more than the 500 balance.
        assertEquals("2000 积分", text(submit, R.id.tv_show_order_number));
        submit.findViewById(R.id.btn_confirm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "积分不足".equals(lastToast()));
        // The refused screen stays open and the balance is unchanged.
        assertFalse(submit.isFinishing());
        assertEquals("500", points());
    }

    private MainActivity signedInMain(String phone) throws Exception {
        // Every account in these tests uses the same password.
        signIn(phone, "abc12345");
        return main();
    }

    /** The main screen, located, on a device that has granted the storage permission it asks for. */
    private static MainActivity main() throws Exception {
        // Granting the permission beforehand stops the main screen from stopping to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        located();
        return mainScreen();
    }

    /** Kunming, as the location stand-in leaves it after a fix (x latitude, y longitude, as MainActivity fills it). */
    private static void located() {
        ProjectLocation l = new ProjectLocation();
        l.city = "昆明";
        l.province = "云南";
        l.x = 25.04;
        l.y = 102.71;
        BaseApplication.bdLocation = l;
    }

    /** rb_4 → the personal page → the entry. */
    private static Activity personalPage(MainActivity main, int entry) throws Exception {
        // The personal page is returned, not the entry's screen, so callers fetch the entry's
        // screen with next().
        main.findViewById(R.id.rb_4).performClick();
        MainMineActivity mine = next(main, MainMineActivity.class);
        mine.findViewById(entry).performClick();
        return mine;
    }

    /** The nearby vouchers' shops, in list order. */
    private static List<String> shops(ListView list) {
        List<String> out = new ArrayList<>();
        // Each item is cast to the nearby-voucher bean, and its shop name is read.
        for (int i = 0; i < list.getCount(); i++) out.add(((RequestVonearbyResult.DataBean) list.getItemAtPosition(i)).vo_company);
        return out;
    }

    private static void addAddress(String phone) throws Exception {
        // "defalut" = "1" marks the address as the default, which the submit screens then fill in.
        post("/api.php/home/address/add_address", "us_id", BaseApplication.currentUser.data.id, "realname", "张三", "mobile", phone,
                "province", "1", "city", "105", "town", "105001", "street", "", "address", "建国路88号", "defalut", "1");
    }

    private static String points() throws Exception {
        // The balance is read from the server as a string, such as "500".
        return JSON.parseObject(post("/api.php/home/user/get_user_upoint", "id", BaseApplication.currentUser.data.id)).getJSONObject("data").getString("points");
    }

    /** The shown row (a child of a list) that holds this text. */
    private static View row(android.view.ViewGroup list, String text) {
        // Only the children currently laid out are searched. A row scrolled out of view is not
        // found and causes an AssertionError that lists the texts shown.
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Swipes a list's row leftward from (x, y) and lets go. */
    private static void swipe(ListView list, int x, int y) {
        // Down at x, move to x − 100, up at x − 200, all at the same y: a 200 px leftward drag.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, x}, {MotionEvent.ACTION_MOVE, x - 100}, {MotionEvent.ACTION_UP, x - 200}}) {
            MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), step[0], step[1], y, 0);
            list.dispatchTouchEvent(e);
            // Each obtained event is recycled once it has been dispatched.
            e.recycle();
        }
    }

    private static ListView cartRows(ListView groups) {
        // Running the main looper lays out the groups first, so child 0 exists.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first group's inner list is used; these tests have items from a single shop.
        return (ListView) groups.getChildAt(0).findViewById(R.id.mLSwipeListView);
    }
}
