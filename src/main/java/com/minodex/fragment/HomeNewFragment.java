/*
 * Drives the home screen: a pull-to-refresh list of nearby shops under a header that holds an ad
 * banner, a fixed eight-item menu grid, the current address and a loading indicator. Shop pages
 * are fetched by setDataByRefresh from the city and coordinates kept in
 * BaseApplication.bdLocation, which requestUserLocation fills. onRefresh resets paging to page 1
 * and clears the list, while onLoadMore advances the page and appends to it. Each fetch also
 * reloads the banner through setAdverView and setAd. Listeners registered through static setters
 * on MainActivity and CityPickerActivity start loading again after a location, city or login
 * change, and show_ad fetches a pop-up ad dialog.
 */
package com.minodex.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.minodex.R;
import com.minodex.activity.CityPickerActivity;
import com.minodex.activity.InsuranceActivity1;
import com.minodex.activity.LoginActivity;
import com.minodex.activity.MainActivity;
import com.minodex.activity.OilcardActivity_;
import com.minodex.activity.PreViewActivity;
import com.minodex.activity.SearchActivity;
import com.minodex.activity.WebViewActivity;
import com.minodex.adapter.HomeGVAdapter;
import com.minodex.adapter.current.ShopAdapter;
import com.minodex.base.swipetoloadlayout.OnLoadMoreListener;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.HomeAD;
import com.minodex.bean.HomeGVBean;
import com.minodex.bean.ProjectLocation;
import com.minodex.bean.requst.RequestAd;
import com.minodex.bean.requst.RequestDistance_limit_company_New;
import com.minodex.bean.result.RequestAdResult;
import com.minodex.bean.result.RequestDistance_limit_companyResult;
import com.minodex.lib.lib.Utils.LocationUtils;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.base.BaseFragment;
import com.minodex.lib.lib.custemview.LAdverView;
import com.minodex.lib.lib.custemview.LGridView;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectFactroy;
import com.minodex.service.ProtectService;
import com.minodex.utils.LoLUtils;
import com.minodex.utils.SoleUtils;
import com.minodex.view.MainADDialog;

import java.util.ArrayList;

import org.xutils.http.RequestParams;
import org.xutils.x;

import qiu.niorgai.StatusBarCompat;

