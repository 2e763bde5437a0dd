/*
 * Binds each String item into a list row, but the item string itself is never read: the row gets a
 * random star image and two blocks that are randomly shown or hidden, so rebinding the same row
 * can change how it looks. Taps on the username, tv_2 and iv_1 views open PreViewActivity, while a
 * tap on tv_3 opens PayActivity.
 */
package com.minodex.adapter;

import android.content.Intent;
import android.view.View;

import com.minodex.R;
import com.minodex.activity.PayActivity;
import com.minodex.activity.PreViewActivity;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.model.ProjectUtil;

import java.util.List;
import java.util.Random;

public class CarBeautifulAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private  InnerListener mInnerListener;
    public CarBeautifulAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A new listener is created on every bind and replaces the field; the three views bound
        // below all share this one instance.
        mInnerListener=new InnerListener();
        helper.setVisible(R.id.tv_rating,true);
        // nextInt(6) gives 0 to 5, so each bind may pass a different value to getStarImg.
        helper.setImageResource(R.id.tv_rating, ProjectUtil.getStarImg(new Random().nextInt(6)));
        helper.getView(R.id.tv_username).setOnClickListener(mInnerListener);
        helper.getView(R.id.tv_2).setOnClickListener(mInnerListener);
        helper.getView(R.id.iv_1).setOnClickListener(mInnerListener);
        // nextInt(10)%2==0 holds for 0, 2, 4, 6 and 8, so each block is shown about half the time;
        // a draw of 4 shows it, and a draw of 7 hides it.
        helper.getView(R.id.ll_1).setVisibility(new Random().nextInt(10)%2==0?View.VISIBLE:View.GONE);
        helper.getView(R.id.ll_2).setVisibility(new Random().nextInt(10)%2==0?View.VISIBLE:View.GONE);
        helper.getView(R.id.tv_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, PayActivity.class);
                mContext.startActivity(intent);
            }
        });
    }
    /**
     * Every tap starts PreViewActivity with no extras, so all rows and views open the same screen.
     */
    private class InnerListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            mContext.startActivity(new Intent(mContext, PreViewActivity.class));
        }
    }
}
