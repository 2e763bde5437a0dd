/*
 * Shows one goods item fetched by the id passed in the starting intent, and lets the user favorite
 * it, share it, add it to the cart or go to order confirmation. The intent's "type" text picks
 * which of two detail requests runs. Both responses fill the same header views, the image
 * carousel, up to two reviews and the cart popup, and both store the item and shop ids that
 * favoriting and the review list need later. The popup is inflated into the layout passed to
 * onShowMessage and stays hidden until needed; its quantity and unit points value live in fields
 * that run(View) changes and that go into the cart request or the SubmitCartActivity extras.
 * Favorite state is kept in collect and isShouChang, first set from the user's favorites list and
 * then flipped by each successful add or delete.
 */
package com.minodex.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.bean.requst.RequestAddcollect;
import com.minodex.bean.requst.RequestAddshopcar;
import com.minodex.bean.requst.RequestDelcollect;
import com.minodex.bean.requst.RequestGetusercollect;
import com.minodex.bean.requst.RequestGoodsdetails;
import com.minodex.bean.requst.RequestOnegoodsorder;
import com.minodex.bean.requst.RequestUpointGoodsDetail;
import com.minodex.bean.result.RequestAddcollectResult;
import com.minodex.bean.result.RequestAddshopcarResult;
import com.minodex.bean.result.RequestDelcollectResult;
import com.minodex.bean.result.RequestGetusercollectResult;
import com.minodex.bean.result.RequestGoodsdetailsResult;
import com.minodex.bean.result.RequestOnegoodsorderResult;
import com.minodex.bean.result.RequestUpointGoodsDetailResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.custemview.CircleImageView;
import com.minodex.lib.lib.custemview.LAdverView;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;
import com.minodex.utils.ShareUtils;
import com.minodex.utils.SoleUtils;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;

/**
 * 商品详情, 产品详情
 * 
 */

