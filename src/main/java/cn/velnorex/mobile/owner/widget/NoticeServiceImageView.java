/*
 * Shows a self-advancing image banner whose pages come from a server query. The constructor
 * inflates the layout, attaches an empty adapter over viewsList, requests the notice data with the
 * stored agentId and mId, and starts a timer that moves the pager every PEROID milliseconds. A
 * successful response rebuilds viewsList and the matching indicator dots in icons from the first
 * notice's comma-separated file paths. The timer task and the page listener share currentPage, so
 * automatic and manual paging continue from the same index. Detaching stops the timer, and
 * attaching again starts a new one.
 */
package cn.velnorex.mobile.owner.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.velnorex.mobile.owner.adapter.NoticePagerAdpater;
import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.model.NoticeServiceVO;
import cn.velnorex.mobile.owner.util.UtilPreference;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minodex.R;
import com.minodex.utils.SoleUtils;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class NoticeServiceImageView extends LinearLayout {

	private static final String TAG="NoticeServiceImageView";
	/**
	 * Created on the constructing thread, so timer ticks, which run on the Timer's background
	 * thread, can move the pager on that thread's looper.
	 */
	private Handler mHandler=null;
	private ViewPager mViewPager=null;
	private PagerAdapter mPagerAdapter=null;
	private Timer timerBanner=null;
	private LinearLayout ll_icon=null;
	private TextView tv_loading=null;
	/**
	 * Passed to the adapter at setup and afterwards only cleared and refilled in place, never
	 * reassigned.
	 */
	private List<View> viewsList=new ArrayList<View>();
	/**
	 * Indicator dots, one per page, at the same index as the page in viewsList.
	 */
	private List<View> icons=new ArrayList<View>();
	/**
	 * Auto-advance interval and first delay, in milliseconds.
	 */
	private final int PEROID=3500;
	/**
	 * Index of the page shown; both the timer task and the page listener write it.
	 */
	private int currentPage=0;
	private Context mContext;
	
	public NoticeServiceImageView(Context context) throws Exception {
		super(context);
		mContext=context;
		View view=LayoutInflater.from(mContext).inflate(R.layout.view_ad_layout, null);
		mViewPager=(ViewPager) view.findViewById(R.id.ad_viewpager);
		ll_icon=(LinearLayout) view.findViewById(R.id.ll_icon);
		tv_loading=(TextView) view.findViewById(R.id.tv_loading);
		tv_loading.setText("正在加载图片...");
		tv_loading.setVisibility(View.VISIBLE);
		addView(view);
		initViewPager();
		adLoad();
		// The handler must exist before the timer starts, since every tick posts through it.
		mHandler=new Handler();
		timerBanner=new Timer();
		timerBanner.schedule(timerTaskBanner, PEROID,PEROID);
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Only true after a detach, because the constructor already started a timer.
		if(timerBanner==null){
			timerBanner=new Timer();
			// timerTaskBanner was already scheduled once and a TimerTask cannot be scheduled
			// again, so a fresh wrapper task delegates to it.
			timerBanner.schedule(new TimerTask() {
				@Override
				public void run() {
					timerTaskBanner.run();
				}
			}, PEROID,PEROID);
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		if(timerBanner!=null){
			timerBanner.cancel();
			timerBanner=null;
		}
		// Drops page moves that were posted but have not run yet, so none reach the pager after
		// detach.
		mHandler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
	}
	
	private void initViewPager() throws Exception {
		mPagerAdapter=new NoticePagerAdpater(mContext, viewsList);
		mViewPager.setAdapter(mPagerAdapter);
		mViewPager.setOnPageChangeListener(PageChangeListener);
	}
	
	private void adLoad() throws Exception {
		String agentId = UtilPreference.getStringValue(mContext, "agentId");
		String mId = UtilPreference.getStringValue(mContext, "mId");
		RequestParams params=new RequestParams();
		params.add("agentId", agentId);
		params.add("mId", mId);
		// The reply arrives in requestListener; the pager has no pages until then.
		HttpUtil.get("http://203.0.113.10/appQService.do", params, requestListener);
	}
	
	private HttpUtil.RequestListener requestListener=new HttpUtil.RequestListener() {
		
		@Override
		public void success(String response) {
			try {
				// A body with result carries a message that is shown as a toast; a body with
				// results carries the notice list. Any parse error is printed and the banner stays
				// as it was.
				JSONObject result=new JSONObject(response).getJSONObject("body");
				if(result.has("result")) {
					Toast.makeText(mContext, result.getString("result"), Toast.LENGTH_SHORT).show();
				}else if(result.has("results")){
					tv_loading.setVisibility(View.GONE);
					String datas=result.getString("results");
					Gson gson=new Gson();
					List<NoticeServiceVO> list=gson.fromJson(datas, new TypeToken<List<NoticeServiceVO>>() {
					}.getType());
					// Only the first notice is used.
					createADImageView(list.get(0));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// A failed request leaves the loading text visible and the pager empty.
		@Override
		public void failed(Throwable error) {
		}
		
		private void createADImageView(NoticeServiceVO vo) throws Exception {
			try {
				// Existing pages and dots are cleared first, so a repeated response replaces them
				// rather than appending.
				mViewPager.removeAllViews();
				ll_icon.removeAllViews();
				icons.clear();
				viewsList.clear();
				// Each comma-separated path becomes one page and one dot; the first dot starts in
				// the selected style because the pager begins at page 0.
				String[] list=vo.getFilePath().split(",");
				for (int i = 0; i < list.length; i++) {
					ImageView ivIcon=new ImageView(mContext);
					if (i == 0) {
						ivIcon.setBackgroundResource(R.drawable.activity_main_new_tab_curr);
					} else {
						ivIcon.setBackgroundResource(R.drawable.activity_main_new_tab);
					}
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					lp.setMargins(5, 2, 5, 2);
					ll_icon.addView(ivIcon, lp);
					icons.add(ivIcon);
					//添加广告布局
					ImageView iv=new ImageView(mContext);
					iv.setTag(vo);
					iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
					// Each path is appended to the fixed server host to form the image URL.
					String imageUrl="http://203.0.113.10"+list[i];
					SoleUtils.bind(iv, imageUrl, true);
					viewsList.add(iv);
					// Notifying inside the loop lets the pager pick up each page as it is added.
					mPagerAdapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	//广告图片自动轮播
	private TimerTask timerTaskBanner=new TimerTask() {
		
		@Override
		public void run() {
			// The Timer runs on its own thread, so the page change is posted to mHandler to touch
			// views on its looper.
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					try {
						// Wraps from the last page back to the first: with three pages,
						// currentPage 2 meets size-1 = 2 and goes back to 0. With no pages, size-1
						// is -1, so it keeps selecting 0.
						if(currentPage>=viewsList.size()-1){
							mViewPager.setCurrentItem(0, true);
							currentPage=0;
						}else{
							mViewPager.setCurrentItem(currentPage+1, true);
							currentPage++;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	};
	
	//pagechangeListener
	ViewPager.OnPageChangeListener PageChangeListener=new ViewPager.OnPageChangeListener() {
		
		@Override
		public void onPageSelected(int position) {
			// Marks only the dot at the selected position and resets all the others.
			for (int i = 0; i < icons.size(); i++) {
				if (position == i) {// 利用循环 设置当前选中的Indicator项为选中样式
					icons.get(i).setBackgroundResource(
							R.drawable.activity_main_new_tab_curr);
				} else {// 其他项恢复未选中样式
					icons.get(i).setBackgroundResource(
							R.drawable.activity_main_new_tab);
				}
			}
			// Syncing currentPage makes the next timer tick advance from a page the user swiped
			// to.
			currentPage=position;
		}
		
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
		
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};
	

}
