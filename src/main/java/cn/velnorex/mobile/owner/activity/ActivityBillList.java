/*
 * Shows the bills for one car. carId and mId from the launching intent are sent to the server, and
 * the returned items go into the list behind AdapterBill. The adapter is built once over the list
 * field, and each reply refills that same list in place and then notifies the adapter.
 */
package cn.velnorex.mobile.owner.activity;

import android.os.Bundle;
import android.widget.ListView;

import cn.velnorex.mobile.owner.adapter.AdapterBill;
import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.model.BillVO;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minodex.R;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityBillList extends Container {

    private ListView listview;
    /**
     * The adapter holds this exact list object, so it must be cleared and refilled, never
     * replaced.
     */
    private List<BillVO> list = new ArrayList<>();
    private AdapterBill adapter;
    private String mId;
    private String carId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_bill_list);
        initTitle("单据列表");

        carId = getIntent().getStringExtra("carId");
        mId = getIntent().getStringExtra("mId");
        // The adapter must exist before loadData, because the reply handler calls
        // notifyDataSetChanged on it.
        initView();
        loadData();
    }

    private void initView() {
        listview = (ListView) findViewById(R.id.list);
        adapter = new AdapterBill(mContext, list);
        listview.setAdapter(adapter);
    }

    private void loadData() {
        String url = "http://203.0.113.10/appFindPhoto.do";
        RequestParams params = new RequestParams();
        params.add("carId", carId);
        params.add("mId", mId);

        HttpUtil.get(url, params, new HttpUtil.RequestListener() {

            @Override
            public void success(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // A missing "body" throws JSONException and leaves the list unchanged; a body
                    // without "results" also changes nothing.
                    JSONObject result = obj.getJSONObject("body");
                    if (result.has("results")) {
                        String datas = result.getString("results");
                        Gson gson = new Gson();
                        List<BillVO> bills = gson.fromJson(datas, new TypeToken<List<BillVO>>() {
                        }.getType());
                        // Old rows are removed even when Gson returns null, for example on an
                        // empty "results" string, so the list then shows empty.
                        list.clear();
                        if (bills != null) {
                            list.addAll(bills);
                        }
                        adapter.notifyDataSetChanged();

                    }

                } catch (JSONException e) {
                    // Parse errors are only printed; the list keeps its previous contents.
                    e.printStackTrace();
                }

            }

            @Override
            public void failed(Throwable error) {
                // Network failures just show the error message; there is no retry.
                showErrorMsg(error.getMessage());
            }
        });

    }

}
