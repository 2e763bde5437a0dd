/*
 * Full-screen, dialog-styled picker that walks through three car-selection pages in a ViewPager,
 * with one fragment per level. The chosen values and the result callback live in static fields, so
 * other code can read and set them without holding an instance. Other code can switch pages
 * through change_pager, and each page selection refreshes that page's fragment and rewrites the
 * header from the names stored so far.
 */
package com.minodex.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.adapter.base.LFragmentPagerAdapter;
import com.minodex.fragment.CarFragment_1;
import com.minodex.fragment.CarFragment_2;
import com.minodex.fragment.CarFragment_3;
import com.minodex.model.ICallBack;

import java.util.ArrayList;
import java.util.List;

public class SelectdCarTypeAV extends FragmentActivity {

    /**
     * Static holder for the result callback. It is set through setCallkback and persists across
     * instances until it is replaced.
     */
    public static ICallBack<TypeCar> mCallkback;
    /**
     * Default ids that stay in place until other code assigns new ones. This class never assigns
     * them itself.
     */
    public static String mBrand_id = "101";
    public static String mCartype_id = "3655";
    public static String mBrand = "";
    public static String mCartype = "";
    /**
     * Static so change_pager can switch pages without an instance; it points at the pager of the
     * most recently created screen and is cleared when that screen is destroyed.
     */
    private static ViewPager vp_content;
    private List<Fragment> mFragmens;
    private TextView tv_dialog_close;
    private TextView tv_title_title;
    private TextView tv_show_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because the platform rejects requestFeature once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.AnimationPicker);
        // 获取窗口管理器,获取当前的窗口,设置参数,显示对话框
        WindowManager m = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        p.height = d.getHeight(); // 高度设置为屏幕的高度
        getWindow().setAttributes(p); // 设置生效

        setContentView(R.layout.dialog_selectd_car_type_0);

        tv_title_title = (TextView) findViewById(R.id.tv_title_title);
        tv_show_title = (TextView) findViewById(R.id.tv_show_title);
        tv_dialog_close = (TextView) findViewById(R.id.tv_dialog_close);
        vp_content = (ViewPager) findViewById(R.id.vp_content_dialog);


        tv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The list order fixes the page index. onPageSelected casts positions 0, 1 and 2 back to
        // these three types, so reordering the list breaks those casts.
        mFragmens = new ArrayList<>();
        mFragmens.add(new CarFragment_1());
        mFragmens.add(new CarFragment_2());
        mFragmens.add(new CarFragment_3());


        vp_content.setAdapter(new InnerAdapter(getSupportFragmentManager(), mFragmens));
        // When change_pager's setCurrentItem actually changes the page, it reaches this listener
        // too, so swipes and programmatic switches both refresh the target fragment.
        vp_content.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case refreshes its fragment before updating the header. For example, on
                // page 2 with mBrand "A" and mCartype "B" the subtitle reads "A B", and on page 0
                // the subtitle is hidden.
                switch (position) {
                    case 0: {
                        CarFragment_1 cf1 = (CarFragment_1) mFragmens.get(0);
                        cf1.onRefresh();
                        tv_title_title.setText("选择品牌");
                        tv_show_title.setVisibility(View.GONE);
                    }

                    break;
                    case 1: {
                        CarFragment_2 cf2 = (CarFragment_2) mFragmens.get(1);
                        cf2.onRefresh();
                        tv_title_title.setText("选择车系");
                        tv_show_title.setText(mBrand);
                        tv_show_title.setVisibility(View.VISIBLE);
                    }
                    break;
                    case 2: {
                        CarFragment_3 cf3 = (CarFragment_3) mFragmens.get(2);
                        cf3.onRefresh();
                        tv_title_title.setText("选择车型");
                        tv_show_title.setText("" + mBrand + " " + mCartype);
                        tv_show_title.setVisibility(View.VISIBLE);
                    }
                    break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    protected void onDestroy() {
        // Compares against this screen's own pager, so destroying an older instance does not clear
        // the pager that a newer instance assigned in its onCreate.
        if (vp_content == findViewById(R.id.vp_content_dialog)) {
            vp_content = null;
        }
        super.onDestroy();
    }

    public static void change_pager(int index) {
        // Only three pages exist, so other indices are ignored. Calls made while no screen is
        // alive are ignored too.
        if (vp_content != null && index >= 0 && index <= 2) {
            vp_content.setCurrentItem(index);
        }
    }

    /**
     * Static, so the callback can be set before the screen opens. The latest call wins.
     */
    public static void setCallkback(ICallBack<TypeCar> callkback) {
        mCallkback = callkback;
    }

    /**
     * Pairs an id with a display name. It is the value type of the static callback.
     */
    public static class TypeCar {
        public String car_id;
        public String name;
    }

    /**
     * Hands the fragment list to LFragmentPagerAdapter unchanged.
     */
    public class InnerAdapter extends LFragmentPagerAdapter<Fragment> {
        public InnerAdapter(FragmentManager fm, List<Fragment> mViewList) {
            super(fm, mViewList);
        }

    }



}
