/*
 * Shows the province list returned by the province request in a plain ListView. A tap stores the
 * chosen entry in BaseApplication.address_1. It then opens SelectCityActivity_2 with that entry's
 * getCi_id under the extra "getCi_id" and finishes this screen.
 */
package com.minodex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.adapter.LBaseAdapter;
import com.minodex.bean.requst.RequestFindprovince;
import com.minodex.bean.result.RequestFindprovinceResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;

import java.util.List;

public class SelectCityActivity_1 extends BaseActivity {

private TextView tvTitle;
private ImageView tvLeft;
private TextView tvRight;
/**
 * Sets the title and makes the back view close the screen.
 */
private void findViews(){
	tvLeft=(ImageView) findViewById(R.id.tv_left);
	tvTitle=(TextView) findViewById(R.id.tv_title);
	tvRight=(TextView) findViewById(R.id.tv_right);
	tvTitle.setText("选择省份");
	tvLeft.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			finish();
		}
	});
}
	@Override
	protected void onLCreate() {

	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_select_city;
	}

	@Override
	protected void initView() {
		// mLvContent must be assigned before the province response arrives, because the callback
		// sets its adapter and click listener.
		findViews();	
		mLvContent = (ListView) findViewById(R.id.listview);
	}

	@Override
	public void initData() {

		requstProvince();
	}

	@Override
	protected void listener() {

	}

	private void requstProvince() {

		getModel().getRequestFindprovince(new RequestFindprovince(),
				new ICallBack<RequestFindprovinceResult>() {

					@Override
					public void onResult(final RequestFindprovinceResult bean,
							String msg) {
						// A null result leaves the list empty and shows no message.
						if (bean != null) {
							mLvContent.setAdapter(new InnerAdapter(bean.data));
							// The listener is attached inside the callback so it captures this
							// response. position indexes bean.data directly, which matches the
							// adapter's order.
							mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {

										@Override
										public void onItemClick(
												AdapterView<?> parent,
												View view, int position, long id) {
											// Stored before the next screen starts, so
											// SelectCityActivity_2 can read the chosen province.
											BaseApplication.address_1= bean.data
													.get(position);
											Intent intent=new Intent(BaseActivity.getActivity(), SelectCityActivity_2.class);
											intent.putExtra("getCi_id", bean.data.get(position).getCi_id());
											startActivity(intent);
											// This screen is finished, so it is removed from the
											// back stack.
											finish();
										}
									});

						}
					}
				});

	}

	private class InnerAdapter extends
			LBaseAdapter<RequestFindprovinceResult.DataBean> {

		public InnerAdapter(List<RequestFindprovinceResult.DataBean> objects) {
			// Uses the platform one-line layout, whose single TextView has the id
			// android.R.id.text1.
			super(BaseActivity.getActivity(), android.R.layout.simple_list_item_1, objects);
		}

		@Override
		protected LBaseAdapter.ViewHolder<RequestFindprovinceResult.DataBean> createHolder(
				View v) {
			InnerHolder holder = new InnerHolder();
			holder.tv_city = (TextView) v.findViewById(android.R.id.text1);
			return holder;
		}

		@Override
		protected void bindHolder(LBaseAdapter.ViewHolder<RequestFindprovinceResult.DataBean> h) {
			InnerHolder holder = (InnerHolder) h;
			// Each row shows only the item's ci_name.
			holder.tv_city.setText((holder.data).ci_name);
		}

		private class InnerHolder extends
				LBaseAdapter.ViewHolder<RequestFindprovinceResult.DataBean> {
			private TextView tv_city;
		}

	}

	private ListView mLvContent;

}
