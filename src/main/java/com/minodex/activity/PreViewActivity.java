/*
 * Shows one shop's detail screen, opened with the shop id and name as intent extras. initData
 * sends a user who is not logged in to login; otherwise it requests the company info, and its
 * callback fills the texts, the photo carousel, the bulletin ticker, the recommended-goods grid
 * and the review list, then reads the user's collections to set the collect state. A scroll
 * listener fades the title bar in as the page scrolls down. The collect button sends add or delete
 * requests, and their callbacks share the isShouChang flag. onShowMessage builds a hidden
 * call-phone overlay whose number view tv1 is filled by setInfo.
 */
package com.minodex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.minodex.R;
import com.minodex.adapter.LBaseAdapter;
import com.minodex.bean.requst.RequestAddcollect;
import com.minodex.bean.requst.RequestCompanyinfo;
import com.minodex.bean.requst.RequestDelcollect;
import com.minodex.bean.requst.RequestGetusercollect;
import com.minodex.bean.result.RequestAddcollectResult;
import com.minodex.bean.result.RequestCompanyinfoResult;
import com.minodex.bean.result.RequestDelcollectResult;
import com.minodex.bean.result.RequestGetusercollectResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.custemview.CircleImageView;
import com.minodex.lib.lib.custemview.LAdverView;
import com.minodex.lib.lib.custemview.LGridView;
import com.minodex.lib.lib.custemview.LListView;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;
import com.minodex.utils.LoLUtils;
import com.minodex.utils.ShareUtils;
import com.minodex.utils.SoleUtils;
import com.minodex.view.JDAdverView;
import com.minodex.view.JDViewAdapter;
import com.minodex.view.LTransparentTitleScollView;
import com.minodex.view.LocationSelectDialog;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class PreViewActivity extends BaseActivity implements View.OnClickListener {

	private LAdverView lAdverView;
	private CircleImageView ivHeardimg;
	private TextView tvShopTitle;
	private ImageView ivSating;
	private TextView tvSating;
	private TextView tvNumber;
	private TextView tvAddress;
	private TextView tvCallPhone;
	private TextView tvContent;
	private ImageView iv_jump_address;
	private JDAdverView tbView;
	private TextView tv_location;
	private ImageButton ibShowChang;
	private ImageButton ibFenXiang;
	private ImageButton ibBack;

	/**
	 * Last company info response; stays null until the first non-null reply, so the review link
	 * does nothing before then.
	 */
	private RequestCompanyinfoResult result;
	@InjectView(R.id.title_bar_productDetail)
	RelativeLayout title_bar_productDetail;

	private LTransparentTitleScollView mScrollView;
	private TextView tv_more_content;
	private LGridView mGrideView;
	private LListView mListView;
	private TextView mTvMore;
	private TextView mTvPingLun;
	private InnerAdapter_1 mInnerAdapter_1;
	private InnerAdapter_2 mInnerAdapter_2;

	@Override
	public void onClick(final View v) {

		// Buttons are matched by identity against the header fields; collecting is skipped
		// entirely when no user is logged in.
		if (v == ibBack) {
			finish();
		} else if (v == ibShowChang) {
			if (BaseApplication.currentUser != null) {
				requestCollect();
			}
		} else if (v == ibFenXiang) {
			// co_img is only set by setInfo, so a share before the info arrives passes null as the
			// image.
			ShareUtils.share(this, tvShopTitle.getText().toString(), tvAddress.getText().toString(), co_img);
		}
	}

	/**
	 * Shop coordinates parsed in setInfo; they stay 0.0 until then or when parsing fails, and
	 * jumpIntent passes them as they are.
	 */
	private double lat;
	private double lng;

	/**
	 * Scroll offset accumulated by the title-bar listener; setTitleTransparent resets it to 0.
	 */
	public int mDistanceY = 0;// 滑动距离
	private String co_id;
	private String co_name;
	/**
	 * True while the shop is in the user's collection; the collection lookup and the add and
	 * delete callbacks each flip it rather than set it.
	 */
	private boolean isShouChang;
	private String co_img;// 分享 用到的数据

	@Override
	protected void onLCreate() {
		// The shop id arrives under the key "goods_id"; when it is empty, initData skips the info
		// request and the screen stays unfilled.
		co_id = getIntent().getStringExtra("goods_id");
		co_name = this.getIntent().getStringExtra("co_name");
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_preview;
	}

	@Override
	protected void initView() {
		lAdverView = (LAdverView) findViewById(R.id.myadverview);
		ivHeardimg = (CircleImageView) findViewById(R.id.iv_heardimg);
		// Fully transparent border, so the 4-pixel width adds spacing without a visible ring.
		ivHeardimg.setBorderColor(Color.parseColor("#00000000"));
		ivHeardimg.setBorderWidth(4);
		tvShopTitle = (TextView) findViewById(R.id.tv_title_man);
		ivSating = (ImageView) findViewById(R.id.iv_sating);
		tvSating = (TextView) findViewById(R.id.tv_sating);
		tvNumber = (TextView) findViewById(R.id.tv_number);
		tvAddress = (TextView) findViewById(R.id.tv_address);
		tvCallPhone = (TextView) findViewById(R.id.tv_call_phone);
		tvContent = (TextView) findViewById(R.id.tv_content);
		iv_jump_address = (ImageView) findViewById(R.id.iv_jump_address);
		tbView = (JDAdverView) findViewById(R.id.jdadver);
		tv_location = (TextView) findViewById(R.id.tv_location);
		ibShowChang = (ImageButton) findViewById(R.id.ib_show_chang);
		ibFenXiang = (ImageButton) findViewById(R.id.ib_fen_xiang);
		ibBack = (ImageButton) findViewById(R.id.ib_back);
		ibBack.setOnClickListener(this);
		ibFenXiang.setOnClickListener(this);
		ibShowChang.setOnClickListener(this);

		mScrollView = (LTransparentTitleScollView) findViewById(R.id.mScrollView);

		tv_more_content = (TextView) findViewById(R.id.tv_more_content);
		mGrideView = (LGridView) findViewById(R.id.mMyGridView);
		mListView = (LListView) findViewById(R.id.mMyListView);

		mTvPingLun = (TextView) findViewById(R.id.all_ping_lun);
		mTvMore = (TextView) findViewById(R.id.tv_more);
		mTvMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PreViewActivity.this, MoreActivit.class);
				intent.putExtra("co_id", co_id);
				startActivity(intent);
			}
		});

		findViewById(R.id.tv_username).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(BaseActivity.getActivity(), PayActivity.class);
				intent.putExtra("co_name",co_name);
				intent.putExtra("co_id",co_id);
				startActivity(intent);
			}
		});

		mTvPingLun.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// result is null until the company info has loaded, so a tap before that is
				// ignored.
				if (result != null) {
					Intent intent = new Intent(PreViewActivity.this, ShopPingLunActivity.class);
					intent.putExtra("go_id", result.data.company.co_id);
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * 设置cycleView
	 * 加载网络图片
	 */
	public void setAdView(String... imgUrl) {
		// Any URL that contains the text "null", such as one built from a missing file name, is
		// left out of the carousel.
		ArrayList<String> data = new ArrayList<>();
		for (int i = 0; i < imgUrl.length; i++) {
			if (!imgUrl[i].contains("null"))
				data.add(imgUrl[i]);
		}
		lAdverView.setImageResources(data, new LAdverView.ImageCycleViewListener() {

			@Override
			public void displayImage(String imageURL, ImageView imageView) {
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				SoleUtils.bind(imageView,imageURL,true);
			}

			@Override
			public void onImageClick(View imageView, int position) {
			}
		});
		// Cycling starts only after the image list has been handed to the view.
		lAdverView.startImageCycle();
	}

	@Override
	protected void initData() {
		// Without a logged-in user this screen closes straight away and opens the login screen, so
		// no request, scroll listener or status-bar setup takes place.
		if (BaseApplication.currentUser == null) {
			goToActivityByClass(getActivity(), LoginActivity.class);
			finish();
		} else {
			if (!LoLUtils.isEmpty(co_id)) {
				// The progress dialog shown here is dismissed in the info callback, whatever the
				// reply.
				getDialog().show();
				requestNewsData();
			}
			setTitleTransparent();
			// ============沉浸状态栏 ==================================
			StatusBarCompat.translucentStatusBar(getActivity(), true);
			// The status bar is made translucent, so the title bar is padded by its height to keep
			// its buttons below it.
			title_bar_productDetail.setPadding(0, getActivity().getStatusBarHeight(), 0, 0);
			// ============沉浸状态栏 ==================================
		}
	}

	/**
	 * 滑动监听：设置标题颜色渐变
	 */
	private void setTitleTransparent() {
		// Restarts the fade from fully transparent each time the listener is installed.
		mDistanceY = 0;
		mScrollView.setScrollViewListener(new LTransparentTitleScollView.ScrollViewListener() {
			// Last y seen by this listener; it is separate from the oldy argument.
			int mOldY = 0;
			@Override public void onScrollChanged(LTransparentTitleScollView scrollView, int x, int y, int oldx, int oldy) {
				// Both branches add y - mOldY, so mDistanceY follows the current offset: y 0 to
				// 120 gives 120, then 120 to 80 takes off 40 and gives 80.
				int dy = y - mOldY;
				if (dy > 0) {
					mDistanceY += dy;
				} else if (dy < 0) {
					mDistanceY -= (mOldY - y);
				} else {
					// An unchanged y leaves mOldY and the title colour as they are.
					return;
				}
				mOldY = y;
				// The fade ends at the bottom edge of the photo carousel.
				int toolbarHeight = lAdverView.getBottom();
				if (mDistanceY <= toolbarHeight) {
					// With the carousel bottom at 600 and 150 scrolled, scale is 0.25 and alpha
					// 63.75, cast to 63, giving a mostly transparent red bar.
					float scale = (float) mDistanceY / toolbarHeight;
					float alpha = (scale * 255);
					title_bar_productDetail.setBackgroundColor(Color.argb((int) alpha, 220, 0, 0));
				} else {
					// Past the carousel the bar gets the solid bg_color.
					title_bar_productDetail.setBackgroundResource(R.color.bg_color);
				}
			}
		});
	}

	private void requestNewsData() {
		if (BaseApplication.currentUser != null) {
			// Only building and sending the request sit inside this try; a failure there is
			// swallowed and the progress dialog stays up.
			try {
				RequestCompanyinfo bean = new RequestCompanyinfo();
				bean.co_id = co_id;
				bean.us_id = BaseApplication.currentUser.data.id;
				getModel().getRequestCompanyinfo(bean, new ICallBack<RequestCompanyinfoResult>() {
					@Override
					public void onResult(RequestCompanyinfoResult bean, String msg) {
						// Dismissed before the null check, so a failed reply also removes the
						// dialog but leaves the screen empty.
						getDialog().dismiss();
						if (bean != null) {
							result = bean;
							setInfo(bean);
							setAdInfo(bean.data.bulletin);
							// Both adapters are rebuilt from the reply on every load instead of
							// being refreshed.
							mInnerAdapter_1 = new InnerAdapter_1(PreViewActivity.this, bean.data.recommend);
							mGrideView.setAdapter(mInnerAdapter_1);
							mInnerAdapter_2 = new InnerAdapter_2(PreViewActivity.this, bean.data.eva);
							mListView.setAdapter(mInnerAdapter_2);
							// Scrolls back to the top once the grid and list have been filled.
							mScrollView.smoothScrollTo(0, 0);
						}
					}
				});
			}
			catch (Exception e) {
			}
		}
	}


	/**
	 * 给广告设置数据 data
	 */
	private void setAdInfo(List<RequestCompanyinfoResult.DataBean.Bulletin> bulletin) {
		// A null or empty bulletin list leaves the ticker without an adapter and not started.
		if (bulletin != null && bulletin.size() != 0) {

			JDViewAdapter jdViewAdapter = new JDViewAdapter(bulletin, new JDViewAdapter.IOnItemClickListener() {
				@Override
				public void onclick(Object o) {
				}
			});
			tbView.setAdapter(jdViewAdapter);
			tbView.start();
		}
	}

	private void setInfo(RequestCompanyinfoResult bean) {
		// Kept for the share button.
		co_img = bean.data.company.co_img;

		// set cycleView Info
		if (bean.data.photo != null && bean.data.photo.size() > 0) {
			// Photo URLs are copied into an array because setAdView takes varargs.
			String[] imageArr = new String[bean.data.photo.size()];
			for (int i = 0; i < bean.data.photo.size(); i++) {
				imageArr[i] = bean.data.photo.get(i).ph_img;
			}
			setAdView(imageArr);
		}

		// set store Info
		SoleUtils.loadBitmap(bean.data.company.co_img,true, new SoleUtils.OnBitMapLodeOk() {
			@Override
			public void on_ok(Bitmap result) {
				ivHeardimg.setImageBitmap(result);
			}
		});
		try {
			// If lat parses and lng fails, lat is updated while lng keeps its old value, and a
			// toast is shown.
			lat = Double.parseDouble(bean.data.company.lat);
			lng = Double.parseDouble(bean.data.company.lng);
		} catch (Exception e) {
			this.showToast("店铺坐标异常，请重试");
		}
		// Prepending "" turns a null name into the text "null" instead of failing.
		tvShopTitle.setText("" + bean.data.company.co_name);
		tvNumber.setText(bean.data.order_num + " 人买单");
		tvAddress.setText("" + bean.data.company.co_address);
		tvContent.setText("" + bean.data.company.co_introduction);
		// "4" shows as "4.0". An empty or non-numeric co_score shows "0.0", as its stars show 0.
		try {
			tvSating.setText("" + Double.parseDouble(bean.data.company.co_score));
		} catch (Exception e) {
			tvSating.setText("0.0");
		}
		// The label is made invisible, not gone, so it still keeps its space in the layout.
		if (bean.data.company.null_latlng == 0) {
			tv_location.setVisibility(View.INVISIBLE);
		}
		// A distance of "3.5" shows as " 3.5 " and a null distance as " 0".
		tv_location.setText(" " + (bean.data.company.distance == null ? "0" : bean.data.company.distance + " "));
		try {
			// Only the first character of co_score picks the stars, so "4.5" gives getStarImg(4);
			// an empty, null or non-digit score falls back to 0.
			ivSating.setImageResource(ProjectUtil.getStarImg(Integer.parseInt(bean.data.company.co_score.substring(0, 1))));
		} catch (Exception e) {
			ivSating.setImageResource(ProjectUtil.getStarImg(0));
		}
		// tv1 is the number view in the call overlay, assigned in onShowMessage; the call button
		// dials whatever text is placed here.
		tv1.setText(bean.data.company.co_call);
		// set shou Cang
		RequestGetusercollect bean_collect = new RequestGetusercollect();
		// Type "1" is the same type used when adding and deleting this shop as a collected item.
		bean_collect.us_id = BaseApplication.currentUser.data.id;
		bean_collect.type = "1";
		getModel().getRequestGetusercollect(bean_collect, new ICallBack<RequestGetusercollectResult>() {
			@Override
			public void onResult(RequestGetusercollectResult bean, String msg) {
				if (bean != null) {
					for (RequestGetusercollectResult.DataBean item : bean.data) {
						// Each entry matching co_id flips the flag, so two matching entries would
						// leave it false while the icon still shows success.
						if (item.col_item.equals(co_id)) {
							ibShowChang.setImageResource(R.drawable.collection_of_success);
							isShouChang = !isShouChang;
						}
					}
				}
			}
		});
	}

	@Override
	protected void listener() {
		tvCallPhone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reveals the call overlay created in onShowMessage.
				mDialog.setVisibility(View.VISIBLE);        // show callPhone dialog
			}
		});

		tv_more_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Raising the line limit to 90 shows the full introduction, and the "more" link is
				// hidden, not removed.
				tvContent.setMaxLines(90);
				tv_more_content.setVisibility(View.INVISIBLE);
			}
		});

		iv_jump_address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The icon and the address text both open the same location dialog.
				jumpIntent();
			}
		});

		tvAddress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jumpIntent();
			}
		});
	}

	private void jumpIntent() {
		// Uses the coordinates last parsed in setInfo, which are 0.0 if the info has not loaded or
		// failed to parse.
		LocationSelectDialog.getInstance(PreViewActivity.this, lat, lng, tvShopTitle.getText().toString())
				.show();
	}

	/**
	 * Reads a resource id by reflection from the R inner class under the context's package name;
	 * for ("drawable", "comments_star_4_0") it returns that static int. A missing class or field
	 * returns -1.
	 */
	public int getFieldValue(String typeName, String fieldName, Context context) {
		int i = -1;
		try {
			Class<?> clazz = Class.forName(context.getPackageName() + ".R$" + typeName);
			i = clazz.getField(fieldName).getInt(null);
		} catch (Exception e) {
		}
		return i;
	}
	private  TextView tv1;
	private TextView tvCall;
	@Override protected void onShowMessage(RelativeLayout relativeLayout) {
		// The base setup runs first, before the overlay is added to the same layout.
		super.onShowMessage(relativeLayout);
		// The overlay fills the given layout and starts hidden; tvCallPhone shows it and tapping
		// ll_content hides it again.
		mDialog = getLayoutInflater().inflate(R.layout.view_callphone, null);
		tv1 = (TextView) mDialog.findViewById(R.id.tv_username);
		tvCall = (TextView) mDialog.findViewById(R.id.tv_2);
		// Asks the parent not to intercept touches, so taps reach the call button inside the
		// overlay.
		tvCall.getParent().requestDisallowInterceptTouchEvent(true);

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mDialog.setLayoutParams(params);
		relativeLayout.addView(mDialog);
		mDialog.setVisibility(View.GONE);

		mDialog.findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				mDialog.setVisibility(View.GONE);
			}
		});
		tvCall.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// 如果电话不为空进行打电话操作
				if (!TextUtils.isEmpty(tv1.getText().toString())) {
					// ACTION_CALL dials the number directly instead of opening the dialer, which
					// on Android requires the CALL_PHONE permission.
					Intent intent = new Intent();
					// 设置动作
					intent.setAction("android.intent.action.CALL");
					// 设置打电话路径
					intent.setData(Uri.parse("tel:" + tv1.getText().toString()));
					// 打开相应的activity
					startActivity(intent);
				}
			}
		});
	}



	/**
	 * Adapter for the review list, one row per entry in the reply's eva list.
	 */
	private class InnerAdapter_2 extends LBaseAdapter<RequestCompanyinfoResult.DataBean.EvaBean> {

		public InnerAdapter_2(Context context, List<RequestCompanyinfoResult.DataBean.EvaBean> objects) {
			super(context, R.layout.item_my_commit, objects);
		}

		@Override
		protected ViewHolder<RequestCompanyinfoResult.DataBean.EvaBean> createHolder(View v) {
			InnerHolder holder = new InnerHolder();
			// The rl_1 section of the shared row layout is hidden in every review row.
			v.findViewById(R.id.rl_1).setVisibility(View.GONE);
			holder.tv_1 = (TextView) v.findViewById(R.id.tv_username);
			holder.tv_2 = (TextView) v.findViewById(R.id.tv_2);
			holder.tv_6 = (TextView) v.findViewById(R.id.tv_6);
			holder.tv_7 = (TextView) v.findViewById(R.id.tv_7);
			holder.iv_1 = (ImageView) v.findViewById(R.id.iv_1);
			holder.cir = (CircleImageView) v.findViewById(R.id.cir);
			return holder;
		}

		@Override
		protected void bindHolder(ViewHolder<RequestCompanyinfoResult.DataBean.EvaBean> h) {
			final InnerHolder holder = (InnerHolder) h;

			holder.tv_1.setText(holder.data.us_name);
			holder.tv_6.setText(holder.data.ev_text);

			holder.tv_7.setText(holder.data.ev_date);
			holder.tv_2.setText(holder.data.ev_mark);

			try {
				// The first character of ev_mark picks the star drawable: "4.0" gives
				// comments_star_4_0. An empty or non-digit ev_mark is caught here.
				String str = holder.data.ev_mark.substring(0, 1);
				int mark = Integer.parseInt(str);
				// A mark with no matching drawable makes getFieldValue return -1, which is passed
				// on as the background id.
				int drawable = getFieldValue("drawable", "comments_star_" + mark
						+ "_0", BaseApplication.getInstance());
				holder.iv_1.setBackgroundResource(drawable);
			} catch (NumberFormatException | StringIndexOutOfBoundsException e) {
				e.printStackTrace();
			}
			final RequestCompanyinfoResult.DataBean.EvaBean item = holder.data;
			// Tags the avatar with its review so that a bitmap arriving after the row has been
			// reused for another review is dropped; the callback compares by identity.
			holder.cir.setTag(R.id.cir, item);
			SoleUtils.loadBitmap(holder.data.us_img, true,new SoleUtils.OnBitMapLodeOk() {
				@Override
				public void on_ok(Bitmap result) {
					if (holder.cir.getTag(R.id.cir) == item) {
						holder.cir.setImageBitmap(result);
					}
				}
			});
		}


		private class InnerHolder extends ViewHolder<RequestCompanyinfoResult.DataBean.EvaBean> {

			private TextView tv_1;
			private TextView tv_2;
			private TextView tv_6;
			private TextView tv_7;
			private ImageView iv_1;
			private CircleImageView cir;
			private RelativeLayout rl_1;

		}
	}

	/**
	 * Grid of recommended goods; both the image and the tv_card_number view open ProductActivity
	 * with the goods id under "go_id".
	 */
	private class InnerAdapter_1 extends LBaseAdapter<RequestCompanyinfoResult.DataBean.RecommendBean> { // 推荐商品adapter

		public InnerAdapter_1(BaseActivity activity, List<RequestCompanyinfoResult.DataBean.RecommendBean> recommend) {
			super(activity, R.layout.item_qu_kan_kan, recommend);
		}

		@Override protected ViewHolder<RequestCompanyinfoResult.DataBean.RecommendBean> createHolder(View v) {
			InnerHolder holder = new InnerHolder();
			holder.iv_1 = (ImageView) v.findViewById(R.id.iv_1);
			holder.tv_5 = (TextView) v.findViewById(R.id.tv_card_number);
			holder.tv_1 = (TextView) v.findViewById(R.id.tv_username);
			holder.tv_2 = (TextView) v.findViewById(R.id.tv_2);
			return holder;
		}

		@Override
		protected void bindHolder(ViewHolder<RequestCompanyinfoResult.DataBean.RecommendBean> h) {
			final InnerHolder holder = (InnerHolder) h;

			holder.tv_1.setText(holder.data.goods_name);
			holder.tv_2.setText(holder.data.go_cash);

			holder.iv_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mComtext, ProductActivity.class);
					intent.putExtra("go_id", holder.data.goods_id);
					mComtext.startActivity(intent);
				}
			});
			holder.tv_5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mComtext, ProductActivity.class);
					intent.putExtra("go_id", holder.data.goods_id);
					mComtext.startActivity(intent);
				}
			});
			// Lets the image keep its aspect ratio when it is scaled into the grid cell.
			holder.iv_1.setAdjustViewBounds(true);
			SoleUtils.bind(holder.iv_1, holder.data.goods_img, true);
		}

		private class InnerHolder extends ViewHolder<RequestCompanyinfoResult.DataBean.RecommendBean> {

			private ImageView iv_1;
			private TextView tv_5;
			private TextView tv_1;
			private TextView tv_2;

		}
	}


	/**
	 * Toggles the shop's collection state; the flag changes only after a non-null server reply.
	 */
	private void requestCollect() {
		// Without a shop id the screen is closed instead of sending a request.
		if (co_id == null) {

			finish();
			return;
		}

		if (!isShouChang) {
			RequestAddcollect bean = new RequestAddcollect();
			bean.us_id = BaseApplication.currentUser.data.id;
			bean.type = "1";
			bean.item = co_id;
			getModel().getRequestAddcollectResult(bean, new ICallBack<RequestAddcollectResult>() {

				@Override
				public void onResult(RequestAddcollectResult bean, String msg) {
					if (bean != null) {
						isShouChang = !isShouChang;
						// After a successful add isShouChang is true, so false is passed and
						// star_ye is shown; after a delete true is passed and star is shown.
						setColloectStar(isShouChang ? false : true);
					}
				}
			});

		} else {
			RequestDelcollect bean = new RequestDelcollect();
			bean.us_id = BaseApplication.currentUser.data.id;
			bean.type = "1";
			bean.item = co_id;

			getModel().getRequestDelcollectResult(bean, new ICallBack<RequestDelcollectResult>() {

				@Override
				public void onResult(RequestDelcollectResult bean, String msg) {
					if (bean != null) {
						isShouChang = !isShouChang;
						setColloectStar(isShouChang ? false : true);
					}
				}
			});
		}
	}

	/**
	 * true shows the star icon, which marks the not-collected state; false shows star_ye, which
	 * marks collected.
	 */
	private void setColloectStar(boolean isCollect) {
		if (isCollect) {
			ibShowChang.setImageResource(R.drawable.star);
		} else {
			ibShowChang.setImageResource(R.drawable.star_ye);
		}
	}

	/**
	 * Call-phone overlay created in onShowMessage and shown by tvCallPhone.
	 */
	private View mDialog;
}
