/*
 * Image banner built from a ViewPager with a row of dots along the bottom. setImageResources
 * builds one ImageView and one dot per URL in the same order and sets a new adapter over those
 * views. A page-change listener highlights the dot with the selected page's index. Once
 * startImageCycle is called, mCycle reposts itself every CYCLE_DELAY ms. It is removed on detach
 * and started again on reattach.
 */
package com.minodex.lib.lib.custemview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.minodex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: one page per URL with a row of dots, advancing every CYCLE_DELAY ms once
 * startImageCycle is called. Loading the images and handling taps is left to the listener.
 */
public class LAdverView extends FrameLayout {

    /**
     * Milliseconds between automatic page turns.
     */
    private static final int CYCLE_DELAY = 3000;
    private ViewPager mViewPager;
    private LinearLayout mDots;
    /**
     * Kept so the adapter hands the ViewPager the same views each time; index i here matches dot i
     * in mDots.
     */
    private final List<ImageView> mPages = new ArrayList<>();
    /**
     * Records that startImageCycle was called, so onAttachedToWindow can resume cycling after a
     * detach.
     */
    private boolean mCycling;

    private final Runnable mCycle = new Runnable() {
        @Override
        public void run() {
            // The modulo wraps the last page to the first: with 3 pages, page 2 goes to (2+1)%3 =
            // 0. With one page or none the pager is not moved, but the runnable keeps
            // rescheduling.
            if (mPages.size() > 1)
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mPages.size(), true);
            // Reposts itself every time, so it runs until removeCallbacks stops it.
            postDelayed(this, CYCLE_DELAY);
        }
    };

    public LAdverView(Context context) {
        this(context, null);
    }

    public LAdverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Margin and dot sizes below are raw pixels, not dp.
        lp.bottomMargin = 10;
        addView(mDots, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Dot i stands for page i because both are created in the same loop of
                // setImageResources.
                for (int i = 0; i < mDots.getChildCount(); i++) {
                    mDots.getChildAt(i).setBackgroundResource(i == position
                            ? R.drawable.activity_main_new_tab_curr : R.drawable.activity_main_new_tab);
                }
            }
        });
    }

    /**
     * Replaces the pages with one per URL; listener.displayImage fills each page.
     */
    public void setImageResources(ArrayList<String> imageUrls, final ImageCycleViewListener listener) {
        // Drops the previous pages and dots before building the new set.
        mPages.clear();
        mDots.removeAllViews();
        for (int i = 0; i < imageUrls.size(); i++) {
            // A final copy is captured by the click listener so each page reports its own index.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onImageClick(v, position);
                }
            });
            // The listener loads the image; this view only supplies the ImageView.
            listener.displayImage(imageUrls.get(i), imageView);
            mPages.add(imageView);

            View dot = new View(getContext());
            // The first dot starts highlighted because a fresh adapter shows page 0 without firing
            // onPageSelected.
            dot.setBackgroundResource(i == 0 ? R.drawable.activity_main_new_tab_curr : R.drawable.activity_main_new_tab);
            LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(16, 16);
            dotLp.setMargins(5, 2, 5, 2);
            mDots.addView(dot, dotLp);
        }
        // A new adapter on each call makes the ViewPager drop the pages it had.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Adds the stored view; destroyItem removes it again, so the view has no parent
                // when the ViewPager asks for it later.
                container.addView(mPages.get(position));
                return mPages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * Starts (or restarts) the automatic page advance.
     */
    public void startImageCycle() {
        mCycling = true;
        // Clearing any pending run first keeps only one in the queue, so repeated calls restart
        // the delay rather than speed up the turns.
        removeCallbacks(mCycle);
        postDelayed(mCycle, CYCLE_DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes cycling only if it had been started before the view was detached.
        if (mCycling)
            startImageCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the page turns while the view is off the window.
        removeCallbacks(mCycle);
        super.onDetachedFromWindow();
    }

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(View imageView, int position);
    }
}
