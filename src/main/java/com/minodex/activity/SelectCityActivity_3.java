/*
 * Third step of the region picker. It reads the parent id from the "getCi_id" extra, asks the
 * model for child towns through getRequestFindtown, and lists their names once the callback
 * delivers a non-null result. A pick stores the bean in BaseApplication.address_3, opens
 * SelectCityActivity_4 with the child id under the same extra key, and closes this step. The
 * static OnCitySelectOk is settable before any instance exists because its setter is static.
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
import com.minodex.bean.requst.RequestFindtown;
import com.minodex.bean.result.RequestFindtownResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;

import java.util.List;

/**
 * 三级地区选择
 */

public class SelectCityActivity_3 extends BaseActivity {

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
        tvTitle.setText("选择地区");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onLCreate() {
        // Must be read before initData builds the request. A missing extra leaves pid null.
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
        RequestFindtown bean = new RequestFindtown();
        bean.pid = getCi_id;
        getModel().getRequestFindtown(bean, new ICallBack<RequestFindtownResult>() {
            @Override
            public void onResult(final RequestFindtownResult bean, String msg) {
                // A null response leaves the list without an adapter, so nothing can be picked and
                // the screen stays open until the user goes back.
                if (bean == null) {
                    return;
                }
                // The final bean is shared with the click handler, so position i in the handler
                // maps directly to bean.data.get(i) in the shown list.
                mLvContent.setAdapter(new InnerAdapter(bean.data));
                mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Stored in a static field for SelectCityActivity_4, which either shifts
                        // it down a level or joins its name into the final label.
                        BaseApplication.address_3 = bean.data.get(i);
                        Intent intent = new Intent(BaseActivity.getActivity(), SelectCityActivity_4.class);
                        // Reads the ci_id field directly, where step two calls getCi_id(). Both
                        // hand the child id on under the key the next step reads.
                        intent.putExtra("getCi_id", bean.data.get(i).ci_id);
                        startActivity(intent);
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
     * Static, so one listener is shared by every instance and stays until it is replaced.
     */
    public static void setOnCitySelectListener(OnCitySelectOk _listener) {
        listener = _listener;
    }

    /**
     * Same holder pattern as the other steps: the platform text1 view is found once per row view,
     * and ci_name is written into it on each bind.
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

    /**
     * Callback that receives the finished selection as one display string.
     */
    public interface OnCitySelectOk {
        void onSelect(String ok);
    }
}