public class ProductDetailActivity extends BaseActivity implements
	View.OnClickListener {
	private ImageButton imbTitleBackProductDetail;// 左上角返回按钮
	private ImageButton imbFavoriteProductDetail;// 右上角收藏按钮
	private ImageButton imbShareProductDetail;// 右上角分享按钮
	private RelativeLayout rellEnter;// 中间购物车父类布局
	private TextView tvShoppingCarAccountProductDetail;// 底部购物车中，上边的数量
	private TextView tvAddProductToCartProductDetail;// 底部加入购物车按钮
	private TextView tvSettleAccountsProductDetail;// 底部立即结算按钮

	private TextView tvTitleTextProductDetail;
	/**
	 * Text of the intent's "type" extra, shown as the page title; requestData compares it with
	 * 商品详情 or 产品详情 to pick the detail request, so any other value, or null, loads nothing.
	 */
	private String title;
	private View mHeardView;
	/**
	 * Goods id from the "goods_id" extra; it is sent in the detail, cart and order requests and
	 * matched against each favorite's col_item.
	 */
	private String go_id;
	/**
	 * Flipped on each change of favorite state; the star is chosen from its negation, so true ends
	 * on star_ye and false on star.
	 */
	private boolean isShouChang;

	private TextView tvGoodName;
	private TextView tvGoodPoints;
	private TextView tvGoodNumber;
	private TextView tvGoodCash;
	private TextView tvShopContent;
	private LAdverView ivGoodicon;

	private TextView tvEvaluateAll;
	private ImageView rbEvaluate1;
	private TextView tvName1;
	private TextView tvEvaluatemark1;
	private TextView tvContent1;
	private TextView tvTime1;
	private ImageView rbEvaluate2;
	private TextView tvName2;
	private TextView tvEvaluatemark2;
	private TextView tvContent2;
	private TextView tvTime2;
	private CircleImageView cir1;
	private CircleImageView cir2;
	private RelativeLayout rl_evaluate2;
	private RelativeLayout rl_evaluate1;
	private TextView tv_detail_show;

	private View popUpWindow;
	private TextView pop_tvTitle;
	private TextView pop_tvNumber;
	private ImageView pop_iv1;
	/**
	 * Quantity chosen in the popup; the minus button never takes it below 1.
	 */
	private int mCurrentNumber;
	/**
	 * Points per unit, used for popup totals and as order_money; it starts at 68 when the popup is
	 * built and only the 商品详情 response replaces it.
	 */
	private double mCurrentMony;

	/**
	 * Item id from the last detail response; it stays null until one arrives, and while it is null
	 * the favorite button closes the page and the review link does nothing.
	 */
	private String select_good_id;
	/** The item's shop, whose reviews 查看全部 lists. */
	private String select_co_id;

	/**
	 * 1 when the item is in the user's favorites, else 0; it decides whether the favorite button
	 * sends an add or a delete request.
	 */
	private int collect = 0;
	/** 订单类型 0 为加入购物车，1为立即购买 */
	private int mCurrentOrderType;

	private TextView pop_tvShowNumber;

	/**
	 * 查找控件
	 */
	private void findViews() {
		imbTitleBackProductDetail = (ImageButton) findViewById(R.id.imb_titleBack_productDetail);
		tvTitleTextProductDetail = (TextView) findViewById(R.id.tv_titleText_productDetail);
		imbFavoriteProductDetail = (ImageButton) findViewById(R.id.imb_favorite_productDetail);
		imbShareProductDetail = (ImageButton) findViewById(R.id.imb_share_productDetail);
		rellEnter = (RelativeLayout) findViewById(R.id.rell_enter);
		tvShoppingCarAccountProductDetail = (TextView) findViewById(R.id.tv_shoppingCar_account_productDetail);
		tvAddProductToCartProductDetail = (TextView) findViewById(R.id.tv_addProduct_toCart_productDetail);
		tvSettleAccountsProductDetail = (TextView) findViewById(R.id.tv_settle_accounts_productDetail);
		// 设置点击事件
		imbTitleBackProductDetail.setOnClickListener(this);
		imbFavoriteProductDetail.setOnClickListener(this);
		imbShareProductDetail.setOnClickListener(this);
		tvAddProductToCartProductDetail.setOnClickListener(this);
		tvSettleAccountsProductDetail.setOnClickListener(this);
		rellEnter.setOnClickListener(this);
	}

	/**
	 * Dispatches by comparing the clicked view with stored fields, so each branch works only after
	 * findViews and initHeardView have assigned them; tvEvaluateAll only reaches here once a
	 * detail response has set its listener.
	 */
	@Override
	public void onClick(View v) {
		if (v == imbTitleBackProductDetail) {// 左上角点击事件
			finish();
		} else if (v == imbFavoriteProductDetail) {// 右上角收藏按钮
			editeCollect();

		} else if (v == imbShareProductDetail) {// 右上角分享按钮
			// 点击分享
			ShareUtils.share(this, tvGoodName.getText().toString(),
					tvShopContent.getText().toString(),
					co_img);
		} else if (v == rellEnter) {// 中间购物车按钮
			goToActivityByClass(this, ShoppingCartActivity.class);
		} else if (v == tvEvaluateAll) {// 查看全部评论
			// The review list opens only after a detail response, and it receives the shop id
			// under the "go_id" key.
			if (select_good_id != null) {
				Intent intent = new Intent(this, ShopPingLunActivity.class);
				intent.putExtra("go_id", select_co_id);
				startActivity(intent);
			}
		} else if (v == tvAddProductToCartProductDetail) {// 底部加入购物车按钮
			// Type 0 and quantity 1 mean a later tv_next press in the popup repeats the cart add
			// for one unit.
			mCurrentOrderType = 0;
			mCurrentNumber = 1;
			// addOnegoodsorder shows the dialog and then reads
			// BaseApplication.currentUser.data.id, so a signed-out user throws here; the catch
			// hides the dialog and sends that user to login, while any other failure shows a
			// toast.
			try {
				addOnegoodsorder();
			} catch (Exception e) {
				getDialog().dismiss();
				if (BaseApplication.currentUser == null) {
					goToActivityByClass(this, LoginActivity.class);
				} else {
					showToast("加入购物车失败");
				}
			}
		} else if (v == tvSettleAccountsProductDetail) {// 底部立即结算按钮
			// Skips the popup and goes straight to confirmation with quantity 1; mCurrentMony is
			// still 68 unless a 商品详情 response replaced it.
			mCurrentNumber = 1;
			mCurrentOrderType = 1;
			// 跳转到确认订单页面
			Intent intent = new Intent(this.getActivity(),
					SubmitCartActivity.class);
			// These extras are strings, as SubmitCartActivity reads them.
			intent.putExtra("order_number", mCurrentNumber + "");
			intent.putExtra("order_money", mCurrentMony + "");
			intent.putExtra("order_title", pop_tvTitle.getText().toString()
					+ "");
			intent.putExtra("goodsid", go_id + "");
			intent.putExtra("num", "1");
			this.startActivity(intent);
			// Hides the popup in case it was open when the button was pressed.
			popUpWindow.setVisibility(View.GONE);
		}
	}

	/**
	 * Places a one-unit order for go_id and needs a signed-in user. A result with status 0 shows
	 * success and opens OrderFinishActivity with type 1 and the result bean; any other status
	 * shows the server message; a null result only closes the dialog.
	 */
	private void requestOrder() {
		getDialog().show();
		RequestOnegoodsorder entity = new RequestOnegoodsorder();
		entity.goods = go_id;
		entity.us_id = BaseApplication.currentUser.data.id;
		entity.nums = "1";
		getModel().getRequestOnegoodsorder(entity,
				new ICallBack<RequestOnegoodsorderResult>() {

					@Override
					public void onResult(RequestOnegoodsorderResult bean,
							String msg) {
						getDialog().dismiss();
						if (bean != null) {
							if (bean.status == 0) {
								showToast("兑换成功！");

								Intent intent = new Intent(
										BaseActivity.getActivity(),
										OrderFinishActivity.class);
								intent.putExtra("type", 1);
								intent.putExtra("bean", bean);
								startActivity(intent);
							} else {
								showToast(bean.msg);
							}
						}
					}
				});
	}

	/********
	 * 加入购物车
	 * */
	private void addOnegoodsorder() {
		getDialog().show();
		RequestAddshopcar bean = new RequestAddshopcar();
		// Requires a signed-in user; with currentUser null this line throws after the dialog is
		// already showing, and onClick relies on that to redirect to login.
		bean.us_id = BaseApplication.currentUser.data.id;
		bean.goods = go_id;
		// Quantity is either the popup's chosen count or 1 from the bottom button.
		bean.nums = mCurrentNumber + "";
		getModel().getRequestAddshopcar(bean,
				new ICallBack<RequestAddshopcarResult>() {

					@Override
					public void onResult(RequestAddshopcarResult bean,
							String msg) {
						getDialog().dismiss();
						// A null result leaves the badge and the popup unchanged.
						if (bean != null) {
							// The badge grows by one per successful add whatever nums was, e.g.
							// "3" becomes "4"; the badge text must parse as a plain integer.
							int count = Integer
									.parseInt(tvShoppingCarAccountProductDetail
											.getText().toString());
							count = count + 1;
							tvShoppingCarAccountProductDetail.setText(count
									+ "");

							// Jumps the badge to double size at once, and the next animator eases
							// it back to normal over 500 ms, giving a pop.
							ViewPropertyAnimator
									.animate(
											tvShoppingCarAccountProductDetail)
									.scaleX(2).scaleY(2).setDuration(0).start();

							ViewPropertyAnimator
									.animate(
											tvShoppingCarAccountProductDetail)
									.scaleX(1).scaleY(1).setDuration(500)
									.start();

							showToast("加入购物车成功！");
							popUpWindow.setVisibility(View.GONE);
						}
					}
				});
	}

	/**
	 * 编辑收藏
	 */
	private void editeCollect() {
		// Without a loaded item id there is nothing to favorite, so the page closes instead.
		if (select_good_id == null) {
			finish();
		} else if (collect == 0) {
			RequestAddcollect bean = new RequestAddcollect();
			bean.us_id = BaseApplication.currentUser.data.id;
			bean.type = "0";
			bean.item = select_good_id;
			getModel().getRequestAddcollectResult(bean,
					new ICallBack<RequestAddcollectResult>() {

						@Override
						public void onResult(RequestAddcollectResult bean,
								String msg) {
							// A null result keeps both the state and the icon as they were.
							if (bean != null) {
								// Trace from a fresh page: collect 0 and isShouChang false become
								// 1 and true, and setColloectStar(false) shows star_ye.
								collect = 1;
								isShouChang = !isShouChang;
								setColloectStar(!isShouChang);
							}
						}
					});
		} else if (collect == 1) {
			RequestDelcollect bean = new RequestDelcollect();
			bean.us_id = BaseApplication.currentUser.data.id;
			bean.type = "0";
			bean.item = select_good_id;
			getModel().getRequestDelcollectResult(bean,
					new ICallBack<RequestDelcollectResult>() {

						@Override
						public void onResult(RequestDelcollectResult bean,
								String msg) {
							if (bean != null) {
								collect = 0;
								isShouChang = !isShouChang;
								setColloectStar(!isShouChang);
							}
						}
					});
		}
	}

	@Override
	protected void onLCreate() {
		// Both extras are read once here; go_id and title keep these values for the life of the
		// page.
		go_id = getIntent().getStringExtra("goods_id");
		title = getIntent().getStringExtra("type");

	}

	@Override
	protected int getLayoutID() {

		return R.layout.activity_product_detail_new;
	}

	@Override
	protected void initView() {
		findViews();
		// Header widgets are looked up inside the contentview child rather than the whole window.
		mHeardView = findViewById(R.id.contentview);
		initHeardView(mHeardView);

	}

	private void initHeardView(View mHeardView) {
		ivGoodicon = (LAdverView) mHeardView.findViewById(R.id.iv_goodicon);
		tvGoodName = (TextView) mHeardView.findViewById(R.id.tv_good_name);
		tvGoodPoints = (TextView) mHeardView.findViewById(R.id.tv_good_points);
		tvGoodNumber = (TextView) mHeardView.findViewById(R.id.tv_good_number);
		tvGoodCash = (TextView) mHeardView.findViewById(R.id.tv_good_cash);
		tvShopContent = (TextView) mHeardView
				.findViewById(R.id.tv_shop_content);

		tvEvaluateAll = (TextView) mHeardView
				.findViewById(R.id.tv_evaluate_all);

		rl_evaluate1 = (RelativeLayout) mHeardView
				.findViewById(R.id.rl_evaluate1);
		cir1 = (CircleImageView) mHeardView.findViewById(R.id.cir_1);
		tvName1 = (TextView) mHeardView.findViewById(R.id.tv_name_1);
		rbEvaluate1 = (ImageView) mHeardView.findViewById(R.id.rb_evaluate_1);
		tvEvaluatemark1 = (TextView) mHeardView
				.findViewById(R.id.tv_evaluatemark_1);
		tvContent1 = (TextView) mHeardView.findViewById(R.id.tv_content_1);
		tvTime1 = (TextView) mHeardView.findViewById(R.id.tv_time_1);

		rl_evaluate2 = (RelativeLayout) mHeardView
				.findViewById(R.id.rl_evaluate2);
		cir2 = (CircleImageView) mHeardView.findViewById(R.id.cir_2);
		tvName2 = (TextView) mHeardView.findViewById(R.id.tv_name_2);
		rbEvaluate2 = (ImageView) mHeardView.findViewById(R.id.rb_evaluate_2);
		tvEvaluatemark2 = (TextView) mHeardView
				.findViewById(R.id.tv_evaluatemark_2);
		tvContent2 = (TextView) mHeardView.findViewById(R.id.tv_content_2);
		tvTime2 = (TextView) mHeardView.findViewById(R.id.tv_time_2);

		tv_detail_show = (TextView) mHeardView.findViewById(R.id.tv_detail_show);
		tv_detail_show.setText("商品详情");
	}

	@Override
	protected void initData() {
		// Title text is set before the request so it shows while the data loads.
		tvTitleTextProductDetail.setText(title);

		requestData();
	}

	@Override
	protected void listener() {

		// Signed-out users skip the lookup, so the favorite icon keeps its layout default and
		// collect stays 0.
		if (BaseApplication.currentUser != null) {
			RequestGetusercollect bean_collect = new RequestGetusercollect();
			bean_collect.us_id = "" + BaseApplication.currentUser.data.id;
			bean_collect.type = "0";
			getModel().getRequestGetusercollect(bean_collect,
					new ICallBack<RequestGetusercollectResult>() {
						@Override
						public void onResult(RequestGetusercollectResult bean,
								String msg) {
							if (bean != null) {
								// A favorite whose col_item equals go_id marks the item favorited;
								// one match leaves collect at 1 and isShouChang true, the same
								// state a successful add would set.
								for (RequestGetusercollectResult.DataBean item : bean.data) {
									if (item.col_item.equals(go_id)) {
										imbFavoriteProductDetail
												.setImageResource(R.drawable.collection_of_success);
										collect = 1;
										isShouChang = !isShouChang;
									}
								}
							}
						}
					});
		}

	}

	/**
	 * Boolean overload: true shows star, the icon after a delete, and false shows star_ye, the
	 * icon after an add.
	 */
	private void setColloectStar(boolean isCollect) {
		if (isCollect) {
			imbFavoriteProductDetail.setImageResource(R.drawable.star);
		} else {
			imbFavoriteProductDetail.setImageResource(R.drawable.star_ye);
		}

	}

	private void requestData() {
		// Without a location the user is sent to pick a city and no detail is loaded; this check
		// guards both paths, though only 产品详情 uses the location.
		if (BaseApplication.bdLocation == null) {
			goToActivityByClass(getActivity(),
					CityPickerActivity.class);
			showToast("请选择城市");
			return;
		}
		// 商品详情 sends only the goods id, while 产品详情 also sends the city, a radius string of "500",
		// and lat and lng taken from the location's x and y.
		if ("商品详情".equals(title)) {
			RequestUpointGoodsDetail bean = new RequestUpointGoodsDetail();
			bean.goods = go_id;
			getDialog().show();
			getModel().getReqeustUpointGoodsDetail(bean,
					new ICallBack<RequestUpointGoodsDetailResult>() {
						@Override
						public void onResult(RequestUpointGoodsDetailResult bean,
								String msg) {
							getDialog().dismiss();
							if (bean != null) {
								// Storing these ids is what enables favoriting and the review
								// link.
								select_good_id = bean.data.goodsinfo.go_id;
								select_co_id = bean.data.goodsinfo.co_id;
								setUpointGoodsDetail(bean);
							}
						}
					});
		} else if ("产品详情".equals(title)) {
			getDialog().show();
			RequestGoodsdetails bean = new RequestGoodsdetails();
			bean.go_id = go_id;
			bean.city = BaseApplication.bdLocation.city;
			bean.km = "500";
			bean.lat = "" + BaseApplication.bdLocation.x;
			bean.lng = "" + BaseApplication.bdLocation.y;
			getModel().getRequestGoodsdetails(bean,
					new ICallBack<RequestGoodsdetailsResult>() {
						@Override
						public void onResult(RequestGoodsdetailsResult bean,
								String msg) {
							getDialog().dismiss();
							if (bean != null) {
								select_good_id = bean.data.goodsinfo.go_id;
								select_co_id = bean.data.goodsinfo.co_id;
								setGoodsdetails(bean);
							}
						}
					});
		}
	}

	/**
	 * Fills the page from the 产品详情 response: points from go_marketvalue, cash from go_cash, and
	 * the 查看全部 link with no count; mCurrentMony is not changed here, so popup totals keep the unit
	 * value they had.
	 */
	private void setGoodsdetails(RequestGoodsdetailsResult bean) {
		tvGoodName.setText(bean.data.goodsinfo.go_name);
		tvGoodPoints.setText(bean.data.goodsinfo.go_marketvalue + " 积分");
		tvGoodNumber.setText("已兑换" + bean.data.goodsinfo.go_sales + "件");
		tvGoodCash.setText("现金价：" + bean.data.goodsinfo.go_cash);
		tvShopContent.setText(bean.data.goodsinfo.go_text);

		tvEvaluateAll.setText("查看全部");
		tvEvaluateAll.setOnClickListener(this);

		// pop_tvTitle is assigned only in findViews(View), so onShowMessage must have run before
		// this response is applied.
		pop_tvTitle.setText("" + bean.data.goodsinfo.go_name);
		pop_tvNumber.setText(bean.data.goodsinfo.go_marketvalue + " 积分");
		SoleUtils.bind(pop_iv1, bean.data.goodsinfo.go_img1, false);
		ArrayList<String> images = new ArrayList<String>();
		// Only image strings longer than five characters join the carousel, kept in the order 1,
		// 2, 3; e.g. if go_img2 is empty the list holds img1 and img3.
		if (bean.data.goodsinfo.go_img1 != null
				&& bean.data.goodsinfo.go_img1.length() > 5) {
			images.add(bean.data.goodsinfo.go_img1);
		}
		if (bean.data.goodsinfo.go_img2 != null
				&& bean.data.goodsinfo.go_img2.length() > 5) {
			images.add(bean.data.goodsinfo.go_img2);
		}
		if (bean.data.goodsinfo.go_img3 != null
				&& bean.data.goodsinfo.go_img3.length() > 5) {
			images.add(bean.data.goodsinfo.go_img3);
		}
		// The first kept image becomes the share image; with no images get(0) throws and co_img
		// keeps its previous value.
		try {
			co_img = images.get(0);
		} catch (Exception e) {

		}
		// The carousel loads each URL through SoleUtils.bind and ignores taps on its images.
		ivGoodicon.setImageResources(images,
				new LAdverView.ImageCycleViewListener() {

					@Override
					public void displayImage(String imageURL, ImageView imageView) {
						SoleUtils.bind(imageView, imageURL, true);
					}

					@Override
					public void onImageClick(View imageView, int position) {

					}
				});
		ivGoodicon.startImageCycle();

		// Only the first two reviews are shown: with none both rows are hidden, and with one only
		// the second row is hidden.
		if (bean.data.eva.size() == 0) {
			rl_evaluate1.setVisibility(View.GONE);
			rl_evaluate2.setVisibility(View.GONE);
		} else {
			tvName1.setText(bean.data.eva.get(0).us_name);
			// ev_mark is parsed as a double and truncated to an int to choose the star image, e.g.
			// "4.5" becomes 4; a non-numeric mark throws.
			rbEvaluate1.setImageResource((ProjectUtil
					.getCommentsStarImg((int) Double
							.parseDouble(bean.data.eva.get(0).ev_mark))));
			tvEvaluatemark1.setText("" + bean.data.eva.get(0).ev_mark);
			tvContent1.setText(bean.data.eva.get(0).ev_text);
			tvTime1.setText(bean.data.eva.get(0).ev_date);
			SoleUtils.bind(cir1, bean.data.eva.get(0).us_img, true);

			if (bean.data.eva.size() == 1) {
				rl_evaluate2.setVisibility(View.GONE);
			} else {
				tvName2.setText(bean.data.eva.get(1).us_name);
				rbEvaluate2.setImageResource((ProjectUtil
						.getCommentsStarImg((int) Double
								.parseDouble(bean.data.eva.get(1).ev_mark))));
				tvEvaluatemark2.setText("" + bean.data.eva.get(1).ev_mark);
				tvContent2.setText(bean.data.eva.get(1).ev_text);
				tvTime2.setText(bean.data.eva.get(1).ev_date);
				SoleUtils.bind(cir2, bean.data.eva.get(1).us_img, true);
			}
		}
	}

	/**
	 * Fills the page from the 商品详情 response: points from go_point, the 门市价 line from
	 * go_marketvalue, and a review count in the link text, e.g. count_eva 12 gives 查看全部12条; unlike
	 * setGoodsdetails it leaves co_img unset.
	 */
	private void setUpointGoodsDetail(RequestUpointGoodsDetailResult bean) {
		tvGoodName.setText(bean.data.goodsinfo.go_name);
		tvGoodNumber.setText("已兑换" + bean.data.goodsinfo.go_sales + "件");
		tvGoodCash.setText("门市价：" + bean.data.goodsinfo.go_marketvalue);
		tvShopContent.setText(bean.data.goodsinfo.go_text);

		tvEvaluateAll.setText("查看全部" + bean.data.count_eva + "条");
		tvEvaluateAll.setOnClickListener(this);

		pop_tvTitle.setText(bean.data.goodsinfo.go_name);
		pop_tvNumber.setText(bean.data.goodsinfo.go_point + " 积分");
		tvGoodPoints.setText(bean.data.goodsinfo.go_point + " 积分");
		SoleUtils.bind(pop_iv1, bean.data.goodsinfo.go_img1, false);
		ArrayList<String> images = new ArrayList<String>();
		if (bean.data.goodsinfo.go_img1 != null
				&& bean.data.goodsinfo.go_img1.length() > 5) {
			images.add(bean.data.goodsinfo.go_img1);
		}
		if (bean.data.goodsinfo.go_img2 != null
				&& bean.data.goodsinfo.go_img2.length() > 5) {
			images.add(bean.data.goodsinfo.go_img2);
		}
		if (bean.data.goodsinfo.go_img3 != null
				&& bean.data.goodsinfo.go_img3.length() > 5) {
			images.add(bean.data.goodsinfo.go_img3);
		}
		ivGoodicon.setImageResources(images,
				new LAdverView.ImageCycleViewListener() {

					@Override
					public void displayImage(String imageURL, ImageView imageView) {
						SoleUtils.bind(imageView, imageURL, true);
					}

					@Override
					public void onImageClick(View imageView, int position) {

					}
				});
		ivGoodicon.startImageCycle();

		try {
			// The unit value for popup totals and order extras comes from go_point, e.g. "120"
			// gives 120.0; a non-numeric value falls back to 9.9.
			mCurrentMony = Double.parseDouble(bean.data.goodsinfo.go_point);
		} catch (NumberFormatException e) {
			mCurrentMony = 9.9;
		}

		// Same two-review layout as setGoodsdetails, with the same truncation of ev_mark.
		if (bean.data.eva.size() == 0) {
			rl_evaluate1.setVisibility(View.GONE);
			rl_evaluate2.setVisibility(View.GONE);

		} else {
			tvName1.setText(bean.data.eva.get(0).us_name);
			rbEvaluate1.setImageResource((ProjectUtil
					.getCommentsStarImg((int) Double
							.parseDouble(bean.data.eva.get(0).ev_mark))));
			tvEvaluatemark1.setText("" + bean.data.eva.get(0).ev_mark);
			tvContent1.setText(bean.data.eva.get(0).ev_text);
			tvTime1.setText(bean.data.eva.get(0).ev_date);
			SoleUtils.bind(cir1, bean.data.eva.get(0).us_img, true);

			if (bean.data.eva.size() == 1) {
				rl_evaluate2.setVisibility(View.GONE);
			} else {
				tvName2.setText(bean.data.eva.get(1).us_name);
				rbEvaluate2.setImageResource((ProjectUtil
						.getCommentsStarImg((int) Double
								.parseDouble(bean.data.eva.get(1).ev_mark))));
				tvEvaluatemark2.setText("" + bean.data.eva.get(1).ev_mark);
				tvContent2.setText(bean.data.eva.get(1).ev_text);
				tvTime2.setText(bean.data.eva.get(1).ev_date);
				SoleUtils.bind(cir2, bean.data.eva.get(1).us_img, true);
			}
		}
	}

	/**
	 * Int overload: 0 shows star and any other value shows star_ye.
	 */
	private void setColloectStar(int isCollect) {
		if (isCollect == 0) {
			imbFavoriteProductDetail.setImageResource(R.drawable.star);
		} else {
			imbFavoriteProductDetail.setImageResource(R.drawable.star_ye);
		}

	}

	/********************** 加入购物车弹窗 **************************/
	/**
	 * 初始化pop
	 */
	@Override
	protected void onShowMessage(RelativeLayout relativeLayout) {
		// Inflates the cart popup as a full-size child of the given layout.
		super.onShowMessage(relativeLayout);
		popUpWindow = LayoutInflater.from(this).inflate(
				R.layout.item_popwindow_addtocart, null);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		popUpWindow.setLayoutParams(params);
		relativeLayout.addView(popUpWindow);
		// The overload taking a View looks up the popup widgets rather than the page ones.
		findViews(popUpWindow);
		// 事件滞留
		popUpWindow.getParent().requestDisallowInterceptTouchEvent(true);

		// Starts hidden; onClick and run hide it again after each finishing action.
		popUpWindow.setVisibility(View.GONE);
	}

	/**********************
	 * 查找弹框控件
	 */
	private void findViews(View popUpView) {
		pop_iv1 = (ImageView) popUpView.findViewById(R.id.iv_1);
		pop_tvTitle = (TextView) popUpView.findViewById(R.id.tv_title);
		pop_tvNumber = (TextView) popUpView.findViewById(R.id.tv_number);

		this.pop_tvShowNumber = (TextView) popUpView
				.findViewById(R.id.tv_show_number);

		// Resets the popup to one unit at 68 points; the text below then reads "68.0积分", because
		// mCurrentMony is a double.
		mCurrentNumber = 1;
		mCurrentMony = 68;

		pop_tvNumber.setText(mCurrentMony + "积分");
		pop_tvShowNumber.setText(mCurrentNumber + "");

	}
	/**
	 * Share image URL: the first carousel image of a 产品详情 response, otherwise null.
	 */
	private String co_img;

	/**
	 * 加减控件，关闭控件等点击事件
	 * 
	 * @param view
	 */
	public void run(View view) {
		// When not signed in, opens login and hides the popup; the switch below still runs for the
		// clicked view.
		if (!BaseApplication.isLoging) {
			goToActivityByClass(getActivity(), LoginActivity.class);
			popUpWindow.setVisibility(View.GONE);
		}
		switch (view.getId()) {
		case R.id.tv_pop_close:// 关闭按钮
			popUpWindow.setVisibility(View.GONE);
			break;
		case R.id.ib_close:// 关闭按钮
			popUpWindow.setVisibility(View.GONE);
			break;
		case R.id.ib_sub:// 减
			// Minus stops at 1, and the total text is the unit value times the count, e.g. 68.0 ×
			// 3 shows "204.0 积分".
			if (mCurrentNumber != 1) {
				mCurrentNumber--;
				pop_tvShowNumber.setText(mCurrentNumber + "");
				pop_tvNumber.setText(mCurrentMony * mCurrentNumber + " 积分");
			}
			break;
		case R.id.ib_add:// 加
			// Plus has no upper bound; the total is recomputed the same way as for minus.
			mCurrentNumber++;
			pop_tvShowNumber.setText(mCurrentNumber + "");
			pop_tvNumber.setText(mCurrentMony * mCurrentNumber + " 积分");
			break;
		case R.id.tv_next:// 下一步按钮
			// Follows the type set by the last bottom-button press: 0 adds mCurrentNumber units to
			// the cart and 1 opens confirmation.
			switch (mCurrentOrderType) {
			case 0:
				addOnegoodsorder();
				break;
			case 1:
				// 跳转到确认订单页面
				Intent intent = new Intent(this.getActivity(),
						SubmitCartActivity.class);
				// Unlike the bottom button, this path sends the chosen count as order_number,
				// while num stays "1" and order_money is the unit value rather than the total.
				intent.putExtra("order_number", mCurrentNumber + "");
				intent.putExtra("order_money", mCurrentMony + "");
				intent.putExtra("order_title", pop_tvTitle.getText().toString()
						+ "");
				intent.putExtra("goodsid", go_id);
				intent.putExtra("num", "1");
				this.startActivity(intent);
				popUpWindow.setVisibility(View.GONE);
				break;
			}
			break;

		default:
			break;
		}
	}
}
