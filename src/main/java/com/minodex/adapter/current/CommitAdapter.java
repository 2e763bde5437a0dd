package com.minodex.adapter.current;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.minodex.R;
import com.minodex.activity.PreViewActivity;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.bean.result.RequestMyevaluateResult;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.custemview.CircleImageView;
import com.minodex.utils.SoleUtils;

import java.lang.reflect.Field;
import java.util.List;

public class CommitAdapter extends BaseQuickAdapter<RequestMyevaluateResult.DataBean.EvaluateBean, BaseViewHolder> {
    public CommitAdapter(int layoutResId, List<RequestMyevaluateResult.DataBean.EvaluateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RequestMyevaluateResult.DataBean.EvaluateBean item) {
        helper.setText(R.id.tv_6, item.ev_text);
        helper.setText(R.id.tv_7, item.ev_date);
        helper.setText(R.id.tv_2, item.ev_mark);
        helper.setText(R.id.tv_co_name, item.co_name);
        final CircleImageView view = (CircleImageView) helper.getView(R.id.cir);
        // The name comes from the logged-in user, not from the item, so every row shows the same
        // username. Any failure reading it, such as no current user, is swallowed and the text is
        // left as it was.
        try {
            helper.setText(R.id.tv_username, BaseApplication.currentUser.data.username);
        } catch (Exception e) {
        }
        // The image is set on the captured view only when the callback delivers the bitmap and
        // the view is still bound to this item.
        view.setTag(R.id.cir, item);
        SoleUtils.loadBitmap(item.headerimg, true, new SoleUtils.OnBitMapLodeOk() {
            @Override
            public void on_ok(Bitmap result) {
                   if (view.getTag(R.id.cir) == item) {
                       view.setImageBitmap(result);
                   }
            }
        });
        // Only the first character of ev_mark picks the star image, so "4.5" maps to drawable
        // comments_star_4_0. If that character is missing or not a digit, the exception is caught
        // and the background is left untouched.
        try {
            String str = item.ev_mark.substring(0, 1);
            int i = Integer.parseInt(str);
            int fieldValue = getFieldValue("drawable", "comments_star_" + i + "_0", BaseApplication.getInstance());
            helper.getView(R.id.iv_1).setBackgroundResource(fieldValue);
        } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();

        }
        helper.getView(R.id.rl_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PreViewActivity.class);
                intent.putExtra("goods_id",item.co_id);
                intent.putExtra("co_name",item.co_name);
                mContext.startActivity(intent);

            }
        });

    }

    /**
     * Looks up a static int on the app's generated R inner class by name. For example,
     * ("drawable", "comments_star_3_0") yields that drawable's id. Returns -1 if the class or
     * field cannot be found or read.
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
}
