/*
 * Walks the shop side of the app screen by screen: category lists, road rescue, search, a shop
 * page, its goods, collections, sharing and reviews. Almost every test starts from home(), which
 * fixes the app's location in Kunming before opening the main screen. Clicks are followed into the
 * next activity through next(). The helpers find views by their visible text, and waitFor polls
 * until a server reply has updated the screen. Failed requests are produced by setting
 * http.proxyPort to 1, and the finally blocks put back the test server's port so later requests in
 * the same test still work.
 */
package com.minodex;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.minodex.activity.DaoLuActivity;
import com.minodex.activity.HomeGoodsActivity;
import com.minodex.activity.LoginActivity;
import com.minodex.activity.MainActivity;
import com.minodex.activity.MainJiFenActivity;
import com.minodex.activity.MainMineActivity;
import com.minodex.activity.MoreActivit;
import com.minodex.activity.MoreActivity_;
import com.minodex.activity.MyCollectionsActivity_;
import com.minodex.activity.PayActivity;
import com.minodex.activity.PayDetailActivity;
import com.minodex.activity.PreViewActivity;
import com.minodex.activity.ProductActivity;
import com.minodex.activity.ProductDetailActivity;
import com.minodex.activity.SearchActivity;
import com.minodex.activity.ShopPingLunActivity;
import com.minodex.activity.WebViewActivity;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.ProjectLocation;
import com.minodex.fragment.DaoLuLeftFragment;
import com.minodex.fragment.DaoLuRightFragment;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.view.LocationSelectDialog;
import com.minodex.view.MainADDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Categories, road rescue, search, the shop page, goods, collections, share and reviews. */
@Config(qualifiers = "w360dp-h3000dp")
public class ShopTest extends AppTest {

    /**
     * These are the shop names the car-wash lists are checked against; among() keeps only these,
     * in screen order.
     */
    private static final String[] CAR_WASH = {"春城洗车美容中心", "盘龙精洗汽车美容", "西山汽车美容会所"};

    /** Located in Kunming, near the first car wash, as the home page leaves it after a fix. */
    private static MainActivity home() throws Exception {
        ProjectLocation l = new ProjectLocation();
        l.city = "昆明";
        l.addrStr = "昆明市五华区华山西路";
        l.x = 25.042;
        l.y = 102.705;
        // This is set before mainScreen() so the home page and the screens opened from it read
        // this location. The goods test later sets it to null to show a goods page closing without
        // one.
        BaseApplication.bdLocation = l;
        return mainScreen();
    }

    /**
     * Returns child i of the home category grid in layout order. The tests use 0 for the car-wash
     * list, 6 for road rescue and 7 for the more page, as their target activities show.
     */
    private static View tile(Activity main, int i) {
        return ((ViewGroup) main.findViewById(R.id.mLGridView)).getChildAt(i);
    }

    /**
     * Returns the whole window's view tree, so text searches also reach title bars and other views
     * outside the content area.
     */
    private static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The texts of this view that are among these names, in layout order. */
    private static List<String> among(View view, String... names) {
        List<String> out = new ArrayList<>();
        // Because this follows the order of texts(view), the result both filters and keeps
        // on-screen order; a name shown twice is listed twice.
        for (String t : texts(view)) if (Arrays.asList(names).contains(t)) out.add(t);
        return out;
    }

