/*
 * Loads the current user's saved entries with one POST request and shows them in a list whose rows
 * carry a star rating and tap actions that open other screens. setInitView starts the screen with
 * the empty placeholder shown. setInitData shows the shared dialog, requests page 1 with up to 50
 * entries of type "1", and on success parses the body into CollectionsBean and gives its entry
 * list to a new InnerAdapter. InnerAdapter creates one Innerholder per row view and fills it from
 * that row's CollectBean in bindHolder.
 */
package com.minodex.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.minodex.R;
import com.minodex.activity.PayActivity;
import com.minodex.activity.PreViewActivity;
import com.minodex.adapter.LBaseAdapter;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.base.BaseFragment;
import com.minodex.model.ProjectUtil;
import com.minodex.utils.LoLUtils;
import com.minodex.utils.SoleUtils;

import java.lang.reflect.Field;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 收藏页面fragment实现内容
 */
public class CollectionCompayFragment extends BaseFragment {


    /**
     * Declared as a ListView despite its name; it stays hidden until a response with at least one
     * entry arrives.
     */
    private ListView mRecyclerView;
    private InnerAdapter mInnerAdapter;
    /**
     * Placeholder shown in place of the list; it starts visible.
     */
    private TextView emptyView;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_collection_compay;
    }

    @Override
    protected void setInitView(View mRootView) {

        mRecyclerView = (ListView) mRootView.findViewById(R.id.mRecyclerView);
        emptyView = (TextView) mRootView.findViewById(R.id.emptyView);
        // Begin in the empty state so the placeholder shows while the request runs and whenever no
        // entries come back.
        mRecyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setInitData() {
        // The result of getlActivity() is discarded; the dialog is reached through the static
        // BaseActivity.getDialog().
        getlActivity();
        // The dialog opened here is closed only in onSuccess or onError.
        BaseActivity.getDialog().show();
        RequestParams params = new RequestParams("http://203.0.113.10/api.php/home/collect/mycollect");
        // Connect timeout in milliseconds: 8000 ms is 8 seconds.
        params.setConnectTimeout(8000);
        // Needs BaseApplication.currentUser and its data to be set; concatenating with "" turns
        // the id into a form value.
        params.addBodyParameter("us_id", BaseApplication.currentUser.data.id+"");
        // Only the first page of at most 50 entries is fetched, so any entries beyond 50 never
        // appear.
        params.addBodyParameter("page", "1");
        params.addBodyParameter("pagenum", "50");
        // The type value "1" differs from the "0" that CollectionShopFragment sends for its list.
        params.addBodyParameter("type", "1");
        params.addBodyParameter("key", "123");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                getlActivity();
                BaseActivity.getDialog().dismiss();
                LoLUtils.L.e("getRequestMycollectResult - - - > " + result);
                // The raw body first goes through ProjectUtil.resetJson with the key "collect",
                // then JSON.parseObject fills CollectionsBean's public fields by name.
                CollectionsBean json=JSON.parseObject(ProjectUtil.resetJson(result,"collect"),CollectionsBean.class);
                if (json!=null){
                    // With one or more entries the list replaces the placeholder; with zero
                    // entries the placeholder stays but the adapter is still installed below.
                    if(json.data.collect.size()>=1) {
                        emptyView.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                    // A new adapter is built for each load and replaces the previous one on the
                    // list.
                    mInnerAdapter = new InnerAdapter(getActivity(), json.data.collect);
                    mRecyclerView.setAdapter(mInnerAdapter);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                getlActivity();
                BaseActivity.getDialog().dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Fills the item_home_ row layout from a CollectBean, hiding the sections this list does not
     * use.
     */
    public class InnerAdapter extends LBaseAdapter<CollectionsBean.DataBean.CollectBean>{

        public InnerAdapter(Context context, List<CollectionsBean.DataBean.CollectBean> data) {
            super(context,R.layout.item_home_, data);
        }

        /**
         * Looks up each child view once per inflated row so bindHolder can fill them without
         * further lookups.
         */
        @Override
        protected ViewHolder<CollectionsBean.DataBean.CollectBean> createHolder(View v) {
            Innerholder innerholder=new Innerholder();
            innerholder.iv1 = (ImageView) v.findViewById(R.id.iv_1);
            innerholder.tvUsername = (TextView) v.findViewById(R.id.tv_username);
            innerholder.tv2 = (TextView) v.findViewById(R.id.tv_2);
            innerholder.tv3 = (TextView) v.findViewById(R.id.tv_3);
            innerholder.tvOilMoeny = (TextView) v.findViewById(R.id.tv_oil_moeny);
            innerholder.tvRating = (ImageView) v.findViewById(R.id.tv_rating);
            innerholder.ll1 = (LinearLayout) v.findViewById(R.id.ll_1);
            innerholder.iv2 = (ImageView) v.findViewById(R.id.iv_2);
            innerholder.tvCardNumber = (TextView) v.findViewById(R.id.tv_card_number);
            innerholder.ll2 = (LinearLayout) v.findViewById(R.id.ll_2);
            innerholder.iv3 = (ImageView) v.findViewById(R.id.iv_3);
            innerholder.tv6 = (TextView) v.findViewById(R.id.tv_6);
            return innerholder;
        }

        @Override
        protected void bindHolder(ViewHolder<CollectionsBean.DataBean.CollectBean> h) {
            // The cast holds because createHolder returns only Innerholder instances.
            final Innerholder innerholder= (Innerholder) h;
            // Concatenating with "" yields a String; a null field is shown as the text "null".
            innerholder.tvUsername.setText(innerholder.data.co_name+"");
            innerholder.tv2.setText(innerholder.data.area+"");
            // These two sections and the amount line are hidden for every row of this list.
            innerholder.ll1.setVisibility(View.GONE);
            innerholder.ll2.setVisibility(View.GONE);
            innerholder.tvOilMoeny.setVisibility(View.GONE);
            SoleUtils.bind(innerholder.iv1, innerholder.data.co_img, false);
            try {
                // Only the first character of the score is used: "4.5" gives "4", mark 4, and the
                // drawable name comments_star_4_0. A null or empty score, or a first character
                // that is not a digit, throws a RuntimeException, and the catch below hides the
                // rating.
                String str = innerholder.data.co_score.substring(0, 1);
                int mark = Integer.parseInt(str);
                // The drawable is resolved by name through reflection, so the digit read from the
                // score picks the image at runtime.
                int drawable = getFieldValue("drawable", "comments_star_" + mark + "_0", BaseApplication.context);
                innerholder.tvRating.setImageResource(drawable);
                innerholder.tvRating.setVisibility(View.VISIBLE);
            } catch (RuntimeException e) {
                innerholder.tvRating.setVisibility(View.GONE);
                e.printStackTrace();
            }
            // The name and the picture both open PreViewActivity with co_id under "goods_id" and
            // the name under "co_name".
            innerholder.tvUsername.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getlActivity(), PreViewActivity.class);
                    intent.putExtra("goods_id", innerholder.data.co_id);
                    intent.putExtra("co_name", innerholder.data.co_name);
                    getlActivity().startActivity(intent);
                }
            });
            innerholder.iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getlActivity(), PreViewActivity.class);
                    intent.putExtra("goods_id", innerholder.data.co_id);
                    intent.putExtra("co_name", innerholder.data.co_name);
                    getlActivity().startActivity(intent);
                }
            });
            // tv3 opens PayActivity and passes co_id under both "goods_id" and "co_id".
            innerholder.tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getlActivity(), PayActivity.class);
                    intent.putExtra("goods_id", innerholder.data.co_id);
                    intent.putExtra("co_name", innerholder.data.co_name);
                    intent.putExtra("co_id", innerholder.data.co_id);
                    getlActivity().startActivity(intent);
                }
            });
        }

        /**
         * Holds the looked-up child views of one row together with the bound data inherited from
         * ViewHolder.
         */
        private class Innerholder extends ViewHolder<CollectionsBean.DataBean.CollectBean>{
            private ImageView iv1;
            private TextView tvUsername;
            private TextView tv2;
            private TextView tv3;
            private TextView tvOilMoeny;
            private ImageView tvRating;
            private LinearLayout ll1;
            private ImageView iv2;
            private TextView tvCardNumber;
            private LinearLayout ll2;
            private ImageView iv3;
            private TextView tv6;
        }

        /**
         * Looks up a resource id of the app's R class by type and field name; -1 if not found.
         */
        public int getFieldValue(String typeName,String fieldName,Context context){
            // Stays -1 when the class or field cannot be found, because the catch below ignores
            // every exception.
            int result=-1;
            try {
                // Nested R classes are loaded under names of the form <package>.R$drawable, so
                // this needs the generated R class to sit in the package that
                // context.getPackageName() returns.
                Class<?> myclass=Class.forName(context.getPackageName()+".R$"+typeName);
                Field myfield=myclass.getField(fieldName);
                // Resource ids are static fields, so no instance is passed to getInt.
                result=myfield.getInt(null);
            } catch (Exception e){
            }
            return result;
        }
    }

    /**
     * Mirrors the response shape (status, msg, and data holding count and the collect list) so the
     * JSON parser can fill it by public field names.
     */
    private static class CollectionsBean{

        public int status;
        public String msg;
        public DataBean data;

        public static class DataBean {

            public String count;
            public List<CollectBean> collect;

            public static class CollectBean {

                public String area;
                public String type;
                public String co_img;
                public String co_score;
                public String col_id;
                public String co_id;
                public String co_name;

            }
        }
    }
}
