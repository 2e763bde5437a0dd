/*
 * Second step of a cascading region picker: it reads a parent id from the "getCi_id" extra, asks
 * the model for that parent's child cities and lists their names. The list and its click handler
 * are both installed inside the model callback, so nothing can be picked until a response arrives,
 * and a null result leaves the list empty. Picking a row stores the chosen bean in
 * BaseApplication.address_2, starts SelectCityActivity_3 with the chosen id under the same extra
 * key, and closes this step.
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
import com.minodex.bean.requst.RequestFindcity;
import com.minodex.bean.result.RequestFindcityResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;

import java.util.List;

/**
 * 二级地区选择
 */

public class SelectCityActivity_2 extends BaseActivity {


    private ListView mLvContent;
    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private String getCi_id;

    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText("选择城市");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onLCreate() {
        // Read here so that initData can build its request from the id the previous step passed. A
        // missing extra leaves pid null.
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
        RequestFindcity bean = new RequestFindcity();
        bean.pid = getCi_id;
        getModel().getRequestFindcity(bean, new ICallBack<RequestFindcityResult>() {
            @Override
            public void onResult(final RequestFindcityResult bean, String msg) {
                // A null response returns before any adapter is set, so the screen stays open with
                // an empty list and only the back control works.
                if (bean == null) {
                    return;
                }
                // bean is final and is captured by the click handler below, so row position i
                // indexes the same list the adapter shows: bean.data.get(i) is the tapped row.
                mLvContent.setAdapter(new InnerAdapter(bean.data));
                mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Stored in a static field so that later steps can read the whole chain.
                        // SelectCityActivity_4 reads address_1 through address_3 back from here.
                        BaseApplication.address_2 = bean.data.get(i);
                        Intent intent = new Intent(BaseActivity.getActivity(), SelectCityActivity_3.class);
                        // The next step reads this value in its own onLCreate under the same key
                        // and uses it as the parent id of its query.
                        intent.putExtra("getCi_id", bean.data.get(i).getCi_id());
                        startActivity(intent);
                        // Finishing after starting the next step removes this step from the back
                        // stack once a city has been picked.
                        finish();
                    }
                });
            }
        });

    }

    @Override
    protected void listener() {

    }

    /**
     * Rows use the platform one-line layout. createHolder looks up its text1 view once per row
     * view, and bindHolder writes the bound bean's ci_name into it.
     */
    private class InnerAdapter extends LBaseAdapter<RequestFindcityResult.DataBean> {

        public InnerAdapter(List<RequestFindcityResult.DataBean> objects) {
            super(BaseActivity.getActivity(), android.R.layout.simple_list_item_1, objects);

        }

        @Override
        protected ViewHolder<RequestFindcityResult.DataBean> createHolder(View v) {
            InnerHolder holder = new InnerHolder();
            holder.tv_city = (TextView) v.findViewById(android.R.id.text1);
            return holder;
        }

        @Override
        protected void bindHolder(ViewHolder<RequestFindcityResult.DataBean> viewHolder) {
            InnerHolder holder = (InnerHolder) viewHolder;
            holder.tv_city.setText(holder.data.ci_name);
        }

        private class InnerHolder extends ViewHolder<RequestFindcityResult.DataBean> {

            private TextView tv_city;
        }
    }

}
