/*
 * Merchant search screen. Typing in the field or tapping the search button sends a keyword query,
 * and the results fill a list whose rows open either a merchant preview or a payment screen. The
 * activity is its own TextWatcher, so each edit that leaves text in the field fires a request,
 * while clearing the field hides the list. The counter mSearchSeq lets only the newest request's
 * reply update the list, so replies that arrive out of order are dropped. The inner adapter binds
 * each company row and turns its score into a star drawable found by name through reflection.
 */
package com.minodex.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.bean.requst.RequestSearch;
import com.minodex.bean.result.RequestSearchResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.utils.SoleUtils;

import java.lang.reflect.Field;
import java.util.List;

public class SearchActivity extends BaseActivity implements TextWatcher {
    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private EditText mEtSearch;
    private TextView mTvSearch;
    private RecyclerView mRecyclerView;
    private InnerAdapter mInnerAdapter;
    /**
     * Raised by each request and when the field is cleared; a callback applies its reply only if
     * the number it captured still matches.
     */
    private int mSearchSeq;
    private LinearLayout ll_empty;

    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText("搜索商家");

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
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        findViews();

        mEtSearch = (EditText) findViewById(R.id.mEt_search);
        mTvSearch = (TextView) findViewById(R.id.mTv_search);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
    }

    @Override
    protected void initData() {
        // The adapter starts with null data. The base adapter gets its own empty view, while
        // ll_empty is toggled separately by this activity.
        mInnerAdapter = new SearchActivity.InnerAdapter(null);
        mInnerAdapter.setEmptyView(true, getEmptyView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mInnerAdapter);
        // Until text is typed, the list is hidden and the empty layout is shown.
        mRecyclerView.setVisibility(View.GONE);
        ll_empty.setVisibility(View.VISIBLE);

        // From here on every edit goes through onTextChanged, which can start one request per
        // keystroke.
        mEtSearch.addTextChangedListener(this);
    }

    @Override
    protected void listener() {
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button sends whatever is in the field, even an empty string, unlike
                // onTextChanged, which searches only non-empty text.
                requestSearchData(mEtSearch.getText().toString());
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mEtSearch.getText().toString().length() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
            requestSearchData(mEtSearch.getText().toString());
        } else {
            // Raising the counter makes any reply still in flight stale, so a late result cannot
            // refill the list after the field is cleared.
            mSearchSeq++;
            mRecyclerView.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取商家搜索
     *
     * @param keyword
     */
    private void requestSearchData(String keyword) {
        RequestSearch bean = new RequestSearch();
        // substring(0, 2) keeps the first two characters of the located city name and needs
        // bdLocation and a name of at least two characters.
        bean.city = "" + BaseApplication.bdLocation.city.substring(0, 2);
        // Always asks for the first page of at most 30 results; no later page is requested.
        bean.page = "1";
        bean.pagenum = "30";
        bean.keyword = keyword;
        bean.key = "123";
        // Example: typing "a" then "ab" sends requests 1 and 2; if reply 1 arrives after reply 2,
        // its seq 1 differs from mSearchSeq 2 and it is ignored.
        final int seq = ++mSearchSeq;
        getModel().getRequestSearch(bean, new ICallBack<RequestSearchResult>() {
            @Override
            public void onResult(RequestSearchResult bean, String msg) {
                if (seq != mSearchSeq) {
                    return;
                }
                // A null reply leaves the list as it was; a non-empty company list replaces the
                // adapter data, and an empty one hides the list again.
                if (bean != null) {
                    if (bean.data.company.size() > 0) {
                        mInnerAdapter.setNewData(bean.data.company);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * 通过反射查找资源 ID，找不到时返回 -1
     */
    public int getFieldValue(String typeName, String fieldName, Context context) {
        // Builds the generated resource class name, so typeName "drawable" gives the package name
        // plus ".R$drawable", then reads the static int named fieldName; any exception, such as an
        // unknown field, leaves -1.
        int resId = -1;
        try {
            Class<?> clazz = Class.forName(context.getPackageName() + ".R$"
                    + typeName);
            Field field = clazz.getField(fieldName);
            resId = field.getInt(null);
        } catch (Exception e) {
        }
        return resId;
    }

    /**
     * Rows use item_home_; each click handler captures its row's item, so the listeners set on a
     * reused view always point at the company bound last.
     */
    private class InnerAdapter extends BaseQuickAdapter<RequestSearchResult.DataBean.CompanyBean, BaseViewHolder> {
        public InnerAdapter(List<RequestSearchResult.DataBean.CompanyBean> data) {
            super(R.layout.item_home_, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final RequestSearchResult.DataBean.CompanyBean item) {
            SoleUtils.bind(((ImageView) helper.getView(R.id.iv_1)), item.co_img, false);
            helper.setText(R.id.tv_username, item.co_name);
            helper.setText(R.id.tv_2, item.co_man);
            helper.setText(R.id.tv_oil_moeny, item.area);

            // Tapping the row opens PreViewActivity with the company id under the key goods_id,
            // plus its name.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转商家预览页面
                    Intent intent = new Intent(mContext, PreViewActivity.class);
                    intent.putExtra("goods_id", item.co_id);
                    intent.putExtra("co_name", item.co_name);
                    mContext.startActivity(intent);
                }
            });

            // tv_3 opens PayActivity, sending the company id twice, as goods_id and as co_id.
            helper.getView(R.id.tv_3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转买单页面
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("goods_id", item.co_id);
                    intent.putExtra("co_name", item.co_name);
                    intent.putExtra("co_id", item.co_id);//商家编号
                    mContext.startActivity(intent);

                }
            });

            // ll_1 and ll_2 in the shared row layout are hidden for every search result.
            helper.setVisible(R.id.ll_1, false);
            helper.setVisible(R.id.ll_2, false);

            ImageView tv_rating = helper.getView(R.id.tv_rating);
            try {
                // Only the first character counts, so a score of "4.5" picks comments_star_4_0. A
                // non-digit first character is caught and hides the rating view.
                String str = item.co_score.substring(0, 1);
                int mark = Integer.parseInt(str);
                // For mark 4 this looks up comments_star_4_0; getFieldValue returns -1 when no
                // drawable has that name.
                int drawable = getFieldValue("drawable", "comments_star_" + mark + "_0", BaseApplication.context);
                tv_rating.setImageResource(drawable);

                tv_rating.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                // An empty or null co_score also throws and ends here, hiding the rating.
                e.printStackTrace();
                tv_rating.setVisibility(View.GONE);
            }
        }
    }
}
