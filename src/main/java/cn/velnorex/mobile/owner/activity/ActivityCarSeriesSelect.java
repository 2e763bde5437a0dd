/*
 * Lists the car series under a brand passed in the intent, fetched from the server with type 2 and
 * the brand's id as parent. The response is parsed twice. Gson builds the series objects, and
 * org.json reads each entry's attributes.childBrand to set its header. The entry with id "-1" is
 * dropped, and the rest are sorted by header. A tap either returns the chosen series to the caller
 * with result code 3, or, when isNextLevel is set, opens ActivityCarModelSelect and passes its
 * result code 2 back up as 3.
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
import cn.velnorex.mobile.owner.util.StringUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minodex.R;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择车系
 *
 */
public class ActivityCarSeriesSelect extends Container {

	private ListView lv_list;
	private List<CarModelSeriesVO> list = new ArrayList<CarModelSeriesVO>();
	private AdapterCarSeriesModel adapter;
	/**
	 * Must be supplied as the "brand" extra, because loadData reads its id with no null check.
	 */
	private CarModelSeriesVO brand;
	/**
	 * Decides whether a tap ends the selection here or goes on to model selection.
	 */
	private boolean isNextLevel = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_car_series_select);

		// 标题
		TextView tv_header = (TextView) findViewById(R.id.tv_header);
		tv_header.setText("选择车系");

		findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		Intent intent = getIntent();
		brand = (CarModelSeriesVO) intent.getSerializableExtra("brand");
		isNextLevel = intent.getBooleanExtra("isNextLevel", false);
		initView();
		loadData();
	}

	private void initView() {
		lv_list = (ListView) findViewById(R.id.lv_list);
		lv_list.setOnItemClickListener(clickListener);
		adapter = new AdapterCarSeriesModel(mContext, R.layout.item_model_series, list);
		lv_list.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	private void loadData() {
		String url = "http://203.0.113.10/carBSMList.do";
		RequestParams params = new RequestParams();
		params.add("_type", "2");
		params.add("parent_id", brand.getId());
		HttpUtil.get(url, params, listener);
	}

	private HttpUtil.RequestListener listener = new HttpUtil.RequestListener() {
		@Override
		public void success(String response) {
			Gson gson = new Gson();
			List<CarModelSeriesVO> vos = gson.fromJson(response, new TypeToken<List<CarModelSeriesVO>>() {
			}.getType());
			// Gson returns null for an empty response, and then the list stays unchanged.
			if (vos == null) return;
			CarModelSeriesVO topVO = null;
			for (CarModelSeriesVO vo : vos) {
				if (vo.getId().equals("-1")) {
					topVO = vo;
					continue;
				}
				JSONArray array;
				try {
					// The full response is parsed again for each kept entry, and
					// setCarSeriesHeader searches it for the entry's id.
					array = new JSONArray(response);
					setCarSeriesHeader(vo, array);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Removes the "-1" entry. If no such entry exists, topVO is null and nothing is
			// removed.
			vos.remove(topVO);
			Collections.sort(vos, new Comparator<CarModelSeriesVO>() {
				@Override
				public int compare(CarModelSeriesVO vo1, CarModelSeriesVO vo2) {
					// Every remaining entry needs a non-null header, because compareTo is called
					// on it directly.
					return vo1.getHeader().compareTo(vo2.getHeader());
				}
			});
			// Appends without clearing, since the data is loaded only once per onCreate.
			list.addAll(vos);
			adapter.notifyDataSetChanged();
		}

		@Override
		public void failed(Throwable error) {
			showErrorMsg(error.getMessage());
		}
	};

	private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			if (isNextLevel) {
				Intent intent = new Intent(mContext, ActivityCarModelSelect.class);
				Bundle b = new Bundle();
				b.putSerializable("series", list.get(position));
				b.putSerializable("brand", brand);
				intent.putExtras(b);
				intent.putExtra("isNextLevel", true);

				// Request code 1 is the one onActivityResult checks.
				startActivityForResult(intent, 1);
			} else {
				// 选车完成
				Intent intent = new Intent();
				Bundle b = new Bundle();
				b.putSerializable("series", list.get(position));
				intent.putExtras(b);
				// Result code 3 tells the caller that a series was picked.
				setResult(3, intent);
				finish();
			}
		}
	};

	/**
	 * 车型选择完成后把结果继续回传
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a finished model selection (result code 2) is passed upward. Any other result, such
		// as backing out, leaves this list open.
		if (requestCode == 1 && resultCode == 2) {
			setResult(3, data);
			finish();
		}
	}

	/**
	 * 车系头设置
	 * 
	 * @param array
	 */
	private void setCarSeriesHeader(CarModelSeriesVO vo, JSONArray array) {
		try {
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				if (obj.getString("id").equals(vo.getId())) {
					JSONObject attributes = obj.getJSONObject("attributes");
					String header = attributes.getString("childBrand");
					// A blank childBrand leaves the entry's existing header unchanged.
					if (!StringUtil.isBlank(header)) {
						vo.setHeader(header);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
