/*
 * Shows the signed-in user's cart grouped by store, tracks which goods are ticked, and passes the
 * selection to SubmitCartsActivity. requstData loads the cart into InnerRootAdapter, whose store
 * rows each host an InnerChildAdapter of goods. Ticks come from a goods check box, from binding a
 * goods row, from select-all and from a delete, and all travel as InnerHandler messages. These
 * messages add to, remove from or clear mSelectGoods, and each is followed by a points recount.
 * The +/- buttons post the new count and reload the whole cart on success. Submitting turns the
 * keys of mSelectGoods into the goods string of a RequestShopcarorder.
 */
package com.minodex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.adapter.LBaseAdapter;
import com.minodex.bean.requst.RequestDelshopcar;
import com.minodex.bean.requst.RequestShopcar;
import com.minodex.bean.requst.RequestShopcarorder;
import com.minodex.bean.requst.RequestUpshopcar;
import com.minodex.bean.result.RequestDelshopcarResult;
import com.minodex.bean.result.RequestShopcarResult;
import com.minodex.bean.result.RequestUpshopcarResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.custemview.LListView;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;
import com.minodex.utils.LoLUtils;
import com.minodex.utils.SoleUtils;
import com.minodex.view.LSwipeListView;
import com.minodex.view.ObliqueLineTextView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 购物车
 */
public class ShoppingCartActivity extends BaseActivity
{
	private ListView mLvContent;
	private ScrollView sl_content;
	private LinearLayout ll_check_btn;
	private LinearLayout ll_empty;
	private InnerRootAdapter mRootAdapter;
	/**
	 * Flipped at the end of each select-all click, so true means the last click ticked every row.
	 * requstData resets it to false, with the unticked icon, on each successful load.
	 */
	private boolean isSelectAll = false;

	private ImageView iv_all_check;

	
	/**
	 * Ticked goods keyed by sc_goods, so ticking the same item twice keeps one entry and unticking
	 * an absent item changes nothing. The keys become the go_id values sent on submit. The map is
	 * changed only inside InnerHandler.
	 */
	private HashMap<String, RequestShopcarResult.DataBean.GoodsBean> mSelectGoods;
	private  TextView tv_submit;
	private  TextView tv_all_ji_fen_show;
	private InnerHandler mInnerHandler;

	private ImageView tvLeft;
	private TextView tvTitle;
	private TextView tvRight;

