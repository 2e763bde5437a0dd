/*
 * Drives the review flow end to end under Robolectric, mixing direct API calls that create and pay
 * bills with taps through the real screens. The first test goes from the personal page's payment
 * records through the review form, the service-type picker, a camera photo and its crop, the
 * success screen and the user's own review list. The second test posts a review directly, then
 * appends a follow-up with a gallery picture and checks that the entry can no longer take another
 * one. Both picture paths end in crop, which replays ClipPictureActivity's result into the screen
 * that opened it. Clicks on @Event-bound views go through click, which sleeps before each one.
 */
package com.minodex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.minodex.activity.ClipPictureActivity;
import com.minodex.activity.Evaluate_OK_Activity;
import com.minodex.activity.MainMineActivity;
import com.minodex.activity.MyCommentActivity_;
import com.minodex.activity.PayOrderEvaluateActivity;
import com.minodex.activity.PayOrderEvaluateActivity_add;
import com.minodex.activity.RootPayOrderActivity;
import com.minodex.activity.SelectdServiceActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.view.LHSScrollViewFL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Evaluating a pay-at-shop bill, my reviews and adding to one (a tall screen, so lists lay out every row). */
@Config(qualifiers = "h2000dp")
public class EvaluateTest extends AppTest {

    @Test
    public void evaluateBill() throws Exception {
        // Each test signs in with its own phone number, so the review count asserted later ("已贡献 1
        // 条评论") covers only the reviews this test wrote.
        signIn("13800000801", "secret1");
        PayOrderEvaluateActivity eva = evaluateFromRecords();
        assertTrue(texts(root(eva)).containsAll(Arrays.asList("滇池汽车维修保养", "发布")));
        // Publishing is refused rule by rule: with no rating first, then with a rating but no
        // service type, then with content that is too short.
        click(eva.findViewById(R.id.tv_right));
        assertEquals("请滑动星星打分", lastToast());
        ((RatingBar) eva.findViewById(R.id.ratingBar)).setRating(4);
        // A rating of 4 is shown with one decimal and the unit, as "4.0 分".
        assertTrue(texts(root(eva)).contains("4.0 分"));
        click(eva.findViewById(R.id.tv_right));
        assertEquals("请选择商家的服务类型", lastToast());

        // The service-type row opens the picker, whose choices come back to this form when it
        // closes.
        click(eva.findViewById(R.id.ll_root));
        SelectdServiceActivity services = next(eva, SelectdServiceActivity.class);
        // The categories arrive asynchronously, so the test waits for a known entry before
        // tapping.
        waitFor(() -> find(root(services), "小保养") != null);
        click(services.findViewById(R.id.tv_right));
        // Confirming with nothing selected keeps the picker open and only shows a toast.
        assertEquals("请选择分类!", lastToast());
        tap(root(services), "小保养");
        tap(root(services), "大保养");
        click(services.findViewById(R.id.tv_right));
        assertTrue(services.isFinishing());
        // The chosen types are joined in tap order, each followed by a space, giving "小保养 大保养 ".
        assertTrue(texts(root(eva)).contains("小保养 大保养 "));

        ((EditText) eva.findViewById(R.id.et_content)).setText("好");
        click(eva.findViewById(R.id.tv_right));
        // "好" is one character, below the three-character minimum.
        assertEquals("请输入评价内容,最少三个字", lastToast());

        addPhoto(eva);
        // One capture followed by one crop adds exactly one picture to the form.
        assertEquals(1, ((LHSScrollViewFL) eva.findViewById(R.id.lh_view)).getAllPicUrl().size());
        ((EditText) eva.findViewById(R.id.et_content)).setText("师傅手艺好，价格公道");
        click(eva.findViewById(R.id.tv_right));
        Evaluate_OK_Activity ok = next(eva, Evaluate_OK_Activity.class);
        // The success screen lists bills that still await a review, and the bill just reviewed
        // must no longer be among them.
        waitFor(() -> find(root(ok), "春城洗车美容中心") != null); // bills not reviewed yet
        assertTrue(find(root(ok), "滇池汽车维修保养") == null);

        click(ok.findViewById(R.id.tv_jumpe)); // 我的评价
        MyCommentActivity_ mine = next(ok, MyCommentActivity_.class);
        waitFor(() -> texts(root(mine)).contains("师傅手艺好，价格公道"));
        // The review appears with its shop, its score formatted as "4.0" and both service types.
        assertTrue(texts(root(mine)).containsAll(Arrays.asList("已贡献 1 条评论", "滇池汽车维修保养", "4.0", "小保养", "大保养", "追加评价")));
        // The photo taken on the form is kept with the saved review.
        assertEquals(1, ((LHSScrollViewFL) mine.findViewById(R.id.LHSScrollViewFL)).getAllPicUrl().size());
        // the shop's reviews list it too
        JSONArray shopReviews = JSON.parseObject(post("/api.php/home/company/companyeva", "ev_company", "2")).getJSONObject("data").getJSONArray("eva");
        // The shop's review list puts this newest review first, at index 0.
        assertEquals("师傅手艺好，价格公道", shopReviews.getJSONObject(0).getString("ev_text"));
    }

