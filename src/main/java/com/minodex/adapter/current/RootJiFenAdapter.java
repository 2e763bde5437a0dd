/*
 * Binds points-mall items into rows showing name, point cost and an image loaded through
 * SoleUtils.bind, then wires two taps per row. Tapping the image opens ProductDetailActivity for
 * the item's go_id. Tapping tv_card_number goes straight to SubmitCartActivity with the item's
 * name, id and point price as a one-unit order. Rows are built as the private InnerHordler
 * subclass of BaseViewHolder.
 */
package com.minodex.adapter.current;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.minodex.R;
import com.minodex.activity.OrderFinishActivity;
import com.minodex.activity.ProductDetailActivity;
import com.minodex.activity.SubmitCartActivity;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.bean.requst.RequestOnegoodsorder;
import com.minodex.bean.result.RequestOnegoodsorderResult;
import com.minodex.bean.result.RequestUpointResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.utils.SoleUtils;

import java.util.List;

public class RootJiFenAdapter extends BaseQuickAdapter<RequestUpointResult.DataBean.PointsmallBean,BaseViewHolder> {
    private BaseActivity mActivity;
    public RootJiFenAdapter(int layoutResId, List<RequestUpointResult.DataBean.PointsmallBean> data, BaseActivity mActivity) {
        super(layoutResId, data);
        this.mActivity=mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RequestUpointResult.DataBean.PointsmallBean item) {
        helper.setText(R.id.tv_username,item.getGo_name());
        // tv_2 shows go_point, the item's price in points, as returned by the bean.
        helper.setText(R.id.tv_2,item.getGo_point());
        ImageView iv_1= (ImageView) helper.getView(R.id.iv_1);
        SoleUtils.bind(iv_1,item.getGo_img(),false);
        helper.addOnClickListener(R.id.iv_1);
        helper.addOnClickListener(R.id.tv_card_number);
        // The order screen always gets a quantity of one, as "1" under both order_number and num,
        // and go_point is passed as order_money. For an item priced at "500", SubmitCartActivity
        // receives order_money "500" and num "1".
        helper.getView(R.id.tv_card_number).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SubmitCartActivity.class);
                intent.putExtra("order_number","1");
                intent.putExtra("order_money",item.getGo_point());
                intent.putExtra("order_title",item.getGo_name());
                intent.putExtra("goodsid",item.getGo_id());
                intent.putExtra("num","1");
                mContext.startActivity(intent);
            }
        });
        // Both listeners capture the final item, so each tap uses the item this row was last bound
        // to, not a position looked up later.
        helper.getView(R.id.iv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("goods_id",item.getGo_id());
                // The type extra is a fixed label string, the same one RootJiFenDetailAdapter
                // sends to ProductDetailActivity.
                intent.putExtra("type","商品详情");
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Overriding the factory makes every row holder an InnerHordler. That class adds no members,
     * so holders behave exactly like BaseViewHolder.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new InnerHordler(view);
    }
    private class InnerHordler extends BaseViewHolder{

        public InnerHordler(View view) {
            super(view);

        }
    }

    private void requestOrder(String go_id) {
        mActivity.getDialog().show();
        RequestOnegoodsorder entity = new RequestOnegoodsorder();
        entity.goods = go_id;
        entity.us_id = BaseApplication.currentUser.data.id;
        entity.nums ="1";
        mActivity.getModel().getRequestOnegoodsorder(entity, new ICallBack<RequestOnegoodsorderResult>() {
            @Override
            public void onResult(RequestOnegoodsorderResult bean, String msg) {
                mActivity.getDialog().dismiss();
               if (bean!=null){
                   if (bean.status==0){
                       mActivity.showToast("兑换成功！");
                       Intent intent = new Intent(mActivity, OrderFinishActivity.class);
                       intent.putExtra("type", 1);
                       intent.putExtra("bean",bean);
                       mActivity.startActivity(intent);
                   }else {
                       mActivity.showToast(bean.msg);
                   }
               }

            }
        });
    }
}
