/*
 * Lists the car models under a series passed in the intent and returns the one the user picks.
 * onCreate reads brand, series and isNextLevel, binds the list to an adapter and requests the
 * models; the reply fills the shared list and refreshes the adapter. A tap finishes with result
 * code 2, carrying the model, plus brand and series when isNextLevel is true.
 */
package cn.velnorex.mobile.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.velnorex.mobile.owner.adapter.AdapterCarSeriesModel;
import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.model.CarModelSeriesVO;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minodex.R;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 车型选取
 */
public class ActivityCarModelSelect extends Container {

	private CarModelSeriesVO brand;
	private CarModelSeriesVO series;
	private ListView lv_list;
	private AdapterCarSeriesModel adapter;
	private List<CarModelSeriesVO> list = new ArrayList<CarModelSeriesVO>();
	private boolean isNextLevel = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_car_model_select);
		TextView tv_header = (TextView) findViewById(R.id.tv_header);
		tv_header.setText("选择车型");

		View backBtn = findViewById(R.id.backBtn);
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		brand = (CarModelSeriesVO) getIntent().getSerializableExtra("brand");
		// series is required: loadData calls series.getId() and throws when the extra is absent.
		series = (CarModelSeriesVO) getIntent().getSerializableExtra("series");
		isNextLevel = getIntent().getBooleanExtra("isNextLevel", false);
		initView();
		loadData();
	}

	private void initView() {
		lv_list = (ListView) findViewById(R.id.lv_list);
		lv_list.setOnItemClickListener(clickListener);
		// The adapter holds the same list instance the reply appends to, so notifyDataSetChanged
		// is enough to show new rows.
		adapter = new AdapterCarSeriesModel(mContext, R.layout.item_model_series, list);
		lv_list.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Both branches return result code 2; only the extras differ.
			if (isNextLevel) {
				Intent intent = new Intent();
				Bundle b = new Bundle();
				b.putSerializable("brand", brand);
				b.putSerializable("series", series);
				b.putSerializable("model", (Serializable) list.get(position));
				intent.putExtras(b);
				setResult(2, intent);
				finish();
			} else {
				Intent intent = new Intent();
				Bundle b = new Bundle();
				b.putSerializable("model", (Serializable) list.get(position));
				intent.putExtras(b);
				setResult(2, intent);
				finish();
			}

		}
	};

	/**
	 * 加载列表
	 */
	private void loadData() {
		String url = "http://203.0.113.10/carBSMList.do";
		RequestParams params = new RequestParams();
		params.add("_type", "3");
		// parent_id ties the request to the series passed in.
		params.add("parent_id", series.getId());
		HttpUtil.get(url, params, listener);
	}

	private HttpUtil.RequestListener listener = new HttpUtil.RequestListener() {
		@Override
		public void success(String result) {
			Gson gson = new Gson();
			// The whole reply is parsed as a JSON array of CarModelSeriesVO.
			List<CarModelSeriesVO> datas = gson.fromJson(result, new TypeToken<List<CarModelSeriesVO>>() {
			}.getType());
			if (datas == null) return;
			CarModelSeriesVO select = null;
			// The first entry whose id is "-1" is dropped from the list; when none exists, select
			// stays null and the remove changes nothing.
			for (CarModelSeriesVO vo : datas) {
				if (vo.getId().equals("-1")) {
					select = vo;
					break;
				}
			}
			datas.remove(select);
			// Rows are appended, not replaced; loadData runs once, from onCreate.
			list.addAll(datas);
			adapter.notifyDataSetChanged();
		}

		@Override
		public void failed(Throwable error) {
			showErrorMsg(error.getMessage());
		}
	};
}
