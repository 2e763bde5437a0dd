/*
 * Last step of the region picker, which finishes with a single " - "-joined label. When the
 * first-level choice in address_1 has one of four listed ids, it makes no request: it shifts the
 * stored levels down by one and reports a three-part label at once. Otherwise it posts the county
 * id to a fixed endpoint with xUtils, parses the reply with fastjson into RequestFindtownResult
 * and lists the names. A pick then stores address_4 and reports a four-part label. In both
 * branches the label goes to the static OnCitySelectOk, if one is set, and the screen closes.
 */
package com.minodex.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.minodex.R;
import com.minodex.adapter.LBaseAdapter;
import com.minodex.bean.result.RequestFindcityResult;
import com.minodex.bean.result.RequestFindtownResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.utils.SoleUtils;

import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 四级地区选择
 */

public class SelectCityActivity_4 extends BaseActivity {


    private static OnCitySelectOk listener;
    private ListView mLvContent;
    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private String getCi_id;

    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText("选择选择街道");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onLCreate() {
        getCi_id = getIntent().getStringExtra("getCi_id");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initView() {
        findViews();
        mLvContent = (ListView) findViewById(R.id.listview);
    }

    @Override
    public void initData() {
        // Assumes that earlier steps have already filled address_1 through address_3 in
        // BaseApplication.
        String it_id = BaseApplication.address_1.ci_id;
        if ("1".equals(it_id) || "2".equals(it_id)
                || "22".equals(it_id) || "9".equals(it_id)) {
            try {
                // The order of these three lines matters, because each one reads a level before
                // the next line overwrites it. With address_1 = X, address_2 = Y and address_3 =
                // Z, the result is address_2 = X, address_3 = Y and address_4 = Z, and address_1
                // stays X.
                BaseApplication.address_4 = new RequestFindtownResult.DataBean(BaseApplication.address_3.ci_id, BaseApplication.address_3.ci_name);
                BaseApplication.address_3 = new RequestFindtownResult.DataBean(BaseApplication.address_2.ci_id, BaseApplication.address_2.ci_name);
                BaseApplication.address_2 = new RequestFindcityResult.DataBean(BaseApplication.address_1.ci_id, BaseApplication.address_1.ci_name);


                if (listener != null) {
                    try {
                        // After the shift this gives "X - Y - Z". address_1 is left out because
                        // address_2 now carries the first level's name.
                        listener.onSelect(BaseApplication.address_2.getCi_name()
                                + " - " + BaseApplication.address_3.ci_name
                                + " - " + BaseApplication.address_4.ci_name
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // This branch closes without ever showing the list, since it loads nothing.
                finish();
            } catch (Exception e) {

            }

        } else {
            RequestParams request = new RequestParams("http://test.api.example/api.php/homev2/address/gettown_id");
            // The county id comes from step three under the "getCi_id" key. Concatenating it with
            // "" turns a missing extra into the text "null".
            request.addBodyParameter("countyid", "" + getCi_id);
            x.http().post(request, new SoleUtils.OnStringLodeOk() {
                @Override
                public void on_ok(String result) {
                    // A null body installs no adapter, so the list stays empty and the screen
                    // stays open.
                    if (result != null) {
                        final RequestFindtownResult json = JSON.parseObject(result, RequestFindtownResult.class);
                        // json is final and captured by the click handler, so position i selects
                        // the same row the adapter shows.
                        mLvContent.setAdapter(new InnerAdapter(json.data));
                        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                BaseApplication.address_4 = json.data.get(i);
                                if (listener != null) {
                                    try {
                                        // Joins all four levels, for example "X - Y - Z - W" from
                                        // address_1 through address_4. Any exception thrown while
                                        // building the label or inside the listener is printed,
                                        // and the screen still closes.
                                        listener.onSelect(BaseApplication.address_1.getCi_name()
                                                + " - " + BaseApplication.address_2.getCi_name()
                                                + " - " + BaseApplication.address_3.ci_name
                                                + " - " + BaseApplication.address_4.ci_name
                                        );
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                finish();
                            }
                        });
                    }
                }
            });
        }


    }

    @Override
    protected void listener() {

    }

    /**
     * Static, so the listener can be set before this screen starts and is shared by all instances.
     */
    public static void setOnCitySelectListener(OnCitySelectOk _listener) {
        listener = _listener;
    }

    /**
     * Shows ci_name in the platform one-line row: text1 is looked up once per row view in
     * createHolder, then rewritten in bindHolder.
     */
    private class InnerAdapter extends LBaseAdapter<RequestFindtownResult.DataBean> {

        public InnerAdapter(List<RequestFindtownResult.DataBean> objects) {
            super(BaseActivity.getActivity(), android.R.layout.simple_list_item_1, objects);

        }

        @Override
        protected ViewHolder<RequestFindtownResult.DataBean> createHolder(View v) {
            InnerHolder holder = new InnerHolder();
            holder.tv_city = (TextView) v.findViewById(android.R.id.text1);
            return holder;
        }

        @Override
        protected void bindHolder(ViewHolder<RequestFindtownResult.DataBean> viewHolder) {
            InnerHolder holder = (InnerHolder) viewHolder;
            holder.tv_city.setText(holder.data.ci_name);
        }

        private class InnerHolder extends ViewHolder<RequestFindtownResult.DataBean> {

            private TextView tv_city;
        }
    }

    public interface OnCitySelectOk {
        void onSelect(String ok);
    }
}