	private void findViews() {
		this.tvLeft = (ImageView) findViewById(R.id.tv_left);
		this.tvTitle = (TextView) findViewById(R.id.tv_title);
		this.tvRight = (TextView) findViewById(R.id.tv_right);
		this.tvTitle.setText("购物车");
		this.tvLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ShoppingCartActivity.this.finish();
			}
		});
	}


	/**
	 * Creates the selection map and the handler that every later tick, delete and select-all path
	 * uses. The no-argument Handler binds to the looper of the thread running this method.
	 */
	@Override
	protected void onLCreate()
	{
		
		
		mSelectGoods = new HashMap<String, RequestShopcarResult.DataBean.GoodsBean>();
		
		
		mInnerHandler = new InnerHandler();
	}

	@Override
	protected int getLayoutID()
	{
		return R.layout.activity_shopping_cart;
	}

	@Override
	protected void initView()
	{
		
		
		findViews();
		mLvContent = (LListView) findViewById(R.id.lv_content);
		sl_content = (ScrollView) findViewById(R.id.sl_content);
		ll_check_btn = (LinearLayout) findViewById(R.id.ll_check_btn);
		ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
		iv_all_check = (ImageView) findViewById(R.id.iv_all_check);
		tv_submit = (TextView) findViewById(R.id.tv_submit);
		tv_all_ji_fen_show = (TextView) findViewById(R.id.tv_all_ji_fen_show);
	}

	/**
	 * Total points shown for the selection: sum of sc_nums × go_point over mSelectGoods. The int
	 * += double truncates each step, e.g. 3 × 2.5 = 7.5 adds 7. It reads sc_nums as loaded, not
	 * the count edited with +/-, and an entry whose numbers fail to parse adds nothing.
	 */
	private void chageDataByResult()
	{
		
		Iterator<String> iterator = mSelectGoods.keySet().iterator(); 
		
		int mResultJiFenNumber = 0;
		while(iterator.hasNext())
		{
		 String key = iterator.next();
		 RequestShopcarResult.DataBean.GoodsBean value = mSelectGoods.get(key);
		 
		 try
		 {
		  int i = Integer.parseInt(value.sc_nums);
		  double j = Double.parseDouble(value.go_point);
		  mResultJiFenNumber += i * j;
		 }
		 catch(NumberFormatException e)
		 {
		  // An entry that fails to parse adds no points.
		 }
		}
		
		tv_all_ji_fen_show.setText(mResultJiFenNumber+ " 积分");
	}

	/**
	 * Without a signed-in user it opens LoginActivity and finishes. requstData below still runs,
	 * but its own null check means it sends nothing.
	 */
	@Override
	protected void initData()
	{
		if(BaseApplication.currentUser == null)
		{
			goToActivityByClass(getActivity(), LoginActivity.class);
			// 结束当前Activity
			finish();
		}

		requstData();

	}

	/**
	 * Fetches the cart for the current user and rebuilds the list from scratch on success. Any
	 * exception thrown while building or sending the request is caught and ignored. A null result
	 * does nothing, and a non-zero status only shows a toast and leaves the current list as it is.
	 */
	private void requstData()
	{
		if(BaseApplication.currentUser != null)
		{
			try
			{
				RequestShopcar bean = new RequestShopcar();
				bean.us_id = BaseApplication.currentUser.data.id;
				getModel().getRequestShopcar(bean, new ICallBack<RequestShopcarResult>()
				{
					@Override
					public void onResult(RequestShopcarResult bean, String msg)
					{
						if(bean != null)
						{
							if(bean.status == 0)
							{
								if(bean.data.size() > 0)
								{
									// A fresh root adapter starts with isChechRoot false, so every
									// goods row it binds posts what 2 and drops its item from
									// mSelectGoods. A reload after a +/- tap therefore unticks
									// each row it rebinds.
									mRootAdapter = new InnerRootAdapter(getActivity(), bean.data);
									mLvContent.setAdapter(mRootAdapter);
									isSelectAll = false;
									iv_all_check.setImageResource(R.drawable.confirm_gp2);
									sl_content.setVisibility(View.VISIBLE);
									ll_empty.setVisibility(View.GONE);
									
									// 提供一个监听事件给子订单
									
									
									ll_check_btn.setOnClickListener(new View.OnClickListener()
									{
										@Override
										public void onClick(View v)
										{
											
											
											// Trace from a fresh load: the first click shows
											// confirm_red, calls onCheck(false), which ticks every
											// row, and then sets isSelectAll to true. The next
											// click shows confirm_gp2, calls onCheck(true) to
											// untick, queues what 0 to clear mSelectGoods and
											// flips back to false.
											iv_all_check.setImageResource((isSelectAll ? R.drawable.confirm_gp2 : R.drawable.confirm_red));
											// listener here is the static field near the end of
											// the class, holding the callback of the root row
											// bound last. When it is null, only the icon and the
											// flag change.
											if(listener != null)
											{
												listener.onCheck(isSelectAll);
												if(isSelectAll == true)

												{
													// 清理数据
													mInnerHandler.sendEmptyMessage(0);
												}
											}
											// The flip comes last because the icon, onCheck and
											// the clear above all read the state from before this
											// click.
											isSelectAll = !isSelectAll;
										}
									});
								}
								else
								{
									// A successful load with no stores shows the empty layout
									// instead of the list.
									sl_content.setVisibility(View.GONE);
									ll_empty.setVisibility(View.VISIBLE);
								}
							}
							else
							{
								showToast("购物车暂时没数据");
							}
						}
					}
				});
			}
			catch(Exception e)
			{
				
				
				
			}
		}
	}

	@Override
	protected void listener()
	{
		
		tv_submit.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				
				requestAddToService();
			}
		});
		
		// Starts with the empty view showing; a successful load that has goods swaps it for the
		// list.
		sl_content.setVisibility(View.GONE);
		ll_empty.setVisibility(View.VISIBLE);
	}

	private void requestAddToService()
	{
		
		
		// With nothing ticked it shows only a toast and does not change screen.
		if(mSelectGoods.size()<=0)
		{
			showToast("未选商品！");
		}
		else
		{
			RequestShopcarorder bean = new RequestShopcarorder();
			bean.us_id = BaseApplication.currentUser.data.id;
			
			
			
			 Iterator<Map.Entry<String, RequestShopcarResult.DataBean.GoodsBean>> it = mSelectGoods.entrySet().iterator();
		
			// Builds the array text by hand: each entry's string plus a comma, then the last comma
			// is replaced by ']'. With two keys: '[' → '[{A},' → '[{A},{B},' → '[{A},{B}]'. The
			// size check above guarantees a trailing comma to replace. HashMap iteration order is
			// unspecified, so the entry order can vary.
			StringBuffer arr = new StringBuffer();
			arr.append("[");
			while(it.hasNext())
			 { 
			  Map.Entry<String, RequestShopcarResult.DataBean.GoodsBean> key = it.next();
			  InnerBean2 t = new InnerBean2();
			  t.go_id = key.getKey();
			  arr.append( ProjectUtil.getJsonFromEntity(t)+",");
			 }
			
			bean.goods = arr.replace(arr.length()-1, arr.length(), "]").toString();
			
			// The order bean goes to SubmitCartsActivity as the "result" extra, and this screen
			// finishes right after starting it.
			Intent intent = new Intent(getActivity(), SubmitCartsActivity.class);
			intent.putExtra("result", bean);

			startActivity(intent);
			finish();

			// 跳转 item传递

		}
	}

	/**
	 * Sends the row's edited count as a one-item array built from InnerBean: go_id comes from
	 * sc_goods, and nums comes from mCurretntNum, which InnerListener sets just before calling
	 * this. On success the whole cart is reloaded, so the count shown afterwards is the server's.
	 * On failure it toasts either msg or the server's bean.msg.
	 */
	private void updateShopData(final RequestShopcarResult.DataBean.GoodsBean data)
	{
		InnerBean bean1 = new InnerBean();
		bean1.go_id = data.sc_goods;
		bean1.nums = "" + data.mCurretntNum;
		RequestUpshopcar bean = new RequestUpshopcar();
		bean.us_id = BaseApplication.currentUser.data.id;
		bean.goods = "[" + ProjectUtil.getJsonFromEntity(bean1) + "]";
		
		
		LoLUtils.L.e(bean.goods);
		getModel().getRequestUpshopcar(bean, new ICallBack<RequestUpshopcarResult>()
		{
			@Override
			public void onResult(RequestUpshopcarResult bean, String msg)
			{
				if(bean == null)
				{
					showToast(msg);
				}
				else if(bean.status == 0)
				{
					requstData();
				}
				else
				{
					showToast(bean.msg);
				}
			}
		});
	}

	/**
	 * Deletes one cart item on the server. Unlike updateShopData, goods here is the bare sc_goods
	 * value, not an array.
	 */
	private void DelCar(final RequestShopcarResult.DataBean.GoodsBean data)
	{

		RequestDelshopcar bean = new RequestDelshopcar();
		bean.us_id = BaseApplication.currentUser.data.id;
		bean.goods = data.sc_goods;
		getModel().getRequestDelshopcar(bean, new ICallBack<RequestDelshopcarResult>()
		{

			@Override
			public void onResult(RequestDelshopcarResult bean, String msg)
			{
				if(bean == null)
				{
					showToast(msg);
				}
				else if(bean.status == 0)
				{
					showToast("删除成功！");
					// Removes the deleted item from mSelectGoods through the handler before the
					// reload, so it leaves the selection even if no row for it is bound again.
					mInnerHandler.obtainMessage(2, data).sendToTarget();
					requstData();
				}
				else
				{
					showToast(bean.msg);
				}
			}
		});
	}

	/**
	 * One row per store, showing co_name above a swipe list of that store's goods.
	 */
	private class InnerRootAdapter extends LBaseAdapter<RequestShopcarResult.DataBean>

	{
		/**
		 * One flag for all store rows, copied into each new child adapter in bindHolder. Only the
		 * select-all callback changes it.
		 */
		private boolean isChechRoot;

		public InnerRootAdapter(Context context, List<RequestShopcarResult.DataBean> objects)
		{
			super(context, R.layout.item_root_shopping_cart, objects);
		}

		private class InnerHolder extends ViewHolder<RequestShopcarResult.DataBean>
		{
			private TextView tvCompayName;
			private CheckBox cbItemCheck;
			private LSwipeListView mLSwipeListView;
		}

		@Override
		protected ViewHolder<RequestShopcarResult.DataBean> createHolder(View v)
		{
			InnerHolder holder = new InnerHolder();
			holder.cbItemCheck = (CheckBox) v.findViewById(R.id.cb_item_check);
			holder.tvCompayName = (TextView) v.findViewById(R.id.tv_compay_name);

			holder.mLSwipeListView = (LSwipeListView) v.findViewById(R.id.mLSwipeListView);

			return holder;
		}

		@Override
		protected void bindHolder(ViewHolder<RequestShopcarResult.DataBean> h)
		{
			final InnerHolder holder = (InnerHolder) h;

			holder.tvCompayName.setText(holder.data.co_name);

			if(holder.data.goods.size() > 0)
			{
				// Each bind creates a new child adapter from isChechRoot, so a rebind resets every
				// goods row in this store to that flag.
				final InnerChildAdapter adapter = new InnerChildAdapter(holder.data.goods, isChechRoot);
				holder.mLSwipeListView.setAdapter(adapter);

				holder.cbItemCheck.setChecked(isChechRoot);
				adapter.setIsChechChild(isChechRoot);

				// Each bind replaces the static callback, so only the row bound last holds it. Its
				// onCheck still sets the shared isChechRoot before asking the whole adapter to
				// rebind.
				setOnAllCheckSelect(new OnAllCheckSelect()
				{
					@Override
					public void onCheck(boolean is)
					{
						// Inverts the argument: onCheck(false) ticks and onCheck(true) unticks.
						isChechRoot = is == true ? false : true;

						adapter.setIsChechChild(isChechRoot);
						InnerRootAdapter.this.notifyDataSetChanged();
					}
				});
				
				LoLUtils.L.e("mSelectGoods - - > size - -> " + mSelectGoods.size());
			}
		}

	}

	/**
	 * Goods rows of one store: name, image, market price, points, a count with +/- buttons, a tick
	 * box and a delete action. Tick changes are reported to InnerHandler.
	 */
	private class InnerChildAdapter extends LBaseAdapter<RequestShopcarResult.DataBean.GoodsBean>
	{

		/**
		 * Tick state applied to every row on bind; it starts from the root flag passed to the
		 * constructor.
		 */
		private boolean isChechChild;

		public void setIsChechChild(boolean isChechChild)
		{
			this.isChechChild = isChechChild;
			notifyDataSetChanged();
		}

		public InnerChildAdapter(List<RequestShopcarResult.DataBean.GoodsBean> objects, boolean isChechRoot)
		{
			super(getActivity(), R.layout.item_child_shopping_cart, objects);
			this.isChechChild = isChechRoot;
		}

		private class InnerHolder extends ViewHolder<RequestShopcarResult.DataBean.GoodsBean>
		{
			private TextView tv_child_shop_name;
			private TextView tv_sub_item;
			private TextView tv_add_item;
			private TextView tv_show_num;
			private TextView tv_ji_fen_number;
			private CheckBox cb_child_cart;
			private ImageView iv_item_image;
			private ObliqueLineTextView tv_old_price;

			RelativeLayout aditem_right;

			TextView item_riad;
		}

		@Override
		protected ViewHolder<RequestShopcarResult.DataBean.GoodsBean> createHolder(View v)
		{
			InnerHolder holder = new InnerHolder();

			holder.aditem_right = (RelativeLayout) v.findViewById(R.id.aditem_right);

			holder.item_riad = (TextView) v.findViewById(R.id.item_riad);

			holder.cb_child_cart = (CheckBox) v.findViewById(R.id.cb_child_cart);
			holder.iv_item_image = (ImageView) v.findViewById(R.id.iv_item_image);
			holder.tv_child_shop_name = (TextView) v.findViewById(R.id.tv_child_shop_name);
			holder.tv_ji_fen_number = (TextView) v.findViewById(R.id.tv_ji_fen_number);
			holder.tv_add_item = (TextView) v.findViewById(R.id.tv_add_item);
			holder.tv_show_num = (TextView) v.findViewById(R.id.tv_show_num);
			holder.tv_sub_item = (TextView) v.findViewById(R.id.tv_sub_item);
			holder.tv_old_price = (ObliqueLineTextView) v.findViewById(R.id.tv_old_price);
			return holder;
		}

		@Override
		protected void bindHolder(final ViewHolder<RequestShopcarResult.DataBean.GoodsBean> h)
		{
			final InnerHolder holder = (InnerHolder) h;

			// A new listener is made on each bind, and its count starts again from sc_nums as
			// loaded.
			InnerListener listener = new InnerListener(holder);

			try
			{
				listener.mCurretntNum = Integer.parseInt(holder.data.sc_nums);
				int mCurretntNum = listener.mCurretntNum;
				// Points are truncated to an int before multiplying. For example, sc_nums "3" and
				// go_point "2.5" give 2 × 3 = 6 here, while chageDataByResult adds 7 for the same
				// item.
				int j = (int) Double.parseDouble(holder.data.go_point);
				listener.mCurrentPrice = j * mCurretntNum;
			}
			catch(NumberFormatException e)
			{
				// If either parse fails, price becomes 0 and count becomes 1, even when sc_nums
				// itself parsed.
				listener.mCurrentPrice = 0;
				listener.mCurretntNum = 1;

			}

			holder.tv_child_shop_name.setText(holder.data.go_name);
			// setChecked runs before this bind attaches its own change listener below, so the
			// explicit message after it is what reports the bound state.
			holder.cb_child_cart.setChecked(isChechChild);

			holder.tv_old_price.setText("市场价: "+holder.data.go_marketvalue+" 元");
			holder.tv_ji_fen_number.setText(listener.mCurrentPrice + " 积分");
			holder.tv_show_num.setText("" + listener.mCurretntNum);

			holder.item_riad.setText("删除");
			holder.item_riad.setGravity(Gravity.CENTER);
			// Tapping the label deletes this item on the server through DelCar.
			holder.item_riad.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					DelCar(holder.data);
				}
			});

			holder.tv_add_item.setOnClickListener(listener);
			holder.tv_sub_item.setOnClickListener(listener);

			SoleUtils.bind(holder.iv_item_image, holder.data.go_img1, false);

			// User ticks post what 1 or what 2. Messages are queued, so the chageDataByResult call
			// after them recounts the map before the change. InnerHandler recounts again once it
			// applies the change.
			holder.cb_child_cart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
				{
					Message msg = new Message();
					msg.obj = holder.data;

					
					if(isChecked == true)
					{

						msg.what = 1;
						mInnerHandler.sendMessage(msg);
						
						LoLUtils.L.e(" holder.cb_child_cart - - size - - > " + mSelectGoods.size());
					}
					else
					{
						msg.what = 2;
						mInnerHandler.sendMessage(msg);
						LoLUtils.L.e(" holder.cb_child_cart - - size - - > " + mSelectGoods.size());
					}
					
					chageDataByResult();
				}
			});
			
			// Every bind reports the row's state: what 1 when isChechChild is true, otherwise what
			// 2. Any rebind therefore re-syncs mSelectGoods to the adapter flag, overriding a
			// manual tick on that row.
			Message msg = new Message();
			msg.obj = holder.data;

			if(isChechChild)
			{
				msg.what = 1;
				mInnerHandler.sendMessage(msg);
			}
			else
			{
				msg.what = 2;
				mInnerHandler.sendMessage(msg);
			}
			
			chageDataByResult();

		}

		/**
		 * Handles the +/- taps for one row, holding the row's working count and its bound price.
		 * Both taps copy these into holder.data and then call updateShopData.
		 */
		private class InnerListener implements View.OnClickListener
		{
			public int mCurretntNum = 1;
			public int mCurrentPrice = 0;
			private final InnerHolder holder;

			public InnerListener(InnerHolder data)
			{
				holder = data;
			}

			@Override
			public void onClick(View v)
			{
				switch(v.getId())
				{
					case R.id.tv_sub_item :
						// The count never drops below 1. At 1, a minus tap leaves it unchanged but
						// still sends the update below.
						if(mCurretntNum > 1)
						{
							holder.tv_show_num.setText("" + --mCurretntNum);
						}
						// mCurrentPrice keeps the value computed at bind and is not recomputed for
						// the new count.
						holder.data.mCurrentPrice = mCurrentPrice;
						holder.data.mCurretntNum = mCurretntNum;
						break;

					case R.id.tv_add_item :

						// There is no upper limit on the count.
						holder.tv_show_num.setText("" + ++mCurretntNum);
						holder.data.mCurrentPrice = mCurrentPrice;
						holder.data.mCurretntNum = mCurretntNum;
						break;

					default :
						break;
				}

				updateShopData(holder.data);
			}
		}

	}

	/**
	 * Select-all callback; its argument is the isSelectAll value from before the click.
	 */
	private interface OnAllCheckSelect
	{
		void onCheck(boolean isSelect);
	}

	/**
	 * Static and overwritten by every root row bind; cleared when the activity is destroyed.
	 */
	private static OnAllCheckSelect listener;

	private static void setOnAllCheckSelect(OnAllCheckSelect listene)
	{
		listener = listene;
	}

	@Override
	protected void onDestroy()
	{
		// Drops the static reference, which would otherwise keep this activity's root adapter
		// reachable after destroy.
		setOnAllCheckSelect(null);
		super.onDestroy();
	}

	/**
	 * Serialized through ProjectUtil.getJsonFromEntity in updateShopData as the single entry of
	 * goods.
	 */
	private class InnerBean
	{
		private String go_id;
		private String nums;
	}

	/**
	 * One instance is built for each ticked key in requestAddToService.
	 */
	private class InnerBean2
	{
		private String go_id;
	}

	/**
	 * Runs on the looper of the thread that created it in onLCreate, after the posting code has
	 * returned. Code 0 clears the selection, 1 adds msg.obj keyed by sc_goods, and 2 removes it.
	 * Any other code changes nothing.
	 */
	private class InnerHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
			
				case 0:
					LoLUtils.L.e("handleMessage - - > 0 - -> ");
					mSelectGoods.clear();
					LoLUtils.L.e(" holder - - size - - > " + mSelectGoods.size());
					break;


				case 1:
					LoLUtils.L.e("handleMessage - - > 1 - -> ");
					RequestShopcarResult.DataBean.GoodsBean item1 = (RequestShopcarResult.DataBean.GoodsBean) msg.obj;
					mSelectGoods.put(item1.sc_goods, item1);
					LoLUtils.L.e(" holder - - size - - > " + mSelectGoods.size());
					break;
					
				case 2:
					LoLUtils.L.e("handleMessage - - > 2 - -> ");
					RequestShopcarResult.DataBean.GoodsBean  item2 = (RequestShopcarResult.DataBean.GoodsBean) msg.obj;
					mSelectGoods.remove(item2.sc_goods);
					LoLUtils.L.e(" holder - - size - - > " + mSelectGoods.size());
					break;

				default :
					break;
			}
			
			// Every message, even one with an unknown code, ends in a recount, so the shown total
			// matches mSelectGoods once the queue drains.
			chageDataByResult();
		}
	}
}
