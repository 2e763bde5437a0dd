/*
 * The intro pages are inflated from layout ids into a `ViewPager` that draws them with
 * `DepthPageTransformer`. The adapter creates each page on demand and removes it when the pager
 * drops it. The only way out is `enter`, wired from a layout's `onClick`.
 */
package com.minodex.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.minodex.R;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.utils.LoLUtils;
import com.minodex.view.DepthPageTransformer;

/**
 * 首次启动的引导页：翻完引导页后记下 isFirst=false，进入首页。
 */
public class GuideActivity extends BaseActivity {
    /**
     * Page order and count come only from this array, because `getCount` returns its length.
     * Adding a layout id adds a page.
     */
    private static final int[] PAGES = {R.layout.item_guide_1, R.layout.item_guide_2, R.layout.item_guide_3};
    private ViewPager vp_guide;

    @Override
    public int getLayoutID() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        vp_guide = (ViewPager) findViewById(R.id.vp_guide);
        // Passing true makes the pager draw pages from last to first, which the transformer relies
        // on when it stacks them.
        vp_guide.setPageTransformer(true, new DepthPageTransformer());
    }

    @Override
    public void initData() {
        vp_guide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own key, because `instantiateItem` returns the inflated view
                // itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflating with `attachToRoot` false returns the page rather than the container,
                // so the same view can be added and returned as the key.
                View page = getLayoutInflater().inflate(PAGES[position], container, false);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The object is the view returned by `instantiateItem`, so the cast holds.
                // Removing it keeps only live pages in the container.
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void listener() {
    }

    /**
     * 最后一页的“立即体验”（android:onClick）
     */
    public void enter(View view) {
        // The flag is written before leaving. `finish` then takes the guide off the back stack, so
        // Back from `MainActivity` does not return here.
        LoLUtils.SP.putBoolean("isFirst", false);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
