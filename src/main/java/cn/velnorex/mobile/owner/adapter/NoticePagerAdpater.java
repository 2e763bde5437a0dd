/*
 * Pages a ViewPager through a caller-owned list of ready-made Views. Each View is added to the
 * container when its page is created and removed when it is dropped. The View itself serves as the
 * page object.
 */
package cn.velnorex.mobile.owner.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One page per View of the list; the pages are rebuilt when the list changes.
 */
public class NoticePagerAdpater extends PagerAdapter {

	private List<View> views;

	public NoticePagerAdpater(Context context, List<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views == null ? 0 : views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page object is the View, so an identity check is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = views.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// Every page reports as gone, so notifyDataSetChanged removes and re-adds all of them.
		return POSITION_NONE;
	}
}
