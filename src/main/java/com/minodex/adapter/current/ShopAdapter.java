/*
 * Binds nearby companies into rows built from the fixed item_home_ layout: name, area, distance, a
 * star image and a picture loaded through SoleUtils.bind. Tapping the whole row opens
 * PreViewActivity for the company, and tapping tv_3 opens PayActivity. The star image comes from
 * the first digit of co_score via ProjectUtil.getStarImg. A reflective resource lookup helper and
 * the InnerHolder row type round out the class.
 */
package com.minodex.adapter.current;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.minodex.R;
import com.minodex.activity.PayActivity;
import com.minodex.activity.PreViewActivity;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.bean.result.RequestDistance_limit_companyResult;
import com.minodex.model.ProjectUtil;
import com.minodex.utils.SoleUtils;

import java.lang.reflect.Field;
import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<RequestDistance_limit_companyResult.DataBean.CompanyBean,BaseViewHolder> {
    public ShopAdapter(List<RequestDistance_limit_companyResult.DataBean.CompanyBean> data) {
        // The layout is fixed here, so unlike the other adapters callers pass only the data list.
        super(R.layout.item_home_, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RequestDistance_limit_companyResult.DataBean.CompanyBean item) {
        // Only null_latlng == 0 hides the distance text; any other value shows it. Both branches
        // set visibility explicitly, so a row bound earlier with the opposite value is corrected.
        if (item.null_latlng==0){
                  helper.setVisible(R.id.tv_oil_moeny,false);
        } else {
                  helper.setVisible(R.id.tv_oil_moeny,true);
        }
        helper.setText(R.id.tv_username,item.co_name);
        helper.setText(R.id.tv_2,item.area);
        helper.setText(R.id.tv_oil_moeny,item.distance);
        // The row-level listener sends co_id under the goods_id key, the same extras CommitAdapter
        // passes to PreViewActivity.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View v) {
                                                           Intent intent = new Intent(mContext, PreViewActivity.class);
                                                           intent.putExtra("goods_id",item.co_id);
                                                           intent.putExtra("co_name",item.co_name);
                                                           mContext.startActivity(intent);
                                                       }
                                                   }
        );
        helper.getView(R.id.tv_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PayActivity receives co_id twice, once as goods_id and once as co_id, together
                // with co_name.
                Intent intent = new Intent(mContext, PayActivity.class);
                intent.putExtra("goods_id",item.co_id);
                intent.putExtra("co_name",item.co_name);
                intent.putExtra("co_id",item.co_id);
                mContext.startActivity(intent);
            }
        });
        // ll_1 and ll_2 are hidden for every row this adapter binds.
        helper.setVisible(R.id.ll_1,false);
        helper.setVisible(R.id.ll_2,false);
        ImageView tv_rating = (ImageView) helper.getView(R.id.tv_rating);
        // Only the first character of co_score sets the star count, so "3.8" passes 3 to
        // ProjectUtil.getStarImg. If that character is not a digit, the rating image is hidden.
        try {
            // An empty co_score also ends up hidden, through StringIndexOutOfBoundsException. A
            // null co_score throws NullPointerException, which neither catch clause handles.
            String str = item.co_score.substring(0, 1);
            int i = Integer.parseInt(str);
            int fieldValue;
            fieldValue= ProjectUtil.getStarImg(i);
            tv_rating.setImageResource(fieldValue);
            // Visibility is reset to VISIBLE on success so that a row hidden by an earlier failed
            // parse shows stars again.
            tv_rating.setVisibility(View.VISIBLE);
        } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
            tv_rating.setVisibility(View.GONE);
        }
        ImageView imageView= (ImageView) helper.getView(R.id.iv_1);
        SoleUtils.bind(imageView,item.co_img,false);

    }
    /**
     * Looks up the nested class <package>.R$<typeName> by reflection and reads the static int
     * field fieldName, passing null because the field is static. For example, ("drawable",
     * "comments_star_3_0", ctx) returns that drawable's id. Any failure, such as a missing class
     * or field, is swallowed and gives -1.
     */
    public int getFieldValue(String typeName, String fieldName, Context context) {
        Class<?> dClass;
        int value = -1;    // default value
        try {
            dClass = Class.forName(context.getPackageName() + ".R$" + typeName);
            Field dField = dClass.getField(fieldName);
            value = dField.getInt(null);    //由於是 static 所以不需要 instance
        } catch (Exception e) {
        }
        return value;
    }


    /**
     * Every row holder is an InnerHolder, which only forwards the view to BaseViewHolder.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new InnerHolder(view);
    }

    private class InnerHolder extends BaseViewHolder{

        public InnerHolder(View view) {
            super(view);
        }
    }
}
