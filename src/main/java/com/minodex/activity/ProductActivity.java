/*
 * Shows one product's detail screen. initData sends a details request built from the product id in
 * the launching intent and the app's stored location; its callback stores the response and hands
 * it to initInfo. initInfo fills the image carousel, price, first review, seller fields and HTML
 * description, then asks for up to six recommended items from the same seller to fill the grid.
 * onShowMessage adds three full-size overlays (call, quantity picker, share), each hidden until a
 * click shows it. Tapping a recommendation replaces go_id and reruns initData, so this same screen
 * reloads instead of a new one opening.
 */
package com.minodex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.adapter.LBaseAdapter;
import com.minodex.bean.requst.RequestGoodsdetails;
import com.minodex.bean.requst.RequestGoodsrecommend;
import com.minodex.bean.result.RequestGoodsdetailsResult;
import com.minodex.bean.result.RequestGoodsrecommendResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.custemview.CircleImageView;
import com.minodex.lib.lib.custemview.LAdverView;
import com.minodex.lib.lib.custemview.LGridView;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;
import com.minodex.utils.LoLUtils;
import com.minodex.utils.ShareUtils;
import com.minodex.utils.SoleUtils;
import com.minodex.view.LocationSelectDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class ProductActivity extends BaseActivity implements View.OnClickListener {

    private String go_id;
    private RelativeLayout titleBarProductDetail;
    private TextView tvTitleTextProductDetail;
    private ImageButton ibBack;
    private ImageButton ibShowChang;
    private ImageButton ibFenXiang;
    private LAdverView ivShopImg;
    private TextView tvMoney;
    private TextView tvShopTitle;
    private TextView tvShopContent;
    private TextView tvCommit;
    private TextView tvKm;
    private RelativeLayout rl_ping_lun;
    private TextView tv_good_name;
    private TextView tvCompanyTitle;
    private TextView tvCompanyAddrss;
    private TextView tvBuyShuoMing;
    private CircleImageView cir;
    private TextView tv1;
    private ImageView iv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv6;
    private TextView tv7;
    private LinearLayout llAllPingLun;
    private LGridView mMyGridView;
    private LinearLayout ll_call;
    private View mDialog;
    private TextView tv1_dialog;
    private TextView tvCall;

    private TextView tv_pop_close;
    private TextView tvNext;
    private ImageView pop_iv1;
    private TextView pop_tvTitle;
    private TextView pop_tvNumber;
    private TextView pop_tvShowNumber;
    private ImageButton pop_ibClose;
    private TextView pop_ibSub;
    private TextView pop_ibAdd;
    private View popUpWindow;
    /**
     * Quantity chosen in the purchase overlay. findViews starts it at 1, and run never lowers it
     * below 1.
     */
    private int mCurrentNumber;
    /**
     * Unit price, parsed from go_cash in initInfo. The overlay total is this value times
     * mCurrentNumber.
     */
    private double mCurrentMony;
    private View mDialogShare;
    /**
     * URL of the first product image, which the share buttons send with the name and address.
     */
    private String co_img;
    /**
     * Latest details response. It stays null until the first callback, and the review link and the
     * checkout button do nothing while it is null.
     */
    private RequestGoodsdetailsResult result;
    private LinearLayout ll_add;
    @ViewInject(R.id.root_scroll)
    private ScrollView mRoot_scroll;



    /**
     * Everything runs inside one try, so a missing field or an unparsable number stops the filling
     * at that point and only prints the stack trace. Views already set keep their values.
     */
    private void initInfo(final RequestGoodsdetailsResult bean) {
        co_img = bean.data.goodsinfo.go_img1;
        setAdView(bean.data.goodsinfo.go_img1, bean.data.goodsinfo.go_img2, bean.data.goodsinfo.go_img3);
        try {
            // Only the first review is shown. With no reviews, pop_iv1 still gets the product
            // image, and the review block is hidden further down.
            if (bean.data.eva != null && bean.data.eva.size() != 0) {
                SoleUtils.bind(pop_iv1, bean.data.goodsinfo.go_img1, true);
                tv1.setText(bean.data.eva.get(0).us_name);
                tv2.setText("" + bean.data.eva.get(0).ev_mark);
                tv6.setText(bean.data.eva.get(0).ev_text);
                tv7.setText(bean.data.eva.get(0).ev_date);
                SoleUtils.loadBitmap(bean.data.eva.get(0).us_img, true, new SoleUtils.OnBitMapLodeOk() {
                    @Override
                    public void on_ok(Bitmap result) {
                        cir.setImageBitmap(result);
                    }
                });

                // ev_mark is parsed as a double and cast to int to pick the star image, so "4.5"
                // selects the image for 4.
                iv1.setImageResource(ProjectUtil.getCommentsStarImg((int) Double.parseDouble(bean.data.eva.get(0).ev_mark)));
            } else {
                SoleUtils.bind(pop_iv1, bean.data.goodsinfo.go_img1, true);
            }
            // For example, a go_cash of "12.5" sets mCurrentMony to 12.5, and the overlay shows "￥
            // 12.5" until the quantity changes.
            double i = Double.parseDouble(bean.data.goodsinfo.go_cash);
            mCurrentMony = i;

            tvMoney.setText("" + i);
            tv1_dialog.setText(bean.data.goodsinfo.co_call);
            // Each img tag in the HTML goes through HtmlImageGetter, which returns a placeholder
            // at once and swaps in the downloaded image later.
            tvBuyShuoMing.setText(Html.fromHtml(bean.data.goodsinfo.go_text, new HtmlImageGetter(), null));
            tv_good_name.setText(bean.data.goodsinfo.go_name);
            tvCompanyTitle.setText("" + bean.data.goodsinfo.co_name);
            tvCompanyAddrss.setText("" + bean.data.goodsinfo.co_address);
            pop_tvNumber.setText("￥ " + mCurrentMony);
            pop_tvTitle.setText("" + bean.data.goodsinfo.go_name);
            tvShopTitle.setText("已售" + bean.data.goodsinfo.go_sales);
            tvShopContent.setText("门市价" + bean.data.goodsinfo.go_marketvalue);

            if (bean.data.eva == null || bean.data.eva.size() == 0) {
                rl_ping_lun.setVisibility(View.GONE);
            } else {
                rl_ping_lun.setVisibility(View.VISIBLE);
            }
            // The listener captures this response, so every reload registers a new listener that
            // uses the new seller's coordinates and name.
            ll_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LocationSelectDialog.getInstance(
                            ProductActivity.this
                            , bean.data.goodsinfo.co_x
                            , bean.data.goodsinfo.co_y
                            , bean.data.goodsinfo.co_name).show();
                }
            });
            // Asks for page 1 with six items of type "0" for this product's seller id.
            RequestGoodsrecommend entity = new RequestGoodsrecommend();
            entity.co_id = bean.data.goodsinfo.co_id + "";
            entity.page = "1";
            entity.pagenum = "6";
            entity.type = "0";
            getModel().getRequestGoodsrecommend(entity, new ICallBack<RequestGoodsrecommendResult>() {
                @Override
                public void onResult(RequestGoodsrecommendResult bean, String msg) {
                    // 数据加载出来后重新测量高度
                    if (bean != null && bean.status == 0) {
                        // A null response or a nonzero status leaves the previous adapter and its
                        // items in place.
                        mMyGridView.setAdapter(new InnerAdapter(getActivity(), bean.data.recommend));
                    }
                }
            });

            // Returns to the top, which matters when a recommendation tap reloads the page while
            // the user is scrolled down.
            mRoot_scroll.smoothScrollTo(0,0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the four views registered with this listener in listener(), matching them by
     * identity.
     */
    @Override
    public void onClick(View view) {
        if (view == ibBack) {
            finish();
        } else if (view == ibShowChang) {
            requestShoChang();
        } else if (view == ibFenXiang) {
            // One specific product id uses ShareUtils.share_398 instead of share. go_id cannot be
            // null here, because initData closes the screen when it is empty.
            if (go_id.equals("76")) {
                ShareUtils.share_398(this,
                        tv_good_name.getText().toString(),
                        tvCompanyAddrss.getText().toString(),
                        co_img);
            } else {
                ShareUtils.share(this,
                        tv_good_name.getText().toString(),
                        tvCompanyAddrss.getText().toString(),
                        co_img);
            }

        } else if (view == tvCommit) {
            popUpWindow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the base dialog, then after a fixed 200 ms hides it and switches the icon to the
     * collected image. No model call is made.
     */
    private void requestShoChang() {
        getDialog().show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDialog().dismiss();
                ibShowChang.setImageResource(R.drawable.collection_of_success);//已收藏
            }
        }, 200);
    }

    @Override
    protected void onLCreate() {
        // Read before initData runs. A missing extra leaves go_id null, which initData treats as a
        // reason to finish.
        go_id = getIntent().getStringExtra("go_id");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_product;
    }

    /**
     * Binds only views from the main layout. The overlay views are bound in onShowMessage and
     * findViews.
     */
    @Override
    protected void initView() {
        titleBarProductDetail = (RelativeLayout) findViewById(R.id.title_bar_productDetail);
        tvTitleTextProductDetail = (TextView) findViewById(R.id.tv_titleText_productDetail);
        ibBack = (ImageButton) findViewById(R.id.ib_back);
        ibShowChang = (ImageButton) findViewById(R.id.ib_show_chang);
        ibFenXiang = (ImageButton) findViewById(R.id.ib_fen_xiang);
        ivShopImg = (LAdverView) findViewById(R.id.iv_shop_img);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvShopTitle = (TextView) findViewById(R.id.tv_shop_title);
        tvShopContent = (TextView) findViewById(R.id.tv_shop_content);
        tvCommit = (TextView) findViewById(R.id.tv_commit);
        tvKm = (TextView) findViewById(R.id.tv_km);
        rl_ping_lun = (RelativeLayout) findViewById(R.id.rl_ping_lun);
        tv_good_name = (TextView) findViewById(R.id.tv_good_name);
        tvCompanyTitle = (TextView) findViewById(R.id.tv_company_title);
        tvCompanyAddrss = (TextView) findViewById(R.id.tv_company_addrss);
        tvBuyShuoMing = (TextView) findViewById(R.id.tv_buy_shuo_ming);
        cir = (CircleImageView) findViewById(R.id.cir);
        tv1 = (TextView) findViewById(R.id.tv_username);
        iv1 = (ImageView) findViewById(R.id.iv_1);
        tv2 = (TextView) findViewById(R.id.tv_2);
        tv3 = (TextView) findViewById(R.id.tv_3);
        tv6 = (TextView) findViewById(R.id.tv_6);
        tv7 = (TextView) findViewById(R.id.tv_7);
        llAllPingLun = (LinearLayout) findViewById(R.id.ll_all_ping_lun);
        mMyGridView = (LGridView) findViewById(R.id.mMyGridView);
        ll_call = (LinearLayout) findViewById(R.id.ll_call);
        ll_add = (LinearLayout) findViewById(R.id.ll_add);



    }

    /**
     * Also called again from the recommendation grid with a new go_id. Without an id or a known
     * location the screen closes, and no request is sent.
     */
    @Override
    protected void initData() {
        if (LoLUtils.isEmpty(go_id) || BaseApplication.bdLocation == null) {
            finish();
            return;
        }
        RequestGoodsdetails bean = new RequestGoodsdetails();
        bean.go_id = go_id;
        // The radius is the fixed string "3000". lng is taken from the location's y and lat from
        // its x, both as strings.
        bean.km = "3000";
        bean.lng = BaseApplication.bdLocation.y+"";
        bean.lat = BaseApplication.bdLocation.x+"";
        getModel().getRequestGoodsdetails(bean, new ICallBack<RequestGoodsdetailsResult>() {
            @Override
            public void onResult(RequestGoodsdetailsResult bean, String msg) {
                if (bean != null) {
                    // Stored before initInfo runs, so the review link and checkout read the
                    // product currently shown.
                    ProductActivity.this.result = bean;
                    initInfo(bean);
                }
            }
        });
    }

    /**
     * Copies the given URLs into a list for the carousel. initInfo always passes three URLs and
     * does not filter out empty ones.
     */
    public void setAdView(String... imgUrl) {
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < imgUrl.length; i++) {
            data.add(imgUrl[i]);
        }
        // Each slide is stretched to fill its view. Clicking a slide does nothing.
        ivShopImg.setImageResources(data, new LAdverView.ImageCycleViewListener() {
            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                SoleUtils.bind(imageView, imageURL, true);
            }

            @Override
            public void onImageClick(View imageView, int position) {
            }
        });
        ivShopImg.startImageCycle();
    }

    @Override
    protected void listener() {
        ll_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.setVisibility(View.VISIBLE);
            }
        });
        llAllPingLun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a details response has arrived. The value sent under the
                // "go_id" key is the response's co_id.
                if (result != null) {
                    Intent intent = new Intent(getActivity(), ShopPingLunActivity.class);
                    intent.putExtra("go_id", result.data.goodsinfo.co_id);
                    startActivity(intent);
                }
            }
        });
        ibBack.setOnClickListener(this);
        ibShowChang.setOnClickListener(this);
        ibFenXiang.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
    }

    /**
     * The overlays go onto the layout supplied by the base class, all full size and starting GONE.
     * Because they are added in order (call, quantity, share), the share overlay sits on top in
     * the RelativeLayout. initInfo writes into these overlay views, so this method must run before
     * the details callback arrives.
     */
    @Override
    protected void onShowMessage(RelativeLayout relativeLayout) {
        super.onShowMessage(relativeLayout);
        mDialog = getLayoutInflater().inflate(R.layout.view_callphone, null);
        tv1_dialog = (TextView) mDialog.findViewById(R.id.tv_username);
        tvCall = (TextView) mDialog.findViewById(R.id.tv_2);
        tvCall.getParent().requestDisallowInterceptTouchEvent(true);// 解决跟scrollview 滑动冲突
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mDialog.setLayoutParams(params);
        relativeLayout.addView(mDialog);
        mDialog.setVisibility(View.GONE);
        // Tapping the overlay's content area hides the call overlay again.
        mDialog.findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.setVisibility(View.GONE);
            }
        });

        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls only when the number that initInfo set from co_call is non-empty.
                // ACTION_CALL dials directly and needs the CALL_PHONE permission.
                if (!TextUtils.isEmpty(tv1_dialog.getText().toString())) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.CALL");
                    intent.setData(Uri.parse("tel:" + tv1_dialog.getText().toString()));
                    startActivity(intent);
                }
            }
        });

        initPopUpWindow(relativeLayout);
        initShareDialog(relativeLayout);
    }

    private void initShareDialog(RelativeLayout relativeLayout) {
        mDialogShare = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mDialogShare.setLayoutParams(params);
        relativeLayout.addView(mDialogShare);
        mDialogShare.getParent().requestDisallowInterceptTouchEvent(true);// 解决跟scrollview 滑动冲突
        mDialogShare.setVisibility(View.GONE);
    }

    private void initPopUpWindow(RelativeLayout relativeLayout) {
        popUpWindow = LayoutInflater.from(this).inflate(R.layout.item_popwindow_addtocart, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUpWindow.setLayoutParams(params);
        relativeLayout.addView(popUpWindow);
        // Binds the overlay fields that initInfo and run depend on.
        findViews(popUpWindow);
        popUpWindow.getParent().requestDisallowInterceptTouchEvent(true);// 解决跟scrollview 滑动冲突
        popUpWindow.setVisibility(View.GONE);
    }

    private void findViews(View popUpView) {
        tv_pop_close = (TextView) popUpView.findViewById(R.id.tv_pop_close);
        pop_iv1 = (ImageView) popUpView.findViewById(R.id.iv_1);
        pop_tvTitle = (TextView) popUpView.findViewById(R.id.tv_title);
        pop_tvNumber = (TextView) popUpView.findViewById(R.id.tv_number);
        pop_ibClose = (ImageButton) popUpView.findViewById(R.id.ib_close);
        pop_ibSub = (TextView) popUpView.findViewById(R.id.ib_sub);
        pop_tvShowNumber = (TextView) popUpView.findViewById(R.id.tv_show_number);
        pop_ibAdd = (TextView) popUpView.findViewById(R.id.ib_add);
        tvNext = (TextView) popUpView.findViewById(R.id.tv_next);
        // Resets the quantity to 1 and the price to 0. initInfo later sets the real unit price.
        mCurrentNumber = 1;
        mCurrentMony = 0;
        pop_tvNumber.setText("￥ " + mCurrentMony);
        pop_tvShowNumber.setText("" + mCurrentNumber);
    }

    /**
     * Handles the quantity overlay's controls by view id. When no user is logged in, any of these
     * clicks opens the login screen and hides the overlay instead.
     */
    public void run(View view) {
        if (!BaseApplication.isLoging) {
            goToActivityByClass(getActivity(), LoginActivity.class);
            popUpWindow.setVisibility(View.GONE);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_pop_close:
                popUpWindow.setVisibility(View.GONE);
                break;
            case R.id.ib_close:
                popUpWindow.setVisibility(View.GONE);
                break;
            case R.id.ib_sub:
                // Quantity 1 is the floor. The total is the unit price times the quantity: 12.5 ×
                // 3 shows "￥ 37.5".
                if (mCurrentNumber != 1) {
                    mCurrentNumber--;
                    pop_tvShowNumber.setText("" + mCurrentNumber);
                    pop_tvNumber.setText("￥ " + (mCurrentMony * mCurrentNumber));
                }
                break;

            case R.id.ib_add:
                // No upper limit is checked, and the count is a plain int.
                mCurrentNumber++;
                pop_tvShowNumber.setText("" + mCurrentNumber);
                pop_tvNumber.setText("￥ " + (mCurrentMony * mCurrentNumber));
                break;
            case R.id.tv_next:
                // Checkout does nothing until the product details have loaded.
                if (result == null) {
                    break;
                }
                LoLUtils.L.e(" - - > " + mCurrentMony);
                LoLUtils.L.e(" - - > " + mCurrentNumber);
                Intent intent = new Intent(getActivity(), PayDetailActivity.class);
                // Sends the quantity and the unit price separately, not the total, together with
                // the product and seller ids from the response.
                intent.putExtra("order_number", mCurrentNumber);
                intent.putExtra("order_money", mCurrentMony);
                intent.putExtra("order_title", tv_good_name.getText().toString());
                intent.putExtra("go_id", result.data.goodsinfo.go_id);
                intent.putExtra("co_id", result.data.goodsinfo.co_id);
                startActivity(intent);
                popUpWindow.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Every handled id hides the share overlay. The three platform entries only show a toast with
     * the entry's id name.
     */
    public void share(View view) {
        switch (view.getId()) {
            case R.id.tv_pop_close:
                mDialogShare.setVisibility(View.GONE);
                break;
            case R.id.ll_weixin:
                showToast("ll_weixin");
                mDialogShare.setVisibility(View.GONE);
                break;
            case R.id.ll_pyq:
                showToast("ll_pyq");
                mDialogShare.setVisibility(View.GONE);
                break;
            case R.id.ll_qq:
                showToast("ll_qq");
                mDialogShare.setVisibility(View.GONE);
                break;
            case R.id.tv_dissmis:
                mDialogShare.setVisibility(View.GONE);
                break;
        }
    }


    public class HtmlImageGetter implements Html.ImageGetter {
        /**
         * The width is read from the current activity's display once, when each getter is created;
         * a new getter is created for each fromHtml call.
         */
        final double windowsWidth = BaseActivity.getActivity().getWindowManager().getDefaultDisplay().getWidth();

        @Override
        public Drawable getDrawable(String source) {
            LoLUtils.L.e(source);
            // Level 0 holds the placeholder, sized to the full screen width and the placeholder's
            // own height. The TextView lays out against these bounds until the image loads.
            LevelListDrawable d = new LevelListDrawable();
            Drawable empty = getResources().getDrawable(R.drawable.shouye_beijt332);
            d.addLevel(0, 0, empty);
            d.setBounds(0, 0, (int) windowsWidth, empty.getIntrinsicHeight());
            // Each image gets its own background task, so images may finish in any order.
            new LoadImage().execute(source, d);
            return d;
        }


        /**
         * Expects params as {source URL String, LevelListDrawable}. Other types fail the casts in
         * doInBackground.
         */
        public class LoadImage extends AsyncTask<Object, Void, Bitmap> {
            private LevelListDrawable mDrawable;

            @Override
            protected Bitmap doInBackground(Object... params) {
                String source = (String) params[0];
                mDrawable = (LevelListDrawable) params[1];
                Bitmap bitmap;
                InputStream is = null;
                try {
                    is = new URL(source).openStream();
                    // Waits a fixed half second on the background thread before decoding.
                    Thread.sleep(500);
                    // decodeStream returns null for data it cannot decode, and any exception also
                    // gives null, so the placeholder stays.
                    bitmap = BitmapFactory.decodeStream(is);
                } catch (Exception e) {
                    e.printStackTrace();
                    bitmap = null;
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    BitmapDrawable d = new BitmapDrawable(bitmap);
                    mDrawable.addLevel(1, 1, d);
                    // Adds the bitmap as level 1, resizes it to 90% of the screen width, then
                    // switches to it.
                    mDrawable = getDrawableAdapter(getActivity(), mDrawable, bitmap.getWidth(), bitmap.getHeight());
                    mDrawable.setLevel(1);
                    // re-set the same text so the TextView re-checks its Drawables
                    tvBuyShuoMing.invalidate();
                    CharSequence t = tvBuyShuoMing.getText();
                    tvBuyShuoMing.setText(t);
                    tvBuyShuoMing.invalidate();
                }
            }

            /**
             * For example, with windowsWidth 1080 the width is 972; an image of 600×400 gets a
             * height of 972×400/600 = 648, using integer division.
             */
            public LevelListDrawable getDrawableAdapter(Context context, LevelListDrawable drawable,
                                                        int oldWidth, int oldHeight) {
                double percent = 0.9; //图片宽度占屏幕宽度的比例
                int width = (int) (windowsWidth * percent); //图片宽度为屏幕宽度的90%
                int height = (width * oldHeight) / oldWidth;//高度是根据宽度等比例缩放的
                drawable.setBounds(0, 0, width, height);
                return drawable;
            }
        }
    }






    /**
     * Fills the recommendation grid with item_qu_kan_kan rows.
     */
    private class InnerAdapter extends LBaseAdapter<RequestGoodsrecommendResult.DataBean.RecommendBean> {

        public InnerAdapter(BaseActivity activity, List<RequestGoodsrecommendResult.DataBean.RecommendBean> recommend) {
            super(activity, R.layout.item_qu_kan_kan, recommend);
        }

        @Override
        protected ViewHolder<RequestGoodsrecommendResult.DataBean.RecommendBean> createHolder(View v) {
            InnerHolder holder = new InnerHolder();
            holder.iv_1 = (ImageView) v.findViewById(R.id.iv_1);
            holder.tv_5 = (TextView) v.findViewById(R.id.tv_card_number);
            holder.tv_1 = (TextView) v.findViewById(R.id.tv_username);
            holder.tv_2 = (TextView) v.findViewById(R.id.tv_2);
            return holder;
        }

        @Override
        protected void bindHolder(final ViewHolder<RequestGoodsrecommendResult.DataBean.RecommendBean> h) {
            final InnerHolder holder = (InnerHolder) h;
            // The price string from the response is shown unformatted.
            holder.tv_1.setText(holder.data.goods_name);
            holder.tv_2.setText(holder.data.go_cash);
            holder.iv_1.setAdjustViewBounds(true);
            SoleUtils.bind(holder.iv_1, holder.data.goods_img, true);
            // Tapping either the image or the tv_5 view loads that item into this same screen by
            // replacing go_id and calling initData again.
            holder.iv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    go_id = holder.data.goods_id;
                    initData();
                }
            });
            holder.tv_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    go_id = holder.data.goods_id;
                    initData();
                }
            });
        }

        /**
         * Holds the row's views. The row's data field comes from the base ViewHolder.
         */
        private class InnerHolder extends ViewHolder<RequestGoodsrecommendResult.DataBean.RecommendBean> {
            private ImageView iv_1;
            private TextView tv_5;
            private TextView tv_1;
            private TextView tv_2;
        }


    }


}