public class HomeNewFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Held in a static field, so every instance of this fragment shares it, and it points at the
     * banner of the most recently built header.
     */
    private static LAdverView lAdverView;
    private LinearLayout llCityLayout, llLayout, llInnerLayout;
    private TextView tvCityName, textTitilAll, tvAddress;
    private SwipeToLoadLayout swipeToLoadLayout;
    private ImageView rotateImageHeadviewNearByFragment, imageRigth_titil_allScanCode,
            imageLeftTitilAll;
    private LGridView mLGridView;
    private MainADDialog mainADDialog;
    private Animation rotate;
    /**
     * Menu icons, paired by index with gridText. initHeardView walks both arrays with one index
     * bounded by this array's length, so the two must keep the same length and order.
     */
    private int[] girdImage = {
            R.drawable.home_menu_beauty_xhdpi,
            R.drawable.home_menu_repair_xhdpi,
            R.drawable.home_menu_petroleum_xhdpi,
            R.drawable.home_menu_insurance_xhdpi,
            R.drawable.home_menu_food_xhdpi,
            R.drawable.home_menu_entertainment_xhdpi,
            R.drawable.home_menu_hotel_xhdpi,
            R.drawable.home_menu_more_xhdpi
    };
    private String[] gridText = {
            "洗车美容", "维修保养", "加油",
            "保险", "美食", "娱乐",
            "道路救援", "更多"};
    private LinearLayout showInfoHeadviewNearByFragment;
    private RecyclerView mRecyclerView;
    private ShopAdapter mInnerAdapter;
    private View mHeardView;
    /**
     * One-based page number sent with each shop request. onRefresh resets it to 1 and onLoadMore
     * increments it.
     */
    private int mCurrentPage = 1;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void setInitView(View mRootView) {

        llLayout = (LinearLayout) mRootView.findViewById(R.id.ll_layout);
        llInnerLayout = (LinearLayout) mRootView.findViewById(R.id.ll_inner_layout);
        llCityLayout = (LinearLayout) mRootView.findViewById(R.id.ll_city_layout);
        tvCityName = (TextView) mRootView.findViewById(R.id.tv_city_name);
        imageLeftTitilAll = (ImageView) mRootView.findViewById(R.id.imageLeft_titil_all);
        textTitilAll = (TextView) mRootView.findViewById(R.id.text_titil_all);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) mRootView.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // The header is inflated on its own rather than into the root because setInitData adds it
        // to the list adapter as a header row, so it scrolls with the shops.
        mHeardView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_heard_new, null, false);
        StatusBarCompat.translucentStatusBar(getlActivity(), true);
        // The status bar was just made translucent, so the top bar is padded down by the status
        // bar height to keep it from being drawn underneath.
        llLayout.setPadding(0, getlActivity().getStatusBarHeight(), 0, 0);
        initHeardView(mHeardView);
        textTitilAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivityByClass(getActivity(), SearchActivity.class);
            }
        });
        //弹出对话框
        imageRigth_titil_allScanCode = (ImageView) mRootView.findViewById(R.id.imageRigth_titil_allScanCode);
        imageRigth_titil_allScanCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a logged-in user the pop-up ad is not requested, and the user is sent to
                // log in instead.
                if (BaseApplication.currentUser == null) {
                    showToast("请登陆后再进行分享操作 !");
                    goToActivityByClass(getActivity(), LoginActivity.class);
                } else
                    show_ad();
            }
        });
        // Created once here and reused by every show_ad call.
        mainADDialog = new MainADDialog(getlActivity());
    }

    private void initHeardView(View mHeardView) {
        lAdverView = (LAdverView) mHeardView.findViewById(R.id.mVpBannar);
        mLGridView = (LGridView) mHeardView.findViewById(R.id.mLGridView);
        tvAddress = (TextView) mHeardView.findViewById(R.id.tv_address);
        showInfoHeadviewNearByFragment = (LinearLayout) mHeardView.findViewById(R.id.showInfo_headview_nearByFragment);
        rotateImageHeadviewNearByFragment = (ImageView) mHeardView.findViewById(R.id.rotateImage_headview_nearByFragment);
        rotate = AnimationUtils.loadAnimation(getlActivity(), R.anim.myrotate);

        HomeGVAdapter homeGVAdapter = new HomeGVAdapter(getlActivity());
        mLGridView.setAdapter(homeGVAdapter);
        ArrayList<HomeGVBean> data = new ArrayList<>();
        // Each grid item gets its label, its icon and its own index. For example, index 2 pairs
        // the petrol icon with "加油".
        int count = girdImage.length;
        for (int i = 0; i < count; i++) {
            data.add(new HomeGVBean(gridText[i], girdImage[i], i));
        }
        homeGVAdapter.setData(data);
        rotateImageHeadviewNearByFragment.setAnimation(rotate);
    }

    /**
     * Shows the loading/info header again and restarts the spinner by clearing and re-attaching
     * the rotation. It is called when a shop request returns null or a non-zero status.
     */
    private void startLoding() {
        showInfoHeadviewNearByFragment.setVisibility(View.VISIBLE);
        rotateImageHeadviewNearByFragment.clearAnimation();
        rotateImageHeadviewNearByFragment.setAnimation(rotate);
    }

    @Override
    protected void setInitData() {
        // The adapter starts with no data and rows arrive later through addData in
        // setDataByRefresh. The header view is its first row.
        mInnerAdapter = new ShopAdapter(null);
        mInnerAdapter.addHeaderView(mHeardView);
        mInnerAdapter.isFirstOnly(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mInnerAdapter);
        // On a city change the swipe layout is put into its refreshing state, guarded against the
        // layout not yet being set.
        CityPickerActivity.setOnLocaTionOkListener(new CityPickerActivity.OnLocaTionOkListener() {
            @Override
            public void onCityChange() {
                if (swipeToLoadLayout != null)
                    swipeToLoadLayout.setRefreshing(true);
            }
        });
        // Despite the callback name, this listener reacts to MainActivity's location event and
        // loads a page.
        MainActivity.setOnLocaTionOkListener(new MainActivity.OnLocaTionOkListener() {
            @Override
            public void onLogingOk() {
                setDataByRefresh();
            }
        });
        // After a login completes, the pop-up ad is fetched and shown.
        MainActivity.setOnLogingOkListener(new MainActivity.OnLogingOkListener() {
            @Override
            public void onLogingOk() {
                show_ad();
            }
        });
        //城市选择
        llCityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivityByClass(getActivity(), CityPickerActivity.class);
            }
        });
        //定位判断
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (BaseApplication.bdLocation == null)
                    requestUserLocation();
                else if (mInnerAdapter.getData().size() == 0)
                    setDataByRefresh();
            }
        }, 9000);

        // Stores the reply's msg field in BaseApplication.shard_url. A null reply leaves the
        // stored value unchanged.
        RequestParams params = new RequestParams("http://203.0.113.10:8080/hcwy_bx/get_share_url.do");
        x.http().post(params, new SoleUtils.OnStringLodeOk() {
            @Override
            public void on_ok(String result) {
                if (result != null) {
                    BaseApplication.shard_url = JSON.parseObject(result).getString("msg");
                }
            }
        });
    }

    private void show_ad() {
        RequestParams params = new RequestParams("http://203.0.113.10/api.php/home/index/popUp");
        params.addBodyParameter("key", "123");
        params.addBodyParameter("cityname", "123");
        x.http().post(params, new SoleUtils.OnStringLodeOk() {
            @Override
            public void on_ok(String result) {
                try {
                    // The dialog is shown as soon as the reply parses, before its picture arrives.
                    // The image view is only made visible and clickable once a non-null bitmap
                    // loads. If the reply fails to parse, the exception is caught and no dialog
                    // appears.
                    final HomeAD bean = JSON.parseObject(result, HomeAD.class);
                    mainADDialog.show();
                    SoleUtils.loadBitmap(bean.data.pic, true, new SoleUtils.OnBitMapLodeOk() {
                        @Override
                        public void on_ok(final Bitmap result) {
                            if (result != null) {
                                mainADDialog.img_add.setImageBitmap(result);
                                mainADDialog.img_add.setVisibility(View.VISIBLE);
                                // Tapping the picture closes the dialog. It then sends a
                                // logged-out user to login, or opens the ad's value as a URL in a
                                // web view.
                                mainADDialog.img_add.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mainADDialog.dismiss();
                                        if (BaseApplication.currentUser == null)
                                            getlActivity().goToActivityByClass(getActivity(), LoginActivity.class);
                                        else {
                                            Intent intent = new Intent(getlActivity(), WebViewActivity.class);
                                            intent.putExtra("title", "分享送礼");
                                            intent.putExtra("url", "" + bean.data.value);
                                            getlActivity().startActivity(intent);
                                        }
                                    }
                                });
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
    }

    private void setTitleBarColer() {
    }

    //获取当前位置
    private void requestUserLocation() {
        try {
            // Success needs a location with a city. Otherwise, or if the call throws at once,
            // showDialogErr offers a manual city choice.
            LocationUtils.getBDLocation(new LocationUtils.OnLocationUtils() {
                @Override
                public void onSuccess(BDLocation location) {
                    if (location == null || location.getCity() == null) {
                        showDialogErr();
                        return;
                    }
                    // The city is cut to its first two characters, so "上海市" becomes "上海". Latitude
                    // goes into x and longitude into y, and setDataByRefresh later sends x as lat
                    // and y as lng. The result is stored in both BaseApplication and
                    // ProtectService before the page load.
                    ProjectLocation projectLocation = new ProjectLocation();
                    projectLocation.city = location.getCity().substring(0, 2);
                    projectLocation.addrStr = location.getAddrStr();
                    projectLocation.x = location.getLatitude();
                    projectLocation.y = location.getLongitude();
                    projectLocation.city_id = location.getCityCode();
                    projectLocation.province = location.getProvince();
                    BaseApplication.bdLocation = projectLocation;
                    ProtectService.bdLocation = projectLocation;
                    setDataByRefresh();
                }
            });
        } catch (Exception e) {
            showDialogErr();
        }
    }

    /**
     * Offers to open CityPickerActivity when location fails. Cancelling just closes the dialog.
     */
    private void showDialogErr() {
        new AlertDialog.Builder(getActivity())
                .setMessage("定位失败，是否手动设置城市？")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToActivityByClass(getActivity(), CityPickerActivity.class);
                    }
                }).setNegativeButton("取消", null).create().show();
    }

    /**
     * Asks for banner ads for the given city. A null result leaves the current banner as it is.
     */
    private void setAdverView(String ci_id) {
        RequestAd requestAd = new RequestAd();
        requestAd.city = ci_id;
        ProjectFactroy.getIncetaceByModel().getRequestAd(requestAd, new ICallBack<RequestAdResult>() {
            @Override
            public void onResult(RequestAdResult bean, String msg) {
                if (bean != null) setAd(bean);
            }
        });
    }

    /**
     * Only entries whose image URL is longer than five characters are kept, and shown is filled in
     * step with data so a banner position indexes the matching entry. For example, with URL
     * lengths 30, 0 and 40, positions 0 and 1 map to the first and third ads.
     */
    public void setAd(final RequestAdResult adBean) {
        ArrayList<String> data = new ArrayList<>();
        final ArrayList<RequestAdResult.DataBean> shown = new ArrayList<>();
        int count = adBean.data.size();
        for (int i = 0; i < count; i++) {
            String ad_imgurl = adBean.data.get(i).ad_imgurl;
            if (ad_imgurl.length() > 5) {
                data.add(ad_imgurl);
                shown.add(adBean.data.get(i));
            }
        }
        lAdverView.setImageResources(data, new LAdverView.ImageCycleViewListener() {
            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                SoleUtils.bind(imageView, imageURL, true);
            }

            @Override
            public void onImageClick(View imageView, int position) {
                // A logged-out user is sent to login. Otherwise positions 0 and 1 among the kept
                // images are fixed to the oil card and insurance screens, and any later position
                // opens a preview with that entry's ad_company as goods_id.
                if (BaseApplication.currentUser == null) {
                    goToActivityByClass(getActivity(), LoginActivity.class);
                } else if (position == 0) {
                    goToActivityByClass(getlActivity(), OilcardActivity_.class);
                } else if (position == 1) {
                    goToActivityByClass(getlActivity(), InsuranceActivity1.class);
                } else {
                    Intent intent = new Intent(getlActivity(), PreViewActivity.class);
                    intent.putExtra("goods_id", shown.get(position).ad_company);
                    getlActivity().startActivity(intent);
                }

            }
        });
        lAdverView.startImageCycle();
    }

    /**
     * Does nothing until a location with a non-empty city is known, so refreshes made before then
     * are dropped. Otherwise it reloads the banner, updates the city label and address, and
     * requests page mCurrentPage of shops around the stored coordinates.
     */
    private void setDataByRefresh() {
        if (BaseApplication.bdLocation == null || LoLUtils.isEmpty(BaseApplication.bdLocation.city))
            return;
        setAdverView(BaseApplication.bdLocation.city);
        tvCityName.setText("" + BaseApplication.bdLocation.city.substring(0, 2));
        tvAddress.setText("当前位置：" + BaseApplication.bdLocation.addrStr);
        RequestDistance_limit_company_New bean_new = new RequestDistance_limit_company_New();
        bean_new.city = BaseApplication.bdLocation.city + "";
        bean_new.lat = BaseApplication.bdLocation.x + "";
        bean_new.lng = BaseApplication.bdLocation.y + "";
        bean_new.page = mCurrentPage + "";
        // Page size of 10. The reply handler compares against the same 10 to decide whether more
        // pages may follow.
        bean_new.pagenum = "10";
        bean_new.km = "5000";
        bean_new.town = "0";
        ProjectFactroy.getIncetaceByModel().getRequestDistance_limit_company_New(bean_new, new ICallBack<RequestDistance_limit_companyResult>() {
            @Override
            public void onResult(RequestDistance_limit_companyResult bean, String msg) {
                // Both indicators are cleared first, whatever the outcome, so neither a refresh
                // nor a load-more keeps spinning.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // A null reply or a non-zero status disables load-more and brings back the loading
                // header. An empty page only disables load-more.
                if (bean == null) {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                    startLoding();
                } else if (bean.status != 0) {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                    startLoding();
                } else if (bean.data.company.size() == 0) {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                } else {
                    // Rows are appended, which is why onRefresh clears the adapter before page 1
                    // is fetched again. A full page keeps load-more on: 10 rows enable it and 7
                    // disable it.
                    mInnerAdapter.addData(bean.data.company);
                    swipeToLoadLayout.setLoadMoreEnabled(bean.data.company.size() >= 10);
                    showInfoHeadviewNearByFragment.setVisibility(View.GONE);
                    setTitleBarColer();
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        // Clearing here keeps page 1 from being appended after the rows already shown.
        mInnerAdapter.setNewData(null);
        setDataByRefresh();
    }

    //上拉加载更多
    @Override
    public void onLoadMore() {
        // The page advances before the call because setDataByRefresh reads mCurrentPage when it
        // builds the request.
        mCurrentPage++;
        setDataByRefresh();
    }
}