    @Test
    public void myReviewsAndAddingToOne() throws Exception {
        signIn("13800000802", "secret1");
        String me = BaseApplication.currentUser.data.id;
        // A bill of 300 at shop 2 is created here, then paid through the notify call below.
        post("/api.php/home/pay/maidanorder", "us_id", me, "company", "2", "money", "300", "paytype", "10", "vol_id", "0");
        JSONObject bill = JSON.parseObject(post("/api.php/homev2/order/maidanorder", "us_id", me, "entity", "0")).getJSONArray("data").getJSONObject(0);
        // The notify reply must be "success" for the bill to count as paid.
        assertEquals("success", post("/api.php/home/pay/notify", "out_trade_no", bill.getString("md_order_sn"), "trade_status", "TRADE_SUCCESS"));
        // The first review is written straight through the API with score 5.0 and no image, so
        // only the follow-up below adds a picture.
        post("/api.php/homev2/order/setevaluate", "ev_goodsid", "0", "ev_company", "2", "ev_orderid", bill.getString("md_id"), "state", "0", "type", "2",
                "ev_text", "保养很仔细", "ev_mark", "5.0", "ev_img1", "null", "ev_service_type", "42");

        // The personal page is built on its own; tapping "我的评论" there opens the list.
        MainMineActivity page = Robolectric.buildActivity(MainMineActivity.class).setup().get();
        tap(root(page), "我的评论");
        MyCommentActivity_ mine = next(page, MyCommentActivity_.class);
        waitFor(() -> texts(root(mine)).contains("保养很仔细"));
        assertTrue(texts(root(mine)).containsAll(Arrays.asList("13800000802", "已贡献 1 条评论", "滇池汽车维修保养", "5.0", "大保养")));
        mine.findViewById(R.id.rl_1).performClick();
        // Tapping the review's header starts a screen for shop "2", the shop the review belongs
        // to.
        assertEquals("2", nextIntent(mine).getStringExtra("goods_id"));

        tap(root(mine), "追加评价");
        PayOrderEvaluateActivity_add add = next(mine, PayOrderEvaluateActivity_add.class);
        assertTrue(texts(root(add)).containsAll(Arrays.asList("滇池汽车维修保养", "发布")));
        click(add.findViewById(R.id.tv_right));
        // A follow-up with no text is refused with its own minimum-length message.
        assertEquals("请输入追评内容,最少三个字", lastToast());
        // 从相册选择: the gallery answers a picture's file
        click(add.findViewById(R.id.iv_add_image));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        Intent pick = nextIntent(add);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 40×60 PNG is written to the cache directory so the screen can decode and crop the
        // file the gallery returns.
        File picture = new File(add.getCacheDir(), "gallery.png");
        try (FileOutputStream file = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        // The gallery's answer is a file URI set as the result intent's data.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        crop(add);
        assertEquals(1, ((LHSScrollViewFL) add.findViewById(R.id.lh_view)).getAllPicUrl().size());
        ((EditText) add.findViewById(R.id.et_content)).setText("一个月后再看，效果很好");
        click(add.findViewById(R.id.tv_right));
        Evaluate_OK_Activity ok = next(add, Evaluate_OK_Activity.class);

        click(ok.findViewById(R.id.tv_jumpe)); // 我的评价
        MyCommentActivity_ again = next(ok, MyCommentActivity_.class);
        waitFor(() -> texts(root(again)).contains("一个月后再看，效果很好"));
        // After one follow-up the entry reads "已评价", and the "追加评价" button is gone.
        assertTrue(texts(root(again)).contains("已评价"));
        assertTrue(find(root(again), "追加评价") == null);
        // The follow-up's picture is shown in its own strip, separate from the original review's
        // pictures.
        assertEquals(1, ((LHSScrollViewFL) again.findViewById(R.id.LHSScrollViewFL_add)).getAllPicUrl().size());
    }

    /** A paid bill at shop 2 and an unpaid one at shop 1; the personal page's 买单记录 → the paid bill's 评论. */
    private PayOrderEvaluateActivity evaluateFromRecords() throws Exception {
        // Shop 1's bill at 88 stays unpaid; only the first bill that the order list returns is
        // paid.
        String me = BaseApplication.currentUser.data.id;
        post("/api.php/home/pay/maidanorder", "us_id", me, "company", "1", "money", "88", "paytype", "20", "vol_id", "0");
        post("/api.php/home/pay/maidanorder", "us_id", me, "company", "2", "money", "120", "paytype", "20", "vol_id", "0");
        // Index 0 of the order list is taken as the bill to pay, and the review screen then shows
        // shop 2's name for it.
        String sn = JSON.parseObject(post("/api.php/homev2/order/maidanorder", "us_id", me, "entity", "0")).getJSONArray("data").getJSONObject(0).getString("md_order_sn");
        assertEquals("success", post("/api.php/home/pay/notify", "out_trade_no", sn, "trade_status", "TRADE_SUCCESS"));
        MainMineActivity page = Robolectric.buildActivity(MainMineActivity.class).setup().get();
        tap(root(page), "买单记录");
        RootPayOrderActivity records = next(page, RootPayOrderActivity.class);
        // The records list loads asynchronously, so the test waits for a "评论" button before
        // tapping it.
        waitFor(() -> find(root(records), "评论") != null);
        tap(root(records), "评论");
        return next(records, PayOrderEvaluateActivity.class);
    }

    /** 拍照: the camera writes its picture to the file asked for. */
    private static void addPhoto(Activity screen) throws Exception {
        // Content-resolver calls under MediaStore's authority are answered by MediaStoreProvider
        // while the camera path runs.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        click(screen.findViewById(R.id.iv_add_image));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        Intent camera = nextIntent(screen);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera is expected to write to EXTRA_OUTPUT, so a 60×40 PNG is written to that path
        // before the result comes back.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        // The result intent is null because the picture is already in the file that was asked for.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        crop(screen);
    }

    /** ClipPictureActivity, opened by the screen for the picture it got: 确定 crops it and hands its path back. */
    private static void crop(Activity screen) throws Exception {
        Intent crop = nextIntent(screen);
        // The crop activity is started from the intent the screen sent, so it sees the same
        // picture path.
        ClipPictureActivity clip = Robolectric.buildActivity(ClipPictureActivity.class, crop).setup().get();
        tap(root(clip), "确定");
        // The cropper's result code and intent are handed back to the screen that asked, which is
        // how the picture reaches the form.
        shadowOf(screen).receiveResult(crop, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
    }

    /** A click on a view that xUtils' @Event binds, which drops a click within 300 ms of the last. */
    private static void click(View v) throws InterruptedException {
        // Sleeping 350 ms keeps every pair of clicks in a test more than 300 ms apart, so none of
        // them is dropped; each click costs that delay.
        Thread.sleep(350);
        v.performClick();
    }

    private static View root(Activity a) {
        // The decor view spans the whole window, so text searches also reach the title bar's
        // views.
        return a.getWindow().getDecorView();
    }
}