    private static View labelWithText(View view, String text) {
        // EditText is excluded so that the search box, which shop() fills with the shop name,
        // never matches in place of a result label. The search is depth-first, and the first match
        // in child order is returned.
        if (view instanceof TextView && !(view instanceof EditText) && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = labelWithText(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        // Null means no label in this subtree shows exactly this text; untrimmed spaces count, as
        // in "  呼叫  ".
        return null;
    }

    private static void later(long ms) {
        // Advances simulated looper time, so tasks posted with a delay of up to ms run before the
        // test goes on polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static PopupWindow popup() {
        // Returns the popup most recently shown anywhere in the app; each test reads it right
        // after the click that opened it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static AlertDialog alert() {
        // The cast requires the latest dialog to be an AlertDialog; any other dialog type would
        // throw here.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The list row (a RecyclerView item) that holds this view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        // The loop climbs until the parent is a RecyclerView, so the view passed in must lie
        // inside one, or the walk runs past the root.
        return v;
    }

    /** Opens this shop's page from its search hit on the home page, the way search leaves it. */
    private static PreViewActivity shop(MainActivity main, String name) throws Exception {
        // Search is opened from the home title bar, the same way a user reaches it.
        SearchActivity search = next(main.findViewById(R.id.text_titil_all), SearchActivity.class);
        ((EditText) search.findViewById(R.id.mEt_search)).setText(name);
        // Typing starts the search, and a result label carrying the name shows only once the reply
        // is in.
        waitFor(() -> labelWithText(screen(search), name) != null);
        // The click goes to the whole row holding the label rather than to the label itself.
        PreViewActivity page = next(row(labelWithText(screen(search), name)), PreViewActivity.class);
        waitFor(() -> texts(screen(page)).contains(name));
        return page;
    }

    /** A recommended goods item of the shop page, by its place in the grid. */
    private static ProductActivity goods(PreViewActivity page, int i) throws Exception {
        View item = ((ViewGroup) page.findViewById(R.id.mMyGridView)).getChildAt(i);
        // The name is read before leaving, so the wait below knows that the goods page has loaded
        // this item.
        String name = ((TextView) item.findViewById(R.id.tv_username)).getText().toString();
        // The click lands on tv_card_number inside the grid item.
        ProductActivity goods = next(item.findViewById(R.id.tv_card_number), ProductActivity.class);
        waitFor(() -> texts(screen(goods)).contains(name));
        return goods;
    }

    private static <T extends Activity> T next(View from, Class<T> type) throws Exception {
        from.performClick();
        // The view's context must be the Activity that starts the next screen; the overload then
        // returns that screen as type T.
        return next((Activity) from.getContext(), type);
    }

    // ---- categories ----

    @Test
    public void carWashTileListsItsShopsNearestFirst_sortAndDistrictPopUpsReload() throws Exception {
        MainActivity main = home();
        // Tile 0 opens the car-wash category list.
        HomeGoodsActivity list = next(tile(main, 0), HomeGoodsActivity.class);
        waitFor(() -> among(screen(list), CAR_WASH).size() == 3);
        assertTrue(texts(screen(list)).contains("洗车美容"));
        // The first order, with no sort chosen, is nearest first and matches CAR_WASH as listed.
        assertEquals(Arrays.asList(CAR_WASH), among(screen(list), CAR_WASH));
        // A shop with a similar name is absent, because the list is limited to the located city.
        assertFalse(texts(screen(list)).contains("天河精洗汽车服务"));

        list.findViewById(R.id.rl2).performClick();
        // rl2 opens the sort popup, and ll_222 is the choice whose label, 销量最高, is shown below.
        popup().getContentView().findViewById(R.id.ll_222).performClick();
        // The reload after a popup choice may be posted with a delay, so 300 ms of looper time
        // pass before polling.
        later(300);
        waitFor(() -> among(screen(list), CAR_WASH).size() == 3);
        assertEquals(Arrays.asList("西山汽车美容会所", "春城洗车美容中心", "盘龙精洗汽车美容"), among(screen(list), CAR_WASH));
        assertEquals("销量最高", ((TextView) list.findViewById(R.id.tv_2)).getText().toString());

        list.findViewById(R.id.rl2).performClick();
        popup().getContentView().findViewById(R.id.ll_333).performClick();
        later(300);
        waitFor(() -> among(screen(list), CAR_WASH).size() == 3);
        assertEquals(Arrays.asList("盘龙精洗汽车美容", "春城洗车美容中心", "西山汽车美容会所"), among(screen(list), CAR_WASH));

        list.findViewById(R.id.ll).performClick();
        GridView towns = (GridView) popup().getContentView().findViewById(R.id.listview_1);
        // A one-element array lets the lambda below record the position it finds.
        int[] panlong = {-1};
        waitFor(() -> { // the districts come with their own reply; until then the picker offers only 附近全部
            for (int i = 0; i < towns.getAdapter().getCount(); i++)
                if (texts(towns.getAdapter().getView(i, null, towns)).contains("盘龙区")) panlong[0] = i;
            return panlong[0] >= 0;
        });
        // A null view is enough for performItemClick; the position tells the picker which district
        // was chosen.
        towns.performItemClick(null, panlong[0], panlong[0]);
        later(300);
        // The district filter leaves one of the three shops.
        waitFor(() -> among(screen(list), CAR_WASH).size() == 1);
        assertEquals(Arrays.asList("盘龙精洗汽车美容"), among(screen(list), CAR_WASH));

        // Port 1 makes every request through the proxy fail, while the popup's own request is
        // sent.
        System.setProperty("http.proxyPort", "1");
        try {
            list.findViewById(R.id.rl_center).performClick();
            waitFor(() -> "系统繁忙，请重试".equals(lastToast())); // the kinds' request fails: its message shows, and the next opening asks again
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        // The popup left open by the failed attempt is closed, so that reopening sends a fresh
        // request.
        popup().dismiss();
        list.findViewById(R.id.rl_center).performClick();
        GridView kinds = (GridView) popup().getContentView().findViewById(R.id.listview_1);
        waitFor(() -> kinds.getAdapter() != null);
        // After the retry, the kinds picker holds three entries, with 精致洗车 first.
        assertEquals(3, kinds.getAdapter().getCount());
        assertEquals(Arrays.asList("精致洗车"), texts(kinds.getAdapter().getView(0, null, kinds)));

        row(labelWithText(screen(list), "盘龙精洗汽车美容")).performClick();
        Intent shop = nextIntent(list);
        assertEquals(PreViewActivity.class.getName(), shop.getComponent().getClassName());
        // The shop's id travels to the shop page under the goods_id extra.
        assertEquals("10", shop.getStringExtra("goods_id"));
    }

    @Test
    public void moreTileOpensAChildCategory() throws Exception {
        MainActivity main = home();
        // Tile 7 opens the page of parent and child categories.
        MoreActivity_ more = next(tile(main, 7), MoreActivity_.class);
        waitFor(() -> labelWithText(screen(more), "拖车") != null);
        assertTrue(texts(screen(more)).containsAll(Arrays.asList("洗车美容", "道路救援", "快修配件", "汽车配件")));
        HomeGoodsActivity list = next(labelWithText(screen(more), "拖车"), HomeGoodsActivity.class);
        waitFor(() -> texts(screen(list)).contains("云岭道路救援"));
        assertTrue(texts(screen(list)).contains("拖车"));
        // Only the rescue shop among these three belongs to the child category 拖车.
        assertEquals(1, among(screen(list), "云岭道路救援", "车之家汽配快修", "春城洗车美容中心").size());

        View swipe = more.findViewById(R.id.swipeToLoadLayout);
        System.setProperty("http.proxyPort", "1");
        try {
            ((SwipeToLoadLayout) swipe).setRefreshing(true);
            waitFor(() -> !refreshing(swipe)); // a pull to refresh that fails ends its spinner
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
    }

    // ---- road rescue ----

    @Test
    public void roadRescueListsRescueAndRepairShops_callAsksThenDials() throws Exception {
        MainActivity main = home();
        DaoLuActivity rescue = next(tile(main, 6), DaoLuActivity.class);
        View left = null, right = null;
        // Each tab's view is found by its fragment type, so the order of the fragments does not
        // matter.
        for (Fragment f : rescue.getSupportFragmentManager().getFragments()) {
            if (f instanceof DaoLuLeftFragment) left = f.getView();
            if (f instanceof DaoLuRightFragment) right = f.getView();
        }
        // These copies are final so that the lambda below can read them.
        final View l = left, r = right;
        waitFor(() -> texts(l).contains("云岭道路救援") && texts(l).contains("拖车") && texts(r).contains("车之家汽配快修") && texts(r).contains("上门快修")); // each list and its chips come with their own reply
        // The left list shows the address set by home(), after the prefix 当前：.
        assertTrue(texts(l).containsAll(Arrays.asList("当前：昆明市五华区华山西路", "搭电", "换胎")));
        assertFalse(texts(l).contains("车之家汽配快修"));
        assertTrue(texts(r).contains("上门快修"));

        labelWithText(rescue.findViewById(R.id.tv_tab_2), "维修").performClick();
        // Tapping the 维修 tab label moves the pager to its second page, index 1.
        assertEquals(1, ((ViewPager) rescue.findViewById(R.id.vp_content)).getCurrentItem());

        labelWithText(l, "  呼叫  ").performClick();
        // Calling asks first; no Intent is started until the positive button is pressed.
        assertEquals("即将拨打: 0871-96166", ((TextView) alert().findViewById(android.R.id.message)).getText().toString());
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent call = nextIntent(rescue);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0871-96166", call.getDataString());
    }

    // ---- search ----

    @Test
    public void searchFindsShopsByNameOrGoodsInTheCity_emptyTextSendsNothing() throws Exception {
        SearchActivity search = next(home().findViewById(R.id.text_titil_all), SearchActivity.class);
        EditText box = (EditText) search.findViewById(R.id.mEt_search);
        // 精洗 matches a shop name, so only 盘龙精洗汽车美容 among the car washes is expected.
        box.setText("精洗");
        waitFor(() -> !among(screen(search), CAR_WASH).isEmpty());
        assertEquals(Arrays.asList("盘龙精洗汽车美容"), among(screen(search), CAR_WASH));
        // The similarly named shop outside the located city is absent.
        assertFalse(texts(screen(search)).contains("天河精洗汽车服务"));

        // 打蜡 matches no shop name but does match the goods 全车打蜡, so its shop 春城洗车美容中心 is found.
        box.setText("打蜡");
        waitFor(() -> among(screen(search), CAR_WASH).contains("春城洗车美容中心"));
        assertEquals(Arrays.asList("春城洗车美容中心"), among(screen(search), CAR_WASH));

        labelWithText(screen(search), "买单").performClick();
        Intent pay = nextIntent(search);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The 买单 button of a result passes that shop's id as co_id.
        assertEquals("1", pay.getStringExtra("co_id"));

        box.setText("");
        // These checks run without waiting, so clearing the text switches to the empty view at
        // once, with no reply involved.
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.mRecyclerView).getVisibility());
        box.setText("没有这家店");
        // A query with no hits also ends in the empty view, but only after its reply.
        waitFor(() -> search.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    // ---- shop page ----

    @Test
    public void shopPageShowsTheShop_callMapMoreGoodsAndPay_needsLogin() throws Exception {
        Intent fromSearch = new Intent(RuntimeEnvironment.getApplication(), PreViewActivity.class).putExtra("goods_id", "1");
        // No one is signed in yet, so the page must hand over to LoginActivity and finish itself.
        PreViewActivity out = Robolectric.buildActivity(PreViewActivity.class, fromSearch).setup().get();
        assertEquals(LoginActivity.class.getName(), nextIntent(out).getComponent().getClassName());
        assertTrue(out.isFinishing());

        signIn("13900000601", "abc123");
        PreViewActivity page = shop(home(), "春城洗车美容中心");
        View v = screen(page);
        assertTrue(texts(v).containsAll(Arrays.asList("4.6", "128 人买单", "昆明市五华区华山西路12号", "专业洗车美容十年老店，进口洗车液，手工精洗。",
                "新店开业，洗车8折", "精致洗车(5座轿车)", "25.00", "全车打蜡", "128.00", "内饰深度清洁")));

        page.findViewById(R.id.tv_call_phone).performClick();
        // tv_call_phone reveals the shop's number before 拨打电话 is offered.
        assertTrue(texts(v).contains("0871-65551234"));
        labelWithText(v, "拨打电话").performClick();
        Intent call = nextIntent(page);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0871-65551234", call.getDataString());

        page.findViewById(R.id.tv_address).performClick();
        Dialog map = ShadowDialog.getLatestDialog();
        assertTrue(map instanceof LocationSelectDialog && map.isShowing());
        // The map dialog lists the shop name, two map apps and a cancel entry, in this order.
        assertEquals(Arrays.asList("春城洗车美容中心", "百度地图", "高德地图", "取消"), texts(map.getWindow().getDecorView()));
        map.dismiss();

        MoreActivit more = next(page.findViewById(R.id.tv_more), MoreActivit.class);
        // Time is advanced first, since the more page's load may be posted with a delay.
        later(400);
        waitFor(() -> texts(screen(more)).contains("内饰深度清洁"));
        assertTrue(texts(screen(more)).containsAll(Arrays.asList("店长推荐", "精致洗车(5座轿车)", "全车打蜡")));
        row(labelWithText(screen(more), "全车打蜡")).performClick();
        // The row of 全车打蜡 opens it with go_id 2.
        assertEquals("2", nextIntent(more).getStringExtra("go_id"));

        labelWithText(v, "买单").performClick();
        Intent pay = nextIntent(page);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("co_id"));
        assertEquals("春城洗车美容中心", pay.getStringExtra("co_name"));
    }

    // ---- goods ----

    @Test
    public void goodsItemShowsItsDetails_cartPopUpCountsAndGoesOnToPay_callAndMap() throws Exception {
        signIn("13900000602", "abc123");
        // Grid item 1 of the shop page is 全车打蜡, as order_title confirms below.
        ProductActivity goods = goods(shop(home(), "春城洗车美容中心"), 1);
        View v = screen(goods);
        assertTrue(texts(v).containsAll(Arrays.asList("128.0", "已售58", "门市价198.00", "春城洗车美容中心", "昆明市五华区华山西路12号", "进口车蜡，施工约1小时。")));
        waitFor(() -> texts(goods.findViewById(R.id.mMyGridView)).contains("精致洗车(5座轿车)"));

        goods.findViewById(R.id.tv_commit).performClick();
        labelWithText(v, "+").performClick();
        labelWithText(v, "+").performClick();
        labelWithText(v, "-").performClick();
        // The count starts at 1, goes to 2, then 3, and back to 2 with the minus, so the total
        // shown is 2 × 128.0 = 256.0.
        assertTrue(texts(v).containsAll(Arrays.asList("￥ 256.0", "2")));
        labelWithText(v, "下一步").performClick();
        Intent order = nextIntent(goods);
        assertEquals(PayDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(2, order.getIntExtra("order_number", 0));
        // order_money carries the unit price of 128.0, not the 256.0 total; order_number holds the
        // count.
        assertEquals(128.0, order.getDoubleExtra("order_money", 0), 0);
        assertEquals("全车打蜡", order.getStringExtra("order_title"));
        assertEquals("2", order.getStringExtra("go_id"));
        assertEquals("1", order.getStringExtra("co_id"));

        goods.findViewById(R.id.ll_call).performClick();
        labelWithText(v, "拨打电话").performClick();
        assertEquals("tel:0871-65551234", nextIntent(goods).getDataString());

        goods.findViewById(R.id.ll_add).performClick();
        Dialog map = ShadowDialog.getLatestDialog();
        assertTrue(map instanceof LocationSelectDialog && map.isShowing());
        assertTrue(texts(map.getWindow().getDecorView()).contains("春城洗车美容中心"));

        // without a location the goods page closes at once
        BaseApplication.bdLocation = null;
        Intent again = new Intent(goods, ProductActivity.class).putExtra("go_id", "2");
        assertTrue(Robolectric.buildActivity(ProductActivity.class, again).setup().get().isFinishing());
    }

    @Test
    public void goodsItemSendsASignedOutBuyerToLogInOnly() throws Exception {
        // home() only sets the location and opens the main screen, so the buyer stays signed out.
        home();
        Intent item = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("go_id", "2");
        ProductActivity goods = Robolectric.buildActivity(ProductActivity.class, item).setup().get();
        waitFor(() -> texts(screen(goods)).contains("全车打蜡"));
        goods.findViewById(R.id.tv_commit).performClick();
        labelWithText(screen(goods), "下一步").performClick();
        List<String> started = new ArrayList<>();
        // Every start is collected, because a buyer who is signed out may trigger more than one.
        for (Intent i; (i = shadowOf(goods).getNextStartedActivity()) != null; ) started.add(String.valueOf(i.getComponent()));
        assertTrue(started.toString(), started.contains(new ComponentName(goods, LoginActivity.class).toString()));
        assertFalse(started.toString(), started.contains(new ComponentName(goods, PayDetailActivity.class).toString()));
    }

    // ---- collections ----

    @Test
    public void starCollectsTheShop_myCollectionsListShopsAndGoods_swipeRemovesGoods() throws Exception {
        signIn("13900000603", "abc123");
        // saved before, so the page's own request for the saved shops shows (a tap before it is in would be undone by it)
        post("/api.php/home/collect/addcollect", "us_id", BaseApplication.currentUser.data.id, "type", "1", "item", "1");
        MainActivity main = home();
        PreViewActivity page = shop(main, "春城洗车美容中心");
        ImageButton star = (ImageButton) page.findViewById(R.id.ib_show_chang);
        // collection_of_success is the drawable shown while the shop is saved.
        waitFor(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.collection_of_success);
        star.performClick();
        waitFor(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.star);
        // Each tap sends a request, and the drawable only changes once its reply is in.
        star.performClick();
        waitFor(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.star_ye);
        // Type 0 with item 2 saves the goods 全车打蜡, so the collections list has an entry to remove.
        post("/api.php/home/collect/addcollect", "us_id", BaseApplication.currentUser.data.id, "type", "0", "item", "2");

        // Tab rb_4 opens the user's page, and its collections entry leads to the list.
        MainMineActivity mine = next(main.findViewById(R.id.rb_4), MainMineActivity.class);
        MyCollectionsActivity_ collections = next(mine.findViewById(R.id.tv_collection), MyCollectionsActivity_.class);
        waitFor(() -> texts(screen(collections)).contains("全车打蜡"));
        ListView goods = (ListView) collections.findViewById(R.id.listview);
        // aditem_right is the remove action of the first goods row; removing asks for confirmation
        // first.
        goods.getChildAt(0).findViewById(R.id.aditem_right).performClick();
        assertEquals("您要移除这条商品收藏吗?", ((TextView) alert().findViewById(android.R.id.message)).getText().toString());
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功！".equals(lastToast()));
        // Removing the only saved goods empties the list, so emptyView shows.
        waitFor(() -> !texts(screen(collections)).contains("全车打蜡") && collections.findViewById(R.id.emptyView).isShown());

        // tv_company_item switches the list to saved shops.
        collections.findViewById(R.id.tv_company_item).performClick();
        waitFor(() -> texts(screen(collections)).contains("春城洗车美容中心"));
        labelWithText(screen(collections), "春城洗车美容中心").performClick();
        assertEquals("1", nextIntent(collections).getStringExtra("goods_id"));

        // The shop page opened earlier is still live, and its star still responds.
        star.performClick();
        waitFor(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.star);
    }

    // ---- share ----

    @Test
    public void shareSendsTheUsersLinkFromShopAndGoods_homeGiftAdOpensItsPage() throws Exception {
        signIn("13900000604", "abc123");
        MainActivity main = home();
        waitFor(() -> !TextUtils.isEmpty(BaseApplication.shard_url)); // "" until the first share-link reply
        // The expected link is the share address with the signed-in user's id appended.
        String link = "http://203.0.113.10/share/index.html" + BaseApplication.currentUser.data.id;
        PreViewActivity page = shop(main, "春城洗车美容中心");
        page.findViewById(R.id.ib_fen_xiang).performClick();
        // Sharing starts a chooser, and the ACTION_SEND Intent inside it holds the subject and the
        // text.
        Intent send = nextIntent(page).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("春城洗车美容中心", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shop's text is its address, a newline, then the user's link.
        assertEquals("昆明市五华区华山西路12号\n" + link, send.getStringExtra(Intent.EXTRA_TEXT));

        ProductActivity goods = goods(page, 0);
        goods.findViewById(R.id.ib_fen_xiang).performClick();
        send = nextIntent(goods).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("精致洗车(5座轿车)", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));

        // For a signed-in user, this title-bar image raises the gift ad dialog.
        main.findViewById(R.id.imageRigth_titil_allScanCode).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MainADDialog && ((MainADDialog) ShadowDialog.getLatestDialog()).img_add.isShown());
        ((MainADDialog) ShadowDialog.getLatestDialog()).img_add.performClick();
        // The ad image starts the next activity from main.
        WebViewActivity web = next(main, WebViewActivity.class);
        assertEquals("分享送礼", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://203.0.113.10/share/gift.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void shareNeedsALoginAndTheLink() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.imageRigth_titil_allScanCode).performClick();
        // Signed out, the same image only shows a toast and sends the user to log in.
        assertEquals("请登陆后再进行分享操作 !", lastToast());
        assertEquals(LoginActivity.class.getName(), nextIntent(main).getComponent().getClassName());

        signIn("13900000605", "abc123");
        PreViewActivity page = shop(home(), "春城洗车美容中心");
        waitFor(() -> BaseApplication.shard_url != null);
        // The link is cleared once the reply has set it, so a share with no link can be tried.
        BaseApplication.shard_url = null;
        page.findViewById(R.id.ib_fen_xiang).performClick();
        assertEquals("专属分享链接获取失败,请重新登陆试试 ^_^", lastToast());
        // Without a link, no chooser may be started.
        for (Intent i; (i = shadowOf(page).getNextStartedActivity()) != null; ) assertNotEquals(Intent.ACTION_CHOOSER, i.getAction());
    }

    // ---- reviews ----

    @Test
    public void reviewsListAShopsReviews_fromItsPageAndFromItsGoods() throws Exception {
        // Two reviews for shop 4 and goods 7, marked 5 and 3, give the average (5 + 3) / 2 = 4.0
        // asserted below.
        post("/api.php/home/evaluate/setevaluate", "ev_company", "4", "ev_goodsid", "7", "ev_text", "汤很鲜", "ev_mark", "5");
        post("/api.php/home/evaluate/setevaluate", "ev_company", "4", "ev_goodsid", "7", "ev_text", "等了很久", "ev_mark", "3");
        signIn("13900000606", "abc123");
        MainActivity main = home();
        PreViewActivity page = shop(main, "老昆明过桥米线");
        assertTrue(texts(screen(page)).containsAll(Arrays.asList("汤很鲜", "等了很久", "4.0")));

        ShopPingLunActivity reviews = next(page.findViewById(R.id.all_ping_lun), ShopPingLunActivity.class);
        waitFor(() -> texts(screen(reviews)).contains("汤很鲜"));
        // Reviews posted without a user show as 匿名用户.
        assertTrue(texts(screen(reviews)).containsAll(Arrays.asList("全部评价（2）", "4.0 分", "等了很久", "匿名用户", "5", "3")));
        assertTrue(((ViewGroup) reviews.findViewById(R.id.swipe_target)).getChildAt(0).findViewById(R.id.iv_1).isShown());

        ProductActivity goods = goods(page, 0);
        goods.findViewById(R.id.ll_all_ping_lun).performClick();
        // The goods page's link to all reviews carries "4", the ev_company the reviews were posted
        // under, not the goods id 7.
        assertEquals("4", nextIntent(goods).getStringExtra("go_id"));

        MainJiFenActivity mall = next(main.findViewById(R.id.rb_2), MainJiFenActivity.class);   // the same goods in the points mall
        waitFor(() -> labelWithText(screen(mall), "双人米线套餐") != null);
        // The click goes to the image iv_1 inside the item's row.
        ProductDetailActivity item = next(row(labelWithText(screen(mall), "双人米线套餐")).findViewById(R.id.iv_1), ProductDetailActivity.class);
        // 查看全部2条 appears only once the item's reviews have loaded.
        waitFor(() -> labelWithText(screen(item), "查看全部2条") != null);
        ShopPingLunActivity itemReviews = next(item.findViewById(R.id.tv_evaluate_all), ShopPingLunActivity.class);
        waitFor(() -> !"全部评价".equals(text(itemReviews, R.id.tv_title)));   // its reply is in
        assertTrue(texts(screen(itemReviews)).containsAll(Arrays.asList("全部评价（2）", "汤很鲜", "等了很久")));
    }
}
